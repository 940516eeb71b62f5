/*
 * Comparator that sorts car makes by isfeatured in descending order, comparing p1 against p0 to
 * reverse the natural order.
 */
package co.raldeza.raldeza.activity.newCarsList

import io.swagger.client.model.CarMakeJsonData

import java.util.Comparator

private
object CarMakeFeaturedComparator : Comparator<CarMakeJsonData>{
    // Featured makes first
    override fun compare(p0: CarMakeJsonData, p1: CarMakeJsonData): Int {
        return p1.isfeatured.compareTo(p0.isfeatured)
    }
}
