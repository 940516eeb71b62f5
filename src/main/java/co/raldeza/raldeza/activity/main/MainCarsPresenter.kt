/*
 * Sends the main screen's server requests through MobileApi and routes each result to
 * MainViewInterface or to a new screen. Each method shows the progress bar first, and its Volley
 * listeners hide it on success and on error. On success the data is either stored in Utility for a
 * list screen or sent as a Gson JSON extra to a details screen. Empty results call showEmptyList,
 * and failures call displayError with the Arabic or English message picked by Utility.getIsAr().
 */
package co.raldeza.raldeza.activity.main

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.certified.CertifiedCarsDetails
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.activity.newCarsList.NewCarsListActivity
import co.raldeza.raldeza.activity.requests.RequestListActivity
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson

import io.swagger.client.api.MobileApi
import io.swagger.client.model.CustomCertifiedCarData
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.RequestData

class MainCarsPresenter(val mvi: MainViewInterface, val context:FragmentActivity) {

    /**
     * One MobileApi instance serves every request this presenter sends.
     */
    private val mobileApi: MobileApi = MobileApi()

    /**
     * Used only by GetAllRequest, which replaces it with a new map on each call, so nothing
     * carries over between requests.
     */
    private var params: MutableMap<String, String> = HashMap()

    fun GetAllRequest(id: String) {

        mvi.showProgressBar()

        params = HashMap()

        (params as HashMap<String, String>)["UserID"] = id

        mobileApi.requestGetAllRequest(
            params,
            0,
            100,
            "",
            "",
            object : Response.Listener<RequestData> {
                override fun onResponse(data: RequestData?) {

                    mvi.hideProgressBar()

                    if (data != null) {
                        // One non-empty list out of the three is enough: for example, 0 user, 2
                        // insurance and 0 offer requests still open the list. The data is put in
                        // Utility before RequestListActivity is started.
                        if (data.userRequest.size > 0 || data.insuranceRequest.size > 0 || data.offerRequest.size > 0) {

                            Utility.setRequestData(data)

                            val intent = Intent(context, RequestListActivity::class.java)
                            context.startActivity(intent)

                        } else mvi.showEmptyList()
                    } else mvi.showEmptyList()
                }
            },
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    // On this error path the message is shown before the progress bar is hidden.
                    mvi.displayError(

                        if (Utility.getIsAr())
                            context.getString(R.string.wrong_ar)
                        else
                            context.getString(R.string.wrong_en)

                    )
                    mvi.hideProgressBar()
                }
            })
    }

    //Get All New Cars
    fun GetAllNewCars(params: Map<String, String>) {

        // The params argument shadows the params field. On success it is cast to HashMap and
        // written to, so callers must pass a map that is a HashMap at runtime, and they will find
        // RMakes, RModels and RCars added to it.
        mvi.showProgressBar()

        val userData = Utility.getInstance().getSavedUser(context)

        // The user id is sent as null when no user is saved.
        mobileApi.carGetAllNewCars(
                params,
                userData?.getId(),
                0,
                1000,
                "",
                "",
                object : Response.Listener<List<CustomNewCarData>> {
                    override fun onResponse(data: List<CustomNewCarData>?) {

                        mvi.hideProgressBar()

                        if (data != null) {
                            if (data.isNotEmpty()) {

                                // The list is stored in Utility rather than passed as an extra,
                                // and NewCarsListActivity is started only after this is set.
                                Utility.setCustomNewCarDataList(data)

                                // Makes and models are deduplicated in first-seen order, while
                                // every car id is kept. For example, cars A (make 1, model 5) and
                                // B (make 1, model 6) give RMakes "1", RModels "5,6" and RCars
                                // "A,B".
                                val makesIds: MutableList<String> = mutableListOf()
                                val modelsIds: MutableList<String> = mutableListOf()
                                val carsIds: MutableList<String> = mutableListOf()

                                data.forEach {
                                    if (!makesIds.contains(it.make.id)) makesIds.add(it.make.id)
                                    if (!modelsIds.contains(it.model.id)) modelsIds.add(it.model.id)
                                    carsIds.add(it.id)
                                }

                                (params as HashMap<String, String>)["RMakes"] = makesIds.joinToString(",")
                                (params as HashMap<String, String>)["RModels"] = modelsIds.joinToString(",")
                                (params as HashMap<String, String>)["RCars"] = carsIds.joinToString(",")

                                // The search is tracked under "AdvSearch" with the enriched params
                                // and the number of cars returned.
                                ToolsStats.trackSearch(context, params as HashMap<String, String>,
                                    "AdvSearch", data.size)

                                val intent = Intent(this@MainCarsPresenter.context, NewCarsListActivity::class.java)
                                this@MainCarsPresenter.context.startActivity(intent)

                            } else mvi.showEmptyList()
                        } else mvi.showEmptyList()
                    }
                },
                object : Response.ErrorListener {
                    override fun onErrorResponse(error: VolleyError) {

                        mvi.hideProgressBar()

                        mvi.displayError(

                            if (Utility.getIsAr())
                                context.getString(R.string.wrong_ar)
                            else
                                context.getString(R.string.wrong_en)

                        )
                    }
                }
        )

    }

    /**
     * Opens NewCarsDetails only when the response has a non-null id. A null body or a null id gets
     * the same generic error as a network failure.
     */
    fun GetNewCarDetails(id: String, isOffer: Boolean, origin: String) {

        mvi.showProgressBar()

        mobileApi.carGetNewCarDetails(
                id,
                object : Response.Listener<CustomNewCarData> {
                    override fun onResponse(data: CustomNewCarData?) {
                        mvi.hideProgressBar()
                        if (data != null) {
                            if (data.getId() != null) {
                                val intent = Intent(context, NewCarsDetails::class.java)
                                // The car is sent as JSON, isOffer as the string "true" or
                                // "false", and "from" as an empty string, so the receiver gets
                                // these string forms.
                                intent.putExtra("customNewCarData", Gson().toJson(data))
                                intent.putExtra("isOffer", isOffer.toString())
                                intent.putExtra("from", "")
                                intent.putExtra("origin", origin)
                                context.startActivity(intent)
                            } else mvi.displayError(

                                if (Utility.getIsAr())
                                    context.getString(R.string.wrong_ar)
                                else
                                    context.getString(R.string.wrong_en)

                            )
                        } else mvi.displayError(

                            if (Utility.getIsAr())
                                context.getString(R.string.wrong_ar)
                            else
                                context.getString(R.string.wrong_en)

                        )
                    }
                },
                object : Response.ErrorListener {
                    override fun onErrorResponse(error: VolleyError) {
                        mvi.displayError(

                            if (Utility.getIsAr())
                                context.getString(R.string.wrong_ar)
                            else
                                context.getString(R.string.wrong_en)

                        )
                        mvi.hideProgressBar()
                    }
                }
        )
    }

    /**
     * Follows the same flow as GetNewCarDetails, for certified cars. A non-null id opens
     * CertifiedCarsDetails with the car as JSON under "certified"; a null body, a null id or a
     * network error shows the generic message.
     */
    fun GetCertifCarDetails(id: String, origin: String) {

        mvi.showProgressBar()

        mobileApi.carGetCertifiedCarDetails(
                id,
                object : Response.Listener<CustomCertifiedCarData> {
                    override fun onResponse(data: CustomCertifiedCarData?) {
                        mvi.hideProgressBar()
                        if (data != null) {
                            if (data.getId() != null) {
                                val intent = Intent(context, CertifiedCarsDetails::class.java)
                                intent.putExtra("certified", Gson().toJson(data))
                                context.startActivity(intent)
                            } else {

                                mvi.displayError(

                                    if (Utility.getIsAr())
                                        context.getString(R.string.wrong_ar)
                                    else
                                        context.getString(R.string.wrong_en)

                                )
                            }
                        } else mvi.displayError(

                            if (Utility.getIsAr())
                                context.getString(R.string.wrong_ar)
                            else
                                context.getString(R.string.wrong_en)

                        )
                    }
                },
                object : Response.ErrorListener {
                    override fun onErrorResponse(error: VolleyError) {
                        mvi.displayError(

                            if (Utility.getIsAr())
                                context.getString(R.string.wrong_ar)
                            else
                                context.getString(R.string.wrong_en)

                        )
                        mvi.hideProgressBar()
                    }
                }
        )
    }
}
