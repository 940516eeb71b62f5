/*
 * Predicate true only when both values equal "Not Available" after trim(), so " Not Available "
 * also matches.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

object ConvenienceDetailsNotAvailableFilter : (CompareCustomModel) -> Boolean {
    override fun invoke(x: CompareCustomModel): Boolean {
        return (x.valueCar1.trim() == "Not Available") && (x.valueCar2.trim() == "Not Available")
    }
}
