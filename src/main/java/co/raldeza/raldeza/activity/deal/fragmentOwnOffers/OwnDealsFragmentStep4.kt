/*
 * Shows a confirmation screen for an offer request: the car's title, price and image, optional
 * trade-in details, and the offers and finance providers that were picked earlier. onViewCreated
 * binds the views through initView and then fills them from the shared
 * OwnDealsFragment.offerRequestDataConfirm. It rebuilds the chosen offer and provider lists by
 * matching keys and ids against JSON cached under "all_offers" and "all_finance_provider", using
 * the selections held in OwnDealsFragmentStep2's companion. The yes button passes the request to
 * FragmentBottomSheetUser, and the no button steps back through OwnDealsFragment's companion
 * methods. Buttons and the last created instance live in the companion as shared static state.
 */
package co.raldeza.raldeza.activity.deal.fragmentOwnOffers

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
import co.raldeza.raldeza.activity.deal.fragment.OwnDealsFragment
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
 * Of the BasicsViewInterface and OfferViewInterface callbacks, only progress and error display do
 * anything; the make, model and body loaders have empty bodies.
 */
class OwnDealsFragmentStep4 : Fragment(), BasicsViewInterface, OfferViewInterface {

    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var from: String
    lateinit var mdToast: MDToast

    lateinit var offersPresenter: OffersPresenter

    lateinit var image: ImageView
    lateinit var title: TextView
    lateinit var price: TextView
    lateinit var make: TextView
    lateinit var model: TextView
    lateinit var modelYear: TextView
    lateinit var MILEAGE: TextView
    lateinit var body: TextView
    lateinit var conditions: TextView
    lateinit var recycleOffers: RecyclerView
    lateinit var recycleFinance: RecyclerView

    lateinit var tradeInCar: LinearLayout

    lateinit var ownOffersResultOffersRecycleAdapter: OffersListConfirmRecycleAdapter
    lateinit var offerFinanceRecycleAdapter: OfferFinanceConfirmRecycleAdapter
    lateinit var offerRequestData: OfferRequestData

    /**
     * Holds every offer decoded from the "all_offers" cache; it is assigned only when the request
     * has offer details.
     */
    lateinit var listOffers: List<OffersType>

