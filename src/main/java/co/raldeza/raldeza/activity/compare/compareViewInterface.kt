/*
 * Declares the callbacks a compare screen receives: cars by model, models by make, new cars, and
 * hiding or empty-list states.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CarModelData
import io.swagger.client.model.CustomNewCarData

interface compareViewInterface {
    fun loadCarByModel (carList :List<CustomNewCarData>)
    fun hideSimCar ()
    fun showEmptyList ()
    fun loadDataModelByMake(modelList: List<CarModelData>)
    fun loadDataNewCar (newCarList: List<CustomNewCarData>)
}
