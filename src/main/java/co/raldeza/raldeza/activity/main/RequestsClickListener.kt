/*
 * Runs the requests item of MainActivity's side menu. With a saved user, that user's id goes to
 * mainCarsPresenter through getAllSearch. Without one, a prompt from Utility.alert gets the shared
 * RequestsCancelListener on its negative button and a new RequestsLoginListener, holding this
 * listener, on its positive one. The prompt must be shown before its message and buttons can take
 * the font. That font and every string are chosen by the Arabic flag from Utility.getIsAr.
 */
package co.raldeza.raldeza.activity.main

import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.TextView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.UsersData

/**
 * Hides the menu, then either loads the user's requests or asks them to log in; the slide closes
 * in both cases.
 */
class RequestsClickListener(val mainActivity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This runs before the branch, so the menu is hidden on both paths.
        mainActivity.menuMore.visibility = View.GONE
        // The saved user is read twice, and the '!!' relies on the second read also being
        // non-null.
        if (Utility.getInstance().getSavedUser(mainActivity) != null) getAllSearch(Utility.getInstance().getSavedUser(mainActivity)!!)
        else with(Utility.getInstance().alert(MainActivity.activity, MainActivity.activity.getString(R.string.app_name),
            if (Utility.getIsAr()!!)
                MainActivity.activity.getString(R.string.log_in_plz_contact_dealer_ar)
            else
                MainActivity.activity.getString(R.string.log_in_plz_contact_dealer_en)
        )) {
            // Button texts and listeners must be set before show() creates the button views.
            setButton(AlertDialog.BUTTON_NEGATIVE,
                if (Utility.getIsAr()!!)
                    MainActivity.activity.getString(R.string.cancel_ar)
                else
                    MainActivity.activity.getString(R.string.cancel_en), RequestsCancelListener
            )

            // The login listener keeps this instance so it can use mainActivity as its intent
            // context.
            setButton(AlertDialog.BUTTON_POSITIVE,
                if (Utility.getIsAr()!!)
                    MainActivity.activity.getString(R.string._login_ar)
                else
                    MainActivity.activity.getString(R.string._login_en), RequestsLoginListener(this@RequestsClickListener)
            )

            // The views looked up below exist only after show(), so this call must stay ahead of
            // them.
            show()

            // getFont is API 26+; below that the matching font file is read from assets.
            val font: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                // Arabic text uses the Helvetica face and any other language uses Calibri, the
                // same pair the asset branch loads.
                if (Utility.getIsAr()!!)
                    mainActivity.resources.getFont(R.font.helvetica_neuel_roman)
                else
                    mainActivity.resources.getFont(R.font.calibri_reg)
            else
                if (Utility.getIsAr()!!)
                    // createFromAsset throws when the file is absent, so these paths must match
                    // real files under the assets fonts folder.
                    Typeface.createFromAsset(MainActivity.activity.assets, "fonts/helvetica_neuel_roman.otf")
                else
                    Typeface.createFromAsset(MainActivity.activity.assets, "fonts/calibri_reg.ttf")

            // Safe calls leave the default typeface when a view is absent.
            val textView = this.findViewById<View>(android.R.id.message) as TextView?
            textView?.typeface = font

            // button1 is AlertDialog's positive (login) button and button2 its negative (cancel)
            // button, the ids it gives them.
            val firstBtn = this.findViewById<View>(android.R.id.button1) as Button?
            firstBtn?.typeface = font

            val secondBtn = this.findViewById<View>(android.R.id.button2) as Button?
            secondBtn?.typeface = font
        }
        // Runs whether or not the user is logged in.
        mainActivity.closeSlide()
    }

    /**
     * Passes the saved user's id to the presenter's request load.
     */
    private fun getAllSearch(user: UsersData) {
        // Only the id leaves this listener; the presenter does the loading, and this listener
        // shows nothing itself.
        mainActivity.mainCarsPresenter.GetAllRequest(user.id)
    }
}
