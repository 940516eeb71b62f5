/*
 * Handles a click on the compare screen: it shows progress, then requests details for the second
 * selected car. Success goes to SecondCarDetailsResponseListener, and failure shows the error text
 * in Arabic or English.
 */
package co.raldeza.raldeza.activity.compare

import android.view.View
import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility
import com.android.volley.Response
import io.swagger.client.api.MobileApi

internal class CompareActivityClickListener constructor(val activity: compareActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        val api = MobileApi()
        activity.showProgressBar()
        // The !! throws if no second car is selected, so no request is sent.
        api.carGetNewCarDetails(
                compareActivity.cars2DetailsSelected!!.id,
                SecondCarDetailsResponseListener<Any>(this),
                Response.ErrorListener {
                    //failure
                    activity.displayError(activity.getString(if (Utility.isAr) R.string.wrong_ar else R.string.wrong_en))
                    activity.hideProgressBar()
                }
        )
    }
}
