/*
 * Runs two MobileApi requests for an activity, showing a progress bar before each and hiding it in
 * every callback. When a purchase comes back with a payment URL, the response and the insurance
 * data are sent as Gson JSON to PayementActivity and the current screen closes. Fetched insurance
 * details go to mviData.
 */
package co.raldeza.raldeza.activity.requests

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.deal.PayementActivity
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response
import com.google.gson.Gson

import io.swagger.client.api.MobileApi
import io.swagger.client.model.HesabeResponse
import io.swagger.client.model.InsuranceResponseDetails
import io.swagger.client.model.InsuranceResponseModelData
import io.swagger.client.model.PerformPurshaseData

class RequestPresenter(val mvi: BasicsViewInterface, val mviData: RequestViewInterface,
                       val context: FragmentActivity) {
    private val mobileApi: MobileApi = MobileApi()
    private val params = HashMap<String, String>()


    /**
     * The insurance data is never sent to the server. It only travels to the payment screen as the
     * "dataFrom" extra, next to the "response" extra.
     */
    fun PerformPurchase(performPurshaseData: PerformPurshaseData, insuranceResponseModelData: InsuranceResponseModelData) {
        mvi.showProgressBar()
        mobileApi.apiMobileAPIPerformPurchasePost(performPurshaseData,
                Response.Listener<HesabeResponse> { response ->
                    mvi.hideProgressBar()
                    // A null response only hides the progress bar, so the view gets neither an
                    // error nor navigation.
                    if (response != null) {
                        if (!response.paymenturl.isNullOrEmpty() && response.paymenturl != null) {
                            val intent = Intent(context, PayementActivity::class.java)
                            intent.putExtra("response", Gson().toJson(response))
                            intent.putExtra("dataFrom", Gson().toJson(insuranceResponseModelData))
                            context.startActivity(intent)
                            // Finishing after startActivity takes this screen off the back stack,
                            // so pressing back on the payment screen doesn't return here.
                            context.finish()
                        } else {
                            // A missing or empty payment URL shows the same localized message as a
                            // network failure.
                            mvi.displayError(if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))

                        }
                    }
                },
                Response.ErrorListener { e ->
                    mvi.displayError(if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))
                    mvi.hideProgressBar()
                })
    }

    fun GetAllResponseByInsuranceID(id: String) {
        mvi.showProgressBar()
        mobileApi.insuranceRequestGetAllResponseByInsuranceID(id,
                Response.Listener<InsuranceResponseDetails> { data ->
                    mvi.hideProgressBar()
                    // Data is handed to the view exactly as received, without any null or empty
                    // check.
                    mviData.loadInsuranceResponse(data)
                },
                Response.ErrorListener { error ->
                    mvi.displayError(if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))
                    mvi.hideProgressBar()
                })
    }
}
