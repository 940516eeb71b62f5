package co.raldeza.raldeza.activity.newCarsList

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.FinanceCalculator.FinanceCalculatorActivity
import co.raldeza.raldeza.activity.compare.FragmentBottomSheetSelectCars
import co.raldeza.raldeza.activity.compare.compareActivity
import co.raldeza.raldeza.adapter.NewCarsDetailsListRecycleAdapter
import co.raldeza.raldeza.adapter.OffersImagesDetailsRecycleAdapter
import co.raldeza.raldeza.tools.RatingBarVectorFix
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.swagger.client.model.CarMakeJsonData
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.NewCarsDetailsCustomModel
import java.net.HttpURLConnection
import java.net.URL
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import java8.util.stream.Collectors

class NewCarsDetails : AppCompatActivity(), BasicsViewInterface, CustomnewCarsViewInterface {

    companion object {
        lateinit var adapter: NewCarsDetailsListRecycleAdapter
        lateinit var customNewCarData: CustomNewCarData
        lateinit var listAr: MutableList<String>
        lateinit var listConvienience: MutableList<NewCarsDetailsCustomModel>
        lateinit var listDimensions: MutableList<NewCarsDetailsCustomModel>
        lateinit var listEn: MutableList<String>
        lateinit var listEngine: MutableList<NewCarsDetailsCustomModel>
        lateinit var listExterior: MutableList<NewCarsDetailsCustomModel>
        lateinit var listFuel: MutableList<NewCarsDetailsCustomModel>
        lateinit var listInterior: MutableList<NewCarsDetailsCustomModel>
        lateinit var listIntertainment: MutableList<NewCarsDetailsCustomModel>
        lateinit var listMainFact: MutableList<NewCarsDetailsCustomModel>
        lateinit var listParking: MutableList<NewCarsDetailsCustomModel>
        lateinit var listSafety: MutableList<NewCarsDetailsCustomModel>
        lateinit var recycle: RecyclerView
    }

    private var isOffer: String? = "false"

    lateinit var offersImagesDetailsRecycleAdapter: OffersImagesDetailsRecycleAdapter

    private var isFavorite: Boolean = false
    private var origin: String = ""

    private var dist_brands: List<CarMakeJsonData>? = null
    var favoriteList: List<CustomNewCarData>? = null
    private var isShowCurrentOffer: Boolean = false

    lateinit var rateNumber: TextView
    lateinit var titleTxt: TextView

    lateinit var price: TextView

    private var isValidExt = true
    private var isValidInt = true

    lateinit var imageInterior: ImageView
    lateinit var imageExterior: ImageView
    lateinit var imageVideo: ImageView
    lateinit var ribbonImage: ImageView

    lateinit var addCars1: ImageView
    lateinit var cars1: ImageView
    lateinit var cars2: ImageView
    lateinit var comparelyn: ImageView
    lateinit var sharelyn: ImageView
    lateinit var exteriorlyn: ImageView
    lateinit var interiorlyn: ImageView
    lateinit var contact_lyn: LinearLayout
    lateinit var installment_lyn: LinearLayout
    lateinit var offerDetails: LinearLayout
    lateinit var players: LinearLayout
    lateinit var materialRatingBar: RatingBarVectorFix
    lateinit var customCarsPresenter: CustomCarsPresenter

    lateinit var lytVideoPlay: ConstraintLayout
    lateinit var recycleOffers: RecyclerView

    private var width: Int = 0

    fun isShowCurrentOffer(): Boolean = isShowCurrentOffer

