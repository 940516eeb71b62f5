/*
 * Requests car data from MobileApi and passes the results to two views: mvi handles the progress
 * bar and error messages, and mviData receives the car lists. Results arrive later in Volley
 * listeners, so each callback finishes the work its request started. GetAllCarModel and
 * GetAllNewCars show the progress bar before the request and hide it in both the success and error
 * paths. Null or empty responses go to hideSimCar or showEmptyList instead of a load method.
 */
package co.raldeza.raldeza.activity.compare

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response

import io.swagger.client.api.MobileApi
import io.swagger.client.model.CarModelData
import io.swagger.client.model.CustomNewCarData

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class ComparePresenter(val mvi:BasicsViewInterface,
                       val mviData:compareViewInterface,
                       val context:FragmentActivity) {

    private val mobileApi = MobileApi()
    /**
     * Kept between calls. GetAllCarModel overwrites only the "Make" key, and GetAllNewCars uses
     * its own parameter of the same name instead of this map.
     */
    private val params:MutableMap<String, String> = hashMapOf()

    fun GetNewCarByModel(newCarData: CustomNewCarData) {

        mobileApi.carGetNewCarByModel(newCarData.model.id.toString(),
                Response.Listener { response ->
                    response?.let {response->
                        if (response != null && response.size > 0){
                            // leave out the car that is already being shown
                            response.removeAll { r-> r.id == newCarData.id }
                            mviData.loadCarByModel(response)
                        }else{
                            mviData.hideSimCar()
                        }
                    }
                    // This runs hideSimCar only for a null response, because non-null responses
                    // were handled above.
                    response ?: mviData.hideSimCar()

                }, Response.ErrorListener {
            mviData.hideSimCar()
        })
    }
    fun GetAllCarModel(makeId: String) {

        mvi.showProgressBar()
        params["Make"] = makeId
        mobileApi.carGetAllCarModel(params, 0, 100, "", "",
                Response.Listener { response ->
                    response?.let {
                        // Compares b to a, so models are sorted by order from highest to lowest:
                        // orders 1, 3, 2 become 3, 2, 1.
                        val model: List<CarModelData> = StreamSupport.stream(it).sorted { a, b -> b.order.compareTo(a.order)   }.collect(Collectors.toList<CarModelData>())
                        mviData.loadDataModelByMake(model)
                    }
                    mvi.hideProgressBar()
                }, Response.ErrorListener {
            // Picks the Arabic or English message from the app's language flag.
            mvi.displayError(if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))
            mvi.hideProgressBar()
        })
    }
    fun GetAllNewCars(params: MutableMap<String, String>) {
        mvi.showProgressBar()
        mobileApi.carGetAllNewCars(params, "",0,1000, "", "",
                Response.Listener { response ->
                    mvi.hideProgressBar()
                    response?.let {
                        if (response.size > 0)
                            mviData.loadDataNewCar(response)
                        else{
                            mviData.showEmptyList()
                        }
                    }
                    // A null response is shown as an empty list.
                    response ?: mviData.showEmptyList()
                }, Response.ErrorListener {
            mvi.hideProgressBar()
                mvi.displayError(if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))
        })
    }
}
