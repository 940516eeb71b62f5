/*
 * Comparator for car makes that hands each comparison to MyComparatorByMakeName and returns its
 * result unchanged.
 */
package co.raldeza.raldeza.activity.newCarsList

import co.raldeza.raldeza.tools.MyComparatorByMakeName

import io.swagger.client.model.CarMakeJsonData

import java.util.Comparator

private
object CarMakeNameComparator : Comparator<CarMakeJsonData>{
    override fun compare(p0: CarMakeJsonData, p1: CarMakeJsonData): Int {
        // A new MyComparatorByMakeName instance is created on every comparison.
        return MyComparatorByMakeName().compare(p0, p1)
    }
}