    fun initView() {
        // This local string holds the image path. this.ribbonImage below is the ImageView field
        // with the same name.
        val ribbonImage: String

        // The ribbon comes from the first source that has one: the car's own ribbon, then the
        // trim's model ribbon, then the brand entry cached under "all_dist_brands". The brand
        // lookup runs only when trim is null. A trim without a ribbon leaves the string empty.
        if (!customNewCarData.ribbonImage.isNullOrEmpty()) {
            ribbonImage = Utility.getInstance().getImage(this, customNewCarData.ribbonImage)

        } else if (customNewCarData.trim != null) {
            if (customNewCarData.trim.quickMainFacts != null && customNewCarData.trim.quickMainFacts.model != null && !customNewCarData.trim.quickMainFacts.model.ribbonImage.isNullOrEmpty()) {
                ribbonImage = Utility.getInstance().getImage(this, customNewCarData.trim.quickMainFacts.model.ribbonImage)
            } else
                ribbonImage = ""
        } else {

            val syarListFileData = Utility.getInstance().getDataByKey(this, "all_dist_brands", "")
            dist_brands = ArrayList()
            val carMakeTypeToken = object : TypeToken<List<CarMakeJsonData>>() {
            }.type
            dist_brands = Gson().fromJson(syarListFileData, carMakeTypeToken)
            // These three stable sorts run in sequence, so the last one decides first. Brands end
            // up ordered by isEnabled, then by modelCount, then by locale or English name.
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
                // The make id is matched against the brand key ignoring case, and only the first
                // match's ribbon is used.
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
        addCars1.visibility = View.GONE

        // The car image loads only with a model id. addCars1 is always hidden on this screen.
        if (!customNewCarData.getModel().getId().isNullOrEmpty()) {
            Tools.displayImageViewOriginal(this, cars1, Utility.getInstance().getCarsImage(this, customNewCarData.getModel().getId()))
        }

        // Offers are requested only when the car, make and model ids are all non-empty.
        if (!customNewCarData.getId().isNullOrEmpty() && !customNewCarData.getMake().getId().isNullOrEmpty() && !customNewCarData.getModel().id.isNullOrEmpty()) {
            customCarsPresenter.CarOffers(customNewCarData.getId(), customNewCarData.getMake().getId(), customNewCarData.getModel().getId())

        }
        // These lists live in the companion object, so they are shared across instances. They are
        // rebuilt on every call so sections from a previously shown car are not kept.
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

        // listEn and listAr must keep the same ten section titles in the same order, because the
        // adapter is given one or the other depending on language.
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


        val segments2 = ArrayList<String>()
        segments2.add("NewCar")
        segments2.add(customNewCarData.getId())
        // The page view is recorded on every initView call, with the share URL built from the car
        // id.
        ToolsStats.trackPageView(this, segments2, customNewCarData.getId(), customNewCarData.getDealer().getId(), "https://share.autodealer.example/Car/" + customNewCarData.id, origin)


        favoriteList = ArrayList()
        // When nothing is stored under "favoriteList", the empty list is kept and passed on to
        // Utility.
        val favorites = Utility.getInstance().getDataByKey(this, "favoriteList", "")
        if (favorites.isNotEmpty()) {
            val carMakeTypefavoriteList = object : TypeToken<List<CustomNewCarData>>() {
            }.type
            favoriteList = Gson().fromJson(favorites, carMakeTypefavoriteList)
        }

        Utility.setFavoriteList(favoriteList)
        // Favorites are matched by id only. isFavorite must be set before invalidateOptionsMenu
        // runs so the rebuilt menu reflects it.
        if (!favoriteList.isNullOrEmpty()) {
            for (get in favoriteList!!)
                if (get.getId().equals(customNewCarData.getId())) {
                    isFavorite = true
                    break
                }
        }


        invalidateOptionsMenu()

        // When neither 360 view exists, both entries are greyed and the players row is hidden. The
        // checks below also handle each side on its own.
        if (!customNewCarData.is360ExteriorAvailable && !customNewCarData.is360InteriorAvailable) {
            exteriorlyn.isEnabled = false

            this@NewCarsDetails.interiorlyn.setEnabled(false)

            players.visibility = View.GONE
            this@NewCarsDetails.findViewById<ImageView>(R.id.ImageInt3).setColorFilter(ContextCompat.getColor(this, R.color.grey_40))
            this@NewCarsDetails.findViewById<ImageView>(R.id.Image3).setColorFilter(ContextCompat.getColor(this, R.color.grey_40))

            this@NewCarsDetails.findViewById<TextView>(R.id.textInt3).setTextColor(ContextCompat.getColor(this, R.color.grey_40))
            this@NewCarsDetails.findViewById<TextView>(R.id.text3).setTextColor(ContextCompat.getColor(this, R.color.grey_40))
        }

        if (customNewCarData.is360ExteriorAvailable && !customNewCarData.trim?.quickMainFacts?.mediaReferenceID.toString().isNullOrEmpty()) {
            isValidExt = true
        } else {
            exteriorlyn.isEnabled = false
            isValidExt = false
            this@NewCarsDetails.findViewById<ImageView>(R.id.Image3).setColorFilter(ContextCompat.getColor(this, R.color.grey_40))
            this@NewCarsDetails.findViewById<TextView>(R.id.text3).setTextColor(ContextCompat.getColor(this, R.color.grey_40))
            findViewById<ConstraintLayout>(R.id.lyt360ExtPlay).visibility = View.GONE

        }
        if (customNewCarData.is360InteriorAvailable && !customNewCarData.trim?.quickMainFacts?.mediaReferenceID.toString().isNullOrEmpty()) {
            isValidInt = true
        } else {
            interiorlyn.setEnabled(false)
            isValidInt = false

            this@NewCarsDetails.findViewById<ImageView>(R.id.ImageInt3).setColorFilter(ContextCompat.getColor(this, R.color.grey_40))
            this@NewCarsDetails.findViewById<TextView>(R.id.textInt3).setTextColor(ContextCompat.getColor(this, R.color.grey_40))
            findViewById<ConstraintLayout>(R.id.lyt360IntPlay).visibility = View.GONE


        }

        // The whole video area goes only when both 360 sides are unavailable. The editorial check
        // below can still hide it on its own.
        if (!isValidExt && !isValidInt)
            lytVideoPlay.visibility = View.GONE


        // The offer comparison is case-sensitive, so only the exact string "true" shows offers.
        // The default is "false".
        if (isOffer.equals("true", ignoreCase = false)) {
            val offerDetailsList = customNewCarData.getOfferDetails()
            offersImagesDetailsRecycleAdapter = OffersImagesDetailsRecycleAdapter(this, offerDetailsList, null)
            recycleOffers.adapter = offersImagesDetailsRecycleAdapter
            recycleOffers.addOnItemTouchListener(
                    RecyclerItemClickListener(this, object : RecyclerItemClickListener.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                        }
                    })
            )
        } else
            recycleOffers.visibility = View.GONE

