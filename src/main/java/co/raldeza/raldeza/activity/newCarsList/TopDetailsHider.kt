/*
 * When run, hides outer.details.topDetails with View.GONE, so the view also stops taking layout
 * space.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.view.View

internal
class TopDetailsHider (val outer: NewCarsDetailsOfferItemClickListener):Runnable {
    override fun run() {
        outer.details.topDetails.visibility = View.GONE
    }
}
