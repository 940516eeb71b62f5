/*
 * Runs the offer screens' server calls through MobileApi, showing and hiding the progress bar on
 * mvi around each call. Results go to mviData or to screens outside it: car makes and models go to
 * the data view, a user's requests open RequestListActivity when any exist, and new cars advance
 * OwnDealsFragment's steps. Every failure shows one generic error text, Arabic or English
 * according to Utility.getIsAr(). The calls share the params field, which GetAllRequest replaces.
 */
package co.raldeza.raldeza.activity.deal.fragmentOwnOffers

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.deal.fragment.OwnDealsFragment
import co.raldeza.raldeza.activity.requests.RequestListActivity
import co.raldeza.raldeza.tools.Utility
import com.android.volley.Response
import io.swagger.client.api.MobileApi
import java.util.HashMap

class OffersPresenter(
    val mvi: BasicsViewInterface, val mviData: OfferViewInterface,
    val context: FragmentActivity
) {

    private val mobileApi = MobileApi()
    /**
     * Starts empty; after GetAllRequest it holds UserID, and the make and model calls then send
     * that same map.
     */
    private var params = HashMap<String, String>()

    fun GetAllCarMake() {
        mvi.showProgressBar()
        mobileApi.carGetAllCarBrands(
            params, 0, 300, "", "",
            Response.Listener { insuranceData ->
                mvi.hideProgressBar()
                // A null body only hides the progress bar; the view gets no call.
                if (insuranceData != null)
                    mviData.loadDataMake(insuranceData)
            },
            Response.ErrorListener {
                // Picks the Arabic or English generic error string.
                val msg = run {
                    if (Utility.getIsAr())
                        context.getString(R.string.wrong_ar)
                    else
                        context.getString(R.string.wrong_en)
                }
                mvi.displayError(msg)
                mvi.hideProgressBar()
            })
    }

    fun GetAllCarModelByMake(id: String) {
        mvi.showProgressBar()
        // The make id goes in as the brand id.
        mobileApi.carGetAllCarModelByBrandID(
            params, id, 0, 300, "", "",
            Response.Listener { insuranceData ->
                mvi.hideProgressBar()
                if (insuranceData != null)
                    mviData.loadDataModel(insuranceData)
            },
            Response.ErrorListener {
                val msg = run {
                    if (Utility.getIsAr())
                        context.getString(R.string.wrong_ar)
                    else
                        context.getString(R.string.wrong_en)
                }
                mvi.displayError(msg)
                mvi.hideProgressBar()
            })
    }

    fun GetAllRequest(id: String) {
        mvi.showProgressBar()
        // A fresh map, so each call carries only the current UserID.
        params = HashMap()
        params["UserID"] = id
        mobileApi.requestGetAllRequest(params, 0, 100, "", "",
            Response.Listener { result ->
                mvi.hideProgressBar()
                if (result != null) {
                    // One non-empty list is enough: zero user requests, zero insurance requests
                    // and two offer requests still open the list screen.
                    if (result.userRequest.size > 0 || result.insuranceRequest.size > 0 || result.offerRequest.size > 0) {
                        // The result is stored through Utility before the activity starts, rather
                        // than passed in the intent.
                        Utility.setRequestData(result)
                        val intent = Intent(context, RequestListActivity::class.java)
                        context.startActivity(intent)
                    } else {
                        mviData.showEmptyList()
                    }
                } else {
                    mviData.showEmptyList()
                }
            },
            Response.ErrorListener {
                val msg = run {
                    if (Utility.getIsAr())
                        context.getString(R.string.wrong_ar)
                    else
                        context.getString(R.string.wrong_en)
                }
                mvi.displayError(msg)
                mvi.hideProgressBar()
            })
    }

    /**
     * This params argument shadows the field, so the shared map is not sent here.
     */
    fun GetAllNewCars(params: Map<String, String>) {
        mvi.showProgressBar()
        val user = Utility.getInstance().getSavedUser(context)
        // With no saved user, the id sent is null.
        mobileApi.carGetAllNewCars(params, user?.id, 0, 100, "", "",
            Response.Listener { data ->
                mvi.hideProgressBar()
                // Null and empty results both end in showEmptyList.
                data?.let {
                    if (it.size > 0) {
                        OwnDealsFragment.changeSteps(data)
                    } else {
                        mviData.showEmptyList()
                    }

                } ?: mviData.showEmptyList()
            },
            Response.ErrorListener {
                // Here the progress bar is hidden before the error shows, unlike in the other
                // calls.
                mvi.hideProgressBar()
                val msg = run {
                    if (Utility.getIsAr())
                        context.getString(R.string.wrong_ar)
                    else
                        context.getString(R.string.wrong_en)
                }
                mvi.displayError(msg)
            })

    }

}
