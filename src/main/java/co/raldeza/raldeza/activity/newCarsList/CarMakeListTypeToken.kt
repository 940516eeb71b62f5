/*
 * Captures the generic List<CarMakeJsonData> type so Gson can deserialize a JSON array into that
 * list.
 */
package co.raldeza.raldeza.activity.newCarsList

import com.google.gson.reflect.TypeToken

import io.swagger.client.model.CarMakeJsonData

internal
class CarMakeListTypeToken : TypeToken<List<CarMakeJsonData>>()
