/*
 * Matches the car make whose id equals the make id of the car currently shown.
 */
package co.raldeza.raldeza.activity.newCarsList

import io.swagger.client.model.CarMakeJsonData

import java8.util.function.Predicate

internal object NewCarsDetailsSpecifBrandsPredicate:Predicate<CarMakeJsonData> {
    override fun test(data: CarMakeJsonData): Boolean = data.id.equals(NewCarsDetails.customNewCarData.make.id)
}
