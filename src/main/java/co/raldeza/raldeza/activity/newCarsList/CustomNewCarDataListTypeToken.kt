/*
 * Captures the generic List<CustomNewCarData> type so Gson can deserialize a JSON array into that
 * list.
 */
package co.raldeza.raldeza.activity.newCarsList

import com.google.gson.reflect.TypeToken

import io.swagger.client.model.CustomNewCarData

internal
class CustomNewCarDataListTypeToken : TypeToken<List<CustomNewCarData>>()
