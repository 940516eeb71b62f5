/*
 * Runs the search-history item of MainActivity's side menu. A saved user only gates the call to
 * historiqueSearchPresenter. Otherwise a prompt from Utility.alert gets the shared
 * SearchHistoryCancelListener on its negative button and a SearchHistoryLoginListener, holding
 * this listener, on its positive one. Strings and the font follow Utility.getIsAr, and the font
 * can only be applied once show() has created the views.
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

/**
 * Hides the menu, then loads search history for a saved user or shows a login prompt, and always
 * closes the slide.
 */
class SearchHistoryClickListener(val mainActivity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This is hidden before the branch, so neither path leaves the menu open.
        mainActivity.menuMore.visibility = View.GONE
        if (Utility.getInstance().getSavedUser(mainActivity) != null)
            // The presenter call takes no user id.
            mainActivity.historiqueSearchPresenter.GetUserSearchHistory()
        else with(Utility.getInstance().alert(MainActivity.activity, MainActivity.activity.getString(R.string.app_name),
            if (Utility.getIsAr()!!)
                MainActivity.activity.getString(R.string.log_in_plz_contact_dealer_ar)
            else
                MainActivity.activity.getString(R.string.log_in_plz_contact_dealer_en)
        )) {
            // Buttons must be set before show() builds them.
            setButton(AlertDialog.BUTTON_NEGATIVE,
                if (Utility.getIsAr()!!)
                    MainActivity.activity.getString(R.string.cancel_ar)
                else
                    MainActivity.activity.getString(R.string.cancel_en), SearchHistoryCancelListener
            )
            // The new login listener keeps this instance so it can reach mainActivity for the
            // intent.
            setButton(AlertDialog.BUTTON_POSITIVE,
                if (Utility.getIsAr()!!)
                    MainActivity.activity.getString(R.string._login_ar)
                else
                    MainActivity.activity.getString(R.string._login_en), SearchHistoryLoginListener(this@SearchHistoryClickListener))
            // The lookups below return views only after show().
            show()

            // getFont is API 26+; earlier devices load the font from assets.
            val font: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                // Arabic gets the Helvetica face and other languages get Calibri, the same pair
                // the asset branch loads.
                if (Utility.getIsAr()!!)
                    mainActivity.resources.getFont(R.font.helvetica_neuel_roman)
                else
                    mainActivity.resources.getFont(R.font.calibri_reg)
            else
                if (Utility.getIsAr()!!)
                    // These asset paths must name real files, since createFromAsset throws when a
                    // font asset is missing.
                    Typeface.createFromAsset(MainActivity.activity.assets, "fonts/helvetica_neuel_roman.otf")
                else
                    Typeface.createFromAsset(MainActivity.activity.assets, "fonts/calibri_reg.ttf")

            // Safe calls keep the default font on any view that is not found.
            val textView = this.findViewById<View>(android.R.id.message) as TextView?
            textView?.typeface = font

            // button1 and button2 are AlertDialog's positive (login) and negative (cancel)
            // buttons.
            val firstBtn = this.findViewById<View>(android.R.id.button1) as Button?
            firstBtn?.typeface = font

            val secondBtn = this.findViewById<View>(android.R.id.button2) as Button?
            secondBtn?.typeface = font
        }
        // This runs after either branch, so the slide closes whether history loads or the prompt
        // shows.
        mainActivity.closeSlide()
    }
}
