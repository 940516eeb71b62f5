/*
 * Drives the certified-car search screen. Each method shows the progress bar and calls one
 * MobileApi endpoint. On success it passes sorted or filtered results to certifiedViewInterface;
 * on error it shows a localized message through BasicsViewInterface. The params field carries the
 * make chosen in GetAllCarModel into GetAllModelBody, so model bodies are filtered by make only
 * after that call. A non-empty car search opens the results list screen.
 */
package co.raldeza.raldeza.activity.certified

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response
import com.google.gson.Gson

import io.swagger.client.api.MobileApi
import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.CustomCertifiedCarData
import io.swagger.client.model.ModelBodyData

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class CertifiedPresenter(val mvi: BasicsViewInterface, val mviData: certifiedViewInterface, val context: FragmentActivity){
    private val mobileApi = MobileApi()

    /**
     * Shared filter map that stays empty until GetAllCarModel sets "Make"; the value then persists
     * across later calls.
     */
    private val params: HashMap<String, String> = HashMap<String, String>()


    fun GetAllCarModel(makeId: String) {
        mvi.showProgressBar()
        params["Make"] = makeId
        mobileApi.carGetCertifiedModelByBrand(makeId,
                Response.Listener<List<CarModelData>> { allModels ->
                    var allAscModels: List<CarModelData>?=null
                    if (allModels != null) {

                        // Comparing o2 to o1 sorts models from highest to lowest order, so orders
                        // 1, 3, 2 become 3, 2, 1.
                        allAscModels = StreamSupport.stream(allModels).sorted { o1, o2 -> o2.order.compareTo(o1.order) }.collect(Collectors.toList())
                        mviData.loadDataModelByMake(allAscModels)
                    }
                    mvi.hideProgressBar()
                },
                Response.ErrorListener {
                    // The message language follows Utility.getIsAr, which picks between the Arabic
                    // and English string resources.
                    mvi.displayError(if(Utility.getIsAr()) context.getString(R.string.wrong_ar) else context. getString(R.string.wrong_en))
                    mvi.hideProgressBar()

                });
    }



    fun GetAllModelBody(){
        mvi.showProgressBar()
        // Sends whatever params holds, so without an earlier GetAllCarModel call no make filter is
        // sent.
        mobileApi.carGetAllModelBody(params,  0,  100,  "",  "", Response.Listener<List<ModelBodyData>> { allModels ->
            if (allModels != null) {
                mviData.loadDataModelBody(allModels)
            }
            mvi.hideProgressBar()
        }, Response.ErrorListener {
            mvi.displayError(if(Utility.getIsAr()) context.getString(R.string.wrong_ar) else context. getString(R.string.wrong_en))
            mvi.hideProgressBar()

        });
    }
    /**
     * The params argument shadows the field and must be a HashMap, because a non-empty search
     * casts it and writes result ids into it.
     */
    fun GetAllCertifiedCars(params: Map<String, String>) {
        mvi.showProgressBar()
        // With no saved user, a null id is sent.
        var currentUser = Utility.getInstance().getSavedUser(context)

        (mobileApi.carGetAllCertifiedCars(params, if(currentUser==null) null else currentUser.id, 0, 100, "", "", Response.Listener<MutableList<CustomCertifiedCarData>> { allCars ->
            mvi.hideProgressBar()
            if (allCars != null) {
                if(allCars!!.size>0){
                    Utility.setCertifiedCarList(allCars)
                    val allMakers =  ArrayList<Any>()
                    val allModel = ArrayList<Any>()
                    val allCarsIds = ArrayList<Any>()


                    // Make and model ids are deduplicated with a linear contains check, but car
                    // ids are not; makes 3, 3, 5 give RMakes "3,5".
                    for (item in allCars){
                        if(!allMakers.contains(item.make.id))
                            allMakers.add(item.make.id)
                        if(!allModel.contains(item.model.id))
                            allModel.add(item.model.id)
                        allCarsIds.add(item.id)
                    }

                    // the search results are recorded into the caller's map for tracking
                    params as HashMap<String,String>
                    params!!["RMakes"] = allMakers.joinToString(",")
                    params!!["RModels"] = allModel.joinToString(",")
                    params!!["RCars"] = allCarsIds.joinToString(",")

                    // Tracking receives the augmented params and the result count.
                    ToolsStats.trackSearch(context, params, "CertifSearch", allCars.size)
                    val intent = Intent(context, CertifiedCarsListActivity::class.java)
                    // The intent carries no extras; the cars were stored through
                    // Utility.setCertifiedCarList above.
                    context.startActivity(intent)
                }else{
                    // Both an empty and a null result show the empty-list state instead of
                    // navigating.
                    mviData.showEmptyList()

                }
            } else {
                mviData.showEmptyList()

            }
        }, Response.ErrorListener {
            mvi.hideProgressBar()
            mvi.displayError(if(Utility.getIsAr()) context.getString(R.string.wrong_ar) else context. getString(R.string.wrong_en))
        }));
    }


    fun carGetCertifiedDistinctBrand() {
        mvi.showProgressBar()

        mobileApi.carGetCertifiedDistinctBrand(Response.Listener<List<CarMakeData>> { carMakers ->
            if (carMakers != null) {
                var sortedData = StreamSupport.stream(carMakers).sorted(BrandNameComparator).collect(Collectors.toList())
                // The sorted brands are cached as JSON under "all_dist_brands_cert" before the
                // view is updated.
                Utility.getInstance().setDataBykeyValue(context,"all_dist_brands_cert",Gson().toJson(sortedData))
                mviData.loadDataDistMake(sortedData)
            }
            mvi.hideProgressBar()
        },
                Response.ErrorListener {

                    mvi.displayError(if(Utility.getIsAr()) context.getString(R.string.wrong_ar) else context. getString(R.string.wrong_en))
                    mvi.hideProgressBar()
                });
    }

}
