/*
 * Handles the write-review button, taking one of two paths depending on whether a saved user
 * exists. For a signed-in user it builds a title-less review dialog in Arabic or English and fills
 * it with the user's name, email and image and the current car's title. Its submit button is wired
 * to NewCarsDetailsSubmitReviewClickListener, which sends the review. Without a saved user it
 * shows an alert asking the user to log in, with Cancel and Login buttons. A language-specific
 * typeface is then applied to the alert's message and buttons.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.RatingBarVectorFix
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import de.hdodenhof.circleimageview.CircleImageView

internal class NewCarsDetailsWriteReviewClickListener(val details: NewCarsDetails):View.OnClickListener {
    override fun onClick(v: View?) {
        // check if the user login
        val savedUser = Utility.getInstance().getSavedUser(details)
        // A non-null saved user is what counts as being logged in here.
        if (savedUser != null) {

            val dialog = Dialog(details)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(if (Utility.getIsAr()) R.layout.dialog_add_review_ar else R.layout.dialog_add_review)
            dialog.setCancelable(true)
            // The window parameters are copied and set to wrap content now, but are only assigned
            // back after show(), so the sizing applies to the window that is actually displayed.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT

            // init components
            val title: TextView = dialog.findViewById(R.id.title)
            val email: TextView = dialog.findViewById(R.id.email)
            val userName: TextView = dialog.findViewById(R.id.user_name)
            val userImage: CircleImageView = dialog.findViewById(R.id.image)
            val ratingBar: RatingBarVectorFix = dialog.findViewById(R.id.review)

            val usersData = Utility.getInstance().getSavedUser(details)
            // Uses the same name-joining rule as the submit listener, so an empty or missing part
            // leaves just the space.
            userName.text = "${
            usersData.firstName?.takeIf {
                it.isNotEmpty()
            } ?: ""} ${
            usersData.lastName?.takeIf{
                it.isNotEmpty()
            } ?: ""}"

            email.text = usersData.email
            title.text = Utility.getInstance().getValue(NewCarsDetails.customNewCarData.title)

            // show user image
            val img = usersData.image
            // With a null or blank image the view is left as inflated. A value starting with
            // "http" is loaded directly, and any other value is first passed through
            // Utility.getImage.
            if (!img.isNullOrBlank()) {
                if (img.startsWith("http")) {
                    Tools.displayImageOriginal(details, userImage, usersData.image)
                } else {
                    Tools.displayImageOriginal(details, userImage, Utility.getInstance().getImage(details, usersData.image))
                }
            }

            val ok: Button = dialog.findViewById(R.id.submit)
            // The submit listener gets the rating bar and the dialog so it can read the rating and
            // dismiss the dialog itself.
            ok.setOnClickListener(NewCarsDetailsSubmitReviewClickListener(this, usersData, ratingBar, dialog))
            dialog.show()

            dialog.window!!.attributes = lp

        } else {
            // The alert uses the app name as its title and a localized login prompt as its
            // message.
            val dialog = Utility.getInstance().alert(details, details.getString(R.string.app_name),
                    if (Utility.getIsAr()!!) details.getString(R.string.log_in_plz_test_drive_ar)
                    else details.getString(R.string.log_in_plz_test_drive_en))

            // The negative button cancels the dialog, and the positive one opens LoginActivity and
            // then cancels it.
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, if (Utility.getIsAr()!!) details.getString(R.string.cancel_ar) else details.getString(R.string.cancel_en), NewCarsDetailsCancelClickListener)
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, if (Utility.getIsAr()!!) details.getString(R.string._login_ar) else details.getString(R.string._login_en), NewCarsDetailsLoginClickListener(this))
            dialog.show()

            val typeface:Typeface
            // From API level 26 (O) the font is loaded from resources. Older versions load the
            // same font files from assets: Helvetica for Arabic, Calibri otherwise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                typeface = if (Utility.getIsAr()!!) details.resources.getFont(R.font.helvetica_neuel_roman) else details.resources.getFont(R.font.calibri_reg)
            } else {
                typeface = if (Utility.getIsAr()!!) Typeface.createFromAsset(details.getAssets(), "fonts/helvetica_neuel_roman.otf") else Typeface.createFromAsset(details.getAssets(), "fonts/calibri_reg.ttf")
            }

            // This runs after show(), when the alert's message and its button1/button2 (positive
            // and negative) views exist. The safe calls skip any view that is not found.
            dialog.findViewById<TextView>(android.R.id.message)?.apply { this.typeface = typeface }
            dialog.findViewById<Button>(android.R.id.button1)?.apply { this.typeface = typeface }
            dialog.findViewById<Button>(android.R.id.button2)?.apply { this.typeface = typeface }
        }
    }
}
