package co.raldeza.raldeza.activity.certified

import android.app.Dialog
import android.view.View

/**
 * On click listener that dismisses the empty-list dialog.
 */
internal class DismissOnClickListener(private val dialog: Dialog) : View.OnClickListener {

    /**
     * The clicked view is ignored; any click closes the dialog.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
