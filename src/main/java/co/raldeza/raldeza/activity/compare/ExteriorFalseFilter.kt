/*
 * Predicate object that returns true only when both cars' values equal "false" exactly, untrimmed
 * and case-sensitive.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

internal object ExteriorFalseFilter : (CompareCustomModel) -> Boolean {

    override fun invoke(x: CompareCustomModel): Boolean =
        x.valueCar1.equals("false") && x.valueCar2.equals("false")
}
