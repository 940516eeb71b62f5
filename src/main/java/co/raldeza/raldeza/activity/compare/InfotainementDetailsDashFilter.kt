/*
 * Predicate on a CompareCustomModel, true only when valueCar1 and valueCar2 both equal "-"
 * exactly, untrimmed.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

object InfotainementDetailsDashFilter : (CompareCustomModel) -> Boolean {
    override fun invoke(x: CompareCustomModel): Boolean {
        return x.valueCar1.equals("-") && x.valueCar2.equals("-")
    }
}
