/*
 * Receives the details of a tapped car variant and either reports an error or makes it the
 * screen's current car. The progress bar is hidden first, so every outcome ends the loading state.
 * A null response and a response whose id is null are both treated as failures and get the same
 * localized message. On success the data goes into the shared NewCarsDetails.customNewCarData
 * field, which initView, the predicates and the other listeners read.
 */
package co.raldeza.raldeza.activity.newCarsList

import co.raldeza.raldeza.R
import co.raldeza.raldeza.adapter.CarVariantRecycleAdapter
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response

import io.swagger.client.model.CustomNewCarData

internal class NewCarsDetailsCarDetailsResponseListener(private val listener:NewCarsDetailsCarVariantClickListener) :Response.Listener<CustomNewCarData> {

    override fun onResponse(data: CustomNewCarData?) {

        // hide progress bar
        listener.details.hideProgressBar()

        // A null body and a null id are checked separately but handled identically.
        if (data == null) {

            // Display an error

            val message = if (Utility.getIsAr()) listener.details.getString(R.string.wrong_ar)
            else listener.details.getString(R.string.wrong_en)
            listener.details.displayError(message)

        } else if (data.id == null){

            // Display an error

            val message = if (Utility.getIsAr()) listener.details.getString(R.string.wrong_ar)
            else listener.details.getString(R.string.wrong_en)
            listener.details.displayError(message)

        }else{

            // This must be assigned before initView and before the adapter reads its id, or they
            // would see the previously shown car.
            NewCarsDetails.customNewCarData = data

            listener.details.initView()

            // Load another variants
            val variantList = listener.details.carVariantList
            val variantId = NewCarsDetails.customNewCarData.id
            // The adapter is rebuilt with the same variant list but the new car's id, then set on
            // the recycler so the list reflects the new selection.
            listener.details.carVariantRecycleAdapter = CarVariantRecycleAdapter(listener.details,
                    variantList,
                    variantId, null)
            listener.details.carVariantRecycle.adapter = listener.details.carVariantRecycleAdapter

        }
    }

}
