/*
 * Reads a JSON array of finance providers stored under the "all_finance_provider" key through
 * Utility, parses it with Gson into FinanceProviderData objects and hands the list to the view
 * interface.
 */
package co.raldeza.raldeza.activity.FinanceCalculator

import androidx.appcompat.app.AppCompatActivity

import co.raldeza.raldeza.tools.Utility

import com.google.gson.Gson

import io.swagger.client.model.FinanceProviderData

class FinanceCalculatorPresenter(internal var mvi: FinanceCalculatorViewInterface, internal var context: AppCompatActivity) {

    fun GetAllFinanceProvider() {
        val AllFinanceProvider: String?
        AllFinanceProvider = Utility.getInstance().getDataByKey(context, "all_finance_provider", "")

        // Null or empty stored data skips the view call entirely, so the view receives no list at
        // all in that case.
        if (AllFinanceProvider != null && AllFinanceProvider.length != 0) {

            val objResponse = Gson().fromJson(AllFinanceProvider, Array<FinanceProviderData>::class.java)
            var lstFinanceProvider=objResponse.asList()
            mvi.displayFinanceProviderList(lstFinanceProvider)

        }
    }
}
