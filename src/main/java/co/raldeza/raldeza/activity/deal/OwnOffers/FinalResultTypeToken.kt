/*
 * Carries the generic type List<OffersType> so Gson can deserialize JSON arrays into it.
 */
package co.raldeza.raldeza.activity.deal.OwnOffers

import com.google.gson.reflect.TypeToken

import io.swagger.client.model.OffersType

internal class FinalResultTypeToken : TypeToken<List<OffersType>>()
