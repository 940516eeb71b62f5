/*
 * Predicate true only when valueCar1 and valueCar2 are both exactly "-"; " - " does not match.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

object MainFactDetailsDashFilter : (CompareCustomModel) -> Boolean {
    override fun invoke(x: CompareCustomModel): Boolean {
        return x.valueCar1.equals("-") && x.valueCar2.equals("-")
    }
}
