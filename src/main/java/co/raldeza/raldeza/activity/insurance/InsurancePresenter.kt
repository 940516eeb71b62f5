/*
 * Connects a screen to the MobileApi client for insurance flows. Each public method starts one
 * asynchronous Volley request and sends the reply back to the UI. The two request calls show
 * progress through mvi first and hide it in both their success and error listeners. Results go to
 * mvi, to the nullable CreateInsuranceStep2 and CreateInsuranceAcitivity references, or to
 * RequestListActivity started from context. Errors are shown through mvi as one of two strings,
 * chosen by Utility.getIsAr.
 */
package co.raldeza.raldeza.activity.insurance

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.requests.RequestListActivity
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response

import io.swagger.client.api.MobileApi
import io.swagger.client.model.InsuranceRequestData

 class InsurancePresenter constructor(mvi: BasicsViewInterface, context: FragmentActivity) {
        private var mApi = MobileApi()
        val mvi: BasicsViewInterface
        val context: FragmentActivity
        /**
         * Replaced on each GetAllRequest call and holds only the UserID entry sent with that
         * request.
         */
        private var params: Map<String, String> = HashMap()

        init {
            this.mvi = mvi
            this.context = context
        }

        /**
         * Passes the neighborhoods for a governorate id to CreateInsuranceStep2, skipped when that
         * reference is null; no progress bar is shown.
         */
        fun GetNeighborhoodByGovernorate(id: String) {
        this.mApi.apiMobileAPIGetNeighborhoodByGovernorateGet(id, Response.Listener { resources->
            CreateInsuranceStep2?.loadNeighborhood(resources)
        },
            Response.ErrorListener {
            }
        )
        }

        fun GetAllRequest(id:String){
            this.mvi.showProgressBar()
            // A fresh map on each call keeps keys from earlier calls out of the request; the cast
            // on the next line is needed because the field is typed as a read-only Map.
            this.params = HashMap()
            (this.params as HashMap<String, String>)["UserID"]=id
            this.mApi.requestGetAllRequest(params,0,100,"","",
                Response.Listener { response->
                    mvi.hideProgressBar()
                    if(response!=null) {
                        // The list counts as empty only when all three lists are empty: for
                        // example, 0 user, 0 insurance and 1 offer request still opens the list
                        // screen.
                        if (response.userRequest.count() <= 0 && response.insuranceRequest.count() <= 0 && response.offerRequest.count() <= 0) {
                            CreateInsuranceAcitivity?.showEmptyList()
                        } else {
                            // Stored before startActivity, so the data is set before the list
                            // screen is launched.
                            Utility.setRequestData(response)
                            var intent: Intent = Intent(context, RequestListActivity::class.java)
                            context.startActivity(intent)
                        }
                    }else{
                        CreateInsuranceAcitivity?.showEmptyList()
                    }
                },
                Response.ErrorListener {
                    this.mvi.displayError(if(Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))
                    this.mvi.hideProgressBar()
                }
            )
        }

    fun CreateInsuranceRequest(insuranceRequestData: InsuranceRequestData) {
        this.mvi.showProgressBar()
        this.mApi.insuranceRequestCreateInsuranceRequest(
            insuranceRequestData,
            Response.Listener { response ->
                mvi.hideProgressBar()
                CreateInsuranceAcitivity?.finalResult(response)
            },
        Response.ErrorListener {
            this.mvi.displayError(if(Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))
            this.mvi.hideProgressBar()
        }
        )
    }

    }
