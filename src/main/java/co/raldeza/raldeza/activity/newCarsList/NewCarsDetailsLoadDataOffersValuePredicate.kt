/*
 * Matches finance providers whose id equals the id of the provider given at construction.
 */
package co.raldeza.raldeza.activity.newCarsList

import io.swagger.client.model.FinanceProviderData

import java8.util.function.Predicate

internal class NewCarsDetailsLoadDataOffersValuePredicate(private val item:FinanceProviderData):Predicate<FinanceProviderData>{
    override fun test(data: FinanceProviderData): Boolean =  data.id.equals(item.id)
}
