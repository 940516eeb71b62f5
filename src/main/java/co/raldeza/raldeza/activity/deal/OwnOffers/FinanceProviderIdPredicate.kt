/*
 * Matches a FinanceProviderData whose id equals the string given at construction.
 */
package co.raldeza.raldeza.activity.deal.OwnOffers

import io.swagger.client.model.FinanceProviderData

import java8.util.function.Predicate

internal class FinanceProviderIdPredicate<T>(private val item: String?) :
    Predicate<FinanceProviderData> {
    override fun test(financeProvider: FinanceProviderData): Boolean {
        // The comparison is case-sensitive: an id of "A1" does not match "a1".
        return financeProvider.id.equals(item)
    }
}