    lateinit var financeProviderDataList: MutableList<FinanceProviderData>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        // The layout is chosen by Utility.getIsAr(), and attachToRoot is false because the
        // fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(
                if (Utility.getIsAr()) R.layout.fragment_bottom_sheet_confirm_ar else R.layout.fragment_bottom_sheet_confirm,
                container, false);
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // progress is created only here, so showProgressBar or hideProgressBar called before
        // onViewCreated would hit an uninitialised lateinit.
        progress = Utility.getInstance().ShowAlert(activity)
        Calendar.getInstance().get(Calendar.YEAR)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        firebaseAnalytics.setCurrentScreen(activity!!, "MakeOfferConfirmation", "MakeOfferConfirmation")
        initView(view)

        // OwnDealsFragment must set offerRequestDataConfirm before this view is created;
        // everything below reads this one object.
        offerRequestData=OwnDealsFragment.offerRequestDataConfirm

        // The "0.###" pattern in the US locale gives at most three decimals, a dot separator and
        // no grouping.
        var formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("0.###")

        title.text = Utility.getInstance().getValue(offerRequestData!!.car.title)
        // The trade-in block is shown only when the request carries a trade-in car; otherwise it
        // is removed from layout with GONE.
        if (offerRequestData!!.tradeInCar != null) {
            tradeInCar.visibility = View.VISIBLE
            make.text =
                    Utility.getInstance().getValue(offerRequestData!!.tradeInCar.brand.name)
            model.text =
                    Utility.getInstance().getValue(offerRequestData!!.tradeInCar.model.name)

            // Going through toInt() keeps only the integer part of the year.
            modelYear.text = offerRequestData!!.tradeInCar.modelYear.toInt().toString()

            MILEAGE.text =
                    Utility.getInstance().removeLastChars(offerRequestData!!.tradeInCar.mileage.toDouble(), ".0")
            conditions.text = if (Utility.getIsAr()) offerRequestData!!.tradeInCar.carCondition.arabicName else
                offerRequestData!!.tradeInCar.carCondition.englishName
        } else tradeInCar.visibility = View.GONE


        // Prices above 1000 are divided by 1000 before getFormatedAmount, so 12500 becomes 12.5
        // and any dot in the result becomes a comma. Lower prices are rounded to a whole number
        // first, so 850.6 shows as "851 KD". When getIsAr() is true, the escaped suffix is
        // appended instead of " KD".
        if (offerRequestData!!.car.price > 1000.0) {
            val finalPrice = if (Utility.getIsAr()) "${Utility.getInstance().getFormatedAmount(offerRequestData!!.car.price / 1000)}" +
                    " \u062f\u0643" else
                "${Utility.getInstance().getFormatedAmount(offerRequestData!!.car.price / 1000)}" +
                        " KD"
            price.text = finalPrice.replace(".", ",")
        } else price.text =
                if (Utility.getIsAr()) ("${formatter.format(Math.round(offerRequestData!!.car.price))}" +
                        " \u062f\u0643").replace(".", ",") else
                    ("${formatter.format(Math.round(offerRequestData!!.car.price))}" +
                            " KD").replace(".", ",")



        // If offerDetails is empty, neither list gets an adapter and both keep the visibility set
        // in the layout.
        if (offerRequestData!!.offerDetails.size > 0) {
            var listOffersSelectedKeys = arrayListOf<String>()
            // Only the map's keys matter here; they name the offers to show, and the values are
            // ignored.
            for ((key, value) in offerRequestData!!.offerDetails)
                listOffersSelectedKeys.add(key)

            var offerDatas = Utility.getInstance().getDataByKey(activity, "all_offers", "")
            listOffers = ArrayList()
            listOffers = Gson().fromJson(
                    offerDatas,
                    object : TypeToken<List<OffersType>>() {

                    }.type
            )

            // Keeps the order of the request's keys and drops keys missing from the cache, so keys
            // [a, x, b] with x uncached give [a, b].
            var selectedList= arrayListOf<OffersType>()
            for(i in listOffersSelectedKeys){
                val index = listOffers.indexOfFirst { e -> e.key == i }
                if(index != -1){
                    selectedList.add(listOffers[index])
                }
            }


            // Moves the "0_interest" offer to the end, so [0_interest, a, b] becomes [a, b,
            // 0_interest]. If that key is not in selectedList, index ends equal to its size and
            // nothing moves.
            if (OwnDealsFragmentStep2.listOffersSelectedkEY.contains("0_interest")) {
                var index = 0
                for (i in selectedList) {
                    if ("0_interest" == i.key) break
                    index++
                }

                if (index < selectedList.size) {
                    val financeElement = selectedList[index]
                    selectedList.removeAt(index)
                    // Adding at index size appends, which places the finance entry last.
                    selectedList.add(selectedList.size, financeElement)
                }
            }


            ownOffersResultOffersRecycleAdapter = OffersListConfirmRecycleAdapter(activity!!, selectedList, null)
            recycleOffers.adapter = ownOffersResultOffersRecycleAdapter

            // The provider list appears only when Step2's selection includes "0_interest". If the
            // cached provider JSON is empty, the list is made visible but gets no adapter.
            if (OwnDealsFragmentStep2.listOffersSelectedkEY.contains("0_interest")) {
                recycleFinance.visibility = View.VISIBLE
                var json = Utility.getInstance().getDataByKey(activity!!, "all_finance_provider", "")
                if (!json.isNullOrEmpty()) {
                    var jsonObject = Gson()
                    val data = jsonObject.fromJson(json, Array<FinanceProviderData>::class.java)
                    financeProviderDataList = data.asList() as MutableList<FinanceProviderData>

                    if (financeProviderDataList != null) {

                        var list = arrayListOf<FinanceProviderData>()
                        // Results follow the order of listFinanceSelected. Ids with no cached
                        // provider are skipped, and when several providers share an id only the
                        // first is used.
                        for (i in OwnDealsFragmentStep2.listFinanceSelected) {
                            var x = StreamSupport.stream(financeProviderDataList)
                                    .filter { a -> a.id == i }
                                    .collect(Collectors.toList())
                            if (x.isNotEmpty()) list.add(x[0])
                        }

                        offerFinanceRecycleAdapter = OfferFinanceConfirmRecycleAdapter(activity!!, list, null)
                        recycleFinance.adapter = offerFinanceRecycleAdapter
                    }
                }

            } else recycleFinance.visibility = View.GONE
        }


        val width = Utility.getInstance().getWidth(activity)
        var image: String = ""
        // A missing or empty modelID leaves the image path empty; otherwise Utility.getCarsImage
        // resolves it from the model id.
        if (offerRequestData!!.car.modelID.isNullOrEmpty()) {
            image = ""
        } else image = Utility.getInstance().getCarsImage(activity, offerRequestData!!.car.modelID)

        // this.image is the ImageView field, because the local String named image shadows it; the
        // screen width is passed as the target size.
        ToolsLoadImages.displayImageViewWithBitmapResize(activity!!, this.image, null, width, 20, image);

        noBtn = view.findViewById(R.id.no)
        yesBtn = view.findViewById(R.id.yes)
        // Opens a non-cancelable bottom sheet carrying the request, with "menu" as its source.
        yesBtn.setOnClickListener {
            var fragmentUser = FragmentBottomSheetUser()
            fragmentUser.setActivity(activity!!)
            fragmentUser.isCancelable = false
            fragmentUser.setFromAct("menu")
            fragmentUser.setData(offerRequestData!!)
            fragmentUser.show(activity!!.supportFragmentManager, fragmentUser.tag)
        }


        // Returns to step three when isOpenThirdValue is true, or else to the car results step
        // with carResultList; both values must be non-null or the !! throws.
        noBtn.setOnClickListener {
            if (OwnDealsFragment.isOpenThirdValue!!) {
                OwnDealsFragment.changeSteps3()
            } else {
                OwnDealsFragment.changeSteps(OwnDealsFragment.carResultList!!)
            }
        }


    }

    /**
     * Offers scroll vertically. The finance list scrolls horizontally and is reversed when
     * getIsAr() is true, so its items run the other way.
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
        val llm = LinearLayoutManager(activity)
        llm.orientation = LinearLayoutManager.VERTICAL
        recycleOffers.layoutManager = llm
        val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("0.###")
        recycleFinance = view.findViewById(R.id.recycleFinance)
        val x = LinearLayoutManager(activity)
        x.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr()) x.reverseLayout = true
        recycleFinance.layoutManager = x

    }

    /**
     * Shows a long, success-styled MDToast; showWrongToast and displayError differ only in the
     * warning and error styles.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS);
        if (mdToast != null)
            mdToast!!.show()
    }

    override fun showProgressBar() {
        progress.show()

    }

    fun displayAlertDialog(msg: String) {

    }

    /**
     * Dismisses only a dialog that is showing, so repeated calls do nothing.
     */
    override fun hideProgressBar() {

        if (progress.isShowing)
            progress.dismiss()
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
        if (mdToast != null)
            mdToast!!.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
        if (mdToast != null)
            mdToast!!.show()
    }

    override fun showEmptyList() {
    }

    /**
     * newInstance overwrites fragment on each call, so it refers only to the most recent instance.
     * noBtn and yesBtn belong to whichever instance last ran onViewCreated.
     */
    companion object {
        fun newInstance(): OwnDealsFragmentStep4 {
            fragment = OwnDealsFragmentStep4()
            return fragment
        }

        lateinit var fragment: OwnDealsFragmentStep4
        lateinit var noBtn: Button
        lateinit var search: Button
        lateinit var yesBtn: Button
    }

    /**
     * The presenter's data callbacks are ignored, because this screen only reads the request and
     * cached JSON.
     */
    override fun loadDataMake(data: List<ALLCarMakeData>) {
    }

    override fun loadDataModelByMake(data: List<CarModelData>) {
    }

    override fun loadDataModel(data: List<ALLCarModelData>) {
    }

    override fun loadDataModelBody(data: List<ModelBodyData>) {
    }
}
