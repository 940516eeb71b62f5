/*
 * Is true when a detail row's first car value means no data: exactly "false", "Not Available"
 * after trimming, or a single dash.
 */
package co.raldeza.raldeza.activity.certified

import io.swagger.client.model.NewCarsDetailsCustomModel

internal object IntertiorValueFilter : (NewCarsDetailsCustomModel) -> Boolean {
    override fun invoke(x: NewCarsDetailsCustomModel): Boolean = (
            x.valueCar1.equals("false") ||
                    x.valueCar1.trim().toString() == "Not Available" ||
                    x.valueCar1 == "-"
            )
}
