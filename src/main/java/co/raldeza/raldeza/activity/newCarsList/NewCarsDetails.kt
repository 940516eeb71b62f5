/*
 * Shows the details screen of one new car. onCreate picks the English or Arabic layout, and
 * findView binds the views and creates the two presenters. The intent then decides the path: an
 * in-app launch parses the car JSON into the shared companion field, picks its variants and calls
 * initView, while a link launch asks CarsPresenter for the car by id and closes the screen.
 * initView fills the header, price, ribbon, media and image slider, and requests offers through
 * CustomCarsPresenter; loadDataOffers, a view callback, shows offer data when it is given some.
 * initView also runs the ten UpdateList methods, which fill the companion section lists and prune
 * listEn and listAr before the section adapter is created, and favorites are stored as JSON under
 * the "favoriteList" key and toggled from the options menu.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.FinanceCalculator.FinanceCalculatorActivity
import co.raldeza.raldeza.activity.compare.FragmentBottomSheetSelectCars
import co.raldeza.raldeza.activity.compare.compareActivity
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnOffersAcitivity
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.activity.newCarsList.GalleryActivity.someTask
import co.raldeza.raldeza.activity.userPrefs.FinalResultList
import co.raldeza.raldeza.adapter.AdapterImageSliderNewCar
import co.raldeza.raldeza.adapter.CarVariantRecycleAdapter
import co.raldeza.raldeza.adapter.NewCarOfferFinanceRecycleAdapter
import co.raldeza.raldeza.adapter.NewCarsDetailsListRecycleAdapter
import co.raldeza.raldeza.adapter.OffersImagesDetailsRecycleAdapter
import co.raldeza.raldeza.adapter.OffersListCarDetailsRecycleAdapter
import co.raldeza.raldeza.tools.ImageSlider
import co.raldeza.raldeza.tools.RatingBarVectorFix
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.branch.indexing.BranchUniversalObject
import io.swagger.client.model.CarMakeJsonData
import io.swagger.client.model.CustomCarOfferData
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.CusttomDealerData
import io.swagger.client.model.DealerMakesDataWithShowroom
import io.swagger.client.model.FinanceProviderData
import io.swagger.client.model.NewCarsDetailsCustomModel
import io.swagger.client.model.OfferDetailsCarOfferData
import io.swagger.client.model.OfferDetailsdata
import io.swagger.client.model.OffersType
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import java8.util.function.Predicate
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Activity serving as the view for both BasicsViewInterface and CustomnewCarsViewInterface. It
 * holds the views, adapters and presenters of one car's details screen.
 *
 * Details screen of a new car: image slider with dot indicators and the views and lists of the car.
 * It fills in the specific details, the car's own offers and the finance providers once offer data
 * arrives, and builds the specification sections (main facts, interior, exterior, engine, fuel,
 * parking, infotainment with audio, speakers, navigation, DVD, smartphone and Bluetooth,
 * convenience, safety, dimensions) from the current car data, pruning each section when it is empty.
 *
 * Every lateinit field below must be assigned before its first read. Reading one earlier throws
 * UninitializedPropertyAccessException, so code that runs before setup must not touch them.
 */
