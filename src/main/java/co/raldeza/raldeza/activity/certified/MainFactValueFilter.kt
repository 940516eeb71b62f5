/*
 * Reports whether a detail row's first car value is empty in effect: the exact text "false", a
 * dash, or "Not Available" once trimmed.
 */
package co.raldeza.raldeza.activity.certified

import io.swagger.client.model.NewCarsDetailsCustomModel

internal object MainFactValueFilter : (NewCarsDetailsCustomModel) -> Boolean {
    override fun invoke(x: NewCarsDetailsCustomModel): Boolean = (
            x.valueCar1.equals("false") ||
                    x.valueCar1.trim().toString() == "Not Available" ||
                    x.valueCar1 == "-"
            )
}
