/*
 * Shows the confirmation screen for an offer request that OwnOffersAcitivity holds in a static
 * field. onViewCreated first calls initView to bind the views. It then fills in the car title,
 * price and optional trade-in car, and builds two lists from JSON cached under "all_offers" and
 * "all_finance_provider": the selected offers and, when "0_interest" is chosen, the selected
 * finance providers. The yes button hands the request to FragmentBottomSheetUser, and the no
 * button moves the parent activity back a step. The buttons and the last created instance live in
 * the companion object, so they are shared by all instances.
 */
package co.raldeza.raldeza.activity.deal.OwnOffers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.FragmentBottomSheetUser
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OfferViewInterface
import co.raldeza.raldeza.activity.offers.OffersPresenter
import co.raldeza.raldeza.adapter.OfferFinanceConfirmRecycleAdapter
import co.raldeza.raldeza.adapter.OffersListConfirmRecycleAdapter
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.ALLCarMakeData
import io.swagger.client.model.ALLCarModelData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.FinanceProviderData
import io.swagger.client.model.ModelBodyData
import io.swagger.client.model.OfferRequestData
import io.swagger.client.model.OffersType

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Of the view-interface callbacks, the progress and error ones act; the data-loading callbacks and
 * showEmptyList have empty bodies.
 */
class OwnOfferStep3 : Fragment(), BasicsViewInterface, OfferViewInterface {


    /**
     * Shown only when the request carries a trade-in car; otherwise it is set to GONE.
     */
    lateinit var tradeInCar: LinearLayout
    lateinit var title: TextView
    lateinit var body: TextView
    lateinit var price: TextView
    /**
     * Holds the trade-in mileage with a trailing ".0" removed by removeLastChars.
     */
    lateinit var MILEAGE: TextView
    lateinit var make: TextView
    lateinit var model: TextView
    lateinit var modelYear: TextView
    lateinit var conditions: TextView



    lateinit var mdToast: MDToast
    lateinit var offersPresenter: OffersPresenter

    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var financeProviderDataList: MutableList<FinanceProviderData>
    lateinit var image: ImageView
    lateinit var from: String
    lateinit var recycleOffers: RecyclerView
    lateinit var recycleFinance: RecyclerView

    lateinit var ownOffersResultOffersRecycleAdapter: OffersListConfirmRecycleAdapter
    lateinit var offerFinanceRecycleAdapter: OfferFinanceConfirmRecycleAdapter
    /**
     * Full offer catalogue parsed from the cached "all_offers" JSON; assigned only when the
     * request has offer details.
     */
    lateinit var listOffers: List<OffersType>
    /**
     * Read from OwnOffersAcitivity.offerRequestDataConfirm when the view is created, so that field
     * must be set before this fragment is shown.
     */
    lateinit var offerRequestData: OfferRequestData


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Chooses the Arabic or default layout; both must contain every id that initView looks up.
        return if (Utility.getIsAr()) {
            inflater.inflate(R.layout.fragment_bottom_sheet_confirm_ar, container, false)
        } else
            inflater.inflate(R.layout.fragment_bottom_sheet_confirm, container, false)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before anything else here, because showProgressBar and hideProgressBar use it
        // without a check.
        progress = Utility.getInstance().ShowAlert(activity)
        val year = Calendar.getInstance()[Calendar.YEAR]

        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(
            activity!!,
            "MakeOfferConfirmation",
            "MakeOfferConfirmation"
        )

        // Must run before any view field is touched; each one is lateinit and throws
        // UninitializedPropertyAccessException if read first.
        initView(view)


        offerRequestData = OwnOffersAcitivity.offerRequestDataConfirm

        // The Locale.US pattern "0.###" has no grouping and a '.' decimal mark, which the replace
        // calls below turn into ','.
        val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("0.###")


        title.text = Utility.getInstance().getValue(offerRequestData.car.title)

        if (offerRequestData.tradeInCar != null) {
            tradeInCar.visibility = View.VISIBLE
            make.text = Utility.getInstance().getValue(offerRequestData.tradeInCar.brand.name)
            model.text = Utility.getInstance().getValue(offerRequestData.tradeInCar.model.name)
            // Concatenating with an empty string turns the year into text.
            modelYear.text = "" + offerRequestData.tradeInCar.modelYear
            MILEAGE.text = Utility.getInstance().removeLastChars(
                offerRequestData.tradeInCar.mileage,
                ".0"
            )
            // Picks the Arabic or English condition name to match the chosen layout.
            conditions.text =
                if (Utility.getIsAr())
                    offerRequestData.tradeInCar.carCondition.arabicName
                else
                    offerRequestData.tradeInCar.carCondition.englishName
        } else {
            tradeInCar.visibility = View.GONE


        }

