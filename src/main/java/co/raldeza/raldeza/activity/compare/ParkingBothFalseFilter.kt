/*
 * A predicate that is true only when both cars' compare values equal the exact string "false".
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

object ParkingBothFalseFilter : (CompareCustomModel) -> Boolean {
    override fun invoke(x: CompareCustomModel): Boolean {
        return  x.valueCar1.equals("false") && x.valueCar2.equals("false")
    }
}
