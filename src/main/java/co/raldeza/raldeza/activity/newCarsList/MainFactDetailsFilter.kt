/*
 * Predicate on a details row that returns true when valueCar1 is exactly "false" or "-", or reads
 * "Not Available" after trimming, and false otherwise.
 */
package co.raldeza.raldeza.activity.newCarsList

import io.swagger.client.model.NewCarsDetailsCustomModel

@Suppress("PrivatePropertyName")
internal
object MainFactDetailsFilter : (NewCarsDetailsCustomModel) -> Boolean{
    override fun invoke(x: NewCarsDetailsCustomModel): Boolean {
        if (x.valueCar1=="false") {
            return true
        }else if (x.valueCar1.trim()=="Not Available"){
            return true
        }else if (x.valueCar1=="-"){
            return true
        }

        return false
    }
}
