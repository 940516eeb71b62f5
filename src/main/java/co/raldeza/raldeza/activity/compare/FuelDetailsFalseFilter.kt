/*
 * Predicate true only when both values are the exact string "false"; "False" or " false" fail.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

object FuelDetailsFalseFilter : (CompareCustomModel) -> Boolean {
    override fun invoke(x: CompareCustomModel): Boolean {
        return x.valueCar1.equals("false") && x.valueCar2.equals("false")
    }
}
