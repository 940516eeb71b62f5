package co.raldeza.raldeza.activity.newCarsList

import android.os.Handler
import android.view.View

import co.raldeza.raldeza.tools.RecyclerItemClickListener

internal class NewCarsDetailsOfferItemClickListener(val details:NewCarsDetails):
        RecyclerItemClickListener.OnItemClickListener {
    /**
     * Shows the tapped offer's description in the top panel, then posts
     * TopDetailsHider to run 3000 ms (3 seconds) later.
     */
    override fun onItemClick(view: View, i: Int) {
        details.offerTxt.text = NewCarsDetails.customNewCarData.offerDetails[i].description
        details.topDetails.visibility = View.VISIBLE
        val handler = Handler()
        handler.postDelayed(TopDetailsHider(this), 3000)
    }
}
