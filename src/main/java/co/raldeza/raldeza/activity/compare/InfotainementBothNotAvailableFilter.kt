/*
 * A predicate that is true only when both cars' values, once trimmed of whitespace, equal "Not
 * Available".
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

object InfotainementBothNotAvailableFilter : (CompareCustomModel) -> Boolean {
    override fun invoke(x: CompareCustomModel): Boolean {
        return  x.valueCar1.trim()=="Not Available" && x.valueCar2.trim()=="Not Available"
    }
}
