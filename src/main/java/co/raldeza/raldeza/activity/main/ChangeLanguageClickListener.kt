/*
 * Shows a confirm dialog that switches the app language between Arabic and English, saves the new
 * choice and restarts MainActivity. Every label and the font follow Utility.getIsAr(), which is
 * read again each time a label or font is picked. The fonts are set only after show(), because the
 * dialog's views exist only from then on.
 */
package co.raldeza.raldeza.activity.main

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

import java.lang.ref.WeakReference

class ChangeLanguageClickListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // get() returns the activity held by the constructor field, which keeps a strong
        // reference, so the !! does not throw here.
        val mActivity = WeakReference(activity).get()!!

        val builder = AlertDialog.Builder(mActivity)
        val mAlertDialog = builder.create()
        mAlertDialog.setTitle(null)
        mAlertDialog.setMessage(

            if (Utility.getIsAr()!!)
                this.activity.getString(R.string.change_language_ar)
            else
                this.activity.getString(R.string.change_language_en)

        )
        // With this off, the back key and outside touches can't dismiss the dialog; only the two
        // buttons close it.
        mAlertDialog.setCancelable(false)

        mAlertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                if (Utility.getIsAr()!!) "\u0625\u062E\u0641\u0627\u0621" else "Hide",
            DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.cancel() })

        mAlertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
            if (Utility.getIsAr()!!) "\u062A\u0623\u0643\u064A\u062F" else "Confirm",
            object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                // Flips the language both in memory and under the saved key "AppLang": Ar becomes
                // "En", anything else becomes "Ar". Then it opens a fresh MainActivity and
                // finishes this one.
                val refresh = Intent(activity, MainActivity::class.java)
                refresh.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Switch to the other language and persist the choice
                if (Utility.getIsAr()) {
                    Utility.setAPP_LANGr("En")
                    Utility.getInstance().setDataBykeyValue(activity, "AppLang", "En")
                } else {
                    Utility.setAPP_LANGr("Ar")
                    Utility.getInstance().setDataBykeyValue(activity, "AppLang", "Ar")
                }
                activity.startActivity(refresh)
                dialogInterface.cancel()
                activity.finish()
            }
        })
        mAlertDialog.show()

        var font: Typeface
        // Resources.getFont exists only from API 26; older devices load the same faces from the
        // assets folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            font = if (Utility.getIsAr()!!)
                activity.resources.getFont(R.font.helvetica_neuel_roman)
            else
                activity.resources.getFont(R.font.calibri_reg)
        else
            font = if (Utility.getIsAr()!!)
                Typeface.createFromAsset(activity.assets, "fonts/helvetica_neuel_roman.otf")
            else
                Typeface.createFromAsset(activity.assets, "fonts/calibri_reg.ttf")

        // These lookups return null before show(), so they must come after it. Both buttons get
        // the same font, so it doesn't matter which button id is which.
        val textView = mAlertDialog.findViewById<TextView>(android.R.id.message)
        textView?.typeface = font
        val hide = mAlertDialog.findViewById<Button>(android.R.id.button1)
        hide?.typeface = font
        val confirm = mAlertDialog.findViewById<Button>(android.R.id.button2)
        confirm?.typeface = font
    }
}
