/*
 * Loads car models, model bodies and new-car search results through MobileApi and hands them to
 * the view through Volley success and error listeners. Each request first shows the progress bar,
 * and every listener hides it on both success and failure. Model and body lists go to
 * newCarsViewInterface. A non-empty new-car result is stored through Utility, tracked with
 * ToolsStats and opens NewCarsListActivity.
 */
package co.raldeza.raldeza.activity.newCars

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.newCarsList.NewCarsListActivity
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response

import io.swagger.client.api.MobileApi
import io.swagger.client.model.CarModelData
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.ModelBodyData
import io.swagger.client.model.UsersData

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class NewCarsPresenter {

    val mvi: BasicsViewInterface
    val mviData: newCarsViewInterface
    private val mobileApi = MobileApi()
    val context: FragmentActivity
    /**
     * Filters shared by the model and body requests; entries are only added, never removed, so
     * keys persist for the presenter's lifetime.
     */
    private val params = HashMap<String, String>()

    constructor(mvi: BasicsViewInterface, mviData: newCarsViewInterface, context: FragmentActivity) {
        this.mvi = mvi
        this.mviData = mviData
        this.context = context
    }

    fun GetAllCarModel(makeId:String){
        this.mvi!!.showProgressBar()
        // Overwrites any earlier Make, so each call filters by the latest makeId only.
        this.params!!.put("Make", makeId)
        this.mobileApi!!.carGetAllCarModel(
                this.params,
                0,
                100,
                "",
                "",
                Response.Listener<List<CarModelData>?> { list ->
                        if (null != list){
                            // highest order first
                            val sortedList = StreamSupport.stream(list)
                                    .sorted { first, second -> second.order.compareTo(first.order) }
                                    .collect(Collectors.toList());
                            // Orders 1, 3, 2 reach the view as 3, 2, 1; a null list skips this and
                            // only hides the progress bar.
                            this.mviData!!.loadDataModelByMake(sortedList)
                        }
                        this.mvi!!.hideProgressBar()
                },
                Response.ErrorListener { volleyError ->
                    this.mvi!!.displayError(if (Utility.getIsAr()) this.context!!.getString(R.string.wrong_ar) else this.context!!.getString(R.string.wrong_en))
                    this.mvi!!.hideProgressBar()
                })
    }

    fun GetAllModelBody(){
        this.mvi!!.showProgressBar()
        // Sends the shared params map, which still holds Make if GetAllCarModel ran earlier on
        // this presenter.
        this.mobileApi!!.carGetAllModelBody(
                this.params,
                0,
                100,
                "",
                "",
                Response.Listener<List<ModelBodyData>?> { list ->
                    if (null != list){
                        this.mviData!!.loadDataModelBody(list)
                    }
                    this.mvi!!.hideProgressBar()

                },
                Response.ErrorListener {volleyError ->
                    this.mvi!!.displayError(if (Utility.getIsAr()) this.context!!.getString(R.string.wrong_ar) else this.context!!.getString(R.string.wrong_en))
                    this.mvi!!.hideProgressBar()
                })
    }

    fun GetAllNewCars(searchParams:Map<String, String>){
        this.mvi!!.showProgressBar()
        val user: UsersData? = Utility.getInstance().getSavedUser(this.context)
        // Without a saved user, the request goes out with a null user id.
        val userId = if (null != user) user.id else null

        this.mobileApi!!.carGetAllNewCars(
                searchParams,
                userId,
                0,
                1000,
                "",
                "",
                Response.Listener <List<CustomNewCarData>?>{ list ->
                    this.mvi.hideProgressBar()
                    // The progress bar is already hidden, and a null or empty list both end in
                    // showEmptyList.
                    if (list != null) {
                        if (list.size > 0) {
                            // Stores the full result through Utility; the intent below carries no
                            // extras.
                            Utility.setCustomNewCarDataList(list)

                            val makes = ArrayList<String>()
                            val models = ArrayList<String>()
                            val cars = ArrayList<String>()

                            // Makes and models stay distinct in first-seen order while every car
                            // id is kept: cars c1 (make A, model X) and c2 (make A, model Y) give
                            // RMakes A, RModels X,Y, RCars c1,c2.
                            list.forEach {
                                if (!makes.contains(it.make.id)) {
                                    makes.add(it.make.id)
                                }
                                if (!models.contains(it.model.id)) {
                                    models.add(it.model.id)
                                }
                                cars.add(it.id)
                            }

                            // Requires callers to pass a HashMap, or the cast throws
                            // ClassCastException; the R keys are written into the caller's own
                            // map.
                            searchParams as HashMap<String, String>
                            searchParams.put("RMakes", makes.joinToString(","))
                            searchParams.put("RModels", models.joinToString(","))
                            searchParams.put("RCars", cars.joinToString(","))
                            ToolsStats.trackSearch(this.context, searchParams, "AdvSearch", list.size)

                            val intent = Intent(this.context, NewCarsListActivity::class.java)
                            this.context.startActivity(intent)
                        } else {
                            this.mviData!!.showEmptyList()
                        }
                    } else {
                        this.mviData!!.showEmptyList()
                    }
                },
                Response.ErrorListener {
                    // Hides the progress bar before showing the error, the reverse of the other
                    // two methods.
                    this.mvi.hideProgressBar()
                    this.mvi!!.displayError(if (Utility.getIsAr()) this.context!!.getString(R.string.wrong_ar) else this.context!!.getString(R.string.wrong_en))
                }
        )
    }

}
