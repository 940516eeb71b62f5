/*
 * Volley listener for car offer data that takes each response and ignores it completely.
 */
package co.raldeza.raldeza.activity.newCarsList

import com.android.volley.Response

import io.swagger.client.model.CustomCarOfferData

internal object EmptyCarOffersListener : Response.Listener<CustomCarOfferData> {
    public override fun onResponse(data: CustomCarOfferData) {}
}
