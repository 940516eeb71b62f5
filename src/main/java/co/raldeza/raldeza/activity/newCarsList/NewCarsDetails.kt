package co.raldeza.raldeza.activity.newCarsList

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.AdapterImageSliderNewCar
import co.raldeza.raldeza.adapter.CarVariantRecycleAdapter
import co.raldeza.raldeza.adapter.NewCarOfferFinanceRecycleAdapter
import co.raldeza.raldeza.adapter.NewCarsDetailsListRecycleAdapter
import co.raldeza.raldeza.adapter.OffersImagesDetailsRecycleAdapter
import co.raldeza.raldeza.adapter.OffersListCarDetailsRecycleAdapter
import co.raldeza.raldeza.tools.RatingBarVectorFix
import co.raldeza.raldeza.tools.Utility
import io.branch.indexing.BranchUniversalObject
import io.swagger.client.model.CarMakeJsonData
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.CusttomDealerData
import io.swagger.client.model.DealerMakesDataWithShowroom
import io.swagger.client.model.NewCarsDetailsCustomModel
import io.swagger.client.model.OffersType

/**
 * Activity serving as the view for both BasicsViewInterface and CustomnewCarsViewInterface. It
 * holds the views, adapters and presenters of one car's details screen.
 */
class NewCarsDetails : AppCompatActivity(), BasicsViewInterface ,
        CustomnewCarsViewInterface {

    /**
     * Null until assigned, which is distinct from an empty list of brands.
     */
    private var dist_brands: List<CarMakeJsonData>? = null
    lateinit var offerFinanceRecycleAdapter: NewCarOfferFinanceRecycleAdapter

    /**
     * Companion members are shared by every instance of this activity, so a second details screen
     * overwrites the adapter, lists and car data the first one reads. Reading any of them before
     * assignment throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var adapter: NewCarsDetailsListRecycleAdapter
        lateinit var customNewCarData: CustomNewCarData
        lateinit var recycle: RecyclerView

        lateinit  var listInterior: List<NewCarsDetailsCustomModel>
        lateinit  var listExterior: List<NewCarsDetailsCustomModel>
        lateinit  var listFuel: List<NewCarsDetailsCustomModel>
        lateinit  var listEngine: List<NewCarsDetailsCustomModel>
        lateinit  var listMainFact: List<NewCarsDetailsCustomModel>
        lateinit  var listDimensions: List<NewCarsDetailsCustomModel>
        lateinit  var listConvienience: List<NewCarsDetailsCustomModel>
        lateinit  var listParking: List<NewCarsDetailsCustomModel>
        lateinit  var listIntertainment: List<NewCarsDetailsCustomModel>
        lateinit  var listSafety: List<NewCarsDetailsCustomModel>

        lateinit  var listEn: List<String>
        lateinit  var listAr: List<String>
    }
    /**
     * Reading an instance lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit  var listOffers: List<OffersType>

    lateinit  var carVariantList: List<CustomNewCarData>

    lateinit  var specific: TextView
    lateinit  var imageInterior: ImageView
    lateinit  var imageExterior: ImageView
    lateinit  var contact_lyn: LinearLayout
    lateinit  var installment_lyn: LinearLayout
    lateinit  var ribbonImage: ImageView

    lateinit var carVariant : LinearLayout

    var isFavorite: Boolean = false
    /**
     * Held as nullable text rather than a Boolean. It starts as the string "false", and null is a
     * third state distinct from any string.
     */
    private var isOffer: String? = "false"
    private var from:String = ""
    private var origin:String = ""

    lateinit var cars1: ImageView
    lateinit var cars2: ImageView
    lateinit var addCars1: ImageView
    lateinit var addCars2: ImageView
    lateinit var comparelyn: ImageView
    lateinit var specificDetails: LinearLayout
    private var favoriteList: List<CustomNewCarData>? = null
    lateinit var rateIt: TextView
    lateinit var rateNumber: TextView
    private var isShowCurrentOffer: Boolean = false

    /**
     * Both flags start true, so content counts as valid until something sets them false.
     */
    private var isValidExt: Boolean = true
    private var isValidInt: Boolean = true

    lateinit var offersListCarDetailsRecycleAdapter: OffersListCarDetailsRecycleAdapter
    lateinit var offersImagesDetailsRecycleAdapter: OffersImagesDetailsRecycleAdapter

    lateinit var carVariantRecycleAdapter: CarVariantRecycleAdapter
    lateinit var carVariantRecycle: RecyclerView


    /**
     * lateinit cannot hold a primitive Int, so width starts at 0 until assigned.
     */
    private var width: Int = 0

    lateinit var adapterImageSlider: AdapterImageSliderNewCar
    /**
     * Nullable rather than lateinit, so every use must handle null.
     */
    private var viewPager: ViewPager? = null
    lateinit var layout_dots: LinearLayout

    lateinit var customCarsPresenter: CustomCarsPresenter
    lateinit var newCarsPresenter : CarsPresenter
    lateinit var topDetails : RelativeLayout

    lateinit var scroll : NestedScrollView

    lateinit var players : LinearLayout
    lateinit var titleTxt : TextView
    lateinit var price : TextView
    lateinit var rateLyn : ConstraintLayout
    lateinit var progressDone: Utility.TransparentProgressDialogWink
    lateinit var sharelyn: ImageView

    /**
     * An empty string means no offer id has been set yet.
     */
    private var currentOfferID : String = ""
    lateinit var own_offer : TextView
    lateinit var dealerList : List<CusttomDealerData>

    lateinit var offerTxt : TextView
    lateinit var offerDetails : LinearLayout

    lateinit var materialRatingBar : RatingBarVectorFix

    lateinit var dealerMakes : List<DealerMakesDataWithShowroom>

    lateinit var recycleOffers : RecyclerView
    lateinit var recycleOffersCars : RecyclerView
    lateinit var recycleFinance : RecyclerView
    lateinit var exteriorlyn : ImageView
    lateinit var interiorlyn : ImageView
    lateinit var buo: BranchUniversalObject
    lateinit var  lytVideoPlay: ConstraintLayout
    lateinit var imageVideo: ImageView
}
