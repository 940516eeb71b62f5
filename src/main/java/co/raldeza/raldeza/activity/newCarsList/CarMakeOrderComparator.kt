/*
 * Sorts car makes by their order field, largest first, so a make with order 5 comes before order
 * 2.
 */
package co.raldeza.raldeza.activity.newCarsList

import io.swagger.client.model.CarMakeJsonData

import java.util.Comparator

private
object CarMakeOrderComparator : Comparator<CarMakeJsonData>{
    // Descending by order
    override fun compare(p0: CarMakeJsonData, p1: CarMakeJsonData): Int {
        return p1.order.compareTo(p0.order)
    }
}
