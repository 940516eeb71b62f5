/*
 * Decides at tap time, from the saved user, whether to open NotificationListActivity or to build a
 * login prompt with Utility's alert. The prompt gets a cancel button handled by
 * NotificationsCancelListener and a login button whose listener receives this object. It is then
 * shown, and its message and buttons are given a font that matches the language.
 */
package co.raldeza.raldeza.activity.main

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.TextView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.Notification.NotificationListActivity
import co.raldeza.raldeza.tools.Utility

/**
 * Sends a logged-in user to the notification list; anyone else gets a login prompt instead.
 */
class NotificationsClickListener(val mainActivity: MainActivity) : View.OnClickListener {
    /**
     * The saved user is read on each tap, so a login made on another screen takes effect at once.
     */
    override fun onClick(view: View?) {
        // getIsAr() must be set before the prompt is built, because every '!!' on it throws when
        // it is null.
        if (Utility.getInstance().getSavedUser(mainActivity) != null) {
            // Opened over MainActivity, which stays underneath.
            val intent = Intent(mainActivity, NotificationListActivity::class.java)
            mainActivity.startActivity(intent)
        } else {
            // The message and the cancel and login texts all follow the language, Arabic or
            // English.
            with(Utility.getInstance().alert(mainActivity, mainActivity.getString(R.string.app_name),
                if (Utility.getIsAr()!!)
                    mainActivity.getString(R.string.log_in_plz_contact_dealer_ar)
                else
                    mainActivity.getString(R.string.log_in_plz_contact_dealer_en)
            )) {
                // Buttons must be attached before show(), because the dialog builds its button
                // views from them at that point.
                setButton(AlertDialog.BUTTON_NEGATIVE,
                    if (Utility.getIsAr()!!)
                        mainActivity.getString(R.string.cancel_ar)
                    else
                        mainActivity.getString(R.string.cancel_en), NotificationsCancelListener
                )
                // The positive listener is handed this click listener rather than the activity.
                setButton(AlertDialog.BUTTON_POSITIVE,
                    if (Utility.getIsAr()!!)
                        mainActivity.getString(R.string._login_ar)
                    else
                        mainActivity.getString(R.string._login_en), NotificationsLoginListener(this@NotificationsClickListener)
                )
                // show() has to come first: the dialog's message and button views do not exist
                // until then, so the lookups below would find nothing.
                show()

                // Resources.getFont needs API 26; older devices load the same faces from the
                // assets folder instead.
                val font: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    // On either API path, Arabic takes the helvetica_neuel_roman face and English
                    // the calibri_reg face.
                    if (Utility.getIsAr()!!)
                        mainActivity.resources.getFont(R.font.helvetica_neuel_roman)
                    else
                        mainActivity.resources.getFont(R.font.calibri_reg)
                else
                    if (Utility.getIsAr()!!)
                        Typeface.createFromAsset(mainActivity.assets, "fonts/helvetica_neuel_roman.otf")
                    else
                        Typeface.createFromAsset(mainActivity.assets, "fonts/calibri_reg.ttf")

                // Lookups are nullable and use safe calls, so a missing view leaves its default
                // font.
                val textView = findViewById<View>(android.R.id.message) as TextView?
                textView?.typeface = font

                // button1 is the positive (login) button.
                val firstBtn = findViewById<View>(android.R.id.button1) as Button?
                firstBtn?.typeface = font

                // button2 is the negative (cancel) button.
                val secondBtn = findViewById<View>(android.R.id.button2) as Button?
                secondBtn?.typeface = font
            }
        }
    }
}