        // prices above 1000 are shown in thousands
        if (offerRequestData.car.getPrice() > 1000) {
            // The price divided by 1000 goes to getFormatedAmount, and then every '.' in the
            // result, currency suffix included, becomes ','.
            price.text =
                if (Utility.getIsAr())
                    (Utility.getInstance()
                        .getFormatedAmount(offerRequestData.car.getPrice() / 1000) + " دك").replace(
                        ".",
                        ","
                    )
                else
                    (Utility.getInstance()
                        .getFormatedAmount(offerRequestData.car.getPrice() / 1000) + " KD").replace(
                        ".",
                        ","
                    )
        } else
            price.text =
                if (Utility.getIsAr())
                    (formatter.format(Math.round(offerRequestData.car.getPrice())) + " دك").replace(
                        ".",
                        ","
                    )
                else
                    (formatter.format(Math.round(offerRequestData.car.getPrice())) + " KD").replace(
                        ".",
                        ","
                    )





        // With no offer details, no offers adapter is set and recycleFinance keeps the visibility
        // it has in the layout.
        if (offerRequestData.offerDetails.size > 0) {
            val listSelected: MutableList<String> = ArrayList()
            // Only the map keys are used; the values are ignored here.
            for ((key, _) in offerRequestData.offerDetails) {
                listSelected.add(key)
            }
            val data =
                Utility.getInstance().getDataByKey(activity, "all_offers", "");
            listOffers = ArrayList()
            listOffers =
                Gson().fromJson<List<OffersType>>(
                    data,
                    object : TypeToken<List<OffersType?>?>() {}.type
                )
            // Keeps the order of listSelected. Keys with no matching catalogue entry are skipped,
            // and a key found twice would not add a duplicate because the map keys are unique.
            val allFilterData: MutableList<OffersType> = java.util.ArrayList()
            for (selectedItem in listSelected) {
                // When nothing matches, findFirst yields null and indexOf(null) gives -1, which
                // the check below skips.
                val positionOffer =
                    listOffers.indexOf(StreamSupport.stream(listOffers)
                        .filter { s: OffersType ->
                            s.key == selectedItem
                        }
                        .findFirst().orElse(null))

                if (positionOffer != -1) {
                    allFilterData.add(
                        listOffers[positionOffer]
                    )
                }


            }

            // the 0% interest offer is moved to the end of the list
            if (OwnDealsStep1.listOffersSelectedkEY.contains("0_interest")) {
                val positionInterest =
                    allFilterData.indexOf(StreamSupport.stream(allFilterData)
                        .filter { s: OffersType ->
                            s.key == "0_interest"
                        }
                        .findFirst().orElse(null))

                // positionInterest is -1 when allFilterData lacks "0_interest"; nothing moves then.
                if (positionInterest != -1) {
                    val dataInterest = allFilterData[positionInterest]
                    allFilterData.removeAt(positionInterest)
                    // Appending at index size moves the entry to the end. For example, [a,
                    // 0_interest, b] becomes [a, b, 0_interest].
                    allFilterData.add(allFilterData.size, dataInterest)
                }

            }

            ownOffersResultOffersRecycleAdapter = OffersListConfirmRecycleAdapter(
                activity!!,
                allFilterData,
                null
            )
            recycleOffers.adapter = ownOffersResultOffersRecycleAdapter


            // The finance row depends on the same "0_interest" selection as the reordering above.
            if (OwnDealsStep1.listOffersSelectedkEY.contains("0_interest")) {
                recycleFinance.visibility = View.VISIBLE
                val allFinanceData =
                    Utility.getInstance()
                        .getDataByKey(activity!!, "all_finance_provider", "")
                
                if (!allFinanceData.isNullOrEmpty()) {
                    // asList returns a fixed-size list backed by the array, so adding to or
                    // removing from financeProviderDataList throws UnsupportedOperationException
                    // even after the cast.
                    financeProviderDataList =
                        Gson().fromJson(
                            allFinanceData,
                            Array<FinanceProviderData>::class.java
                        ).asList() as MutableList<FinanceProviderData>
                    if (financeProviderDataList != null) {

                        val listFinance: MutableList<FinanceProviderData> = java.util.ArrayList()

                        // The order follows listFinanceSelected. Ids with no matching provider are
                        // skipped, and a repeated id adds the same provider twice.
                        for (financeID in OwnDealsStep1.listFinanceSelected) {
                            val localData = StreamSupport.stream(financeProviderDataList)
                                .filter { p: FinanceProviderData -> p.id ==  (financeID) }
                                .collect(
                                    Collectors.toList()
                                )
                            if (!localData.isEmpty()) {
                                 listFinance.add( localData[0])
                            }
                        }


                        offerFinanceRecycleAdapter = OfferFinanceConfirmRecycleAdapter(
                            activity!!,
                            listFinance,
                            null
                        )
                        recycleFinance.adapter = offerFinanceRecycleAdapter
                    }
                }
            } else {

                recycleFinance.visibility = View.GONE

            }

        }

