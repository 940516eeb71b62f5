/*
 * Passes a click on to OwnDealsStep2's confirm button, so that button's listener runs.
 */
package co.raldeza.raldeza.activity.deal.OwnOffers

import android.view.View

internal object ConfirmClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        OwnDealsStep2.confirm_button.performClick()
    }
}
