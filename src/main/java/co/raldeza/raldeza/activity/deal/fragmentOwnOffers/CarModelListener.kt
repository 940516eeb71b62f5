/*
 * Volley listener for one make's car models: it sorts a non-null list with CarModelOrderComparator
 * and hands it to the presenter's data view. It always hides the progress bar, even on a null
 * response.
 */
package co.raldeza.raldeza.activity.deal.fragmentOwnOffers

import com.android.volley.Response
import io.swagger.client.model.CarModelData
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class CarModelListener internal constructor(private val presenter: OffersPresenter) :
    Response.Listener<List<CarModelData>> {


    override fun onResponse(result: List<CarModelData>?) {
        if (result != null) {
            var result = result
            result = StreamSupport.stream(result).sorted(CarModelOrderComparator)
                .collect(
                    Collectors.toList())
            presenter.mviData.loadDataModelByMake(result)
        }
        presenter.mvi.hideProgressBar()
    }
}
