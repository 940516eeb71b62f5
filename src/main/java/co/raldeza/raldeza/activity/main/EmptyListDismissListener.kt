/*
 * Closes the given dialog whenever the view it is attached to is clicked.
 */
package co.raldeza.raldeza.activity.main

import android.app.Dialog
import android.view.View

class EmptyListDismissListener(private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
