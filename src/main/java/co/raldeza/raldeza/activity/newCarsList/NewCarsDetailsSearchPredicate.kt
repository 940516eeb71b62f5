/*
 * Matches the car data whose id equals the id of the car currently shown in NewCarsDetails.
 */
package co.raldeza.raldeza.activity.newCarsList

import io.swagger.client.model.CustomNewCarData

import java8.util.function.Predicate

internal object NewCarsDetailsSearchPredicate:Predicate<CustomNewCarData> {
    override fun test(data: CustomNewCarData): Boolean = data.id.equals(NewCarsDetails.customNewCarData.id)
}
