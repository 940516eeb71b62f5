/*
 * Predicate object that returns true only when both cars' values equal the exact, case-sensitive
 * string "false".
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

internal object ConvenienceFalseFilter : (CompareCustomModel) -> Boolean {

    override fun invoke(x: CompareCustomModel): Boolean =
        x.valueCar1.equals("false") && x.valueCar2.equals("false")
}
