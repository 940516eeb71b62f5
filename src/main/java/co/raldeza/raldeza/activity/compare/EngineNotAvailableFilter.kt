/*
 * Predicate object that returns true when both cars' trimmed values equal "Not Available";
 * matching is case-sensitive.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

internal object EngineNotAvailableFilter : (CompareCustomModel) -> Boolean {

    override fun invoke(x: CompareCustomModel): Boolean =
        x.valueCar1.trim() == "Not Available" && x.valueCar2.trim() == "Not Available"
}
