/*
 * Callback through which FinanceCalculatorPresenter delivers the parsed provider list.
 */
package co.raldeza.raldeza.activity.FinanceCalculator

import io.swagger.client.model.FinanceProviderData

interface FinanceCalculatorViewInterface {
    fun  displayFinanceProviderList( lstFinanceProvider:List<FinanceProviderData> )

}
