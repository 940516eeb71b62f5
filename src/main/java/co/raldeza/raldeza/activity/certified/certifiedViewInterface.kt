/*
 * Callbacks through which the certified presenter hands the view brands, model bodies and models,
 * or signals an empty search.
 */
package co.raldeza.raldeza.activity.certified

import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.ModelBodyData

interface certifiedViewInterface {
    fun loadDataDistMake(makes: List<CarMakeData>)

    fun loadDataModelBody(models: List<ModelBodyData>)

    fun loadDataModelByMake(models: List<CarModelData>)

    fun showEmptyList()
}
