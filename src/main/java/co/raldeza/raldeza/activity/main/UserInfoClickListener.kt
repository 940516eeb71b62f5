/*
 * Runs the user-info item of MainActivity's side menu. A saved user's id goes to mainCarsPresenter
 * through getAllSearch. Without a saved user, a prompt from Utility.alert is given the shared
 * UserInfoCancelListener on its negative button and a UserInfoLoginListener, holding this
 * listener, on its positive one. Every string and the font are picked by the Arabic flag from
 * Utility.getIsAr. The font is applied only after show() has built the message and the buttons.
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
 * Hides the menu, then loads the user's requests or prompts for login, and closes the slide either
 * way.
 */
class UserInfoClickListener(val mainActivity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This runs before the branch, so the menu is gone on both paths.
        mainActivity.menuMore.visibility = View.GONE
        // The '!!' depends on the second getSavedUser call still returning a user.
        if (Utility.getInstance().getSavedUser(mainActivity) != null) getAllSearch(Utility.getInstance().getSavedUser(mainActivity)!!)
        else with(Utility.getInstance().alert(MainActivity.activity, MainActivity.activity.getString(R.string.app_name),
            if (Utility.getIsAr()!!)
                MainActivity.activity.getString(R.string.log_in_plz_contact_dealer_ar)
            else
                MainActivity.activity.getString(R.string.log_in_plz_contact_dealer_en)
        )) {
            // Buttons must be configured before show() inflates them.
            setButton(AlertDialog.BUTTON_NEGATIVE,
                if (Utility.getIsAr()!!)
                    MainActivity.activity.getString(R.string.cancel_ar)
                else
                    MainActivity.activity.getString(R.string.cancel_en), UserInfoCancelListener
            )

            // The login listener holds this instance so it can use mainActivity as its intent
            // context.
            setButton(AlertDialog.BUTTON_POSITIVE,
                if (Utility.getIsAr()!!)
                    MainActivity.activity.getString(R.string._login_ar)
                else
                    MainActivity.activity.getString(R.string._login_en), UserInfoLoginListener(this@UserInfoClickListener)
            )

            // Must precede the findViewById calls, because the views are only created on show().
            show()

            // getFont requires API 26; older versions read the same faces from assets.
            val font: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                // Arabic uses the Helvetica face and other languages use Calibri, the same choice
                // as the asset branch.
                if (Utility.getIsAr()!!)
                    mainActivity.resources.getFont(R.font.helvetica_neuel_roman)
                else
                    mainActivity.resources.getFont(R.font.calibri_reg)
            else
                if (Utility.getIsAr()!!)
                    // createFromAsset throws if the named font file is missing from assets, so
                    // these paths must stay in step with the files.
                    Typeface.createFromAsset(MainActivity.activity.assets, "fonts/helvetica_neuel_roman.otf")
                else
                    Typeface.createFromAsset(MainActivity.activity.assets, "fonts/calibri_reg.ttf")

            // Each lookup may be null, and the safe call then skips the font change.
            val textView = this.findViewById<View>(android.R.id.message) as TextView?
            textView?.typeface = font

            // button1 and button2 are the ids AlertDialog gives its positive (login) and negative
            // (cancel) buttons.
            val firstBtn = this.findViewById<View>(android.R.id.button1) as Button?
            firstBtn?.typeface = font

            val secondBtn = this.findViewById<View>(android.R.id.button2) as Button?
            secondBtn?.typeface = font
        }
        // Closes the slide on both branches.
        mainActivity.closeSlide()
    }

    /**
     * Requests are loaded by the saved user's id.
     */
    private fun getAllSearch(user: UsersData) {
        // Only the id is passed; loading and showing the result are left to the presenter.
        mainActivity.mainCarsPresenter.GetAllRequest(user.id)
    }
}
