/*
 * This predicate is true only when both cars' compare values are exactly the string "false", with
 * no trimming.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

internal object InfotainmentFalseValues : (CompareCustomModel) -> Boolean {
    override fun invoke(x: CompareCustomModel): Boolean {
        return x.valueCar1.equals("false") && x.valueCar2.equals("false")
    }
}
