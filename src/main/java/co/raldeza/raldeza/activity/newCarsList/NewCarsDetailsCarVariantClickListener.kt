/*
 * On a tap in the variant list, shows the progress bar and requests the details of the variant at
 * the tapped position. The result goes to NewCarsDetailsCarDetailsResponseListener on success or
 * NewCarsDetailsCarDetailsErrorListener on failure, and both hide the progress bar again.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.view.View

import co.raldeza.raldeza.tools.RecyclerItemClickListener

import io.swagger.client.api.MobileApi

internal class NewCarsDetailsCarVariantClickListener(val details: NewCarsDetails) : RecyclerItemClickListener.OnItemClickListener {
    override fun onItemClick(view: View?, i: Int) {
            val api = MobileApi()

            // show progress bar
            details.showProgressBar()

            // Passing this lets both callbacks reach the activity through the details property.
            api.carGetNewCarDetails(details.carVariantList[i].id,
                    NewCarsDetailsCarDetailsResponseListener(this),
                    NewCarsDetailsCarDetailsErrorListener(this))
    }
}
