/*
 * On any click, hands control to OwnOffersAcitivity.returnTo0; the clicked view is ignored.
 */
package co.raldeza.raldeza.activity.deal.OwnOffers

import android.view.View

internal object ReturnToZeroClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        OwnOffersAcitivity.returnTo0()
    }
}
