/*
 * Routes a next click by OwnOffersAcitivity.StepPosition: on 0 it clicks OwnDealsStep1's next
 * button, on any other value OwnOfferStep3's yes button.
 */
package co.raldeza.raldeza.activity.deal.OwnOffers

import android.view.View

internal object NextClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        if (OwnOffersAcitivity.StepPosition == 0) {
            OwnDealsStep1.next.performClick()
        } else {
            OwnOfferStep3.yesBtn.performClick()
        }
    }
}
