/*
 * Volley listener for an offer-request submission. It passes the sent request data and the
 * server's string reply to the static finalResult of OwnOffersAcitivity when the presenter's
 * context is that activity, and otherwise to OwnDealsFragment, then hides the progress bar.
 */
package co.raldeza.raldeza.activity.deal.fragmentOwnOffers

import co.raldeza.raldeza.activity.deal.OwnOffers.OwnOffersAcitivity
import co.raldeza.raldeza.activity.deal.fragment.OwnDealsFragment
import com.android.volley.Response
import io.swagger.client.model.OfferRequestData

class CreateOfferRequestListener internal constructor(
    private val presenter: OffersPresenter,
    private val offerRequestData: OfferRequestData
) :
    Response.Listener<String> {


    override fun onResponse(result: String) {
        if (presenter.context is OwnOffersAcitivity)
            OwnOffersAcitivity.finalResult(offerRequestData, result)
        else
            OwnDealsFragment.finalResult(offerRequestData, result)
        presenter.mvi.hideProgressBar()
    }
}
