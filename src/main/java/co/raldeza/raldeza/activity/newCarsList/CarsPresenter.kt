/*
 * Runs four network calls through MobileApi for a view that implements BasicsViewInterface. Each
 * call shows the progress bar first and hides it in both the success and error callbacks. A
 * successful create call shows a confirmation dialog that closes itself after 3000 ms. Any failure
 * shows a "wrong" message in Arabic or English, picked by Utility.getIsAr(). The details lookup
 * serializes the returned car to JSON and opens NewCarsDetails with it.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.content.Intent
import android.os.Handler

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response
import com.google.gson.Gson

import io.swagger.client.api.MobileApi
import io.swagger.client.model.CustomCarReviewData
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.CustomUserRequestData
import io.swagger.client.model.NotifcationAlertRequestData

/**
 * mvi gets progress and error updates, and context is used to build dialogs, read strings and
 * start activities.
 */
class CarsPresenter(val mvi: BasicsViewInterface, val context : FragmentActivity) {
    /**
     * Each presenter creates its own MobileApi client.
     */
    private val mobileApi = MobileApi()
    private val params = HashMap<String, String>()
    public fun CreateNotifcation(createNotifcationAlertRequestData: NotifcationAlertRequestData) {
        mvi.showProgressBar()
        mobileApi.notifcationCreateNotifcation(createNotifcationAlertRequestData, Response.Listener { data ->
            mvi.hideProgressBar()
            // Every create call shows the same confirmation dialog after success.
            val done = Utility.getInstance().ShowAlertDone(context)
            done.show()
            // Handler() with no looper posts to the looper of the thread running this callback,
            // and it closes the dialog after 3000 ms.
            Handler().postDelayed({
                done.dismiss()
            }, 3000)
        }, Response.ErrorListener { e ->
            mvi.displayError((if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en)))
            mvi.hideProgressBar()
        })
    }
    public fun CreateCarReview(carReviewData: CustomCarReviewData) {
        mvi.showProgressBar()
        mobileApi.carReviewCreateCarReview(carReviewData, Response.Listener {
            mvi.hideProgressBar()
            val done = Utility.getInstance().ShowAlertDone(context)
            done.show()
            Handler().postDelayed({
                done.dismiss()
            }, 3000)
        }, Response.ErrorListener { e ->
            mvi.displayError((if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en)))
            mvi.hideProgressBar()
        })
    }
    /**
     * Only id goes to the server, while isOffer, from and origin pass through untouched as extras
     * for the details screen.
     */
    public fun GetNewCarDetails(id: String, isOffer: Boolean, from: String, origin: String) {
        mvi.showProgressBar()
        mobileApi.carGetNewCarDetails(id, Response.Listener<CustomNewCarData> { data ->
            mvi.hideProgressBar()
            // A null response and a response with no id both count as failures and show the same
            // error as a network fault.
            if (data != null) {
                if (data.id != null) {
                    val intent = Intent(context, NewCarsDetails::class.java)
                    // The whole car travels as a Gson JSON string, so the receiving screen must
                    // parse it back into CustomNewCarData.
                    intent.putExtra("customNewCarData", Gson().toJson(data))
                    // isOffer is sent as the string "true" or "false", not as a boolean extra.
                    intent.putExtra("isOffer", "" + isOffer)
                    intent.putExtra("from", from)
                    intent.putExtra("origin", origin)
                    context.startActivity(intent)
                    // When this runs inside NewCarsDetails, the current screen finishes so the new
                    // details replace it instead of stacking.
                    if (context is NewCarsDetails) {
                        context.finish()
                    }
                } else {
                    mvi.displayError((if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en)))
                }
            } else {
                mvi.displayError((if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en)))
            }
        }, Response.ErrorListener { e ->
            mvi.displayError((if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en)))
            mvi.hideProgressBar()
        })
    }
    public fun CreateUserRequest(userRequestData: CustomUserRequestData) {
        mvi.showProgressBar()
        mobileApi.apiMobileAPIUserRequestCreatePost(userRequestData, Response.Listener {
            mvi.hideProgressBar()
            // Tracking runs only on success, and empty strings stand in for a null or empty
            // neededAction, carID or dealerID.
            ToolsStats.trackInteraction(context,  "CustomerRequest", if(!userRequestData.neededAction.isNullOrEmpty()) userRequestData.neededAction else "","request", if(!userRequestData.carID.isNullOrEmpty()) userRequestData.carID else "", if(!userRequestData.dealerID.isNullOrEmpty()) userRequestData.dealerID else "")
            val done = Utility.getInstance().ShowAlertDone(context)
            done.show()
            Handler().postDelayed({
                done.dismiss()
            }, 3000)
        }, Response.ErrorListener { e ->
            mvi.displayError((if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en)))
            mvi.hideProgressBar()
        })
    }
}
