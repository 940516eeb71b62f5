/*
 * Predicate true only when both values, with surrounding whitespace trimmed, equal "Not
 * Available"; one match alone gives false.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

object MainFactDetailsNotAvailableFilter : (CompareCustomModel) -> Boolean {
    override fun invoke(x: CompareCustomModel): Boolean {
        return (x.valueCar1.trim() == "Not Available") && (x.valueCar2.trim() == "Not Available")
    }
}