        val local = Utility.getIsAr()
        val st1 = if (local) " تقييم" else " reviews"

        (customNewCarData.reviewCount.toInt().toString() + st1).also { rateNumber.text = it }

        titleTxt.text = Utility.getInstance().getValue(customNewCarData.title)

        val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        df.applyPattern("0.###")

        val st = Utility.getInstance().getValue(customNewCarData.priceprefix)

        // Prices of zero or below hide the label entirely. Exactly 1000 takes the second branch
        // and is shown as "1000 KD", not divided.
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
        materialRatingBar.numStars = 5
        // The value is truncated, not rounded: 4.7 becomes progress 4.
        materialRatingBar.progress = customNewCarData.reviewValue.toFloat().toInt()
        materialRatingBar.isClickable = false


        initComponent()
        if (!customNewCarData.trim?.quickMainFacts?.mediaReferenceID.toString().isNullOrEmpty()) {
            // Media references starting with "#" skip all snapshot and editorial loading. The spec
            // sections below are still filled.
            if (!customNewCarData.trim?.quickMainFacts?.mediaReferenceID.toString().trim().startsWith("#")) {
                if (isValidExt) {
                    // For example, mediaUrl + "/ExtSnap/" + reference + "_sp0640_025.jpg". The
                    // interior uses "/IntSnap/" and "_pa0480_019.jpg".
                    var extImage = getString(R.string.mediaUrl) + "/ExtSnap/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "_sp0640_025.jpg"

                    ToolsLoadImages.displayImageViewWithBitmapResize(this, imageExterior, null, width, 0, extImage)

                }

                if (isValidInt) {
                    var intImage = getString(R.string.mediaUrl) + "/IntSnap/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "_pa0480_019.jpg"
                    ToolsLoadImages.displayImageViewWithBitmapResize(this, imageInterior, null, width, 0, intImage)

                }
                if (Utility.getShowEditorials() == true && customNewCarData.modelYear.toInt().toString().isNotEmpty()) {
                    // The folder uses the whole-number year, so a modelYear of 2021.0 gives
                    // "/editorial/MY2021".
                    val dir = "/editorial/MY" + customNewCarData.modelYear.toInt().toString()
                    val fileName = customNewCarData.trim.quickMainFacts.mediaReferenceID + "_editorial_0640.mp4"
                    val editorialPath = getString(R.string.mediaUrl) + dir + "/" + fileName

                    // Only show the editorial video when the file exists on the media server
                    val netConn = URL(editorialPath).openConnection() as HttpURLConnection
                    netConn.setInstanceFollowRedirects(false)
                    netConn.setRequestMethod("HEAD")

                    // Redirects are not followed, so only a direct 200 counts as present. A 3xx or
                    // any other code hides the video area.
                    if (netConn.getResponseCode() == 200) {
                        //VALIDE URL
                        someTask(imageVideo, editorialPath).execute()
                    } else
                        lytVideoPlay.visibility = View.GONE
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

        // Sections are filled and the list is shown only when quickMainFacts exists. Otherwise
        // recycle keeps its layout visibility.
        if (customNewCarData.trim.quickMainFacts != null) {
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
            // The adapter is created after all Update calls, so it sees fully filled section
            // lists.
            adapter =
                    NewCarsDetailsListRecycleAdapter(this, if (Utility.getIsAr()) listAr else listEn, null, 1)
            recycle.adapter = adapter
            recycle.isNestedScrollingEnabled = false
        }


        imageExterior.setOnClickListener {
            val segments = ArrayList<String>()
            segments.add("NewCar")
            segments.add("Details")
            segments.add("360Exterior")
            segments.add(customNewCarData.modelYear.toInt().toString() + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID)
            // The tracked config path uses "MY" + the raw getModelYear() value. The segment above
            // uses the whole-number year instead.
            val modelYear = "MY" + customNewCarData.getModelYear()
            ToolsStats.trackPageView(this@NewCarsDetails, segments, customNewCarData.getId(), customNewCarData.getDealer().getId(), getString(R.string.mediaUrl) + "/exterior/" + modelYear + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "/" + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "_ex1024_config.xml", null)

            val i = Intent(this@NewCarsDetails, View360Activity::class.java)
            // The view type string is passed exactly as written: "exterior" is lowercase here,
            // while the interior handlers send "Interior".
            i.putExtra("value", "exterior")
            // The whole car is sent as JSON, so View360Activity works on its own copy rather than
            // the companion field.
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

        // This repeats the imageExterior handler so the row and the image open the same 360 view
        // with the same tracking.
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

        // This repeats the imageInterior handler for the row.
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

        comparelyn.setOnClickListener {
            val i = Intent(this@NewCarsDetails, compareActivity::class.java)
            // The current car is stored as the first compare slot before the compare screen
            // starts.
            compareActivity.setCars1DetailsSelected(customNewCarData)

            startActivity(i)
        }
        sharelyn.setOnClickListener {
            // The link carries the car, make and model ids as query parameters.
            Tools.createDynamicLink(this, "https://newcarapp.autodealer.example/newcar?carid=" + customNewCarData.id + "&make=" + customNewCarData.make.id + "&model=" + customNewCarData.model.id)

        }


        installment_lyn.setOnClickListener {
            ToolsStats.trackInteraction(this@NewCarsDetails, "NewCarIn", "Select", "Installments", customNewCarData.id, customNewCarData.dealer.id)
            val i = Intent(this@NewCarsDetails, FinanceCalculatorActivity::class.java)
            i.putExtra("from", "bottom")
            i.putExtra("car", customNewCarData.id)
            // The price is passed as its string form, not as a number extra.
            i.putExtra("value", customNewCarData.price.toString())
            startActivity(i)
        }

        contact_lyn.setOnClickListener {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            mFirebaseAnalytics.setCurrentScreen(this, "UserRequest", "UserRequest")
            val bottomSheetDialog = FragmentBottomSheetContactDealer()
            bottomSheetDialog.setData(customNewCarData)
            bottomSheetDialog.setActivity(this)
            bottomSheetDialog.setShowOffer(isShowCurrentOffer())
            // The bottom sheet receives the current offer state so the dealer request can refer to
            // it.
            bottomSheetDialog.setOfferID(getCurrentOfferID())
            bottomSheetDialog.show(this.supportFragmentManager, bottomSheetDialog.tag)
        }
        cars2.setOnClickListener {
            val bottomSheetDialog = FragmentBottomSheetSelectCars()
            bottomSheetDialog.setActivity(this)
            // false selects the second compare slot for the picked car.
            bottomSheetDialog.setIsFirstCar(false)
            bottomSheetDialog.show(this.supportFragmentManager, bottomSheetDialog.tag)
        }

    }


}
