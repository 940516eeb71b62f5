/*
 * Closes the dialog given at construction when any view using this listener is clicked.
 */
package co.raldeza.raldeza.activity.deal.OwnOffers

import android.app.Dialog
import android.view.View

internal class CustomDialogDismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
