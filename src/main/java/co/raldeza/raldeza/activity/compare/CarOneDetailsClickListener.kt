package co.raldeza.raldeza.activity.compare

import android.view.View

import io.swagger.client.api.MobileApi

// Loads the full details of the first compared car and opens its details screen
class CarOneDetailsClickListener (val fragment: compareFragment) : View.OnClickListener {
    override fun onClick(view: View?) {

        val apiInstance = MobileApi()
        fragment.showProgressBar()
        // Requires cars1DetailsSelected to be set; the !! throws if it is null. Both listeners
        // hide the progress bar.
        apiInstance.carGetNewCarDetails(compareFragment.cars1DetailsSelected!!.id, CarOneDetailsResponseListener(this),
            CarOneDetailsErrorListener(this)
        )
    }
}
