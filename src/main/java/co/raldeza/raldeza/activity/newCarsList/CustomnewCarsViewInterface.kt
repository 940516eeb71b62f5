package co.raldeza.raldeza.activity.newCarsList

import io.swagger.client.model.CustomCarOfferData

/**
 * Takes offer results, where null means no data or a failed request.
 */
interface CustomnewCarsViewInterface {
    public fun loadDataOffers(customCarOfferData: CustomCarOfferData?)
}
