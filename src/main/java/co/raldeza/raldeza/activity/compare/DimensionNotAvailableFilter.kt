/*
 * Predicate object that returns true when both cars' values, trimmed of surrounding whitespace,
 * equal "Not Available"; the comparison stays case-sensitive.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

internal object DimensionNotAvailableFilter : (CompareCustomModel) -> Boolean {

    override fun invoke(x: CompareCustomModel): Boolean =
        x.valueCar1.trim() == "Not Available" && x.valueCar2.trim() == "Not Available"
}
