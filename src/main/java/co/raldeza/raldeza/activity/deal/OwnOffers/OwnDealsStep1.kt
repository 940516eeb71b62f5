/*
 * Runs one step of building a car deal: it shows the cars from OwnOffersAcitivity.offerListCars in
 * a carousel sorted by price and lets the user pick one car, up to three offer types and any
 * number of finance providers. The offer types come from the stored "all_offers" JSON and the
 * providers from "all_finance_provider". The provider list is only visible while an offer whose
 * key starts with "0" is selected. All selections live in the companion object, so they are shared
 * by every instance and outlive any single fragment. Next packs them into an OfferRequestData,
 * stores it on OwnOffersAcitivity and opens FragmentBottomTradeCars.
 */
package co.raldeza.raldeza.activity.deal.OwnOffers

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.deal.OffersDetailsActivity
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.adapter.OfferFinanceRecycleAdapter
import co.raldeza.raldeza.adapter.OfferResultCarsRecycleAdapter
import co.raldeza.raldeza.adapter.OffersListRecycleAdapter
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility
import co.raldeza.raldeza.tools.carouselview.CarouselView
import co.raldeza.raldeza.tools.carouselview.CarouselViewListener
import co.raldeza.raldeza.tools.carouselview.enums.OffsetType

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.api.MobileApi
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.FinanceProviderData
import io.swagger.client.model.LightCarData
import io.swagger.client.model.OfferRequestData
import io.swagger.client.model.OffersType

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Implements two listener interfaces, and each has an onItemClick overload: the Int one toggles a
 * car and the OffersType one toggles an offer type.
 */
