/*
 * This predicate is true only when both cars' values, after trimming whitespace, equal "Not
 * Available" exactly, case included.
 */
package co.raldeza.raldeza.activity.compare

import io.swagger.client.model.CompareCustomModel

internal object InteriorNotAvailableValues : (CompareCustomModel) -> Boolean {
    override fun invoke(x: CompareCustomModel): Boolean {
        return (x.valueCar1.trim().equals("Not Available") && x.valueCar2.trim().equals("Not Available"))
    }
}
