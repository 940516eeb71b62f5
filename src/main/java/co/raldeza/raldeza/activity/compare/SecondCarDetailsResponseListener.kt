/*
 * This listener handles a MobileApi car-details answer and reaches the screen through the activity
 * of the given CompareActivityClickListener. When the answer and its id are both non-null, it
 * opens NewCarsDetails with the car as Gson JSON and flags marking a non-offer opened from
 * compare. Otherwise it shows the generic error text chosen by Utility.getIsAr().
 */
package co.raldeza.raldeza.activity.compare

import android.content.Intent
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.tools.Utility
import com.android.volley.Response
import com.google.gson.Gson
import io.swagger.client.model.CustomNewCarData

internal class SecondCarDetailsResponseListener<T>(private val listener:CompareActivityClickListener):Response.Listener<CustomNewCarData>{
    override fun onResponse(response: CustomNewCarData?) {
        // The spinner is hidden before the null checks, so every successful response clears it,
        // whichever branch follows.
        listener.activity.hideProgressBar()

        if(response != null){
            if(response.id !=null){
                val intent = Intent(listener.activity, NewCarsDetails::class.java)


                intent.putExtra("customNewCarData", Gson().toJson(response))
                intent.putExtra("isOffer", "false")
                intent.putExtra("from", "list")
                intent.putExtra("origin", "compare")

                listener.activity.startActivity(intent)
            }else{
                listener.activity.displayError(if (Utility.getIsAr()) listener.activity.getString(R.string.wrong_ar) else listener.activity.getString(
                    R.string.wrong_en))
            }

        }else{
            listener.activity.displayError(if (Utility.getIsAr()) listener.activity.getString(R.string.wrong_ar) else listener.activity.getString(
                R.string.wrong_en))
        }
    }


}
