/*
 * Requests the new cars that match the caller's query params through MobileApi. It sends each
 * outcome to one of two views: mvi handles the progress bar and error toast, and mviData handles
 * the list or the empty state. The progress bar is shown before the request and hidden in both the
 * success and error callbacks.
 */
package co.raldeza.raldeza.activity.offers

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response

import io.swagger.client.api.MobileApi

class OffersPresenter(val mvi: BasicsViewInterface, val mviData: offerViewInterface, val context: FragmentActivity) {

    private var mobileApi = MobileApi()
    private var params: Map<String, String> = HashMap()

    fun GetAllNewCars(params: Map<String, String>) {
        mvi.showProgressBar()
        mobileApi.carGetAllNewCars(params, "", 0, 1000, "", "", Response.Listener { data ->
            mvi.hideProgressBar()
            // A null response and an empty list both go to showEmptyList, so loadData only ever
            // receives a non-empty list.
            if(data!=null) {
                if(data.size>0) {
                    mviData.loadData(data)
                }else {
                    mviData.showEmptyList()
                }
            }else {
                mviData.showEmptyList()
            }
        }, Response.ErrorListener {
            mvi.displayError(if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))
            mvi.hideProgressBar()
        })
    }

}
