/*
 * Runs the second step of building an own offer. It shows a carousel of candidate cars taken from
 * OwnDealsFragment.carResultList and sorted by price, a vertical list of offer types parsed from
 * stored JSON, and a horizontal list of finance providers that appears once an offer whose key
 * starts with "0" is picked. Every selection lives in companion-object fields, so it is shared by
 * all instances and outlives a recreated view. Tapping next builds an OfferRequestData from the
 * chosen car, finance ids and offersMap. If it passes validation, it is stored on OwnDealsFragment
 * and FragmentBottomSheetTradeCars is opened.
 */
package co.raldeza.raldeza.activity.deal.fragmentOwnOffers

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
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.deal.OffersDetailsActivity
import co.raldeza.raldeza.activity.deal.fragment.OwnDealsFragment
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
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Implements both adapter listener interfaces, so the two onItemClick overloads are told apart
 * only by their parameters: an Int index for cars and an OffersType plus tick image for offers.
 */
class OwnDealsFragmentStep2 : Fragment(), OfferResultCarsRecycleAdapter.ItemListener, OffersListRecycleAdapter.ItemListener {

    /**
     * These fields are static, so picks made here stay in place until code elsewhere resets them,
     * even when a new fragment instance is created.
     */
    companion object{
        lateinit var next: Button
        var carResultList: List<CustomNewCarData>? = null
            private set
        /**
         * Holds the instance most recently created by newInstance, and is replaced on each call.
         */
        lateinit var fragment: OwnDealsFragmentStep2
        var offersMap=HashMap<String, String>()
        var listOffersSelected: MutableList<OffersType> =ArrayList()
        var listOffersSelectedkEY: MutableList<String> =ArrayList()
        var listFinanceSelected: MutableList<String> =ArrayList()
        var listFinanceSelectedPos: MutableList<Int> =ArrayList()
        var lastSelectLyt: LinearLayout? = null
        var customNewCarDataSelected: CustomNewCarData? = null
        /**
         * Index into the price-sorted carResultList, with -1 meaning no car is chosen;
         * customNewCarDataSelected is kept in step with it.
         */
        var posCarSelected=-1
        fun newInstance(): OwnDealsFragmentStep2 {
            fragment = OwnDealsFragmentStep2()
            return fragment
        }
    }

    /**
     * Toggles the car at the given index. With car 2 already selected, tapping 2 resets the
     * selection to -1 and null, while tapping 1 selects car 1. The adapter is then redrawn so the
     * highlight follows.
     */
    override fun onItemClick(item: Int) {
        if (posCarSelected!=item){
            customNewCarDataSelected= carResultList!![item]
            posCarSelected=item
        }else{
            posCarSelected=-1
            customNewCarDataSelected=null
        }
        offerResultCarsRecycleAdapter.notifyDataSetChanged()
    }

    lateinit var offerResultCarsRecycleAdapter: OfferResultCarsRecycleAdapter
    lateinit var offersListRecycleAdapter: OffersListRecycleAdapter
    lateinit var offerFinanceRecycleAdapter: OfferFinanceRecycleAdapter
    lateinit var financeProviderDataList: MutableList<FinanceProviderData>
    lateinit var listOffers: List<OffersType>
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var carouselView  : CarouselView
    lateinit var recycleFinance  : RecyclerView

    lateinit var recycleOffers  : RecyclerView