        // The screen width is passed to the image loader as the target width for resizing the
        // bitmap.
        val imgWidth = Utility.getInstance().getWidth(activity)

        // An empty string is passed when the car has no model id; otherwise the value comes from
        // getCarsImage.
        val modelId =
            if (offerRequestData.car.modelID == null || offerRequestData.car.modelID.isEmpty()) ""
            else Utility.getInstance().getCarsImage(
                activity,
                offerRequestData.car.modelID
            )

        ToolsLoadImages.displayImageViewWithBitmapResize(
            activity!!,
            image,
           null,
            imgWidth,
            20,
            modelId
        )


        // These are stored in the companion object, so each new view overwrites the buttons seen
        // by every other instance.
        noBtn = view.findViewById(R.id.no)
        yesBtn = view.findViewById(R.id.yes)


        // The sheet is not cancelable and receives the same request object this screen displays,
        // tagged with "details".
        yesBtn.setOnClickListener {

            val fragmentBottomSheetUser = FragmentBottomSheetUser()
            fragmentBottomSheetUser.setActivity(activity!!)
            fragmentBottomSheetUser.isCancelable = false
            fragmentBottomSheetUser.setFromAct("details")
            fragmentBottomSheetUser.setData(offerRequestData)
            fragmentBottomSheetUser.show(
                activity!!.supportFragmentManager,
                fragmentBottomSheetUser.tag
            )


        }

        noBtn.setOnClickListener {

            // isOpenThirdValue is nullable; the !! throws NullPointerException if it is still null
            // when no is tapped.
            if (OwnOffersAcitivity.isOpenThirdValue!!) {

                OwnOffersAcitivity.changeSteps3()

            } else {
                OwnOffersAcitivity.returnTo0()
            }

        }


    }


    /**
     * Binds the views and sets up both lists: offers scroll vertically, finance providers
     * horizontally, reversed in Arabic so they read right to left.
     */
    fun initView(view: View) {
        tradeInCar = view.findViewById(R.id.tradeInCar)
        title = view.findViewById(R.id.makeTxt)
        price = view.findViewById(R.id.startingPrice)
        image = view.findViewById(R.id.image)
        make = view.findViewById(R.id.make)
        model = view.findViewById(R.id.model)
        modelYear = view.findViewById(R.id.modelYear)

        MILEAGE = view.findViewById(R.id.MILEAGE)
        body = view.findViewById(R.id.body)
        conditions = view.findViewById(R.id.conditions)

        recycleOffers = view.findViewById(R.id.recycleOffers)
        val layoutManager1 = LinearLayoutManager(activity)
        layoutManager1.orientation = LinearLayoutManager.VERTICAL
        recycleOffers.layoutManager = layoutManager1

        val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat

        formatter.applyPattern("0.###")

        recycleFinance = view.findViewById(R.id.recycleFinance)
        val layoutManager2 = LinearLayoutManager(activity)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr()) {
            layoutManager2.reverseLayout = true
        }
        recycleFinance.layoutManager = layoutManager2


    }


    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    /**
     * Relies on progress having been created in onViewCreated.
     */
    override fun showProgressBar() {
        progress.show()

    }

    /**
     * Dismisses only when showing, so calling it twice does nothing the second time.
     */
    override fun hideProgressBar() {
        if (progress.isShowing) {
            progress.dismiss()
        }
    }

    /**
     * Same MDToast path as showToast but with the error style.
     */
    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()

    }

    /**
     * Warning-styled variant of the same long toast.
     */
    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()

    }

    fun displayAlertDialog(msg: String) {

    }




    override fun showEmptyList() {


    }


    override fun loadDataMake(data: List<ALLCarMakeData>) {

    }

    override fun loadDataModelBody(data: List<ModelBodyData>) {

    }

    override fun loadDataModel(data: List<ALLCarModelData>) {


    }

    override fun loadDataModelByMake(data: List<CarModelData>) {

    }

    /**
     * State here is shared by every OwnOfferStep3 instance.
     */
    companion object{
        lateinit var noBtn: Button
            private set
        lateinit var yesBtn: Button
            private set
        private lateinit var search: Button
        lateinit var fragment: OwnOfferStep3

        /**
         * Each call replaces fragment, so it always points at the most recently created instance.
         */
        fun newInstance(): OwnOfferStep3 {
            fragment = OwnOfferStep3()
            return fragment

        }


    }
}
