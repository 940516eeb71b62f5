/*
 * Volley listener for model body types: it passes a non-null list unchanged to the presenter's
 * data view and hides the progress bar either way.
 */
package co.raldeza.raldeza.activity.deal.fragmentOwnOffers

import com.android.volley.Response
import io.swagger.client.model.ModelBodyData

class ModelBodyListener internal constructor(private val presenter: OffersPresenter) :
    Response.Listener<List<ModelBodyData>> {

    override fun onResponse(result: List<ModelBodyData>?) {
        if (result != null)
            presenter.mviData.loadDataModelBody(result)
        presenter.mvi.hideProgressBar()
    }
}