    fun showToast(msg: String){
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    /**
     * Relies on progress having been set in onViewCreated, so it must not be called before that.
     */
    fun showProgressBar(){
        progress.show()
    }

    /**
     * The isShowing check lets both the success and error callbacks call this without dismissing a
     * dialog that is already closed.
     */
    fun hideProgressBar(){
        if(progress.isShowing){progress.dismiss()}
    }

    fun displayError(msg: String){
        mdToast = MDToast.makeText(
            activity,
            msg,
            MDToast.LENGTH_LONG,
            MDToast.TYPE_ERROR
        )
        mdToast.show()
    }

    /**
     * Holds whichever toast showToast, displayError or showWrongToast created last.
     */
    lateinit var mdToast: MDToast
    fun showWrongToast(msg: String){
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    lateinit var info : ImageView
    lateinit var scrollView : NestedScrollView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The Arabic or English layout is chosen from the global language flag; both layouts must
        // contain the ids that initView looks up.
        val v = if (Utility.getIsAr()) {
            inflater.inflate(R.layout.own_offers_step2_ar, container, false)
        } else {
            inflater.inflate(R.layout.own_offers_step2_en, container, false)
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // The activity!! calls throw if the fragment is no longer attached when its view is
        // created.
        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(activity!!,"MakeOfferSteps","MakeOfferSteps")
        // Must be created before any detail tap, because showProgressBar uses it.
        progress = Utility.getInstance().ShowAlert(activity)
        carResultList= OwnDealsFragment.carResultList
        info.setOnClickListener {
            val intent = Intent(activity,OffersDetailsActivity::class.java)
            startActivity(intent)
        }

        carResultList?.let{
            // Sorts by ascending price, so prices 9000 and 7500 become 7500 then 9000. The sorted
            // list replaces the companion field, so posCarSelected and every position below refer
            // to this order.
            carResultList= StreamSupport.stream(it).sorted { o1, o2 -> o1.price.compareTo(o2.price) }.collect(Collectors.toList())
            // A lone car is preselected by index only; customNewCarDataSelected gets filled when
            // the carousel binds position 0.
            if (carResultList!!.size==1){
                posCarSelected=0
            }
            carouselView.size=carResultList!!.size
            val isAr=Utility.getIsAr()
            carouselView.setResource(if (isAr)  R.layout.row_offer_cars_ar else R.layout.row_offers_car_en)
            carouselView.isAutoPlay=false
            carouselView.carouselOffset=OffsetType.CENTER
            // Called each time a carousel page is bound, so the selected highlight and the click
            // handlers are re-applied to every page as it appears.
            carouselView.carouselViewListener= CarouselViewListener { view, position ->

                val car_title = view.findViewById<TextView>(R.id.car_title)
                val image = view.findViewById<ImageView>(R.id.image)
                val price = view.findViewById<TextView>(R.id.price)
                val detailCar = view.findViewById<ImageView>(R.id.detailCar)
                val mainLyt = view.findViewById<LinearLayout>(R.id.mainLyt)
                val cardViewCar = view.findViewById<CardView>(R.id.cardViewCar)

                val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                formatter.applyPattern("0.###")

                // lastSelectLyt keeps track of the highlighted card, so the previous one is
                // cleared and only one card stays highlighted.
                if (posCarSelected==position) {
                    if (lastSelectLyt != null) {
                        lastSelectLyt!!.isSelected = false
                    }
                    lastSelectLyt = mainLyt
                    mainLyt.isSelected = true

                    customNewCarDataSelected = carResultList!![position]
                    posCarSelected = position
                } else {
                    mainLyt.isSelected = false
                }

                car_title.text = Utility.getInstance().getValue(carResultList!![position].title)

                // Prices above 1000 are passed to getFormatedAmount divided by 1000, so 8500 goes
                // in as 8.5. Any dot in the result is then turned into a comma before the currency
                // suffix is added.
                if (carResultList!![position].price>1000){
                    val priceAmount= if (Utility.getIsAr())"${Utility.getInstance().getFormatedAmount(carResultList!![position].price/1000.0)} دك".replace(".", ",") else "${Utility.getInstance().getFormatedAmount(carResultList!![position].price/1000.0)} KD".replace(".", ",")
                    price.text = priceAmount
                }else{
                    // Smaller prices are rounded first and formatted with pattern 0.###, so 750.6
                    // shows as "751 KD".
                    val priceAmount= if (Utility.getIsAr()) "${formatter.format(Math.round(carResultList!![position].price)).toString()} دك".replace(".", ",") else "${formatter.format(Math.round(carResultList!![position].price)).toString()} KD".replace(".", ",")
                    price.text = priceAmount
                }
                // Each card takes two thirds of the screen width: a width of 1080 gives 1080 - 360
                // = 720.
                val width = Utility.getInstance().getWidth(carouselView.context as AppCompatActivity)
                mainLyt.layoutParams.width = width-width/3

                // An empty path is passed when the model id is null or empty, instead of asking
                // for a car image.
                Tools.displayImageViewOriginal(carouselView.context, image, if (carResultList!![position].model.id.isNullOrEmpty()) "" else Utility.getInstance().getCarsImage(carouselView.context, carResultList!![position].model.id))

                // Does the same toggle as onItemClick, but changes the views directly and also
                // scrolls the carousel to the tapped card.
                mainLyt.setOnClickListener {
                    if (posCarSelected!=position) {
                        if (lastSelectLyt != null) {
                            lastSelectLyt!!.isSelected = false
                        }
                        lastSelectLyt = mainLyt
                        mainLyt.isSelected = true

                        customNewCarDataSelected = carResultList!![position]
                        posCarSelected = position
                        carouselView.currentItem=position
                    }else{
                        posCarSelected=-1
                        customNewCarDataSelected=null
                        mainLyt.isSelected=false
                    }

                }
                // Fetches the full car record. When the response has a non-null id, NewCarsDetails
                // is opened with the record as JSON and flags marking an offer origin. A null
                // response, a missing id or a request failure all show the same localized error.
                // The progress dialog is shown before the request and hidden in both callbacks.
                detailCar.setOnClickListener{
                    val api = MobileApi()
                    showProgressBar()
                    api.carGetNewCarDetails( carResultList!![position].id, Response.Listener {

                        hideProgressBar()
                        if (it!=null)
                            if (it.id!=null){
                                val intent = Intent(carouselView.context, NewCarsDetails::class.java)
                                intent.putExtra(
                                    "customNewCarData",
                                    Gson().toJson(it)
                                )
                                intent.putExtra("isOffer", "false")
                                intent.putExtra("from", "list")
                                intent.putExtra("origin", "offer")
                                carouselView.context.startActivity(intent)

                            }else{
                                displayError(if (Utility.getIsAr()) carouselView.context.getString(R.string.wrong_ar) else carouselView.context.getString(R.string.wrong_en))
                            }
                        else
                            displayError(if (Utility.getIsAr()) carouselView.context.getString(R.string.wrong_ar) else carouselView.context.getString(R.string.wrong_en))


                    }, Response.ErrorListener {
                        displayError(if (Utility.getIsAr()) carouselView.context.getString(R.string.wrong_ar) else carouselView.context.getString(R.string.wrong_en))
                        hideProgressBar()
                    })
                }


            }
            carouselView.show()

        }
        // When nothing is stored under "all_offers", listOffers stays empty and no offers adapter
        // is attached.
        val offersStr= Utility.getInstance().getDataByKey(activity!!,"all_offers","")
        listOffers =ArrayList()
        // Sets the starting visibility of the finance list from a selection kept since earlier.
        // INVISIBLE keeps its layout space, so the screen does not jump when it is toggled.
        if (listOffersSelectedkEY.contains("0_interest")){
            recycleFinance.visibility=View.VISIBLE
        }else{
            recycleFinance.visibility=View.INVISIBLE
        }

        if (offersStr.isNotEmpty()) {
            val type = object: TypeToken<List<OffersType>>() {}.type
            listOffers = Gson().fromJson(offersStr, type)

            offersListRecycleAdapter = OffersListRecycleAdapter(activity!!, listOffers, true, this)
            recycleOffers.adapter = offersListRecycleAdapter
        }
        val financeStr= Utility.getInstance().getDataByKey(activity!!,"all_finance_provider","")
        // The finance list and its adapter are built only when stored provider JSON is present and
        // not empty.
        financeStr?.takeIf { it.isNotEmpty() }?.let{
            financeProviderDataList= ArrayList()
            val list: MutableList<FinanceProviderData> = Gson().fromJson(financeStr,Array<FinanceProviderData>::class.java).asList() as MutableList<FinanceProviderData>
            financeProviderDataList=list
            offerFinanceRecycleAdapter= OfferFinanceRecycleAdapter(activity!!,financeProviderDataList,null)
            recycleFinance.adapter=offerFinanceRecycleAdapter
        }


        // Toggles a provider by its id. listFinanceSelected holds the ids and
        // listFinanceSelectedPos the row indexes, kept in parallel. Since the list holds Int
        // values, remove(position) removes that value rather than the item at that index.
        recycleFinance.addOnItemTouchListener(RecyclerItemClickListener(context, object: RecyclerItemClickListener.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                val mainFinanceLyt: ConstraintLayout = view!!.findViewById(R.id.mainFinanceLyt)
                if (!listFinanceSelected.contains(financeProviderDataList.get(position).id)){
                    listFinanceSelected.add(financeProviderDataList.get(position).id)
                    listFinanceSelectedPos.add(position)
                    mainFinanceLyt.isSelected=true
                }else{
                    mainFinanceLyt.isSelected=false
                    listFinanceSelected.remove(financeProviderDataList.get(position).id)
                    listFinanceSelectedPos.remove(position)

                }

                offerFinanceRecycleAdapter.notifyDataSetChanged()
            }
        }))

        // Builds the request only when tapped, so it reflects whatever is selected at that moment.
        next.setOnClickListener {

            val offerRequestData=OfferRequestData()

            val lightCarData = LightCarData()
            // Copies the chosen car into the lighter LightCarData, including trim and brand data
            // reached through trim.quickMainFacts.
            if (customNewCarDataSelected!=null){
                customNewCarDataSelected!!.apply {
                    lightCarData.id=id
                    lightCarData.title=title
                    lightCarData.price=price
                    lightCarData.modelID=model.id
                    lightCarData.brandID=make.id
                    lightCarData.modelYear=modelYear
                    lightCarData.trimID=trim.quickMainFacts.id
                    lightCarData.brandImage=trim.quickMainFacts.brand.image

                }
                offerRequestData.car=lightCarData

                // dealerID is set only when the chosen car has a dealer.
                customNewCarDataSelected?.dealer?.let {
                    offerRequestData.dealerID=it.id
                }
            }

            offerRequestData.financeCompanies=listFinanceSelected
            offerRequestData.offerDetails=offersMap

            // Checks run in order: first a car, then at least one offer. Finance companies may be
            // empty.
            if (offerRequestData.car==null){
                MDToast.makeText(activity!!, if (Utility.getIsAr()) "يرجى اختيار سيارة" else "Please select a car", MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show()
            }else if (offerRequestData.offerDetails.size==0){
                MDToast.makeText(activity!!, if (Utility.getIsAr()) "حدد عرضًا واحدًا على الأقل" else "Select at Least One Offer", MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show()
            }else{
                val frag= FragmentBottomSheetTradeCars()
                frag.setActivity(activity!!)
                // The request is handed over through OwnDealsFragment's shared field before the
                // bottom sheet is shown.
                OwnDealsFragment.offerRequestData = offerRequestData
                frag.show(activity!!.supportFragmentManager, frag.tag)
            }
        }

    }

    fun initView(view: View){
        carouselView = view.findViewById(R.id.carouselView)
        carouselView.hideIndicator(true)
        scrollView=view.findViewById(R.id.scroll)
        info = view.findViewById(R.id.info)

        recycleFinance = view.findViewById(R.id.recycleFinance)
        // For Arabic, the horizontal list is reversed so providers run right to left.
        recycleFinance.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
            if (Utility.getIsAr())
                reverseLayout = true
        }
        recycleOffers = view.findViewById(R.id.recycleOffers)
        recycleOffers.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        next = view.findViewById(R.id.next)

    }

    /**
     * Toggles an offer type by its key, with at most three picks. With three already chosen,
     * tapping a fourth only shows a warning. A picked offer is added to the object list, the key
     * list and offersMap, which maps key to value. A key starting with "0" reveals the finance
     * list.
     */
    override fun onItemClick(item: OffersType, imageTick: ImageView) {
        if (!listOffersSelectedkEY.contains(item.key)){
            if (listOffersSelected.size<3){
                listOffersSelected.add(item)
                listOffersSelectedkEY.add(item.key)
                offersMap.put(item.key,item.value)

                if (item.key.startsWith("0")){
                    recycleFinance.visibility=View.VISIBLE
                }
                imageTick.visibility=View.VISIBLE
            }else{
                MDToast.makeText(activity!!, if (Utility.getIsAr()) "يرجى اختيار بحد أقصى 3" else "Please select at max 3", MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show()
            }
        }else{

            imageTick.visibility=View.INVISIBLE
            // Removes by key rather than by object identity, since the adapter may pass a
            // different instance for the same offer.
            listOffersSelected.removeAll{ it.key.equals(item.key)}
            listOffersSelectedkEY.remove(item.key)
            offersMap.remove(item.key)

            // Deselecting a "0" offer hides the finance list and drops every provider pick by
            // replacing both lists with new empty ones.
            if (item.key.startsWith("0")){
                recycleFinance.visibility=View.INVISIBLE
                listFinanceSelected =ArrayList()
                listFinanceSelectedPos =ArrayList()
            }

        }
    }

    /**
     * Opens a cancelable dialog titled with the offer's Arabic or English name, built on the
     * activity stored in OwnDealsFragment.activities rather than on this fragment's activity.
     */
    fun onItemClickDetails(item: OffersType) {
        val dialog =
            Dialog(OwnDealsFragment.activities!!)
        dialog.setContentView(if (Utility.getIsAr()) R.layout.final_dialog_offers_details_ar else R.layout.final_dialog_offers_details_en)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val wmlp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        wmlp.copyFrom(dialog.window!!.getAttributes())

        val dm = DisplayMetrics()
        // Reads the screen metrics so the dialog width can be set to the full screen width.
        OwnDealsFragment.activities!!.getWindowManager().getDefaultDisplay().getMetrics(dm)
        wmlp.width = dm.widthPixels
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT

        val btnSend : TextView = dialog.findViewById(R.id.btnCancel)
        btnSend.setOnClickListener{
            dialog.dismiss()
        }
        val title : TextView = dialog.findViewById(R.id.title)
        val textDescription : TextView = dialog.findViewById(R.id.textDescription)
        title.text=if (Utility.getIsAr()) item.nameAr else item.nameEn
        dialog.show()
    }

    fun displayAlertDialog(msg: String) {
    }
}
