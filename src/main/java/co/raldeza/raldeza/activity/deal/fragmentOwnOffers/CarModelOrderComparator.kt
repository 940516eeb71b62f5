/*
 * Orders car models by descending order value, so orders 1, 3, 2 sort as 3, 2, 1.
 */
package co.raldeza.raldeza.activity.deal.fragmentOwnOffers

import io.swagger.client.model.CarModelData
import java.util.Comparator

object CarModelOrderComparator : Comparator<CarModelData> {
    override fun compare(left: CarModelData, right: CarModelData) = right.order.compareTo(left.order)
}