class NewCarsDetails : AppCompatActivity(), BasicsViewInterface ,
        CustomnewCarsViewInterface {

    /**
     * Brand list read from the stored "all_dist_brands" JSON. Only initView's last ribbon fallback
     * fills it, when the car has neither its own ribbonImage nor a trim. After sorting, it is
     * searched for the brand whose key matches the car's make id, ignoring case, and that brand's
     * ribbon image is used.
     */
    private var dist_brands: List<CarMakeJsonData>? = null
    /**
     * Built only inside loadDataOffers, when the first offer is present and stored finance
     * provider JSON exists; it lists that offer's finance providers in a horizontal row. Until
     * then the field is unassigned, so nothing may read it before offer data arrives.
     */
    lateinit var offerFinanceRecycleAdapter: NewCarOfferFinanceRecycleAdapter

    /**
     * Companion members are shared by every instance of this activity, so a second details screen
     * overwrites the adapter, lists and car data the first one reads. Reading any of them before
     * assignment throws UninitializedPropertyAccessException.
     *
     * customNewCarData is held in the companion, so the value set from the JSON extra is shared by
     * every instance of this screen; it must be assigned before this activity starts and before
     * initComponent is called. customNewCarData, listEn, listAr and each section list must be
     * assigned before the UpdateList* methods run.
     */
    companion object {
        lateinit var adapter: NewCarsDetailsListRecycleAdapter
        lateinit var customNewCarData: CustomNewCarData
        lateinit var recycle: RecyclerView

        /**
         * Each section list is replaced wholesale by its UpdateList method, so entries never
         * accumulate across calls; a rebuild always starts from an empty list for the car
         * currently held in customNewCarData.
         */
        lateinit  var listInterior: MutableList<NewCarsDetailsCustomModel>
        lateinit  var listExterior: MutableList<NewCarsDetailsCustomModel>
        lateinit  var listFuel: MutableList<NewCarsDetailsCustomModel>
        lateinit  var listEngine: MutableList<NewCarsDetailsCustomModel>
        lateinit  var listMainFact: MutableList<NewCarsDetailsCustomModel>
        lateinit  var listDimensions: MutableList<NewCarsDetailsCustomModel>
        lateinit  var listConvienience: MutableList<NewCarsDetailsCustomModel>
        lateinit  var listParking: MutableList<NewCarsDetailsCustomModel>
        lateinit  var listIntertainment: MutableList<NewCarsDetailsCustomModel>
        lateinit  var listSafety: MutableList<NewCarsDetailsCustomModel>

        /**
         * listEn and listAr hold the same ten section titles in the same order. The UpdateList
         * methods delete titles by exact text, so a title edited in initView must be edited
         * identically in its UpdateList method, including the double space inside "Convenience
         * Features". A mismatch leaves a title in place for an emptied section.
         */
        lateinit  var listEn: MutableList<String>
        lateinit  var listAr: MutableList<String>
    }
    /**
     * Dealer offer types parsed in loadDataOffers from the stored "all_offers_dealer" JSON. It
     * serves only as a lookup table, searched by key for each offer id of the car's first offer.
     */
    lateinit  var listOffers: List<OffersType>

    /**
     * Variants of the shown model. The in-app launch path first sets it to an empty list, then
     * replaces it with the grouped-map entry for the model id when "from" starts with
     * "FinalResult". More than one entry makes the variant row visible and makes the own-offer
     * button send every variant instead of just this car.
     */
    lateinit  var carVariantList: List<CustomNewCarData>

    lateinit  var specific: TextView
    lateinit  var imageInterior: ImageView
    lateinit  var imageExterior: ImageView
    lateinit  var contact_lyn: LinearLayout
    lateinit  var installment_lyn: LinearLayout
    /**
     * Ribbon badge view. initView declares a local String of the same name for the chosen image
     * path, so inside initView the view is reached only as this.ribbonImage.
     */
    lateinit  var ribbonImage: ImageView

    lateinit var carVariant : LinearLayout

    /**
     * Whether the shown car is in the saved favorites. initView sets it by comparing ids with the
     * stored list, onOptionsItemSelected flips it on each toggle, and onCreateOptionsMenu reads it
     * to pick the icon tint. invalidateOptionsMenu follows every change, so the menu is rebuilt
     * with the new state.
     */
    var isFavorite: Boolean = false
    /**
     * Held as nullable text rather than a Boolean. It starts as the string "false", and null is a
     * third state distinct from any string. Checks must compare text, and a null value equals
     * neither "true" nor "false".
     */
    private var isOffer: String? = "false"
    /**
     * Launch source read from the "from" extra. A value starting with "FinalResult" selects which
     * grouped variant map is read, and exactly "FinalResultAdvSearch" picks the advanced-search
     * map.
     */
    private var from:String = ""
    /**
     * Read from the "origin" extra and passed unchanged as the last argument of the page-view
     * tracking call in initView.
     */
    private var origin:String = ""

    lateinit var cars1: ImageView
    lateinit var cars2: ImageView
    lateinit var addCars1: ImageView
    lateinit var addCars2: ImageView
    lateinit var comparelyn: ImageView
    lateinit var specificDetails: LinearLayout
    /**
     * Null until initView runs, then either an empty list or the parsed stored favorites. The
     * favorite branch of onOptionsItemSelected dereferences it with !!, so a tap on that item
     * before initView has run throws.
     */
    var favoriteList: MutableList<CustomNewCarData>? = null
    lateinit var rateIt: TextView
    lateinit var rateNumber: TextView
    /**
     * Becomes true when loadDataOffers receives a non-empty offer list. The contact bottom sheet
     * reads it through isShowCurrentOffer() at tap time, together with currentOfferID.
     */
    private var isShowCurrentOffer: Boolean = false

    /**
     * isValidExt and isValidInt start true and are settled in initView: each stays true only when
     * its 360 availability flag is set and the trim's mediaReferenceID is non-empty. They decide
     * whether the snapshot images load, and when both are false the video area is hidden.
     */
    private var isValidExt: Boolean = true
    private var isValidInt: Boolean = true

    lateinit var offersListCarDetailsRecycleAdapter: OffersListCarDetailsRecycleAdapter
    lateinit var offersImagesDetailsRecycleAdapter: OffersImagesDetailsRecycleAdapter

    lateinit var carVariantRecycleAdapter: CarVariantRecycleAdapter
    lateinit var carVariantRecycle: RecyclerView


    /**
     * Screen width captured in findView, passed as the target width when the exterior and interior
     * snapshot images are loaded and resized.
     */
    private var width: Int = 0

    lateinit var adapterImageSlider: AdapterImageSliderNewCar
    /**
     * Nullable because it is looked up twice, in findView and again in initComponent, which then
     * dereferences it with !! on every use.
     */
    private var viewPager: ViewPager? = null
    lateinit var layout_dots: LinearLayout

    /**
     * Both presenters are created in findView with this activity passed for both constructor
     * arguments. findView therefore has to run before initView or the deep-link branch calls into
     * either of them.
     */
    lateinit var customCarsPresenter: CustomCarsPresenter
    lateinit var newCarsPresenter : CarsPresenter
    lateinit var topDetails : RelativeLayout

    lateinit var scroll : NestedScrollView

    lateinit var players : LinearLayout
    lateinit var titleTxt : TextView
    lateinit var price : TextView
    lateinit var rateLyn : ConstraintLayout
    /**
     * Replaced on each favorite toggle by a fresh dialog, which is shown and then dismissed by a
     * Handler callback 3000 ms later. Only the most recent dialog is held here.
     */
    lateinit var progressDone: Utility.TransparentProgressDialogWink
    lateinit var sharelyn: ImageView

    /**
     * Empty until loadDataOffers copies the carOfferID of the first offer; handed to the contact
     * bottom sheet alongside isShowCurrentOffer.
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
    /**
     * Snapshot of the companion customNewCarData taken when initView runs. Because the companion
     * value is shared, another details screen opened on top replaces it; onResume writes this
     * snapshot back so this screen's handlers act on its own car again.
     */
    private var shownCarData: CustomNewCarData? = null

    /**
     * The layout is chosen by language before findView, since findView looks up ids in whichever
     * layout was set. findView must finish before the intent is read, because both launch paths
     * touch views or presenters it assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isAr = Utility.getIsAr()
        if (isAr)
            setContentView(R.layout.new_cars_details_ar)
        else
            setContentView(R.layout.new_cars_details)

        // Logs the screen name "NewCarDetails" to Firebase Analytics each time the activity is
        // created.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this, "NewCarDetails", "NewCarDetails")


        // Replaces the thread policy with one that permits all operations, so StrictMode applies
        // no penalty to disk or network access done on the main thread by code that runs after
        // this line.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)





        findView()
        // Scrolling to 0,0 resets the nested scroll view, so the screen opens at the top of the
        // image slider rather than at any restored offset.
        scroll.scrollTo(0, 0)
        // The back button is hidden, yet it still gets a listener that starts MainActivity with no
        // intent flags. Going back is handled by the toolbar's up arrow in onOptionsItemSelected.
        var back_btn: ImageView = findViewById(R.id.back_btn)
        back_btn.visibility = View.GONE
        back_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent: Intent = Intent(this@NewCarsDetails, MainActivity::class.java);
                intent.flags = 0
                startActivity(intent)
            }

        });
        // Any exception while reading the intent is caught and printed, such as a missing "from"
        // or "origin" extra hitting !! or a model id absent from the grouped map. initView is then
        // skipped, while the listeners set after this block are still attached.
        try {
            var intent = getIntent()
            var action = intent.action

            // A null action marks an in-app launch that carries the car as a JSON extra; the only
            // other case handled is ACTION_VIEW from a link.
            if (action == null) {
                Log.i("cc**********", "helllooooooo222222222")
                var nview = intent.getStringExtra("customNewCarData")

                // The car JSON is parsed only when present and non-empty. When it is absent, the
                // companion keeps whatever an earlier screen stored, or stays unassigned, in which
                // case the first read below throws and the catch ends setup.
                if (!nview.isNullOrEmpty()) {
                    customNewCarData = Gson().fromJson(nview, CustomNewCarData::class.java)

                }
                carVariantList = mutableListOf<CustomNewCarData>()
                // May be null when the extra is missing. initView compares it to "true" with
                // equals, which is false for null, so the offer images row is then hidden.
                isOffer = intent.getStringExtra("isOffer")

                from = intent.getStringExtra("from")!!
                origin = intent.getStringExtra("origin")!!
                Log.i("cc**********", origin)

                // Variant lookup by the car's model id. For example, from = "FinalResultAdvSearch"
                // reads NewCarsListActivity.listGrouppedMapped, while "FinalResultList" or any
                // other "FinalResult..." value reads FinalResultList.listGroupedMapping. The !! on
                // the map result throws when the model id is missing, and the surrounding catch
                // absorbs it.
                if (from.startsWith("FinalResult")) {
                    if (from == "FinalResultAdvSearch") {
                        carVariantList = NewCarsListActivity.listGrouppedMapped[customNewCarData!!.model!!.id]!!
                    } else {
                        carVariantList = FinalResultList.listGroupedMapping[customNewCarData!!.model!!.id]!!
                    }





                    // With one variant, the current car itself, there is nothing to switch to, so
                    // the row is hidden. Two or more variants get an adapter that is also given
                    // the current car id.
                    if (carVariantList.size > 1) {

                        carVariantRecycleAdapter = CarVariantRecycleAdapter(this, carVariantList, customNewCarData!!.id, null)
                        carVariantRecycle.adapter = carVariantRecycleAdapter

                    } else {

                        carVariant.visibility = View.GONE
                    }


                } else {
                    carVariant.visibility = View.GONE

                }
                // customNewCarData is a non-null lateinit, so this test passes whenever it has
                // been assigned. An unassigned value throws on read before the comparison is made,
                // and the catch then skips initView.
                if (customNewCarData != null) {

                    initView()
                }

            } else if (action == Intent.ACTION_VIEW) {
                // Opened from a deep link: load the car by its id and close this screen.
                if (intent.data!!.getQueryParameter("id") != null && intent.data!!.getQueryParameter("id")!!.isNotEmpty()) {
                    var id = intent.data!!.getQueryParameter("id")
                    Log.i("cc**********", "helllooooooo")

                    // finish() is called right after the request is issued, without waiting for
                    // any result, so this instance does not stay on screen in the deep-link case.
                    newCarsPresenter.GetNewCarDetails(id!!, false, "", "deeplink")
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The own-offer button sends the cars as JSON under the "cars" extra: every variant when
        // there are two or more, otherwise a single-element list with the current car.
        own_offer.setOnClickListener {
            val intent = Intent(this, OwnOffersAcitivity::class.java)
            var caridsList = ArrayList<CustomNewCarData>()
            if (carVariantList != null) {
               if (carVariantList.size > 1) {
                    caridsList.addAll(carVariantList)
                } else {
                    caridsList.add(customNewCarData!!)
                }
            } else {
                caridsList.add(customNewCarData!!)
            }


            intent.putExtra("cars", Gson().toJson(caridsList))
            startActivity(intent)
        }
        // Taps on variant items go to NewCarsDetailsCarVariantClickListener, which receives this
        // activity; taps on the rating area go to the write-review listener.
        carVariantRecycle.addOnItemTouchListener(
            RecyclerItemClickListener(this, NewCarsDetailsCarVariantClickListener(this))
        )
        rateLyn.setOnClickListener(NewCarsDetailsWriteReviewClickListener(this))

    }

    /**
     * Fills three areas from the offer payload: the specific details text, the car's offers list
     * and the finance providers. A null payload shows the own-offer button and hides both the
     * offer details and the specific details. The own-offer button is made visible first and is
     * hidden again only when offers exist.
     */
    override fun loadDataOffers(s: CustomCarOfferData?) {
        own_offer.visibility = View.VISIBLE
        s?.let {
            it.specificDetails?.let { specificMaiR ->
                if (specificMaiR.size > 0) {
                    // The entries are joined with no separator, so any break between them has to
                    // come from newlines already inside the values.
                    var subspecific = ""
                    specificMaiR.forEach { specific_ ->
                        subspecific += Utility.getInstance().getValue(specific_.specificDetails)
                    }
                    if (subspecific.isNotEmpty()) {
                        // Line breaks are normalised through "/" and then expanded per language.
                        // For example, "A\n\nB\n" becomes "A/B/", then "A/B" once the trailing
                        // slash is cut, then "A\n\nB" in English or "A\nB" in Arabic. A literal
                        // "/" in the source text is also turned into a line break.
                        var subspecific_ = subspecific.replace("\n\n", "/").replace("\n", "/")
                        if (subspecific_.endsWith("/")) {
                            subspecific_ = subspecific_.substring(0, subspecific_.length - 1)
                        }
                        if (subspecific_.startsWith("/")) {
                            // replaceFirst removes only the first "/", so a value that begins with
                            // two breaks keeps one leading break.
                            subspecific_ = subspecific_.replaceFirst("/", "")
                        }
                        if (Utility.getIsAr())
                            subspecific_ = subspecific_.replace("/", "\n")
                        else
                            subspecific_ = subspecific_.replace("/", "\n\n")
                        specific.text = subspecific_
                        specificDetails.visibility = View.VISIBLE
                    } else
                        specificDetails.visibility = View.GONE
                } else
                    specificDetails.visibility = View.GONE
            } ?: run {
                specificDetails.visibility = View.GONE
            }

            // A non-empty offer list hides the own-offer button and shows the offer details. Only
            // the first element is read, cast to OfferDetailsCarOfferData.
            it.offers?.let {
                if (it.isNotEmpty()) {
                    own_offer.visibility = View.GONE
                    offerDetails.visibility = View.VISIBLE
                    isShowCurrentOffer = true
                    // The carOfferID comes from the first offer only; later offers in the list
                    // change neither the id nor the panel.
                    currentOfferID = (it[0] as OfferDetailsCarOfferData).carOfferID

                    val str = Utility.getInstance().getDataByKey(this, "all_offers_dealer", "")
                    listOffers = arrayListOf()
                    listOffers = Gson().fromJson<List<OffersType>>(
                        str,
                        object : TypeToken<List<OffersType>>() {}.type
                    )

                    // Move the zero-interest offer to the end of the list
                    val index =
                        (it[0] as OfferDetailsCarOfferData).offerDetails.indexOfFirst { it ->
                            (it as OfferDetailsdata).offerID == "0_interest"
                        }
                    if (index != -1) {
                        // The move needs more than one entry to change anything, and it edits the
                        // offer object in place. Example: ids [0_interest, A, B] give index 0;
                        // removing it leaves [A, B], and adding at the end gives [A, B,
                        // 0_interest].
                        if (it.isNotEmpty() && (it[0] as OfferDetailsCarOfferData).offerDetails.size > 1) {
                            val offerDetails =
                                (it[0] as OfferDetailsCarOfferData).offerDetails[index]
                            (it[0] as OfferDetailsCarOfferData).offerDetails.removeAt(index)
                            if ((it[0] as OfferDetailsCarOfferData).offerDetails == null)
                                (it[0] as OfferDetailsCarOfferData).offerDetails = mutableListOf()
                            (it[0] as OfferDetailsCarOfferData).offerDetails.let {
                                it.add(
                                    it.size,
                                    offerDetails
                                )
                            }
                        }
                    }

                    // Builds the dealer offer types in the order of the car's offer details. Each
                    // offer id is looked up by key in listOffers and the first match is appended.
                    // Ids without a match are skipped, so this list can be shorter than the
                    // details list handed to the same adapter.
                    val listOffersDealer = arrayListOf<OffersType>()
                    (it[0] as OfferDetailsCarOfferData).offerDetails.forEach { offerDetails ->
                        val indexOfFirst =
                            listOffers.indexOfFirst { (it as OffersType).key == offerDetails.offerID }
                        if (indexOfFirst != -1) {
                            listOffersDealer.add(listOffers[indexOfFirst])
                        }
                    }
                    // The adapter receives the matched dealer offer types and the first offer's
                    // details list, which by now has any "0_interest" entry moved to the end.
                    offersListCarDetailsRecycleAdapter = OffersListCarDetailsRecycleAdapter(
                        this,
                        listOffersDealer,
                        (it[0] as OfferDetailsCarOfferData).offerDetails as MutableList<OfferDetailsdata>,
                        null
                    )
                    recycleOffersCars.adapter = offersListCarDetailsRecycleAdapter

                    // Finance providers come from the stored "all_finance_provider" JSON array.
                    // For each finance company of the first offer, in that order, the first
                    // provider with the same key is appended; companies with no matching provider
                    // are left out.
                    val allFinanceProvider =
                        Utility.getInstance().getDataByKey(this, "all_finance_provider", "")

                    allFinanceProvider?.let { json ->
                        val financeProviderData = Gson().fromJson<Array<FinanceProviderData>>(
                            json,
                            Array<FinanceProviderData>::class.java
                        ).asList() as MutableList<FinanceProviderData>

                        var listFinanceProviderDealer =
                            arrayListOf<FinanceProviderData>()

                        (it[0] as OfferDetailsCarOfferData).financeCompanies.forEach { fcomp ->
                            val filter =
                                StreamSupport.stream(financeProviderData)
                                    .filter { value -> value.key == fcomp.key }
                                    .collect(Collectors.toList())
                            if (filter.isNotEmpty())
                                listFinanceProviderDealer.add(filter[0])
                        }

                        // Replaced on every call that reaches this point. recycleFinance uses the
                        // horizontal manager set in findView, which is reversed for Arabic.
                        offerFinanceRecycleAdapter = NewCarOfferFinanceRecycleAdapter(
                            this, listFinanceProviderDealer,
                            null
                        )
                        recycleFinance.adapter =
                            offerFinanceRecycleAdapter
                    }
                } else {
                    // An empty offer list, like a null one in the branch below, restores the
                    // own-offer button and hides the offer details panel.
                    own_offer.visibility = View.VISIBLE
                    offerDetails.visibility = View.GONE
                }
            }
                ?: run {
                own_offer.visibility = View.VISIBLE
                offerDetails.visibility = View.GONE
            }

        } ?: run {
            own_offer.visibility = View.VISIBLE
            offerDetails.visibility = View.GONE
            specificDetails.visibility = View.GONE
        }
    }

    /**
     * Only calls super; nothing is released here. The background editorial check in initView
     * guards itself with isDestroyed instead.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Read by the contact bottom sheet setup in initView. Both values are fetched at the moment of
     * the tap, so offers that arrive after initView are still passed on.
     */
    fun isShowCurrentOffer(): Boolean = isShowCurrentOffer
    fun getCurrentOfferID(): String = currentOfferID

    /**
     * Requires customNewCarData to be assigned and findView to have run. It shows the header data,
     * starts the offers request, builds the image slider and specification sections, and attaches
     * all click handlers. Every handler reads the companion car at tap time, which is why onResume
     * restores shownCarData.
     */
    fun initView() {
        shownCarData = customNewCarData
        // The ribbon path is chosen in priority order: the car's own ribbonImage, then the trim
        // model's ribbonImage when a trim exists, then the brand entry matching the make id. An
        // empty string at the end hides the ribbon view.
        val ribbonImage: String

        if (!customNewCarData.ribbonImage.isNullOrEmpty()) {
            ribbonImage = Utility.getInstance().getImage(this, customNewCarData.ribbonImage)

        } else if (customNewCarData.trim != null) {
            if (customNewCarData.trim.quickMainFacts != null && customNewCarData.trim.quickMainFacts.model != null && !customNewCarData.trim.quickMainFacts.model.ribbonImage.isNullOrEmpty()) {
                ribbonImage = Utility.getInstance().getImage(this, customNewCarData.trim.quickMainFacts.model.ribbonImage)
            } else
                ribbonImage = ""
        } else {

            // Reached only when the car has no ribbonImage and no trim at all.
            val syarListFileData = Utility.getInstance().getDataByKey(this, "all_dist_brands", "")
            dist_brands = ArrayList()
            val carMakeTypeToken = object : TypeToken<List<CarMakeJsonData>>() {
            }.type
            // Gson returns null for an empty stored string, so the elvis fallback gives an empty
            // list, and the lookup below then finds nothing.
            dist_brands = Gson().fromJson<List<CarMakeJsonData>>(syarListFileData, carMakeTypeToken) ?: ArrayList()
            // The three sorts run in sequence, and sorting an ordered stream is stable, so the
            // last comparator dominates. Brands end up ordered by isEnabled, ties by modelCount,
            // then by the localized or English name. The order matters only for which brand comes
            // first when several share the make key.
            val privateSales = java8.util.stream.StreamSupport.stream(dist_brands)
                    .sorted { c, c1 ->
                        if (Utility.getIsAr()) {
                            c.locale.compareTo(c1.locale)
                        } else
                            c.enLocale.compareTo(c1.enLocale)
                    }
                    .sorted { c, c1 ->
                        c.modelCount.toInt().compareTo(c1.modelCount.toInt())
                    }
                    .sorted { c, c1 ->
                        c.isEnabled.compareTo(c1.isEnabled)
                    }.collect(Collectors.toList())
            dist_brands = privateSales

            if (dist_brands != null) run {
                // The make key is matched ignoring case, and only the first match's ribbon image
                // is used.
                val finalListPrivate3 = java8.util.stream.StreamSupport.stream(dist_brands)
                        .filter { a: CarMakeJsonData? -> a!!.key.equals(customNewCarData.getMake().getId(), ignoreCase = true) }.collect(Collectors.toList())
                if (finalListPrivate3.size > 0 && !finalListPrivate3[0].ribbonImage.isNullOrEmpty()) {
                    ribbonImage = Utility.getInstance().getImage(this, finalListPrivate3[0].ribbonImage)
                } else
                    ribbonImage = ""
            } else
                ribbonImage = ""


        }
        if (ribbonImage.isNotEmpty()) {
            Tools.displayImageViewOriginalRibbon(this, this.ribbonImage, ribbonImage)
            this.ribbonImage.visibility = View.VISIBLE
        } else {
            this.ribbonImage.visibility = View.GONE

        }
        // The first compare slot shows the model's image when the model id is non-empty. Its add
        // placeholder is hidden because this car already fills that slot.
        addCars1.visibility = View.GONE

        if (!customNewCarData.getModel().getId().isNullOrEmpty()) {
            Tools.displayImageViewOriginal(this, cars1, Utility.getInstance().getCarsImage(this, customNewCarData.getModel().getId()))
        }

        // Offers are requested only when the car, make and model ids are all non-empty. Otherwise
        // loadDataOffers gets no data from this call, and the offer views keep the visibility they
        // have in the layout.
        if (!customNewCarData.getId().isNullOrEmpty() && !customNewCarData.getMake().getId().isNullOrEmpty() && !customNewCarData.getModel().id.isNullOrEmpty()) {
            customCarsPresenter.CarOffers(customNewCarData.getId(), customNewCarData.getMake().getId(), customNewCarData.getModel().getId())

        }
        // The title lists are refilled before the UpdateList methods run, because each of those
        // removes its own section title from both lists. Titles are added in the same order in
        // both languages.
        listEn = ArrayList()
        listAr = ArrayList()
        listMainFact = ArrayList()
        listInterior = ArrayList()
        listExterior = ArrayList()
        listEngine = ArrayList()
        listFuel = ArrayList()
        listParking = ArrayList()
        listIntertainment = ArrayList()
        listConvienience = ArrayList()
        listSafety = ArrayList()
        listDimensions = ArrayList()

        listEn.add("Quick Main Facts")
        listEn.add("Interior Details")
        listEn.add("Exterior Details")
        listEn.add("Engine Details")
        listEn.add("Fuel Efficiency Details")
        listEn.add("Parking Assist Features")
        listEn.add("Infotainment Features")
        listEn.add("Convenience  Features")
        listEn.add("Safety Features")
        listEn.add("Dimensions")

        listAr.add("أهم المواصفات")
        listAr.add("المواصفات الداخلية")
        listAr.add("المواصفات الخارجية")
        listAr.add("المحرّك")
        listAr.add("كفاءة استهلاك الوقود")
        listAr.add("أنظمة المساعدة على الاصطفاف")
        listAr.add("أنظمة الترفيه")
        listAr.add("أنظمة الرفاهية")
        listAr.add("أنظمة الأمان")
        listAr.add("أبعاد السيارة")


        // Records a page view with the segments NewCar and the car id, plus the car id, the dealer
        // id, a share URL built from the car id, and the origin extra.
        val segments2 = ArrayList<String>()
        segments2.add("NewCar")
        segments2.add(customNewCarData.getId())
        ToolsStats.trackPageView(this, segments2, customNewCarData.getId(), customNewCarData.getDealer().getId(), "https://share.autodealer.example/Car/" + customNewCarData.id, origin)


        // Saved favorites live as JSON under the "favoriteList" key, and an empty string leaves an
        // empty list. Gson builds a List type as an ArrayList, so the later add and removeAt calls
        // work on it. The list is mirrored into Utility, and a car counts as favorite when any
        // saved entry has the same id.
        favoriteList = ArrayList()
        val favorites = Utility.getInstance().getDataByKey(this, "favoriteList", "")
        if (favorites.isNotEmpty()) {
            val carMakeTypefavoriteList = object : TypeToken<List<CustomNewCarData>>() {
            }.type
            favoriteList = Gson().fromJson(favorites, carMakeTypefavoriteList)
        }

        Utility.setFavoriteList(favoriteList)
        if (!favoriteList.isNullOrEmpty()) {
            for (get in favoriteList!!)
                if (get.getId().equals(customNewCarData.getId())) {
                    isFavorite = true
                    break
                }
        }


        // Rebuilds the options menu so onCreateOptionsMenu picks up the isFavorite value just
        // computed.
        invalidateOptionsMenu()

        // With neither 360 view available, both 360 buttons are disabled, the players area is
        // hidden, and the icons and labels are tinted grey. The two checks below then repeat the
        // greying for each side.
        if (!customNewCarData.is360ExteriorAvailable && !customNewCarData.is360InteriorAvailable) {
            exteriorlyn.isEnabled = false

            this@NewCarsDetails.interiorlyn.setEnabled(false)

            players.visibility = View.GONE
            // ImageInt3 and textInt3 belong to the interior button, and Image3 and text3 to the
            // exterior one, as the per-side checks below show.
            this@NewCarsDetails.findViewById<ImageView>(R.id.ImageInt3).setColorFilter(ContextCompat.getColor(this, R.color.grey_40))
            this@NewCarsDetails.findViewById<ImageView>(R.id.Image3).setColorFilter(ContextCompat.getColor(this, R.color.grey_40))

            this@NewCarsDetails.findViewById<TextView>(R.id.textInt3).setTextColor(ContextCompat.getColor(this, R.color.grey_40))
            this@NewCarsDetails.findViewById<TextView>(R.id.text3).setTextColor(ContextCompat.getColor(this, R.color.grey_40))
        }

        // The null-safe chain yields null when any link or mediaReferenceID is missing, and
        // isNullOrEmpty treats that as empty. An exterior flag without a media reference therefore
        // still counts as invalid and hides the exterior play layout.
        if (customNewCarData.is360ExteriorAvailable && !customNewCarData.trim?.quickMainFacts?.mediaReferenceID?.toString().isNullOrEmpty()) {
            isValidExt = true
        } else {
            exteriorlyn.isEnabled = false
            isValidExt = false
            this@NewCarsDetails.findViewById<ImageView>(R.id.Image3).setColorFilter(ContextCompat.getColor(this, R.color.grey_40))
            this@NewCarsDetails.findViewById<TextView>(R.id.text3).setTextColor(ContextCompat.getColor(this, R.color.grey_40))
            findViewById<ConstraintLayout>(R.id.lyt360ExtPlay).visibility = View.GONE

        }
        if (customNewCarData.is360InteriorAvailable && !customNewCarData.trim?.quickMainFacts?.mediaReferenceID?.toString().isNullOrEmpty()) {
            isValidInt = true
        } else {
            interiorlyn.setEnabled(false)
            isValidInt = false

            this@NewCarsDetails.findViewById<ImageView>(R.id.ImageInt3).setColorFilter(ContextCompat.getColor(this, R.color.grey_40))
            this@NewCarsDetails.findViewById<TextView>(R.id.textInt3).setTextColor(ContextCompat.getColor(this, R.color.grey_40))
            findViewById<ConstraintLayout>(R.id.lyt360IntPlay).visibility = View.GONE


        }

        // Hides the video area only when both sides are invalid; the editorial check further down
        // can also hide it.
        if (!isValidExt && !isValidInt)
            lytVideoPlay.visibility = View.GONE


        // The comparison is case-sensitive, so only the exact text "true" shows the offer images
        // row; "True", null or any other value hides it.
        if (isOffer.equals("true", ignoreCase = false)) {
            val offerDetailsList = customNewCarData.getOfferDetails()
            offersImagesDetailsRecycleAdapter = OffersImagesDetailsRecycleAdapter(this, offerDetailsList, null)
            recycleOffers.adapter = offersImagesDetailsRecycleAdapter
            recycleOffers.addOnItemTouchListener(
                    RecyclerItemClickListener(this, NewCarsDetailsOfferItemClickListener(this))
            )
        } else
            recycleOffers.visibility = View.GONE

        val local = Utility.getIsAr()
        // The review count is converted to Int before the localized word is appended, so the label
        // always shows a whole number.
        val st1 = if (local) " تقييم" else " reviews"

        (customNewCarData.reviewCount.toInt().toString() + st1).also { rateNumber.text = it }

        titleTxt.text = Utility.getInstance().getValue(customNewCarData.title)

        // A US-locale decimal format with pattern "0.###" prints no grouping separators and at
        // most three fraction digits. It is used only for prices of 1000 or less, which are
        // rounded first, so no fraction appears.
        val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        df.applyPattern("0.###")

        val st = Utility.getInstance().getValue(customNewCarData.priceprefix)

        // A price of zero or less hides the price. Above 1000 the value is divided by 1000 before
        // formatting, so 12500 is passed as 12.5. At or below 1000 it is rounded, so 850.4 shows
        // as "850 KD", and exactly 1000 takes this rounded path. Any "." in the result becomes
        // ",", and a non-empty prefix goes before it with a space.
        if (customNewCarData.getPrice() > 0) {
            price.visibility = View.VISIBLE
            // Prices above 1000 are shown in thousands
            if (customNewCarData.getPrice() > 1000)
                price.text = (if (!st.isNullOrEmpty()) "$st " else "") +
                        if (Utility.getIsAr()) (Utility.getInstance().getFormatedAmount(customNewCarData.getPrice() / 1000f) + " دك").replace(".", ",") else (Utility.getInstance().getFormatedAmount(customNewCarData.getPrice() / 1000f) + " KD").replace(".", ",").replace(".", ",")
            else
                price.text = (if (!st.isNullOrEmpty()) "$st " else "") +
                        if (Utility.getIsAr()) (df.format(Math.round(customNewCarData.getPrice())) + " دك").replace(".", ",") else (df.format(Math.round(customNewCarData.getPrice())) + " KD").replace(".", ",").replace(".", ",")


        } else {
            price.visibility = View.GONE
        }
        // reviewValue goes through toFloat().toInt(), which drops the fraction, so 4.6 becomes a
        // progress of 4.
        materialRatingBar.numStars = 5
        materialRatingBar.progress = customNewCarData.reviewValue.toFloat().toInt()
        materialRatingBar.isClickable = false


        // initComponent builds the image slider and needs customNewCarData already set, since the
        // slide paths and names come from it.
        initComponent()
        if (!customNewCarData.trim?.quickMainFacts?.mediaReferenceID?.toString().isNullOrEmpty()) {
            // A mediaReferenceID starting with "#" skips every media load below: both snapshot
            // images and the editorial video check.
            if (!customNewCarData.trim?.quickMainFacts?.mediaReferenceID.toString().trim().startsWith("#")) {
                if (isValidExt) {
                    // Snapshot URLs are made of the mediaUrl resource, a fixed folder, the media
                    // reference id and a fixed file suffix. Each side loads only when it passed
                    // the validity check above.
                    var extImage = getString(R.string.mediaUrl) + "/ExtSnap/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "_sp0640_025.jpg"

                    // Loads the exterior snapshot resized to the screen width measured in
                    // findView, with 0 given for the height.
                    ToolsLoadImages.displayImageViewWithBitmapResize(this, imageExterior, null, width, 0, extImage)

                }

                if (isValidInt) {
                    var intImage = getString(R.string.mediaUrl) + "/IntSnap/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "_pa0480_019.jpg"
                    ToolsLoadImages.displayImageViewWithBitmapResize(this, imageInterior, null, width, 0, intImage)

                }
                // The editorial video is offered only when Utility.getShowEditorials() is true.
                // Its folder is named from the model year, so model year 2021 gives
                // "/editorial/MY2021", and the file name is the media reference id plus a fixed
                // suffix.
                if (Utility.getShowEditorials() == true && customNewCarData.modelYear.toInt().toString().isNotEmpty()) {
                    val dir = "/editorial/MY" + customNewCarData.modelYear.toInt().toString()
                    val fileName = customNewCarData.trim.quickMainFacts.mediaReferenceID + "_editorial_0640.mp4"
                    val editorialPath = getString(R.string.mediaUrl) + dir + "/" + fileName

                    // Only show the editorial video when the file exists on the media server
                    Thread {
                        // The HEAD request runs on a plain background thread and does not follow
                        // redirects, so only a direct 200 counts as found. Any other status, a
                        // redirect included, or any exception leaves found false.
                        val found = try {
                            val netConn = URL(editorialPath).openConnection() as HttpURLConnection
                            netConn.setInstanceFollowRedirects(false)
                            netConn.setRequestMethod("HEAD")
                            val code = netConn.getResponseCode()
                            netConn.disconnect()
                            code == 200
                        } catch (e: Exception) {
                            false
                        }
                        runOnUiThread {
                            // The result is applied on the UI thread and dropped if the activity
                            // has been destroyed meanwhile, so no view of a closed screen is
                            // touched.
                            if (isDestroyed) return@runOnUiThread
                            if (found) {
                                //VALIDE URL
                                someTask(imageVideo, editorialPath).execute()
                            } else
                                lytVideoPlay.visibility = View.GONE
                        }
                    }.start()
                    // The video click handler is attached right away, before the existence check
                    // finishes. It starts VideoPlayerActivity with the media reference, car id,
                    // dealer id and the editorial URL.
                    imageVideo.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val i = Intent(this@NewCarsDetails, VideoPlayerActivity::class.java)
                            i.putExtra("evox", customNewCarData.trim.quickMainFacts.mediaReferenceID)
                            i.putExtra("carID", customNewCarData.id)
                            i.putExtra("dID", customNewCarData.dealer.id)
                            i.putExtra("videoURL", editorialPath)
                            startActivity(i)
                        }
                    })


                } else
                    lytVideoPlay.visibility = View.GONE
            }

        }

        // Sections are built only when quickMainFacts exists; otherwise the section list gets no
        // adapter. Each of the ten UpdateList calls fills its list and may remove its title, and
        // only after all of them is the adapter created with the remaining titles for the current
        // language.
        if (customNewCarData.trim?.quickMainFacts != null) {
            UpdateListDetailsMainFact()
            UpdateListIntertiorDetails()
            UpdateListExteriorDetails()
            UpdateListEngineDetails()
            UpdateListFuelDetails()
            UpdateListParkingDetails()
            UpdateListInfotainementDetails()
            UpdateListConvienienceDetails()
            UpdateListSafetyDetails()
            UpdateListDimensionDetails()
            recycle.visibility = View.VISIBLE
            adapter =
                    NewCarsDetailsListRecycleAdapter(this, if (Utility.getIsAr()) listAr else listEn, null, 1)
            recycle.adapter = adapter
            // Nested scrolling is switched off on the section list itself, so scrolling is left to
            // its parent views.
            recycle.isNestedScrollingEnabled = false
        }


        // Opens the exterior 360 view. Before starting View360Activity it records a page view
        // whose segments end with the model year and media reference id, then passes the car as
        // JSON with value "exterior". The interior handlers pass "Interior" with a capital letter,
        // so the receiver has to match these exact strings.
        imageExterior.setOnClickListener {
            val segments = ArrayList<String>()
            segments.add("NewCar")
            segments.add("Details")
            segments.add("360Exterior")
            segments.add(customNewCarData.modelYear.toInt().toString() + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID)
            val modelYear = "MY" + customNewCarData.getModelYear()
            ToolsStats.trackPageView(this@NewCarsDetails, segments, customNewCarData.getId(), customNewCarData.getDealer().getId(), getString(R.string.mediaUrl) + "/exterior/" + modelYear + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "/" + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "_ex1024_config.xml", null)

            val i = Intent(this@NewCarsDetails, View360Activity::class.java)
            i.putExtra("value", "exterior")
            i.putExtra("cars", Gson().toJson(customNewCarData))
            startActivity(i)


        }


        imageInterior.setOnClickListener {
            val segments = ArrayList<String>()
            segments.add("NewCar")
            segments.add("Details")
            segments.add("360Interior")
            segments.add(customNewCarData.modelYear.toInt().toString() + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID)
            val modelYear = "MY" + customNewCarData.getModelYear()
            ToolsStats.trackPageView(this@NewCarsDetails, segments, customNewCarData.getId(), customNewCarData.getDealer().getId(), getString(R.string.mediaUrl) + "/interior/" + modelYear + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "/" + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "_in1024_config.xml", null)

            val i = Intent(this@NewCarsDetails, View360Activity::class.java)
            i.putExtra("value", "Interior")
            i.putExtra("cars", Gson().toJson(customNewCarData))
            startActivity(i)
        }

        // Same action as tapping the exterior image. This button is disabled in initView when the
        // exterior view is invalid, and a disabled view delivers no clicks. The exterior image
        // itself is never disabled here.
        exteriorlyn.setOnClickListener {
            val segments = ArrayList<String>()
            segments.add("NewCar")
            segments.add("Details")
            segments.add("360Exterior")
            segments.add(customNewCarData.modelYear.toInt().toString() + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID)
            val modelYear = "MY" + customNewCarData.getModelYear()
            ToolsStats.trackPageView(this@NewCarsDetails, segments, customNewCarData.getId(), customNewCarData.getDealer().getId(), getString(R.string.mediaUrl) + "/exterior/" + modelYear + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "/" + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "_ex1024_config.xml", null)

            val i = Intent(this@NewCarsDetails, View360Activity::class.java)
            i.putExtra("value", "exterior")
            i.putExtra("cars", Gson().toJson(customNewCarData))
            startActivity(i)
        }

        // Same action as tapping the interior image. This button is disabled in initView when the
        // interior view is invalid.
        interiorlyn.setOnClickListener {
            val segments = ArrayList<String>()
            segments.add("NewCar")
            segments.add("Details")
            segments.add("360Interior")
            segments.add(customNewCarData.modelYear.toInt().toString() + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID)
            val modelYear = "MY" + customNewCarData.getModelYear()
            ToolsStats.trackPageView(this@NewCarsDetails, segments, customNewCarData.getId(), customNewCarData.getDealer().getId(), getString(R.string.mediaUrl) + "/interior/" + modelYear + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "/" + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "_in1024_config.xml", null)

            val i = Intent(this@NewCarsDetails, View360Activity::class.java)
            i.putExtra("value", "Interior")
            i.putExtra("cars", Gson().toJson(customNewCarData))
            startActivity(i)
        }

        // Stores this car as the first compare car through a static setter on compareActivity
        // before starting it, so the compare screen finds it already selected.
        comparelyn.setOnClickListener {
            val i = Intent(this@NewCarsDetails, compareActivity::class.java)
            compareActivity.setCars1DetailsSelected(customNewCarData)

            startActivity(i)
        }
        // Shares a link built from the car, make and model ids through Tools.createDynamicLink.
        sharelyn.setOnClickListener {
            Tools.createDynamicLink(this, "https://newcarapp.autodealer.example/newcar?carid=" + customNewCarData.id + "&make=" + customNewCarData.make.id + "&model=" + customNewCarData.model.id)

        }


        // Records an installments interaction, then opens the finance calculator with the car id
        // and with the price passed as a string.
        installment_lyn.setOnClickListener {
            ToolsStats.trackInteraction(this@NewCarsDetails, "NewCarIn", "Select", "Installments", customNewCarData.id, customNewCarData.dealer.id)
            val i = Intent(this@NewCarsDetails, FinanceCalculatorActivity::class.java)
            i.putExtra("from", "bottom")
            i.putExtra("car", customNewCarData.id)
            i.putExtra("value", customNewCarData.price.toString())
            startActivity(i)
        }

        // Opens the contact sheet with the car, this activity, and the current offer flag and id.
        // The offer values are read at tap time, so offers that arrive after initView are
        // included.
        contact_lyn.setOnClickListener {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            mFirebaseAnalytics.setCurrentScreen(this, "UserRequest", "UserRequest")
            val bottomSheetDialog = FragmentBottomSheetContactDealer()
            bottomSheetDialog.setData(customNewCarData)
            bottomSheetDialog.setActivity(this)
            bottomSheetDialog.setShowOffer(isShowCurrentOffer())
            bottomSheetDialog.setOfferID(getCurrentOfferID())
            bottomSheetDialog.show(this.supportFragmentManager, bottomSheetDialog.tag)
        }
        findViewById<LinearLayout>(R.id.feedLyn).setOnClickListener {
            val bottomSheetDialog = FragmentBottomSheetfeedBack()
            bottomSheetDialog.setData(customNewCarData)
            bottomSheetDialog.setActivity(this)
            bottomSheetDialog.show(this.supportFragmentManager, bottomSheetDialog.tag)
        }
        // The second compare slot opens the car picker with setIsFirstCar(false), since this car
        // already holds the first slot.
        cars2.setOnClickListener {
            val bottomSheetDialog = FragmentBottomSheetSelectCars()
            bottomSheetDialog.setActivity(this)
            bottomSheetDialog.setIsFirstCar(false)
            bottomSheetDialog.show(this.supportFragmentManager, bottomSheetDialog.tag)
        }

    }

    /**
     * Always builds five slides, numbered 1 to 5 under the model id, so model id M1 gives "M1/1"
     * to "M1/5", and each slide is named with the car title. The page listener redraws the dots
     * for the selected page.
     */
    private fun initComponent() {
        layout_dots = findViewById<View>(R.id.layout_dots) as LinearLayout
        viewPager = findViewById<View>(R.id.pager) as ViewPager
        val list = ArrayList<ImageSlider>()
        adapterImageSlider = AdapterImageSliderNewCar(list, viewPager!!, false, this)
        // Slider height is 57% of the screen width
        val h = Utility.getInstance().getWidth(this) * 0.57
        // On a screen 1080 pixels wide the height is 615.6, which toInt truncates to 615.
        viewPager!!.layoutParams.height = h.toInt()
        viewPager!!.requestLayout()
        // items replaces, through setItem, the empty list given to the adapter constructor.
        val items = ArrayList<ImageSlider>()
        var category = ImageSlider()
        for (i in 0..4) {
            category = ImageSlider()
            category.image = "${customNewCarData!!.model.id}/${(i+1)}"
            category.position = i
            category.isImage = true
            category.name = Utility.getInstance().getValue(customNewCarData!!.title)
            items.add(category)
        }
        adapterImageSlider.setItem(items)
        viewPager!!.adapter = adapterImageSlider
        viewPager!!.currentItem = 0
        // Dots appear only when there is more than one slide; with the five slides built above
        // they are always drawn, starting at the first.
        if (adapterImageSlider.count > 1) {
            addBottomDots(layout_dots, adapterImageSlider.count, 0)
        }
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(i: Int) {
                addBottomDots(layout_dots, adapterImageSlider.count, i)
            }
            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    /**
     * Clears the container and rebuilds every dot on each call. Each dot is a 20 by 20 outline
     * with side margins of 10, and the dot at current is switched to a filled circle. current must
     * be below size; a size of zero draws nothing and skips the highlight.
     */
    private fun addBottomDots(layout_dots: LinearLayout, size: Int, current: Int) {
        var i: Int
        val dots = arrayOfNulls<ImageView>(size)
        layout_dots.removeAllViews()
        i = 0
        while (i < dots.size) {
            dots[i] = ImageView(this)
            // The sizes are raw pixels, not density-scaled units, so dots look smaller on denser
            // screens.
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams(20, 20))
            params.setMargins(10, 0, 10, 0)

            dots[i]?.layoutParams = params
            dots[i]?.setImageResource(R.drawable.shape_circle_outline)
            dots[i]?.setColorFilter(ContextCompat.getColor(this,R.color.dots_color), PorterDuff.Mode.SRC_ATOP)

            layout_dots.addView(dots[i])
            i++
        }

        if (dots.isNotEmpty()) {
            dots[current]?.setImageResource(R.drawable.shape_circle)
            dots[current]?.setColorFilter(ContextCompat.getColor(this, R.color.dots_color), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Binds every view field and creates both presenters, so it must run before anything reads
     * them. The horizontal lists (finance, variants and offer images) reverse their layout in
     * Arabic, while the section list and the offers list are vertical. It also installs the
     * toolbar as action bar, with no title and a tinted up arrow.
     */
    fun findView() {
        recycleFinance = findViewById(R.id.recycleFinance)
        var manager: LinearLayoutManager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr()) manager.reverseLayout = true
        recycleFinance.layoutManager = manager
        addCars1 = findViewById(R.id.addCars1)
        cars1 = findViewById(R.id.cars1)
        addCars2 = findViewById(R.id.addCars2)
        cars2 = findViewById(R.id.cars2)
        specificDetails = findViewById(R.id.specificDetails)
        specific = findViewById(R.id.specific)
        newCarsPresenter = CarsPresenter(this, this)
        customCarsPresenter = CustomCarsPresenter(this, this)
        topDetails = findViewById(R.id.topDetails)
        offerTxt = findViewById(R.id.offerTxt)
        offerDetails = findViewById(R.id.offerDetails)
        recycleOffersCars = findViewById(R.id.recycleOffersCars)
        manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycleOffersCars.layoutManager = manager
        ribbonImage = findViewById(R.id.ribbonImage)
        imageVideo = findViewById(R.id.imageVideo)
        scroll = findViewById(R.id.scroll)
        lytVideoPlay = findViewById(R.id.lytVideoPlay)
        players = findViewById(R.id.players)
        imageInterior = findViewById(R.id.imageInterior)
        imageExterior = findViewById(R.id.imageExterior)
        carVariant = findViewById(R.id.carVariant)
        width = Utility.getInstance().getWidth(this)
        own_offer = findViewById(R.id.own_offer)
        installment_lyn = findViewById(R.id.installment_lyn)
        contact_lyn = findViewById(R.id.contact_lyn)
        rateLyn = findViewById(R.id.rateLyn)
        recycle = findViewById(R.id.recycle)
        carVariantRecycle = findViewById(R.id.carVariantRecycle)
        manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr()) manager.reverseLayout = true
        carVariantRecycle.layoutManager = manager
        manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycle.layoutManager = manager
        recycle.setHasFixedSize(true)
        recycleOffers = findViewById(R.id.recycleOffers)
        manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr()) manager.reverseLayout = true
        recycleOffers.layoutManager = manager
        titleTxt = findViewById(R.id.titleTxt)
        price = findViewById(R.id.price)
        rateNumber = findViewById(R.id.rateNumber)
        rateIt = findViewById(R.id.rateIt)
        materialRatingBar = findViewById(R.id.materialRatingBar)
        exteriorlyn = findViewById(R.id.exteriorlyn)
        interiorlyn = findViewById(R.id.interiorlyn)
        comparelyn = findViewById(R.id.comparelyn)
        sharelyn = findViewById(R.id.sharelyn)
        layout_dots = findViewById(R.id.layout_dots)
        viewPager = findViewById(R.id.pager)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        var bar: ActionBar? = supportActionBar
        bar!!.title = null
        bar = supportActionBar
        bar!!.setDisplayHomeAsUpEnabled(true)
        val upArrow: Drawable = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
    }

    // region Override Functions
    @SuppressLint("ResourceType")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Both branches put the same drawable on the item at index 1 and then tint the fav item:
        // the enabled colour for a favorite, the toolbar colour otherwise. The tint lands on that
        // drawable only when the fav item is the one at index 1, and the menu needs at least two
        // items.
        menuInflater.inflate(R.menu.menu_favorite, menu)
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.color_toolbar))
        if (this.isFavorite) {
            var d =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.favorite_circle
                )
            menu.getItem(1).setIcon(d)

            var item = menu.findItem(R.id.fav).icon
            val wrapped = DrawableCompat.wrap(item!!)
            DrawableCompat.setTint(wrapped, ContextCompat.getColor(this, R.color.bottomBarColorEnable))
            menu.findItem(R.id.fav).icon = wrapped
        } else {
            var d =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.favorite_circle
                )
            menu.getItem(1).setIcon(d)

            var item = menu.findItem(R.id.fav).icon
            val wrapped = DrawableCompat.wrap(item!!)
            DrawableCompat.setTint(wrapped, ContextCompat.getColor(this,  R.color.color_toolbar))
            menu.findItem(R.id.fav).icon = wrapped
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.locations) {
            ToolsStats.trackInteraction(
                this,
                "NewCarIn",
                "Select",
                "Locations",
                customNewCarData.id,
                customNewCarData.dealer.id
            )
            var scanIntent = Intent(this, ShowRoomLocationsActivity::class.java)
            var gson = Gson()
            scanIntent.putExtra("cars", gson.toJson(customNewCarData))
            startActivity(scanIntent)
        } else {
            //Code add here for on favorite or not
            val searchItem = Predicate<CustomNewCarData> { t -> t!!.id == customNewCarData.id }
            // The toggle compares ids. A match removes the first entry with this car's id and
            // clears isFavorite, and no match appends the current car and sets it. Either way the
            // list is saved as JSON under "favoriteList", mirrored into Utility, and the menu is
            // rebuilt.
            val filterNewCars =
                StreamSupport.stream(favoriteList!!).filter(searchItem).collect(Collectors.toList())
            if (filterNewCars!!.size != 0) {
                // The loop stops at the first matching id, so i ends as that entry's index; the
                // filter above guarantees a match exists.
                var i = 0
                for (favoData in this.favoriteList!!) {
                    if (favoData.id == customNewCarData.id) {
                        break
                    }
                    i++
                }
                this.favoriteList!!.removeAt(i)
                isFavorite = false
                // isFavorite is already false here, so ShowAlertWink gets false for a removal,
                // while the add path passes true.
                progressDone =
                    Utility.getInstance().ShowAlertWink(this, isFavorite)
                progressDone.show()

                // The confirmation dialog is dismissed 3000 ms later through a Handler bound to
                // the looper of the calling main thread.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        progressDone.dismiss()
                    }
                }, 3000)

                Utility.getInstance().setDataBykeyValue(this, "favoriteList", Gson().toJson(this.favoriteList))
                Utility.setFavoriteList(this.favoriteList)
                invalidateOptionsMenu()
            } else {
                this.favoriteList!!.add(customNewCarData)
                Utility.setFavoriteList(this.favoriteList)
                progressDone =
                    Utility.getInstance().ShowAlertWink(this, true)
                progressDone.show()

                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        progressDone.dismiss()
                    }
                }, 3000)
                isFavorite = true
                Utility.getInstance().setDataBykeyValue(this, "favoriteList", Gson().toJson(this.favoriteList))
                invalidateOptionsMenu()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion

    fun UpdateListDetailsMainFact() {
        // Builds seventeen main-fact rows from trim.quickMainFacts, with both language titles
        // under the "En" and "Ar" keys. Brand falls back to "" and is therefore dropped when
        // missing. Every other row falls back to "-" when its value is null, so it passes the
        // empty check and can only be removed by MainFactDetailsFilter.
        listMainFact = ArrayList()

        var name: NewCarsDetailsCustomModel
        var newCarsDetails = Utility.getInstance()

        //00 - Brand
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Brand")
        name.getTitle().put("Ar", "البراند")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.brand?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.brand?.name
            ) else ""
        )
        // A row is skipped at this stage only when its value is exactly the empty string; non-null
        // values from getValue are kept as returned.
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Model
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Model")
        name.getTitle().put("Ar", "الموديل")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.model?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.model?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Trim
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Trim")
        name.getTitle().put("Ar", "الفئة")
        // Trim reads quickMainFacts.name directly rather than through getValue, so its raw value
        // is shown.
        var quickName = if (customNewCarData.trim?.quickMainFacts?.name != null) customNewCarData.trim?.quickMainFacts?.name else "-"
        name.setValueCar1(quickName)
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Model Year
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Model Year")
        name.getTitle().put("Ar", "سنة الصنع")
        name.setValueCar1(
            if (customNewCarData.trim?.quickMainFacts?.modelYear!=null) customNewCarData.trim?.quickMainFacts?.modelYear else "-")
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Model Body
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Model Body")
        name.getTitle().put("Ar", "شكل البودي")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.modelBody?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.modelBody?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Engine
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Engine")
        name.getTitle().put("Ar", "المحرّك")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.engine) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.engine
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Engine Type
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Engine Type")
        name.getTitle().put("Ar", "نوع المحرّك")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.engineType?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.engineType?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Seating Capacity
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Seating Capacity")
        name.getTitle().put("Ar", "عدد الركّاب")
        name.setValueCar1(
            if (customNewCarData.trim?.quickMainFacts?.seatingCapacity!=null) customNewCarData.trim?.quickMainFacts?.seatingCapacity else "-")
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }


        //00 - Max Trunk Capacity
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Max Trunk Capacity")
        name.getTitle().put("Ar", "سعة الصندوق")
        name.setValueCar1(
            if (customNewCarData.trim?.quickMainFacts?.maxTrunkCapacity!=null) customNewCarData.trim?.quickMainFacts?.maxTrunkCapacity else "-")
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Payload
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Payload")
        name.getTitle().put("Ar", "أقصى حمولة")
        name.setValueCar1(
            if (customNewCarData.trim?.quickMainFacts?.payload!=null) customNewCarData.trim?.quickMainFacts?.payload else "-")
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Doors
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Doors")
        name.getTitle().put("Ar", "عدد الأبواب")
        name.setValueCar1(
            if (customNewCarData.trim?.quickMainFacts?.doors!=null) customNewCarData.trim?.quickMainFacts?.doors else "-")
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Country Of Origin
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Country Of Origin")
        name.getTitle().put("Ar", "بلد المنشأ")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.countryOfOrigin?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.countryOfOrigin?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Country Of Assembly
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Country Of Assembly")
        name.getTitle().put("Ar", "بلد التصنيع")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.countryOfAssembly?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.countryOfAssembly?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }



        //00 - Wheel Drive
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Wheel Drive")
        name.getTitle().put("Ar", "جهاز نقل الحركة")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.wheelDrive?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.wheelDrive?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Front Wheel Brake
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Front Wheel Brake")
        name.getTitle().put("Ar", "المكابح الأمامية")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.frontWheelBrake?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.frontWheelBrake?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Rear Wheel Brake
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Rear Wheel Brake")
        name.getTitle().put("Ar", "المكابح الخلفية")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.rearWheelBrake?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.rearWheelBrake?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Number Of Gears
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Number Of Gears")
        name.getTitle().put("Ar", "عدد نقلات الحركة")
        name.setValueCar1(
            if (customNewCarData.trim?.quickMainFacts?.numberOfGears!=null) customNewCarData.trim?.quickMainFacts?.numberOfGears else "-")
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }


        // Without any filled entry the "Quick Main Facts" section is dropped
        if (listMainFact.size==0){
            listEn.remove("Quick Main Facts")
            listAr.remove("أهم المواصفات")
        }else{
            // The title is removed in two cases: when no row survived the empty check, and when
            // the filter removed every remaining row. Calling remove on a title that is not
            // present does nothing.
            listMainFact.removeAll(MainFactDetailsFilter)

            if (listMainFact.size==0){
                listEn.remove("Quick Main Facts")
                listAr.remove("أهم المواصفات")
            }
        }

    }

    // Builds the interior details list from the trim's interior data and drops the
    // interior section from the titles when no entries remain.
    fun UpdateListIntertiorDetails() {
        listInterior = ArrayList()
        val panoramicSunroof= NewCarsDetailsCustomModel()
        panoramicSunroof.title["En"] = "Steering Wheel Switches"
        panoramicSunroof.title["Ar"] = "مفاتيح للتحكم على المقود"
        // The first four rows go through getValue and keep its non-null result, or "-" when it is
        // null; the let only tests that result and then calls getValue a second time for the
        // value.
        panoramicSunroof.valueCar1 =  Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.steeringWheelSwitches).let { if(it !=null ) Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.steeringWheelSwitches) else "-" }
        if (panoramicSunroof.valueCar1 != "")
            listInterior.add(panoramicSunroof)

        val seats= NewCarsDetailsCustomModel()
        seats.title["En"] = "Seats"
        seats.title["Ar"] = "فرش المقاعد"
        seats.valueCar1 =   Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.seats).let { if(it !=null ) Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.seats) else "-" }
        if (seats.valueCar1 != "")
            listInterior.add(seats)

        val airConditioningSystem= NewCarsDetailsCustomModel()
        airConditioningSystem.title["En"] = "Air Conditioning System"
        airConditioningSystem.title["Ar"] = "نظام التكييف"
        airConditioningSystem.valueCar1 =  Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.airConditioningSystem).let { if(it !=null ) Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.airConditioningSystem) else "-" }
        if (airConditioningSystem.valueCar1 != "")
            listInterior.add(airConditioningSystem)


        val powerWindows= NewCarsDetailsCustomModel()
        powerWindows.title["En"] = "Power Windows"
        powerWindows.title["Ar"] = "نوافذ تعمل بالكهرباء"
        powerWindows.valueCar1 =  Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.powerWindows).let { if(it !=null ) Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.powerWindows) else "-" }
        if (powerWindows.valueCar1 != "")
            listInterior.add(powerWindows)


        val vehicleInformationSystem= NewCarsDetailsCustomModel()
        vehicleInformationSystem.title["En"] = "Vehicle Information System"
        vehicleInformationSystem.title["Ar"] = "شاشة معلومات السيارة"
        // vehicleInformationSystem is assigned raw, without getValue or toString.
        vehicleInformationSystem.valueCar1 =   customNewCarData.trim?.interiorDetails?.vehicleInformationSystem.let { if(it !=null ) customNewCarData.trim?.interiorDetails?.vehicleInformationSystem else "-" }
        if (vehicleInformationSystem.valueCar1 != "")
            listInterior.add(vehicleInformationSystem)

        val leatherSteering= NewCarsDetailsCustomModel()
        leatherSteering.title["En"] = "Leather Steering"
        leatherSteering.title["Ar"] = "مقود السيارة من الجلد"
        // Rows from leatherSteering onward store the toString of the raw field when it is
        // non-null, so a flag value shows as its text, for example true becomes "true".
        leatherSteering.valueCar1 =  customNewCarData.trim?.interiorDetails?.leatherSteering.let { if(it !=null ) customNewCarData.trim?.interiorDetails?.leatherSteering.toString() else "-" }
        if (leatherSteering.valueCar1 != "")
            listInterior.add(leatherSteering)

        val powerDriverSeat= NewCarsDetailsCustomModel()
        powerDriverSeat.title["En"] = "Power Driver Seat"
        powerDriverSeat.title["Ar"] = "تعديل مقعد السائق كهربائياً"
        powerDriverSeat.valueCar1 =  customNewCarData.trim?.interiorDetails?.powerDriverSeat.let { if(it !=null ) customNewCarData.trim?.interiorDetails?.powerDriverSeat.toString() else "-" }
        if (powerDriverSeat.valueCar1 != "")
            listInterior.add(powerDriverSeat)

        val memoryFunctionSeat= NewCarsDetailsCustomModel()
        memoryFunctionSeat.title["En"] = "Memory Function Seat"
        memoryFunctionSeat.title["Ar"] = "تعديل مقعد السائق كهربائياً"
        memoryFunctionSeat.valueCar1 =  customNewCarData.trim?.interiorDetails?.memoryFunctionSeat.let { if(it !=null ) customNewCarData.trim?.interiorDetails?.memoryFunctionSeat.toString() else "-" }
        if (memoryFunctionSeat.valueCar1 != "")
            listInterior.add(memoryFunctionSeat)

        val electronicParkingBrake= NewCarsDetailsCustomModel()
        electronicParkingBrake.title["En"] = "Electronic Parking Brake"
        electronicParkingBrake.title["Ar"] = "مكابح الإصطفاف تعمل كهربائياً"
        electronicParkingBrake.valueCar1 =  customNewCarData.trim?.interiorDetails?.electronicParkingBrake.let { if(it !=null ) customNewCarData.trim?.interiorDetails?.electronicParkingBrake.toString() else "-" }
        if (electronicParkingBrake.valueCar1 != "")
            listInterior.add(electronicParkingBrake)

        val pushEngineStart= NewCarsDetailsCustomModel()
        pushEngineStart.title["En"] = "Push Engine Start"
        pushEngineStart.title["Ar"] = "تشغيل المحرّك بكبسة زرً"
        pushEngineStart.valueCar1 =  customNewCarData.trim?.interiorDetails?.pushEngineStart.let { if(it !=null ) customNewCarData.trim?.interiorDetails?.pushEngineStart.toString() else "-" }
        if (pushEngineStart.valueCar1 != "")
            listInterior.add(pushEngineStart)

        if (listInterior.size == 0) {
            listEn.remove("Interior Details")
            listAr.remove("المواصفات الداخلية")
        } else {
            // Same two-step title removal as the main facts, keyed on "Interior Details" and its
            // Arabic title.
            listInterior.removeAll(InteriorDetailsFilter)
            if ( listInterior.size == 0){
            listEn.remove("Interior Details")
            listAr.remove("المواصفات الداخلية")
        }

    }
    }

    // Builds the exterior details list and drops the section title when nothing is left.
    fun UpdateListExteriorDetails() {
        // Builds seven rows. Head lamp, mirrors and wheel size go through getValue, while rear
        // wiper, rear spoiler, roof rail and front wipers use the text of their raw values; each
        // gets "-" when missing.
        listExterior = mutableListOf()
        var filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Head Lamp"
        filter.title["Ar"] = "الإضاءة الأمامية"

        var value:String?= if(Utility.getInstance().getValue(customNewCarData
                .trim
                ?.exteriorDetails
                ?.headLamp) !=null){
            Utility.getInstance().getValue(customNewCarData
                .trim
                ?.exteriorDetails
                ?.headLamp)
        } else {
            "-"
        }

        filter.valueCar1 = value!!

        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }


        filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Door Mirrors"
        filter.title["Ar"] = "المرايا الجانبية"



        var value1= if(Utility.getInstance().getValue(customNewCarData
                .trim
                ?.exteriorDetails
                ?.doorMirrors) !=null){
            Utility.getInstance().getValue(customNewCarData
                .trim
                ?.exteriorDetails
                ?.doorMirrors)
        }else{
            "-"
        }

        filter.valueCar1 = value1!!

        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }


        filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Wheel Type & Size"
        filter.title["Ar"] = "نوع و حجم العجلات"

        var value2= if(Utility.getInstance().getValue(customNewCarData
                .trim
                ?.exteriorDetails
                ?.wheelTypeEtSize) !=null){
            Utility.getInstance().getValue(customNewCarData
                .trim
                ?.exteriorDetails
                ?.wheelTypeEtSize)
        }else{
            "-"
        }

        filter.valueCar1 = value2!!

        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }

        filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Rear Wiper"
        filter.title["Ar"] = "مسّاحات الزجاج الخلفي"

        var value3= if(customNewCarData
                .trim
                ?.exteriorDetails
                ?.rearWiper!=null){
            customNewCarData
                .trim?.exteriorDetails?.rearWiper.toString()
        }else{
            "-"
        }


        filter.valueCar1 = value3!!

        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }

        filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Rear Spoiler"
        filter.title["Ar"] = "جناح خلفي"


        var value4= if(customNewCarData
                .trim
                ?.exteriorDetails
                ?.rearSpoiler!=null){
            customNewCarData
                .trim?.exteriorDetails?.rearSpoiler.toString()
        }else{
            "-"
        }
        filter.valueCar1 = value4!!

        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }

        filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Roof Rail"
        filter.title["Ar"] = "قضبان على السقف"

        var value5= if(customNewCarData
                .trim
                ?.exteriorDetails
                ?.roofRail!=null){
            customNewCarData
                .trim?.exteriorDetails?.roofRail.toString()
        }else{
            "-"
        }


        filter.valueCar1 = value5!!

        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }

        filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Front Wipers"
        filter.title["Ar"] = "مسّاحات الزجاج الأمامي"


        var value6= if(customNewCarData
                .trim
                ?.exteriorDetails
                ?.frontWipers!=null){
            customNewCarData
                .trim?.exteriorDetails?.frontWipers.toString()
        }else{
            "-"
        }


        filter.valueCar1 = value6!!

        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }





        if(listExterior.size==0){
            listEn.remove("Exterior Details")
            listAr.remove("المواصفات الخارجية")
        }else{
            // Drops rows matched by ExteriorDetailsFilter; when none remain, the exterior title
            // leaves both title lists.
            listExterior!!.removeAll(ExteriorDetailsFilter)
            if(listExterior.size==0){
                listEn.remove("Exterior Details")
                listAr.remove("المواصفات الخارجية")
            }
        }

    }

    // Fills the list of engine details from the current car data and removes the engine
    // heading when nothing is left.
    fun UpdateListEngineDetails() {

        // Builds eight engine rows. Transmission name and injection type go through getValue, the
        // other fields are assigned as they are, and each missing value becomes "-".
        listEngine = mutableListOf<NewCarsDetailsCustomModel>()

        var model = NewCarsDetailsCustomModel()
        model.title.put("En", "Max Speed (km/hr)")
        model.title.put("Ar", "أقصى سرعة (كلم / ساعة)")
        model.valueCar1 =
                if (customNewCarData?.trim?.engineDetails?.maxSpeed != null) customNewCarData?.trim?.engineDetails?.maxSpeed
                else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Acceleration 0 to 100 (Seconds)")
        model.title.put("Ar", "التسارع من 0 إلى 100 (ثانية)")
        model.valueCar1 =
            if (customNewCarData?.trim?.engineDetails?.acceleration0to100 != null) customNewCarData?.trim?.engineDetails?.acceleration0to100
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Horse Power")
        model.title.put("Ar", "قوة المحرّك")
        model.valueCar1 =
            if (customNewCarData?.trim?.engineDetails?.horsePower != null) customNewCarData?.trim?.engineDetails?.horsePower
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Transmission")
        model.title.put("Ar", "ناقل الحركة")
        model.valueCar1 =
            if (Utility.getInstance().getValue(customNewCarData?.trim?.engineDetails?.transmission?.name) != null) Utility.getInstance().getValue(customNewCarData?.trim?.engineDetails?.transmission?.name)
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Number Of Cylinders")
        model.title.put("Ar", "عدد الصمامات")
        model.valueCar1 =
            if (customNewCarData?.trim?.engineDetails?.numberOfCylinders != null) customNewCarData?.trim?.engineDetails?.numberOfCylinders
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Cylinder Layout")
        model.title.put("Ar", "شكل الصمامات")
        model.valueCar1 =
            if (customNewCarData?.trim?.engineDetails?.cylindreLayout != null) customNewCarData?.trim?.engineDetails?.cylindreLayout
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Injection Type")
        model.title.put("Ar", "نوع الحقن")
        model.valueCar1 =
            if (Utility.getInstance().getValue(customNewCarData?.trim?.engineDetails?.injectionType) != null) Utility.getInstance().getValue(customNewCarData?.trim?.engineDetails?.injectionType)
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Towing Capacity (lbs)")
        model.title.put("Ar", "قدرة السحب")
        model.valueCar1 =
            if (customNewCarData?.trim?.engineDetails?.towingCapacity != null) customNewCarData?.trim?.engineDetails?.towingCapacity
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)



        if (listEngine.size == 0) {
            listEn.remove("Engine Details")
            listAr.remove("المحرّك")
        } else {
            // Rows matched by EngineDetailsFilter are removed, and the engine title goes too when
            // nothing remains.
            listEngine.removeAll(EngineDetailsFilter)
            if (listEngine.size == 0) {
                listEn.remove("Engine Details")
                listAr.remove("المحرّك")
            }
        }

    }

    // Builds the fuel efficiency entries and drops the section title when no entry is left
    fun UpdateListFuelDetails() {
        // Builds four fuel rows. Only the fuel type name goes through getValue; the others are
        // assigned raw, with "-" for a missing value.
        listFuel = ArrayList<NewCarsDetailsCustomModel>()

        val obj = NewCarsDetailsCustomModel()
        obj.title["En"] = "Fuel Type"
        obj.title["Ar"] = "نوع الوقود"
        obj.valueCar1= if(Utility.getInstance().getValue(customNewCarData?.trim?.fuelEfficiencyDetails?.fuelType?.name) != null) Utility.getInstance().getValue(customNewCarData?.trim?.fuelEfficiencyDetails?.fuelType?.name) else "-"
        if (!obj.valueCar1.equals("")) listFuel.add(obj)
        val obj1 = NewCarsDetailsCustomModel()
        obj1.title["En"] = "Fuel Tank Capacity (Liters)"
        obj1.title["Ar"] = "سعة خزان الوقود (لتر)"
        obj1.valueCar1 = if(customNewCarData?.trim?.fuelEfficiencyDetails?.fuelTankCapacity != null) customNewCarData?.trim?.fuelEfficiencyDetails?.fuelTankCapacity else "-"
        if (!obj1.valueCar1.equals("")) listFuel.add(obj1)
        val obj2 = NewCarsDetailsCustomModel()
        obj2.title["En"] = "Fuel Range (Km / Liter)"
        obj2.title["Ar"] = "إستهلاك الوقود (كم / لتر)"
        obj2.valueCar1 = if(customNewCarData?.trim?.fuelEfficiencyDetails?.fuelRange != null) customNewCarData?.trim?.fuelEfficiencyDetails?.fuelRange else "-"
        if (!obj2.valueCar1.equals("")) listFuel.add(obj2)
        val obj3 = NewCarsDetailsCustomModel()
        obj3.title["En"] = "CO2 EMISSIONS"
        obj3.title["Ar"] = "انبعاثات CO2"
        obj3.valueCar1 = if(customNewCarData?.trim?.fuelEfficiencyDetails?.getCO2Emissions() != null) customNewCarData?.trim?.fuelEfficiencyDetails?.getCO2Emissions() else "-"
        if (!obj3.valueCar1.equals("")) listFuel.add(obj3)
        if (listFuel.size == 0) {
            listEn.remove("Fuel Efficiency Details")
            listAr.remove("كفاءة استهلاك الوقود")
        } else {
            // Rows matched by FuelDetailsFilter are removed, and the fuel title goes from both
            // lists if none are left.
            listFuel.removeAll(FuelDetailsFilter)
            if (listFuel.size == 0) {
                listEn.remove("Fuel Efficiency Details")
                listAr.remove("كفاءة استهلاك الوقود")
            }
        }
    }

    // Rebuilds the parking-assist rows for the car and drops the section title when no row has a value.
    fun UpdateListParkingDetails() {
        // Builds five rows. Sensors and camera are assigned raw, and the last three store the
        // toString of their value, each with "-" when null.
        listParking = mutableListOf<NewCarsDetailsCustomModel>()

        val model = NewCarsDetailsCustomModel()
        model.title.put("En", "Parking Sensors")
        model.title.put("Ar", "حسّاسات للإصطفاف")
        model.valueCar1 =
            if (customNewCarData.trim?.parkingAssistFeatures?.parkingSensors != null) {
                customNewCarData.trim?.parkingAssistFeatures?.parkingSensors
            } else {
                "-"
            }
        if (model.valueCar1 != "") {
            listParking.add(model)
        }

        val model1 = NewCarsDetailsCustomModel()
        model1.title.put("En", "Rear View Camera")
        model1.title.put("Ar", "كاميرا للرؤية الخلفية")
        model1.valueCar1 =
            if (customNewCarData.trim?.parkingAssistFeatures?.rearViewCamera != null) {
                customNewCarData.trim?.parkingAssistFeatures?.rearViewCamera
            } else {
                "-"
            }
        if (model1.valueCar1 != "") {
            listParking.add(model1)
        }

        val model2 = NewCarsDetailsCustomModel()
        model2.title.put("En", "Around View Monitior (AVM)")
        model2.title.put("Ar", "نظام الرؤية المحيطية (AVM)")
        model2.valueCar1 =
            if (customNewCarData.trim?.parkingAssistFeatures?.aroundViewMonitor != null) {
                customNewCarData.trim?.parkingAssistFeatures?.aroundViewMonitor.toString()
            } else {
                "-"
            }
        if (model2.valueCar1 != "") {
            listParking.add(model2)
        }

        val model3 = NewCarsDetailsCustomModel()
        model3.title.put("En", "Smart Rear View Miror (SRM)")
        model3.title.put("Ar", "مرآة الرؤية الخلفية الذكية (SRM)")
        model3.valueCar1 =
            if (customNewCarData.trim?.parkingAssistFeatures?.smartRearViewMirror != null) {
                customNewCarData.trim?.parkingAssistFeatures?.smartRearViewMirror.toString()
            } else {
                "-"
            }
        if (model3.valueCar1 != "") {
            listParking.add(model3)
        }

        val model4 = NewCarsDetailsCustomModel()
        model4.title.put("En", "Auto Park")
        model4.title.put("Ar", "نظام الإصطفاف الأوتوماتيكي")
        model4.valueCar1 =
            if (customNewCarData.trim?.parkingAssistFeatures?.autoPark != null) {
                customNewCarData.trim?.parkingAssistFeatures?.autoPark.toString()
            } else {
                "-"
            }
        if (model4.valueCar1 != "") {
            listParking.add(model4)
        }

        if (listParking.size == 0) {
            listEn.remove("Parking Assist Features")
            listAr.remove("أنظمة المساعدة على الاصطفاف")
        } else {
            // Rows matched by ParkingDetailsFilter are removed, and the parking title goes too
            // when no row remains.
            listParking.removeAll(ParkingDetailsFilter)

            if (listParking.size == 0) {
                listEn.remove("Parking Assist Features")
                listAr.remove("أنظمة المساعدة على الاصطفاف")
            }
        }

    }

    fun UpdateListInfotainementDetails() {

        // Builds six rows. The audio system falls back to "" instead of "-", so a missing audio
        // value is dropped by the empty check itself. The other five fall back to "-" and are left
        // to InfotainementDetailsFilter.
        listIntertainment = mutableListOf()

        val NewCarsDetailsCustomModel1 = NewCarsDetailsCustomModel()
        NewCarsDetailsCustomModel1.title["En"] = "Audio System"
        NewCarsDetailsCustomModel1.title["Ar"] = "نظام الصوت"
        NewCarsDetailsCustomModel1.valueCar1 = if (Utility.getInstance().getValue(customNewCarData.trim?.infotainmentFeatures?.audioSystem)  != null) {
            Utility.getInstance().getValue(customNewCarData.trim?.infotainmentFeatures?.audioSystem)

        } else ""


        if (NewCarsDetailsCustomModel1.valueCar1!="")listIntertainment.add(NewCarsDetailsCustomModel1)

        val NewCarsDetailsCustomModel2 = NewCarsDetailsCustomModel()
        NewCarsDetailsCustomModel2.title["En"] = "Speakers"


        NewCarsDetailsCustomModel2.title["Ar"] = "عدد السماعات"
        NewCarsDetailsCustomModel2.valueCar1 = if (customNewCarData.trim?.infotainmentFeatures?.speakers != null) {
            customNewCarData.trim?.infotainmentFeatures?.speakers

        } else {
            "-"
        }
        if (NewCarsDetailsCustomModel2.valueCar1!="")listIntertainment.add(NewCarsDetailsCustomModel2)


        val NewCarsDetailsCustomModel3 = NewCarsDetailsCustomModel()
        NewCarsDetailsCustomModel3.title["En"] = "Navigation System"
        NewCarsDetailsCustomModel3.title["Ar"] = "نظام الملاحة"
        NewCarsDetailsCustomModel3.valueCar1 = if (customNewCarData.trim?.infotainmentFeatures?.navigationSystem != null) {
            customNewCarData.trim?.infotainmentFeatures?.navigationSystem

        } else {
            "-"
        }

           if (NewCarsDetailsCustomModel3.valueCar1!="") listIntertainment.add(NewCarsDetailsCustomModel3)
        val NewCarsDetailsCustomModel4 = NewCarsDetailsCustomModel()
        NewCarsDetailsCustomModel4.title["En"] = "DVD Entertainment System"
        NewCarsDetailsCustomModel4.title["Ar"] = "نظام ترفيهي DVDs"
        NewCarsDetailsCustomModel4.valueCar1 = if (customNewCarData.trim?.infotainmentFeatures?.dvdEntertainmentSystem != null) {
            customNewCarData.trim?.infotainmentFeatures?.dvdEntertainmentSystem.toString()

        } else {
            "-"
        }

          if (NewCarsDetailsCustomModel4.valueCar1!="")listIntertainment.add(NewCarsDetailsCustomModel4)


        val NewCarsDetailsCustomModel5 = NewCarsDetailsCustomModel()
        NewCarsDetailsCustomModel5.title["En"] = "Smart Phone Connectivity"
        NewCarsDetailsCustomModel5.title["Ar"] = "شبك الهاتف الذكي"
        NewCarsDetailsCustomModel5.valueCar1 = if (customNewCarData.trim?.infotainmentFeatures?.smartPhoneConnectivity != null) {
            customNewCarData.trim?.infotainmentFeatures?.smartPhoneConnectivity.toString()

        } else {
            "-"
        }
       if (NewCarsDetailsCustomModel5.valueCar1!="")listIntertainment.add(NewCarsDetailsCustomModel5)


        val NewCarsDetailsCustomModel6 = NewCarsDetailsCustomModel()
        NewCarsDetailsCustomModel6.title["En"] = "Bluetooth"
        NewCarsDetailsCustomModel6.title["Ar"] = "بلوتوث"
        NewCarsDetailsCustomModel6.valueCar1 = if (customNewCarData.trim?.infotainmentFeatures?.bluetooth != null) {
            customNewCarData.trim?.infotainmentFeatures?.bluetooth.toString()

        } else {
            "-"
        }
           if (NewCarsDetailsCustomModel6.valueCar1!="")listIntertainment.add(NewCarsDetailsCustomModel6)








      // The "Infotainment Features" title is removed when the list is empty before filtering or
      // becomes empty after it.
      if (listIntertainment.size == 0) {
            listEn.remove("Infotainment Features")
            listAr.remove("أنظمة الترفيه")
        } else{
            // Drop entries without a real value; hide the section if none remain
            listIntertainment.removeAll(InfotainementDetailsFilter)
            if (listIntertainment.size == 0) {
                listEn.remove("Infotainment Features")
                listAr.remove("أنظمة الترفيه")
            }
        }
    }

    /**
     * Builds the convenience features list from the selected car's trim and drops the
     * convenience section from the titles when no feature is left.
     */
    fun UpdateListConvienienceDetails() {
        // Builds fourteen rows, each holding the text of its raw field or "-". The Hill Start
        // Assist row reads the hillClimbAssist field.
        listConvienience = mutableListOf()
        var custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Intelligent Key/Smart Key"
        custmizM.title["Ar"] = "مفتاح ذكي"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.intelligentKey != null) customNewCarData.trim?.convienienceFeatures?.intelligentKey.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Remote Engine Starter"
        custmizM.title["Ar"] = "تشغيل المحرّك عن بعد"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.remoteEngineStarter != null) customNewCarData.trim?.convienienceFeatures?.remoteEngineStarter.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Sunroof Technology"
        custmizM.title["Ar"] = "فتحة سقف كهرباء"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.sunroofTechnology != null) customNewCarData.trim?.convienienceFeatures?.sunroofTechnology.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Cruise Control"
        custmizM.title["Ar"] = "مثبّت السرعة"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.cruiseControl != null) customNewCarData.trim?.convienienceFeatures?.cruiseControl.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Wireless Charger"
        custmizM.title["Ar"] = "شحن لاسلكي للهاتف النقال"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.wirelessCharger != null) customNewCarData.trim?.convienienceFeatures?.wirelessCharger.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Climate Control Seats"
        custmizM.title["Ar"] = "تبريد او تدفئة المقاعد"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.climateControlSeats != null) customNewCarData.trim?.convienienceFeatures?.climateControlSeats.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Ambient Lighting"
        custmizM.title["Ar"] = "إضاءة محيطية"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.ambientLighting != null) customNewCarData.trim?.convienienceFeatures?.ambientLighting.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Power Sunshade"
        custmizM.title["Ar"] = "ستائر تعمل بالكهرباء"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.powerSunshade != null) customNewCarData.trim?.convienienceFeatures?.powerSunshade.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Inside Mirror Auto Dimming Day/Night"
        custmizM.title["Ar"] =
            "مرآة الرؤية الخلفية مع خاصية تعتيم الإضاءة نهارا او ليلاً"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight != null) customNewCarData.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Cool Box"
        custmizM.title["Ar"] = "صندوق للتبريد"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.coolBox != null) customNewCarData.trim?.convienienceFeatures?.coolBox.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Rear Power Lift Gate/ Trunk"
        custmizM.title["Ar"] = "فتح الباب الصندوق كهربائياً"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.rearPowerLiftGate != null) customNewCarData.trim?.convienienceFeatures?.rearPowerLiftGate.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Touchless Power Back Door"
        custmizM.title["Ar"] = "فتح الباب الخلفي كهربائيا بدون لمسً"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.touchlessPowerBackDoor != null) customNewCarData.trim?.convienienceFeatures?.touchlessPowerBackDoor.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Hill Start Assist"
        custmizM.title["Ar"] = "نظام المساعدة على الصعودً"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.hillClimbAssist != null) customNewCarData.trim?.convienienceFeatures?.hillClimbAssist.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Hill Descent Assist"
        custmizM.title["Ar"] = "نظام المساعدة على الهبوط من المنحدراتً"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.hillDescentAssist != null) customNewCarData.trim?.convienienceFeatures?.hillDescentAssist.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)

        // Every row is assigned either text or "-", so the list is empty here only when every
        // row's text was empty; normally any removal happens after the filter.
        if (listConvienience.size == 0) {
            listEn.remove("Convenience  Features")
            listAr.remove("أنظمة الرفاهية")

        } else {
            // Drops the "-" placeholders, as the other sections do, with "false" and "Not Available".
            listConvienience.removeAll(ConvenienceDetailsFilter)
            if (listConvienience.size == 0) {
                listEn.remove("Convenience  Features")
                listAr.remove("أنظمة الرفاهية")

            }
        }


    }

    fun UpdateListSafetyDetails() {
        // Builds fifteen rows from trim.safetyFeatures. Each value is the text of its field, or
        // "-" through the elvis when the field or any link before it is null. The BCI/FCI row
        // reads only backwardCollisionIntervention, and the RCTA row reads
        // reverseCrossTrafficAlert.
        listSafety = arrayListOf()
        var model: NewCarsDetailsCustomModel
        //Airbag
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Airbag"
        model.title["Ar"] = "الوسائد الهوائية"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.airbag?.let { customNewCarData.trim?.safetyFeatures?.airbag.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Anti-Theft Device/Immobilizer
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Anti-Theft Device-Immobilizer"
        model.title["Ar"] = "إنذار ضد السرقة"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.antiTheftDeviceImmobilizer?.let { customNewCarData.trim?.safetyFeatures?.antiTheftDeviceImmobilizer.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        //Anti-lock Braking System (ABS)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Anti-lock Braking System (ABS)"
        model.title["Ar"] = "مكابح مانعة للإنغلاق (ABS)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.antilockBrakingSystem?.let { customNewCarData.trim?.safetyFeatures?.antilockBrakingSystem.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        //Traction Control System (TCS)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Traction Control System (TCS)"
        model.title["Ar"] = "نظام التحكم بثبات السيارة (TCS)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.tractionControlSystem?.let { customNewCarData.trim?.safetyFeatures?.tractionControlSystem.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        //Brake Assist System (BAS)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Brake Assist System (BAS)"
        model.title["Ar"] = "نظام تعزيز المكابح (BAS)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.brakeAssistSystem?.let { customNewCarData.trim?.safetyFeatures?.brakeAssistSystem.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Forward Emergency Brake (FEB)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Forward Emergency Brake (FEB)"
        model.title["Ar"] = "(FEB) نظام الكبح العاجل لمنع التصادم الأمامي"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.forwardEmergencyBrake?.let { customNewCarData.trim?.safetyFeatures?.forwardEmergencyBrake.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        //Electronic Brake Force Distribution (EBD)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Electronic Brake Force Distribution (EBD)"
        model.title["Ar"] = "نظام توزيع قوة المكابح كهربائيا"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.electronicBrakeForceDistribution?.let { customNewCarData.trim?.safetyFeatures?.electronicBrakeForceDistribution.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        //Tire Pressure Monitoring System (TPMS)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Tire Pressure Monitoring System (TPMS)"
        model.title["Ar"] = "نظام مراقبة ضغط الهواء في الإطارات"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.tirePressureMonitoringSystem?.let { customNewCarData.trim?.safetyFeatures?.tirePressureMonitoringSystem.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Lane Departure Warning (LDW)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Lane Departure Warning (LDW)"
        model.title["Ar"] = "نظام التحذير من مغادرة حارة السير"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.laneDepartureWarning?.let { customNewCarData.trim?.safetyFeatures?.laneDepartureWarning.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Blind Spot Warning (BSW)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Blind Spot Warning (BSW)"
        model.title["Ar"] = "نظام التحذير من المناطق العمياء (BSW)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.blindSpotWarning?.let { customNewCarData.trim?.safetyFeatures?.blindSpotWarning.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Backward/Forward Collision Intervention (BCI/FCI)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Backward/Forward Collision Intervention (BCI/FCI)"
        model.title["Ar"] = "نظام التدخل لمنع التصادم الخلفي (BCI)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.backwardCollisionIntervention?.let { customNewCarData.trim?.safetyFeatures?.backwardCollisionIntervention.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Rear Cross Traffic Alert (RCTA)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Rear Cross Traffic Alert (RCTA)"
        model.title["Ar"] = "نظام التنبيه بحركة المرور عند الرجوع إلى الخلف  (RCTA)ً"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.reverseCrossTrafficAlert?.let { customNewCarData.trim?.safetyFeatures?.reverseCrossTrafficAlert.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        //Head Up Display
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Head Up Display"
        model.title["Ar"] = "عرض البيانات على الزجاج الأمامي"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.headUpDisplay?.let { customNewCarData.trim?.safetyFeatures?.headUpDisplay.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Vehicle Dynamic Control System (VDC)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Vehicle Dynamic Control System (VDC)"
        model.title["Ar"] = "نظام التحكم الديناميكي بالسيارة (VDC)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.vehicleDynamicControlSystem?.let { customNewCarData.trim?.safetyFeatures?.vehicleDynamicControlSystem.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Vehicle Stability Control (VSC)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Vehicle Stability Control (VSC)"
        model.title["Ar"] = "نظام التحكم في ثبات السيارة (VSC)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.vehicleStabilityControl?.let { customNewCarData.trim?.safetyFeatures?.vehicleStabilityControl.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        // The safety title is removed when the list is empty here, or when SafetyDetailsFilter
        // leaves nothing below.
        if(listSafety.size==0)
        {
            listEn.remove("Safety Features")
            listAr.remove("أنظمة الأمان")
        }
        else {
            // drop the features that have no value
            listSafety.removeAll(SafetyDetailsFilter)
            if(listSafety.size==0)
            {
                listEn.remove("Safety Features")
                listAr.remove("أنظمة الأمان")
            }
        }
    }

    /**
     * The presenter callbacks for progress and errors have empty bodies, so loading states and
     * error messages from the presenters produce no visible change on this screen.
     */
    override fun showProgressBar() {
    }

    override fun hideProgressBar() {
    }

    override fun displayError(msg: String) {
    }

    /**
     * Only calls super; no extra work happens when the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Restores this screen's car into the shared companion field, after another details screen
        // may have replaced it. Before initView has run, shownCarData is null and nothing changes.
        shownCarData?.let { customNewCarData = it }
    }


    /**
     * This helper and the two below have empty bodies, so calling them has no effect.
     */
    fun displayAlertDialog(msg: String) {
    }

    fun showToast(msg: String) {
    }

    fun showWrongToast(msg: String) {
    }


    fun UpdateListDimensionDetails() {
        // Builds three rows from trim.dimensions: overall length, overall width and height. Each
        // is the text of its value, or "-" through the elvis when any link is null.
        listDimensions = mutableListOf()
        var temp = NewCarsDetailsCustomModel()
        temp.title.put("En", "Overall Length")
        temp.title.put("Ar", "الطول الإجمالي")
        temp.valueCar1 = customNewCarData?.trim?.dimensions?.overallLength?.toString() ?: "-"
        if (!temp.valueCar1.equals("")) listDimensions.add(temp)


        temp = NewCarsDetailsCustomModel()
        temp.title.put("En", "Overall Width")
        temp.title.put("Ar", "العرض الإجمالي")
        temp.valueCar1 = customNewCarData?.trim?.dimensions?.overallWidth?.toString() ?: "-"
        if (!temp.valueCar1.equals("")) listDimensions.add(temp)

        temp = NewCarsDetailsCustomModel()
        temp.title.put("En", "Height")
        temp.title.put("Ar", "الإرتفاع")
        temp.valueCar1 = customNewCarData?.trim?.dimensions?.height?.toString() ?: "-"
        if (!temp.valueCar1.equals("")) listDimensions.add(temp)
        // Missing values become "-", so the list is empty before filtering only if a value's text
        // is empty; DimensionDetailsFilter normally decides whether the title stays.
        if (listDimensions.size == 0) {
            listEn.remove("Dimensions")
            listAr.remove("أبعاد السيارة")
        } else {
            // Drop entries that have no value for the car
            listDimensions.removeAll(DimensionDetailsFilter)
            if (listDimensions.size == 0) {
                listEn.remove("Dimensions")
                listAr.remove("أبعاد السيارة")
            }
        }


    }

}
