/*
 * Records "gotItOffers" as "true" through Utility, keyed on OwnOffersAcitivity's stored activity,
 * then closes the dialog.
 */
package co.raldeza.raldeza.activity.deal.OwnOffers

import android.app.Dialog
import android.view.View

import co.raldeza.raldeza.tools.Utility

internal class CustomDialogGotItClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        // OwnOffersAcitivity.activities must be set before this runs; a null there throws.
        Utility.getInstance()
            .setDataBykeyValue(OwnOffersAcitivity.activities!!, "gotItOffers", "true")
        dialog.dismiss()
    }
}
