/*
 * On a click, shows the activity's progress bar and asks MobileApi for the details of the first
 * selected car. If the answer carries an id, it opens NewCarsDetails with the car as a JSON string
 * and flags marking a non-offer opened from the compare screen. A null answer, a missing id or a
 * network error each show a generic error text, chosen by Utility.getIsAr().
 */
package co.raldeza.raldeza.activity.compare

import android.content.Intent
import android.view.View
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.tools.Utility
import com.android.volley.Response
import com.google.gson.Gson
import io.swagger.client.api.MobileApi
import io.swagger.client.model.CustomNewCarData

internal class CarDetailsClickListener(private val activity:compareActivity): View.OnClickListener{
    override fun onClick(view: View?) {
        val api = MobileApi()

        activity.showProgressBar()
        // The first car's selection is read from compareActivity itself, not from this instance,
        // and the !! throws if no first car was chosen before the click.
        api.carGetNewCarDetails(compareActivity.cars1DetailsSelected!!.id,object:com.android.volley.Response.Listener<CustomNewCarData>{
            override fun onResponse(response: CustomNewCarData?) {
                // The spinner is cleared before the checks, so both the success path and the null
                // or missing-id paths remove it.
                activity.hideProgressBar()

                if(response != null){
                    if(response.id !=null){
                        val intent = Intent(activity, NewCarsDetails::class.java)


                        // The car goes across as Gson JSON text in a string extra, not as a
                        // parcelable object.
                        intent.putExtra("customNewCarData", Gson().toJson(response))
                        intent.putExtra("isOffer", "false")
                        intent.putExtra("from", "list")
                        intent.putExtra("origin", "compare")

                        activity.startActivity(intent)
                    }else{
                        activity.displayError(if (Utility.getIsAr()) activity.getString(R.string.wrong_ar) else activity.getString(
                            R.string.wrong_en))
                    }

                }else{
                    activity.displayError(if (Utility.getIsAr()) activity.getString(R.string.wrong_ar) else activity.getString(
                        R.string.wrong_en))
                }
            }

        },
            Response.ErrorListener {
                activity.displayError(if (Utility.getIsAr()) activity.getString(R.string.wrong_ar) else activity.getString(
                    R.string.wrong_en))
                activity.hideProgressBar()
            })
    }
}
