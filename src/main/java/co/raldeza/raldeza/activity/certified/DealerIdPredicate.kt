/*
 * Keeps only the dealer entries whose id equals the dealer id of the car held by the listener's
 * owner.
 */
package co.raldeza.raldeza.activity.certified

import io.swagger.client.model.CusttomDealerData

import java8.util.function.Predicate

internal class DealerIdPredicate(internal val clicks: ContactClickListener) : Predicate<CusttomDealerData> {
    override fun test(data: CusttomDealerData): Boolean = data.id.equals(clicks.owner.customNewCarData.dealer.id)
}
