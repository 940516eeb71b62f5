/*
 * Passes a click on to OwnOfferStep3's no button, so that button's listener runs.
 */
package co.raldeza.raldeza.activity.deal.OwnOffers

import android.view.View

internal object NoButtonClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        OwnOfferStep3.noBtn.performClick()
    }
}
