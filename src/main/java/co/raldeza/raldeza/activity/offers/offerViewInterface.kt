/*
 * Receives the offers result: a non-empty car list, or nothing.
 */
package co.raldeza.raldeza.activity.offers

import io.swagger.client.model.CustomNewCarData

interface offerViewInterface {
    fun loadData(data: List<CustomNewCarData>)
    fun showEmptyList()
}
