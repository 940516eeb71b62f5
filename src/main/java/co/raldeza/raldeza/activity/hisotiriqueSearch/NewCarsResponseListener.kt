/*
 * Handles a new-car search result as a Volley listener bound to a HistoriqueSearchPresenter.
 * onResponse hides the presenter's progress bar. A non-empty list is stored through
 * Utility.setCustomNewCarDataList, turned into comma-joined id lists in params, and tracked, and
 * then NewCarsListActivity is opened. A null or empty list calls showEmptyList on the presenter's
 * mviData.
 */
package co.raldeza.raldeza.activity.hisotiriqueSearch

import android.content.Intent

import co.raldeza.raldeza.activity.newCarsList.NewCarsListActivity
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response

import io.swagger.client.model.CustomNewCarData

import java.util.HashMap

private class NewCarsResponseListener<T>(private val presenter: HistoriqueSearchPresenter, private val params: Map<String, String>) : Response.Listener<List<CustomNewCarData>> {
    override fun onResponse(response: List<CustomNewCarData>?) {
        presenter.mvi.hideProgressBar()
        if (response != null) {
            if (response.size > 0) {
                Utility.setCustomNewCarDataList(response)

                val makeIdList = ArrayList<String>()
                val modelIdList = ArrayList<String>()
                val carIdList = ArrayList<String>()
                // Repeated make and model ids are skipped, so their order follows first
                // appearance, while all car ids are kept. Makes 7, 7, 9 give RMakes "7,9" and
                // three RCars entries.
                for (data in response) {

                    if (!makeIdList.contains(data.make.id))
                        makeIdList.add(data.make.id)

                    if (!modelIdList.contains(data.model.id))
                        modelIdList.add(data.model.id)

                    carIdList.add(data.id)
                }

                (params as HashMap<String, String>)["RMakes"] = makeIdList.joinToString(",")
                (params as HashMap<String, String>)["RModels"] = modelIdList.joinToString(",")
                (params as HashMap<String, String>)["RCars"] = carIdList.joinToString(",")

                // The "AdvSearch" event gets response.size as its count, read from the map that
                // already holds the R keys.
                ToolsStats.trackSearch(presenter.context, params as HashMap<String, String>, "AdvSearch", response.size)


                val intent = Intent(presenter.context, NewCarsListActivity::class.java)
                presenter.context.startActivity(intent)
            } else
                presenter.mviData.showEmptyList()


        } else
            presenter.mviData.showEmptyList()

    }


}
