/*
 * Callbacks the presenter uses for loaded model and body lists, or an empty search.
 */
package co.raldeza.raldeza.activity.newCars

import io.swagger.client.model.CarModelData
import io.swagger.client.model.ModelBodyData

interface newCarsViewInterface {
    fun loadDataModelByMake(list: List<CarModelData>)
    fun loadDataModelBody(list: List<ModelBodyData>)
    fun showEmptyList()
}
