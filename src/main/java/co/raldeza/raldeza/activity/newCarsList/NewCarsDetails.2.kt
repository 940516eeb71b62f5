package co.raldeza.raldeza.activity.newCarsList

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.CarVariantRecycleAdapter
import co.raldeza.raldeza.adapter.NewCarOfferFinanceRecycleAdapter
import co.raldeza.raldeza.adapter.OffersImagesDetailsRecycleAdapter
import co.raldeza.raldeza.adapter.OffersListCarDetailsRecycleAdapter
import co.raldeza.raldeza.tools.Utility
import io.branch.indexing.BranchUniversalObject
import io.swagger.client.model.CarMakeJsonData
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.CusttomDealerData
import io.swagger.client.model.DealerMakesDataWithShowroom
import io.swagger.client.model.OffersType

/**
 * Every lateinit field below must be assigned before its first read. Reading one earlier throws
 * UninitializedPropertyAccessException, so code that runs before setup must not touch them.
 */
class NewCarsDetails : AppCompatActivity(), BasicsViewInterface,
    CustomnewCarsViewInterface {


    lateinit var offerDetails: LinearLayout
    lateinit var specificDetails: LinearLayout
    lateinit var recycleOffersCars: RecyclerView
    lateinit var carVariant: LinearLayout
    lateinit var carVariantList: List<CustomNewCarData>
    lateinit var carVariantRecycle: RecyclerView
    lateinit var carVariantRecycleAdapter: CarVariantRecycleAdapter
    lateinit var cars1: ImageView
    lateinit var cars2: ImageView
    lateinit var addCars1: ImageView
    lateinit var addCars2: ImageView
    /**
     * This is a string, not a Boolean, and it may be null. Checks must compare text, and a null
     * value equals neither "true" nor "false".
     */
    var isOffer: String? = "false"
    var width: Int = 0
    lateinit var dealerList: List<CusttomDealerData>
    lateinit var dealerMakes: List<DealerMakesDataWithShowroom>
    lateinit var offersListCarDetailsRecycleAdapter: OffersListCarDetailsRecycleAdapter
    lateinit var recycleFinance: RecyclerView
    lateinit var offerFinanceRecycleAdapter: NewCarOfferFinanceRecycleAdapter


    lateinit var offersImagesDetailsRecycleAdapter: OffersImagesDetailsRecycleAdapter
    lateinit var imageVideo: ImageView
    lateinit var specific: TextView
    lateinit var ribbonImage: ImageView
    lateinit var buo: BranchUniversalObject
    lateinit var progressDone: Utility.TransparentProgressDialogWink
    var from: String = ""
    var origin: String = ""
    var currentOfferID: String = ""
    lateinit var listOffers: List<OffersType>
    /**
     * Unlike the lateinit lists, this starts as null, so readers must handle null rather than rely
     * on it being set.
     */
    var favoriteList: MutableList<CustomNewCarData>? = null
    var isShowCurrentOffer = false
    var dist_brands: MutableList<CarMakeJsonData>? = null
    var isValidExt = true
    var isValidInt = true
}