class OwnDealsStep1 : Fragment(),
    OfferResultCarsRecycleAdapter.ItemListener, OffersListRecycleAdapter.ItemListener {

    /**
     * These fields are static, and newInstance does not reset them, so choices made in one
     * instance are still in place when another instance is created.
     */
    companion object {
        lateinit var fragment: OwnDealsStep1
        /**
         * Assigned in initView; the private setter keeps outside code from replacing the button
         * that has the Next listener attached.
         */
        lateinit var next: Button
            private set
        /**
         * Holds the price-sorted copy built in onViewCreated, so every position in this file
         * refers to the sorted order.
         */
        lateinit var carResultList: List<CustomNewCarData>
            private set
        /**
         * Mirrors posCarSelected: it is null exactly when posCarSelected is -1, and the Next
         * handler reads it to fill the request's car.
         */
        var customNewCarDataSelected: CustomNewCarData? = null
        /**
         * This list, listOffersSelectedkEY and offersMap are updated together in
         * onItemClick(OffersType, ...), so they always hold the same keys, at most three of them.
         */
        var listOffersSelected: MutableList<OffersType> = ArrayList()
        var offersMap: HashMap<String, String> = HashMap()
        var listOffersSelectedkEY: MutableList<String> = ArrayList()
        /**
         * Remembers the carousel row last highlighted, so selecting another row can clear the old
         * highlight first.
         */
        var lastSelectLyt: LinearLayout? = null
        var listFinanceSelected: MutableList<String> = ArrayList()
        /**
         * Replaced with a new empty list together with listFinanceSelected when the finance offer
         * is deselected.
         */
        var listFinanceSelectedPos: MutableList<Int> = ArrayList()
        /**
         * Index into the sorted carResultList, with -1 meaning no car is chosen.
         */
        var posCarSelected: Int = -1

        fun newInstance(): OwnDealsStep1 {
            fragment = OwnDealsStep1()
            return fragment
        }
    }


    lateinit var recycleFinance: RecyclerView
    lateinit var offerFinanceRecycleAdapter: OfferFinanceRecycleAdapter
    lateinit var financeProviderDataList: MutableList<FinanceProviderData>
    lateinit var offersListRecycleAdapter: OffersListRecycleAdapter


    lateinit var recycleOffers: RecyclerView
    lateinit var listOffers: List<OffersType>
    lateinit var offerResultCarsRecycleAdapter: OfferResultCarsRecycleAdapter
    lateinit var carouselView: CarouselView

    lateinit var mdToast: MDToast
    /**
     * Clicking the selected index again clears the selection; any other index selects that car.
     * notifyDataSetChanged then makes the adapter rebind every row, so highlights match the new
     * state.
     */
    override fun onItemClick(item: Int) {
        if (posCarSelected != item) {
            customNewCarDataSelected = carResultList!![item]
            posCarSelected = item
        } else {
            posCarSelected = -1
            customNewCarDataSelected = null
        }


        offerResultCarsRecycleAdapter!!.notifyDataSetChanged()
    }

    /**
     * Shows a success-styled long toast. displayError and showWrongToast below differ only in
     * toast type (error and warning).
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        if (mdToast != null) mdToast!!.show()
    }

    /**
     * Assigned in onViewCreated, so showProgressBar and hideProgressBar must not run before that
     * point.
     */
    lateinit var progress: Utility.TransparentProgressDialog
    fun showProgressBar() {
        progress!!.show()
    }

    /**
     * The isShowing check makes a repeated hide a no-op, because both the success and the error
     * callbacks call it.
     */
    fun hideProgressBar() {
        if (progress!!.isShowing) {
            progress!!.dismiss()
        }
    }


    fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        if (mdToast != null) mdToast!!.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        if (mdToast != null) mdToast!!.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The Arabic or English variant of the same screen is chosen once at inflation time from
        // the language flag.
        val isAr: Boolean = Utility.getIsAr()
        val view: View = inflater.inflate(
            if (isAr) R.layout.own_offers_step2_ar else R.layout.own_offers_step2_en,
            container,
            false
        )
        return view
    }


    lateinit var info: ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: everything below uses the lateinit views that initView assigns.
        initView(view)


        // Obtain the Firebase Analytics instance.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(
            activity!!
        )
        mFirebaseAnalytics.setCurrentScreen(
            activity!!,
            "MakeOfferSteps",
            "MakeOfferSteps"
        )

        info!!.setOnClickListener {
            val intent = Intent(activity, OffersDetailsActivity::class.java)
            startActivity(intent)

        }

        // Created before any carousel row can be clicked, because the details button shows this
        // dialog.
        progress = Utility.getInstance().ShowAlert(activity)
        carResultList = OwnOffersAcitivity.offerListCars
        if (carResultList != null) {
            // Sorts ascending with Double.compare, so prices 12000, 8500, 20000 become 8500,
            // 12000, 20000.
            carResultList = StreamSupport.stream(carResultList)
                .sorted { data: CustomNewCarData, data1: CustomNewCarData ->
                    java.lang.Double.compare(
                        data.price,
                        data1.price
                    )
                }
                .collect(Collectors.toList())

            // With only one car, position 0 is preselected; customNewCarDataSelected is filled
            // when onBindView binds that position.
            if (carResultList!!.size == 1) {
                posCarSelected = 0
            }
            carouselView!!.size = carResultList!!.size
            val isAr: Boolean = Utility.getIsAr()
            carouselView!!.setResource(if (isAr) R.layout.row_offer_cars_ar else R.layout.row_offers_car_en)
            carouselView!!.autoPlay = false
            carouselView!!.carouselOffset = OffsetType.CENTER
            carouselView!!.carouselViewListener = object : CarouselViewListener {
                // Called for each visible position. It restores the highlight from the static
                // selection, formats the price, sizes the card, loads the image and wires the two
                // click handlers.
                override fun onBindView(view: View, position: Int) {

                    val carTitle = view.findViewById<TextView>(R.id.carTitle)
                    val carImage = view.findViewById<ImageView>(R.id.image)
                    val price = view.findViewById<TextView>(R.id.price)
                    val more = view.findViewById<ImageView>(R.id.description)
                    val lyt = view.findViewById<LinearLayout>(R.id.lyt)
                    // Locale US with pattern "0.###" gives no grouping separators and at most
                    // three decimals.
                    val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                    formatter.applyPattern("0.###")

                    // Rebinding the selected position reapplies its highlight and moves
                    // lastSelectLyt to the new view, because scrolled rows get new views.
                    if (posCarSelected == position) {
                        if (lastSelectLyt != null) {
                            lastSelectLyt!!.isSelected = false
                        }
                        lastSelectLyt = lyt
                        lyt.isSelected = true
                        customNewCarDataSelected = carResultList!!.get(position)
                        posCarSelected = position

                    } else {
                        lyt!!.isSelected = false
                    }

                    carTitle.text = Utility.getInstance()
                        .getValue(carResultList!!.get(position).title)
                    val amount: Double = carResultList!!.get(position).price
                    var temp: String
                    // Amounts above 1000 are divided by 1000 before formatting: 12500 is passed to
                    // getFormatedAmount as 12.5, and any '.' in the result becomes ','. Smaller
                    // amounts are rounded to a whole number first, so 850.6 shows as "851" plus
                    // the currency suffix.
                    if (amount > 1000) {
                        val isAr: Boolean = Utility.getIsAr()
                        temp = if (isAr) {
                            val pp: String? =
                                Utility.getInstance()
                                    .getFormatedAmount(amount / 1000) + " دك"
                            pp!!.replace(".", ",")
                        } else {
                            val pp: String? =
                                Utility.getInstance()
                                    .getFormatedAmount(amount / 1000) + " KD"
                            pp!!.replace(".", ",")
                        }
                        price.text = temp

                    } else {
                        val isAr: Boolean = Utility.getIsAr()
                        temp = if (isAr) {
                            val pp: String? =
                                formatter.format(Math.round(carResultList!!.get(position).price)) + " دك"
                            pp!!.replace(".", ",")
                        } else {
                            val pp: String? =
                                formatter.format(Math.round(carResultList!!.get(position).price)) + " KD"
                            pp!!.replace(".", ",")
                        }
                        price.text = temp
                    }


                    // Each card is two thirds of the activity width: 1080 px gives 1080 - 360 =
                    // 720 px.
                    val width: Int = Utility.getInstance()
                        .getWidth(carouselView!!.context as AppCompatActivity)
                    lyt!!.layoutParams.width = width - width / 3

                    val id =
                        carResultList!!.get(position).model.id
                    val url: String

                    // A null or empty model id leaves url empty, so no image path is built for
                    // that car.
                    if (id != null) {
                        if (id.isEmpty()) {
                            url = ""
                        } else {
                            url = Utility.getInstance()
                                .getCarsImage(carouselView!!.context, carResultList!!.get(position).model.id)
                        }

                    } else {
                        url = ""
                    }

                    Tools.displayImageViewOriginal(carouselView!!.context, carImage, url)


                    // The first tap clears the previous row's highlight, selects this car and
                    // centres the carousel on it. A second tap on the same car clears both the
                    // selection and the highlight.
                    lyt!!.setOnClickListener {
                        if (posCarSelected != position) {
                            if (lastSelectLyt != null) {
                                lastSelectLyt!!.isSelected = false
                            }
                            lastSelectLyt = lyt
                            lyt!!.isSelected = true
                            customNewCarDataSelected = carResultList!!.get(position)
                            posCarSelected = position
                            carouselView!!.setCurrentItem(position)
                        } else {
                            posCarSelected = -1
                            customNewCarDataSelected = null
                            lyt!!.isSelected = false
                        }
                    }
                    // Fetches the full car record by id. The progress dialog is hidden in both
                    // callbacks. NewCarsDetails opens only when a record with a non-null id
                    // arrives, and gets it as JSON plus three string extras; otherwise the
                    // localized error toast is shown.
                    more.setOnClickListener {
                        val apiServer = MobileApi()
                        showProgressBar()
                        apiServer.carGetNewCarDetails(
                            carResultList!!.get(position).id,
                            Response.Listener { customNewCarData: CustomNewCarData? ->
                                hideProgressBar()
                                if (customNewCarData != null) {
                                    if (customNewCarData.id != null) {
                                        val intent =
                                            Intent(
                                                carouselView!!.context,
                                                NewCarsDetails::class.java
                                            )
                                        intent.putExtra(
                                            "customNewCarData",
                                            Gson().toJson(customNewCarData)
                                        )
                                        intent.putExtra("isOffer", "false")
                                        intent.putExtra("from", "list")
                                        intent.putExtra("origin", "offer")

                                        carouselView!!.context.startActivity(intent)
                                    } else {
                                        val isAr: Boolean = Utility.getIsAr()
                                        val msg =
                                            if (isAr)
                                                carouselView!!.context.getString(R.string.wrong_ar)
                                            else carouselView!!.context.getString(R.string.wrong_en)
                                        displayError(msg)
                                    }
                                } else {
                                    val isAr: Boolean = Utility.getIsAr()
                                    val msg =
                                        if (isAr)
                                            carouselView!!.context.getString(R.string.wrong_ar)
                                        else carouselView!!.context.getString(R.string.wrong_en)
                                    displayError(msg)
                                }
                            },
                            Response.ErrorListener { error: VolleyError? ->
                                val isAr1: Boolean = Utility.getIsAr()
                                val msg =
                                    if (isAr1) carouselView!!.context.getString(R.string.wrong_ar)
                                    else carouselView!!.context.getString(R.string.wrong_en)
                                displayError(msg)
                                hideProgressBar()
                            })
                    }
                }
            }
            carouselView!!.show()
        }


        val app = Utility.getInstance()
        // Reused below for the finance-provider JSON. An empty string means nothing is stored, and
        // the matching list stays unbuilt.
        var valueOffers: String = app.getDataByKey(activity!!, "all_offers", "")
        // The static selection can already contain "0_interest" from an earlier instance, so the
        // finance list's visibility is restored before any click.
        if (listOffersSelectedkEY.contains("0_interest")) {
            recycleFinance!!.visibility = View.VISIBLE
        } else {
            recycleFinance!!.visibility = View.INVISIBLE
        }
        if (!valueOffers.isEmpty()) {


            // A TypeToken keeps the generic element type, which Gson needs to build a
            // List<OffersType> rather than a list of maps.
            val type =
                object : TypeToken<List<OffersType?>?>() {}.type
            listOffers = Gson().fromJson(valueOffers, type)
            if (listOffers != null) {
                offersListRecycleAdapter = OffersListRecycleAdapter(
                    activity!!,
                    listOffers!!,
                    true,
                    this
                )

                recycleOffers!!.adapter = offersListRecycleAdapter
            }
        }

        valueOffers = app.getDataByKey(activity!!, "all_finance_provider", "")



        if (!valueOffers.isEmpty()) {
            // asList wraps the parsed array in a fixed-size list, so elements can be replaced but
            // not added or removed, even through the MutableList cast.
            financeProviderDataList = Gson().fromJson(
                valueOffers,
                Array<FinanceProviderData>::class.java
            ).asList() as MutableList<FinanceProviderData>
            if (financeProviderDataList != null) {
                offerFinanceRecycleAdapter = OfferFinanceRecycleAdapter(
                    activity!!,
                    financeProviderDataList!!,
                    null
                )
                recycleFinance!!.adapter = offerFinanceRecycleAdapter
            }
        }

        // Row taps toggle the provider's id in listFinanceSelected and flip the row's constraint
        // highlight. A repeated id is never added twice, because contains is checked first.
        recycleFinance!!.addOnItemTouchListener(
            RecyclerItemClickListener(context,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, i: Int) {
                        val conti: ConstraintLayout = view.findViewById(R.id.constraint)
                        if (!listFinanceSelected.contains(financeProviderDataList!![i].id)) {
                            listFinanceSelected.add(financeProviderDataList!![i].id)
                            conti!!.isSelected = true
                        } else {
                            conti!!.isSelected = false
                            listFinanceSelected.remove(financeProviderDataList!![i].id)
                        }


                        offerFinanceRecycleAdapter!!.notifyDataSetChanged()
                    }
                })
        )

        // Builds the request from the static selection. The car fields are copied only when a car
        // is chosen, and dealerID is set only if the car has a dealer.
        next.setOnClickListener        {
            var offerRequestData =
                OfferRequestData()
            var car = LightCarData()
            if (customNewCarDataSelected != null) {
                car.id = customNewCarDataSelected!!.id
                car.title = customNewCarDataSelected!!.getTitle()
                car.price = customNewCarDataSelected!!.getPrice()
                car.modelID = customNewCarDataSelected!!.model.id
                car.brandID = customNewCarDataSelected!!.make.id
                car.modelYear = customNewCarDataSelected!!.getModelYear()
                car.trimID = customNewCarDataSelected!!.trim.quickMainFacts.id
                car.brandImage = customNewCarDataSelected!!.trim.quickMainFacts.brand.image
                offerRequestData.car = car
                if (customNewCarDataSelected!!.dealer != null) {
                    offerRequestData.dealerID = customNewCarDataSelected!!.dealer.id
                }
            }
            offerRequestData.financeCompanies = listFinanceSelected
            offerRequestData.offerDetails = offersMap
            // Validation runs in order: no car gives the car warning; otherwise an empty offersMap
            // gives the offers warning. Only when both pass is the request stored on
            // OwnOffersAcitivity and the bottom sheet shown.
            if (offerRequestData.car == null) {
                val isAr: Boolean = Utility.getIsAr()

                val msg = if (isAr) "يرجى اختيار سيارة" else "Please select a car"
                MDToast.makeText(
                    activity!!,
                    msg,
                    MDToast.LENGTH_LONG,
                    MDToast.TYPE_WARNING
                ).show()
                return@setOnClickListener
            }
            if (offerRequestData.offerDetails.size == 0) {
                val isAr: Boolean = Utility.getIsAr()

                val msg =
                    if (isAr) "يرجى اختيار بحد أقصى 3" else "Please select at max 3"
                MDToast.makeText(
                    activity!!,
                    msg,
                    MDToast.LENGTH_LONG,
                    MDToast.TYPE_WARNING
                ).show()
                return@setOnClickListener
            }
            var fragmentBottomTradeCars =
                FragmentBottomTradeCars()
            fragmentBottomTradeCars.setActivity(activity!!)
            OwnOffersAcitivity.offerRequestData = offerRequestData
            fragmentBottomTradeCars.show(
                activity!!.supportFragmentManager,
                fragmentBottomTradeCars.tag
            )
        }
    }

    /**
     * The finance list scrolls horizontally, and for Arabic its layout is reversed so items run
     * right to left; the offers list scrolls vertically.
     */
    fun initView(view: View) {
        carouselView = view!!.findViewById(R.id.carouselView)
        carouselView!!.hideIndicator(true)
        info = view!!.findViewById(R.id.info)
        recycleFinance = view!!.findViewById(R.id.recycleFinance)

        var layoutManager =
            LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        val isAr: Boolean = Utility.getIsAr()
        if (isAr) {
            layoutManager.reverseLayout = true
        }
        recycleFinance!!.layoutManager = layoutManager


        recycleOffers = view!!.findViewById(R.id.recycleOffers)

        layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycleOffers!!.layoutManager = layoutManager

        next = view.findViewById(R.id.next)


    }

    /**
     * An unselected key is added only while fewer than three are chosen. With three already
     * chosen, a fourth tap only shows the warning and changes nothing. A selected key is removed
     * from all three structures.
     */
    override fun onItemClick(item: OffersType, imageTick: ImageView) {
        if (!listOffersSelectedkEY.contains(item.key)) {
            if (listOffersSelected.size < 3) {
                listOffersSelected.add(item)
                listOffersSelectedkEY.add(item.key)
                offersMap[item.key] = item.value
                // Only keys starting with "0" control the finance list, which matches the
                // "0_interest" check in onViewCreated.
                if (item.key.startsWith("0")) {
                    recycleFinance!!.visibility = View.VISIBLE
                }
                imageTick.visibility = View.VISIBLE
            } else {
                val isAr: Boolean = Utility.getIsAr()
                val msg =
                    if (isAr) "يرجى اختيار بحد أقصى 3" else "Please select at max 3"
                MDToast.makeText(
                    activity!!,
                    msg,
                    MDToast.LENGTH_LONG,
                    MDToast.TYPE_WARNING
                ).show()
            }
        } else {
            imageTick.visibility = View.INVISIBLE
            // Removal matches by key rather than by object identity, so an OffersType equal in key
            // but parsed again is still removed.
            listOffersSelected.removeAll { o: OffersType -> o.key == item.key }
            listOffersSelectedkEY.remove(item.key)
            offersMap.remove(item.key)
            // Deselecting the finance offer hides the providers and starts both finance lists
            // empty, so earlier provider choices are not sent with Next.
            if (item.key.startsWith("0")) {
                recycleFinance!!.visibility = View.INVISIBLE
                listFinanceSelected = ArrayList()
                listFinanceSelectedPos = ArrayList()
            }
        }
    }

    /**
     * Opens a cancelable dialog over a transparent background with the offer's Arabic or English
     * name as its title; goBack dismisses it.
     */
    fun onItemClickDetails(item: OffersType) {
        val dialog = activity?.let { Dialog(it) }
        val isAr: Boolean = Utility.getIsAr()
        dialog!!.setContentView(if (isAr) R.layout.final_dialog_offers_details_ar else R.layout.final_dialog_offers_details_en)
        dialog!!.setCancelable(true)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog!!.window!!.attributes)
        val displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The display width in pixels is read from the activity's default display metrics.
        val width = displayMetrics.widthPixels
        lp.width = width
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT

        val goBack = dialog!!.findViewById<TextView>(R.id.goBack)
        goBack.setOnClickListener {
            dialog!!.dismiss()
        }


        val titleDialog: TextView = dialog!!.findViewById(R.id.titleDialog)
        val description: TextView = dialog!!.findViewById(R.id.description)
        val isAr1: Boolean = Utility.getIsAr()
        titleDialog.text = if (isAr1) item.nameAr else item.nameEn
        dialog!!.show()
    }

    fun displayAlertDialog(msg: String) {
    }
}
