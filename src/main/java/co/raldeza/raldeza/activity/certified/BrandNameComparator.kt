/*
 * Orders CarMakeData brands by handing each comparison to a new MyComparatorByName;
 * CertifiedPresenter uses it to sort certified brands.
 */
package co.raldeza.raldeza.activity.certified

import co.raldeza.raldeza.tools.MyComparatorByName

import io.swagger.client.model.CarMakeData

import java.util.Comparator

internal object BrandNameComparator : Comparator<CarMakeData> {
    override fun compare(brand: CarMakeData, otherbrand: CarMakeData): Int {
        return MyComparatorByName().compare(brand, otherbrand)
    }
}
