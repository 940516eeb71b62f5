/*
 * Fetches car offers filtered by car, brand and model and hands them to the view. loadDataOffers
 * receives null on both an empty response and a network error, so it must handle null.
 */
package co.raldeza.raldeza.activity.newCarsList

import androidx.fragment.app.FragmentActivity

import com.android.volley.Response

import io.swagger.client.api.MobileApi

class CustomCarsPresenter(val mvi: CustomnewCarsViewInterface, private val context : FragmentActivity) {
    private val mobileApi = MobileApi()
    private val params = HashMap<String, String>()

    public fun CarOffers(carID: String, brandID: String, modelID: String) {
        // params is a field, so these three keys are overwritten on each call and sent as the
        // filter map.
        params["Car"] = carID
        params["Brand"] = brandID
        params["Model"] = modelID
        mobileApi.carOffersGetAll(params, 0, 100, "", "", Response.Listener { data ->
            if (data != null) {
                mvi.loadDataOffers(data)
            } else {
                mvi.loadDataOffers(null)
            }
        }, Response.ErrorListener { e -> mvi.loadDataOffers(null) })
    }
}
