/*
 * Loads the saved user's search history from MobileApi and splits the outcome between two views:
 * mvi handles the progress bar and errors, and mviData receives either the list or the empty
 * state. GetUserSearchHistory shows the progress bar, writes the saved user's id under "UserID"
 * into a params map kept across calls, and sends the request. A non-empty response is stored in
 * Utility before it is passed to mviData.loadUserSearchHistory.
 */
package co.raldeza.raldeza.activity.hisotiriqueSearch

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.main.MainViewInterface
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response

import io.swagger.client.api.MobileApi
import io.swagger.client.model.UserSearchHistoryData

import java.util.HashMap

class HistoriqueSearchPresenter
/**
 * @param mvi     : View interface for main activity to show progress and errors
 * @param mviData : mviData: for every fragment should implement its own interface
 *                [for view historique]
 */
(val mvi: MainViewInterface, val mviData: HistoriqueViewInterface, val context: FragmentActivity) {
    private val mobileApi = MobileApi()
    private val params = HashMap<String, String>()

    fun GetUserSearchHistory() {
        mvi.showProgressBar()
        params["UserID"] = Utility.getInstance().getSavedUser(context).id

        mobileApi.userSearchHistoryGetUserSearchHistory(params, 0, 100, "", "", Response.Listener<List<UserSearchHistoryData>> { response ->
            mvi.hideProgressBar()

            if (response != null) {
                if (response.size > 0) {
                    Utility.setUserSearchHistoryDataList(response)
                    mviData.loadUserSearchHistory(response)
                } else
                    mviData.showEmptyList()


            } else
                mviData.showEmptyList()
        }, Response.ErrorListener {
            // On failure, Utility.isAr chooses between the wrong_ar and wrong_en message strings.
            mvi.displayError(if (Utility.isAr) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))
            mvi.hideProgressBar()
        })
    }
}
