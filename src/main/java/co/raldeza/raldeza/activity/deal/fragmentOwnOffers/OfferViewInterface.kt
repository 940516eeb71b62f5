/*
 * Receives the fetched lists of makes, models and body types, plus a signal for empty results;
 * OffersPresenter and its listeners call it, while BasicsViewInterface handles progress and
 * errors.
 */
package co.raldeza.raldeza.activity.deal.fragmentOwnOffers

import io.swagger.client.model.ALLCarMakeData
import io.swagger.client.model.ALLCarModelData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.ModelBodyData

interface OfferViewInterface {
    fun loadDataMake(insuranceData: List<ALLCarMakeData>)

    fun loadDataModel(insuranceData: List<ALLCarModelData>)

    fun loadDataModelByMake(insuranceData: List<CarModelData>)

    fun loadDataModelBody(insuranceData: List<ModelBodyData>)

    fun showEmptyList()
}
