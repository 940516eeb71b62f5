/*
 * Predicate object that returns true only when both cars' values are exactly "-", with no
 * trimming.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

internal object ConvenienceDashFilter : (CompareCustomModel) -> Boolean {

    override fun invoke(x: CompareCustomModel): Boolean =
        x.valueCar1.equals("-") && x.valueCar2.equals("-")
}
