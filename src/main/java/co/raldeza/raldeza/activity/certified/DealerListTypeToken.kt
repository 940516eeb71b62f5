/*
 * Gives Gson the generic list type it needs to parse the cached dealer JSON.
 */
package co.raldeza.raldeza.activity.certified

import com.google.gson.reflect.TypeToken

import io.swagger.client.model.CusttomDealerData

internal class DealerListTypeToken : TypeToken<List<CusttomDealerData>>()
