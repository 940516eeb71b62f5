/*
 * RequestPresenter hands fetched insurance response details to a view through this callback.
 */
package co.raldeza.raldeza.activity.requests

import io.swagger.client.model.InsuranceResponseDetails

interface RequestViewInterface {
    fun loadInsuranceResponse(List: InsuranceResponseDetails)
}
