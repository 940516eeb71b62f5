/*
 * Handles the first-car details response. It hides the progress bar, then either opens
 * NewCarsDetails with the car as Gson JSON or, when the data or its id is null, shows the wrong_ar
 * or wrong_en string chosen by Utility.isAr.
 */
package co.raldeza.raldeza.activity.compare

import android.content.Intent

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response
import com.google.gson.Gson

import io.swagger.client.model.CustomNewCarData

class CarOneDetailsResponseListener(
    private val clickListener: CarOneDetailsClickListener
) : Response.Listener<CustomNewCarData> {
    override fun onResponse(carData: CustomNewCarData?) {
        // The bar is hidden before any branch, so it goes away on every outcome, including the two
        // error paths.
        clickListener.fragment.hideProgressBar()

        if(carData!=null){
            if(carData.id!=null){

                var intent = Intent(clickListener.fragment.activity, NewCarsDetails::class.java)
                // The details screen gets the whole car as a JSON string, with string flags
                // marking a non-offer opened from the compare screen.
                intent.putExtra("customNewCarData",Gson().toJson(carData))
                intent.putExtra("isOffer","false")
                intent.putExtra("from","list")
                intent.putExtra("origin","compare")
                clickListener.fragment.startActivity(intent)
            }else{
                clickListener.fragment.displayError(if( Utility.isAr) clickListener.fragment.getString(R.string.wrong_ar) else clickListener.fragment.getString(R.string.wrong_en))
            }
        }else{
            clickListener.fragment.displayError(if( Utility.isAr) clickListener.fragment.getString(R.string.wrong_ar) else clickListener.fragment.getString(R.string.wrong_en))
        }
    }
}
