/*
 * Predicate object that returns true when both cars' values, after trimming whitespace, equal "Not
 * Available"; a value like " Not Available " matches.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

internal object ConvenienceNotAvailableFilter : (CompareCustomModel) -> Boolean {

    override fun invoke(x: CompareCustomModel): Boolean =
        x.valueCar1.trim() == "Not Available" && x.valueCar2.trim() == "Not Available"
}
