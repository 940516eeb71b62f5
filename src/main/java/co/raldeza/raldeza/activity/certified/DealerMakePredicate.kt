/*
 * Keeps only the showroom entries of a dealer whose make id equals the make id of the car shown by
 * the listener's owner.
 */
package co.raldeza.raldeza.activity.certified

import io.swagger.client.model.DealerMakesDataWithShowroom

import java8.util.function.Predicate

internal class DealerMakePredicate(internal val clicks: ContactClickListener) : Predicate<DealerMakesDataWithShowroom> {
    override fun test(showroom: DealerMakesDataWithShowroom): Boolean =
        showroom.make.id.equals(clicks.owner.customNewCarData.make.id)
}
