/*
 * Sends deal requests through MobileApi and turns the Volley callbacks into calls on the given
 * view. Progress is shown before each request and hidden on both success and failure, and error
 * text is chosen in Arabic or English by Utility.getIsAr(). Fetched deals go to the static
 * DealFragment.loadDeals, and a purchase response with a payment URL opens PayementActivity.
 */
package co.raldeza.raldeza.activity.deal.fragment

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.deal.PayementActivity
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response
import com.google.gson.Gson

import io.swagger.client.api.MobileApi
import io.swagger.client.model.PerformPurshaseData

class DealsPresenter(val mvi: BasicsViewInterface, val context: FragmentActivity) {
    private var mobileApi: MobileApi
    private var params: MutableMap<String, String> = HashMap()

    init {
        mobileApi = MobileApi()
    }


    fun PerformPurchase(performPurshaseData: PerformPurshaseData) {
        mvi.showProgressBar()
        mobileApi.apiMobileAPIPerformPurchasePost(performPurshaseData, Response.Listener { response ->
            mvi.hideProgressBar()
            if (response != null) {
                // A payment URL takes priority, and the whole response goes to PayementActivity as
                // JSON with an empty dataFrom. Without a URL, only the STK_NOT_AVAILBLE message
                // gets any feedback.
                if (!response.paymenturl.isNullOrEmpty()) {
                    val intent = Intent(context, PayementActivity::class.java)
                    intent.putExtra("response", Gson().toJson(response))
                    intent.putExtra("dataFrom", "")
                    context.startActivity(intent)
                } else if (response.message.equals("STK_NOT_AVAILBLE")) {
                    if (Utility.getIsAr())
                        mvi.displayError(context.getString(R.string.out_stock_ar))
                    else
                        mvi.displayError(context.getString(R.string.out_stock_en))
                }
            }
        }, Response.ErrorListener { e ->
            // Handle Error
            if (Utility.getIsAr())
                mvi.displayError(context.getString(R.string.wrong_ar))
            else
                mvi.displayError(context.getString(R.string.wrong_en))
            mvi.hideProgressBar()
        })
    }

    fun GetAllRaldezaDeal() {
        mvi.showProgressBar()
        // The result goes to the static loadDeals rather than through mvi, so DealFragment's
        // companion fields must already be set when the response arrives.
        mobileApi.getAllRaldezaDeal(
            "",
            "",
            "",
            1,
            100,
            "",
            "",
            Response.Listener { response ->
                mvi.hideProgressBar()
                // A null body is ignored after progress has been hidden, which leaves the current
                // list in place.
                if (response != null) {
                    DealFragment.loadDeals(response)
                }
            },
            Response.ErrorListener { e ->
                // Handle Error
                if (Utility.getIsAr())
                    mvi.displayError(context.getString(R.string.wrong_ar))
                else
                    mvi.displayError(context.getString(R.string.wrong_en))
                mvi.hideProgressBar()
            }
        )


    }
}
