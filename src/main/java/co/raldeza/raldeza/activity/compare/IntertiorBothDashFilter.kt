/*
 * A predicate that is true only when both cars' compare values are exactly "-".
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

object IntertiorBothDashFilter : (CompareCustomModel) -> Boolean {
    override fun invoke(x: CompareCustomModel): Boolean {
        return  x.valueCar1.equals("-") && x.valueCar2.equals("-")
    }
}
