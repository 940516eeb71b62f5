/*
 * Captures the generic type List<OffersType> so Gson can deserialize a JSON array into it.
 */
package co.raldeza.raldeza.activity.newCarsList

import com.google.gson.reflect.TypeToken

import io.swagger.client.model.OffersType

class NewCarsDetailsOffersTypeToken:TypeToken<List<OffersType>>()
