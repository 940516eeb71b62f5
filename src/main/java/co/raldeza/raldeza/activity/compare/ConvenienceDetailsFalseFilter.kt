/*
 * Predicate on a CompareCustomModel, true only when valueCar1 and valueCar2 both equal the string
 * "false", case-sensitively.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

object ConvenienceDetailsFalseFilter : (CompareCustomModel) -> Boolean {
    override fun invoke(x: CompareCustomModel): Boolean {
        return x.valueCar1.equals("false") && x.valueCar2.equals("false")
    }
}
