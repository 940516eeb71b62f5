/*
 * Runs the actions behind a search-history screen: it deletes a saved history entry, or re-runs a
 * new-car or certified-car search through MobileApi and then opens a result list or shows an empty
 * state. Each request calls mvi.showProgressBar before it starts and hides the bar in both
 * callbacks. Failures go to mvi.displayError with an Arabic or English string chosen by
 * Utility.getIsAr(). Search results are stored through Utility statics before the list activity
 * starts, and the intent that starts it carries no extras.
 */
package co.raldeza.raldeza.activity.hisotiriqueSearch

import android.content.Intent
import android.os.Handler

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.certified.CertifiedCarsListActivity
import co.raldeza.raldeza.activity.newCarsList.NewCarsListActivity
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response

import io.swagger.client.api.MobileApi
import io.swagger.client.model.CustomCertifiedCarData
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.UserSearchHistoryData

/**
 * mvi handles progress and error display, mviData handles the empty-list state, and context is
 * used for strings, dialogs and starting activities.
 */
class CarsPresenter(
    val mvi: BasicsViewInterface,
    val mviData: HistoriqueViewInterface, val context: FragmentActivity
) {

    private val mobileApi: MobileApi
    private val params: HashMap<String, String>
    lateinit var progressDone: Utility.TransparentProgressDialogDone

    init {
        this.mobileApi = MobileApi()
        this.params = HashMap()
        // The dialog is built once here and reused by every successful delete on this presenter.
        progressDone = Utility.getInstance().ShowAlertDone(context)
    }

    /**
     * The entry is deleted on the server by its id. Only after success does the local list change,
     * through the static HistoriqueSearchListActivity.deleteHistoryFromRecycle call that runs once
     * the delay ends.
     */
    fun DeleteUserSearchHistory(userSearchHistoryData: UserSearchHistoryData) {
        mvi!!.showProgressBar()
        mobileApi.userSearchHistoryDeleteUserSearchHistory(
            userSearchHistoryData!!.id,
            Response.Listener<String> { s ->
                mvi!!.hideProgressBar()
                progressDone.show()

                // Keep the confirmation visible for a moment before removing the entry
                Handler().postDelayed({
                    HistoriqueSearchListActivity.deleteHistoryFromRecycle(userSearchHistoryData)
                    progressDone.dismiss()

                }, 3000)

            },
            Response.ErrorListener {
                mvi!!.hideProgressBar()
                // Every failure shows the same generic message for the current language, whatever
                // the error was.
                val msg =if(Utility.getIsAr()) R.string.wrong_ar else R.string.wrong_en
                mvi!!.displayError(context!!.getString(
                    msg))
            })
    }

    /**
     * Sends the caller's filters with the saved user's id and the fixed arguments 0, 100 and two
     * empty strings.
     */
    fun GetAllCertifiedCars(params: HashMap<String, String>) {
        mvi!!.showProgressBar()
        // If no user is saved, u?.id passes null to the request.
        val u = Utility.getInstance().getSavedUser(context!!)
        mobileApi.carGetAllCertifiedCars(
            params,
            u?.id,
            0,
            100,
            "",
            "",
            Response.Listener<List<CustomCertifiedCarData>> { customCertifiedCarData ->
                mvi!!.hideProgressBar()
                // A null list and an empty list both lead to showEmptyList, and no activity is
                // started.
                if (customCertifiedCarData != null) {
                    if (customCertifiedCarData!!.size > 0) {
                        Utility.setCertifiedCarList(customCertifiedCarData)
                        // Make and model ids are de-duplicated with contains and keep the order in
                        // which they first appear. Car ids are all kept. For example, cars with
                        // makes A, A, B give "A,B" for makes and three car ids.
                        val rmakes = ArrayList<String>()
                        val rmodles = ArrayList<String>()
                        val rcars = ArrayList<String>()
                        for (customCertifiedCarData in customCertifiedCarData!!) {
                            if (!rmakes.contains(customCertifiedCarData.make.id))
                                rmakes.add(customCertifiedCarData.make.id)

                            if (!rmodles.contains(customCertifiedCarData.model.id))
                                rmodles.add(customCertifiedCarData.model.id)

                            rcars.add(customCertifiedCarData.id)
                        }

                        // These keys are written into the caller's own map, so the caller sees
                        // them afterwards, and a repeat call overwrites them.
                        params["RMakes"] = rmakes.joinToString(",")
                        params["RModels"] = rmodles.joinToString(",")
                        params["RCars"] = rcars.joinToString(",")
                        // The search is logged under "CertifSearch" with the number of cars
                        // returned.
                        ToolsStats.trackSearch(
                            context,
                            params,
                            "CertifSearch",
                            customCertifiedCarData.size
                        )
                        // The result list reaches the next screen only through
                        // Utility.setCertifiedCarList above.
                        val intent = Intent(
                            context,
                            CertifiedCarsListActivity::class.java
                        )
                        context!!.startActivity(intent)

                    } else
                        mviData!!.showEmptyList()
                } else
                    mviData!!.showEmptyList()
            },
            Response.ErrorListener {
                mvi!!.hideProgressBar()
                val msg =if(Utility.getIsAr()) R.string.wrong_ar else R.string.wrong_en
                mvi!!.displayError(context!!.getString(
                    msg))
            })
    }

    /**
     * Follows the same flow as GetAllCertifiedCars, but passes 1000 instead of 100, stores the
     * list with setCustomNewCarDataList, logs under "AdvSearch" and opens NewCarsListActivity.
     */
    fun GetAllNewCars(params: HashMap<String, String>) {
        mvi!!.showProgressBar()
        val u = Utility.getInstance().getSavedUser(context!!)
        mobileApi.carGetAllNewCars(
            params,
            u?.id,
            0,
            1000,
            "",
            "",
            Response.Listener<List<CustomNewCarData>> { customNewCarData ->
                mvi!!.hideProgressBar()
                if (customNewCarData != null) {
                    if (customNewCarData!!.size > 0) {
                        Utility.setCustomNewCarDataList(customNewCarData)
                        val rmakes = ArrayList<String>()
                        val rmodles = ArrayList<String>()
                        val rcars = ArrayList<String>()
                        // The loop variable shadows the list name, so inside the loop
                        // customNewCarData means one car.
                        for (customNewCarData in customNewCarData!!) {
                            if (!rmakes.contains(customNewCarData.make.id))
                                rmakes.add(customNewCarData.make.id)

                            if (!rmodles.contains(customNewCarData.model.id))
                                rmodles.add(customNewCarData.model.id)

                            rcars.add(customNewCarData.id)
                        }

                        // This fills the caller's map with the same comma-joined keys, so the
                        // logged parameters include the result ids.
                        params["RMakes"] = rmakes.joinToString(",")
                        params["RModels"] = rmodles.joinToString(",")
                        params["RCars"] = rcars.joinToString(",")
                        ToolsStats.trackSearch(
                            context,
                            params,
                            "AdvSearch",
                            customNewCarData.size
                        )
                        val intent = Intent(
                            context,
                            NewCarsListActivity::class.java
                        )

                        context!!.startActivity(intent)
                    } else
                        mviData!!.showEmptyList()
                } else
                    mviData!!.showEmptyList()
            },
            Response.ErrorListener {
                // The progress bar is hidden before the error is shown, as in the other two
                // methods.
                mvi!!.hideProgressBar()
                val msg =if(Utility.getIsAr()) R.string.wrong_ar else R.string.wrong_en
                mvi!!.displayError(context!!.getString(
                    msg))
            })
    }
}
