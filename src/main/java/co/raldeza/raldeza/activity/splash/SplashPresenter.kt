/*
 * Sends every startup request at once through one MobileApi and counts in pending those still
 * awaiting an answer. Each answer or error calls loaded(), which lowers the count. The call that
 * brings it to zero requests the adverts, and either their answer or an error calls
 * passMainActivity on the view.
 */
package co.raldeza.raldeza.activity.splash

import androidx.appcompat.app.AppCompatActivity

import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response
import com.google.gson.Gson

import io.swagger.client.api.MobileApi
import io.swagger.client.model.ALLCarMakeData
import io.swagger.client.model.AddressesData
import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CarMakeJsonData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.CusttomDealerData
import io.swagger.client.model.FinanceProviderData
import io.swagger.client.model.ModelBodyData
import io.swagger.client.model.OffersType

/**
 * Loads what the screens read from the saved lists (makes, models, bodies, dealers, brands,
 * finance providers, governorates, offer types) and the car finder's preference items, then the
 * adverts, and ends in passMainActivity.
 * A failed load leaves its list as it was; the splash goes on all the same.
 */
class SplashPresenter(val mvi: SplashViewInterface, val context: AppCompatActivity) {

    private val mobileApi = MobileApi()
    /**
     * This is 11 once getAllAdv has registered everything: ten saved lists plus the preference
     * items.
     */
    private var pending = 0

    fun getAllAdv() {
        val params = HashMap<String, String>()
        // Each save() call raises pending and returns the success and error listeners that the
        // request takes as its last two arguments.
        save<List<ALLCarMakeData>>("carMakes").let { mobileApi.carGetAllCarBrands(params, 0, 1000, "", "", it.first, it.second) }
        save<List<CarModelData>>("carlModels").let { mobileApi.carGetAllCarModel(params, 0, 1000, "", "", it.first, it.second) }
        save<List<ModelBodyData>>("carlModelsBody").let { mobileApi.carGetAllModelBody(params, 0, 1000, "", "", it.first, it.second) }
        save<List<CarMakeData>>("carMakesCertified").let { mobileApi.carGetCertifiedDistinctBrand(it.first, it.second) }
        save<List<CusttomDealerData>>("all_dealer").let { mobileApi.dealerGetAllDealers(it.first, it.second) }
        save<List<CarMakeJsonData>>("all_dist_brands").let { mobileApi.carGetAllDistBrands(it.first, it.second) }
        save<List<FinanceProviderData>>("all_finance_provider").let { mobileApi.financeProviderGetAll(it.first, it.second) }
        save<List<AddressesData>>("all_gov").let { mobileApi.addressGetAllGovernorates(it.first, it.second) }
        save<List<OffersType>>("all_offers").let { mobileApi.offersTypeGetAll(it.first, it.second) }
        // The same offer-type list is fetched a second time and saved under a second key.
        save<List<OffersType>>("all_offers_dealer").let { mobileApi.offersTypeGetAll(it.first, it.second) }
        // This is counted by hand, because this request fills Utility's lists instead of going
        // through save().
        pending++
        mobileApi.userPreferencesItemsGetAll(Response.Listener { items ->
            // The car finder's lifestyles (level 1) and their features (level 2).
            Utility.setUserPreferencesItemsDataListLevel(items)
            // level is compared as a string, so only items whose level is exactly "1" or "2" land
            // in these lists; any other item stays only in the full list.
            Utility.setUserPreferencesItemsDataListLevel1(items.filter { it.level == "1" })
            Utility.setUserPreferencesItemsDataListLevel2(items.filter { it.level == "2" })
            loaded()
        }, Response.ErrorListener { loaded() })
    }

    /** Listeners that save an answer as JSON under key; the last answer loads the adverts. */
    private fun <T> save(key: String): Pair<Response.Listener<T>, Response.ErrorListener> {
        // Raised when the listeners are made and lowered by whichever of them fires. A null answer
        // writes nothing, so the value already saved under key is kept.
        pending++
        return Pair(Response.Listener { data ->
            if (data != null) Utility.getInstance().setDataBykeyValue(context, key, Gson().toJson(data))
            loaded()
        }, Response.ErrorListener { loaded() })
    }

    private fun loaded() {
        // Worked example: with 11 pending, the first ten answers return here, and the eleventh
        // brings the count to 0 and goes on to the adverts.
        if (--pending > 0) return
        // The answer and the error both end in passMainActivity, so an advert error still moves
        // the splash on.
        mobileApi.advertismentGetAllAdvertisment(HashMap(), 0, 100, "", "",
            Response.Listener { data ->
                // The adverts carry no language: both lists get them.
                Utility.setAdvertismentDataListAr(data?.listData ?: ArrayList())
                Utility.setAdvertismentDataListEn(data?.listData ?: ArrayList())
                mvi.passMainActivity()
            },
            Response.ErrorListener { mvi.passMainActivity() })
    }
}
