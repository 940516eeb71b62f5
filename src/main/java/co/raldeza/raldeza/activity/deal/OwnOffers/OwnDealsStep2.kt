/*
 * Collects the trade-in car for an offer request: make, model, model year, mileage and condition.
 * onViewCreated calls initView, which builds the year and condition lists and asks OffersPresenter
 * for all makes; the presenter's lists come back through the loadDataMake and loadDataModel
 * overrides. Tapping a make requests that make's models, and typing in the search box narrows the
 * make list. Selections are stored as list positions in companion-object fields that every
 * instance shares, so they are reset when the view is created and when the fragment is destroyed.
 * The confirm button checks every choice in a fixed order, builds a TradeInCarData, stores it on
 * the shared OfferRequestData and hands that to OwnOffersAcitivity.changeSteps4.
 */
package co.raldeza.raldeza.activity.deal.OwnOffers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OfferViewInterface
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OffersPresenter
import co.raldeza.raldeza.adapter.CarConditionRecycleAdapter
import co.raldeza.raldeza.adapter.CarMakesOffers2RecycleAdapter
import co.raldeza.raldeza.adapter.CarModelOffer2RecycleAdapter
import co.raldeza.raldeza.adapter.CarModelYearsOffers2RecycleAdapter
import co.raldeza.raldeza.tools.MyComparatorByNameMakeOffers
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Utility

import com.google.firebase.analytics.FirebaseAnalytics
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.ALLCarMakeData
import io.swagger.client.model.ALLCarModelData
import io.swagger.client.model.CarConditionData
import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.ModelBodyData
import io.swagger.client.model.OfferRequestData
import io.swagger.client.model.TradeInCarData

import java.util.ArrayList
import java.util.Calendar

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Implements both view interfaces so OffersPresenter can report progress, errors and loaded lists
 * back to this screen.
 */
class OwnDealsStep2 : Fragment(), BasicsViewInterface, OfferViewInterface {
    var position = 0

    lateinit var searchMake: EditText
    lateinit var carMakesOffersRecycleAdapter: CarMakesOffers2RecycleAdapter
    lateinit var carModelOfferRecycleAdapter: CarModelOffer2RecycleAdapter
    /**
     * Models of the currently selected make; aLLcarModelData indexes this list, and loadDataModel
     * replaces it.
     */
    lateinit var carModel: List<ALLCarModelData>

    lateinit var offersPresenter: OffersPresenter
    /**
     * The make list currently on screen, which may be filtered by the search text; aLLCarMakeData
     * is a position in this list, not in carMakesAll.
     */
    lateinit var carMakes: List<ALLCarMakeData>
    /**
     * Full sorted make list from loadDataMake; every search filters from this list, so narrowing
     * and then widening the query brings makes back.
     */
    lateinit var carMakesAll: List<ALLCarMakeData>
    lateinit var mdToast: MDToast
    lateinit var modelTxt: TextView
    lateinit var recycleMake: RecyclerView
    lateinit var recycleModel: RecyclerView
    lateinit var modelLine: View
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var carModelYearsRecycleAdapter: CarModelYearsOffers2RecycleAdapter
    lateinit var recycleModelYear: RecyclerView
    lateinit var recycleCarCondition: RecyclerView
    lateinit var carConditionRecycleAdapter: CarConditionRecycleAdapter
    /**
     * conditionsKey, conditionsValueEn and conditionsValueAr are parallel lists, so one position
     * selects the key and both labels of the same condition.
     */
    lateinit var conditionsValueEn: MutableList<String>
    lateinit var conditionsValueAr: MutableList<String>
    lateinit var conditionsKey: MutableList<String>
    /**
     * Six model-year strings built in initView; modelYearsPosition indexes this list.
     */
    lateinit var carModelsYears: List<String>

    lateinit var mileageEdit: EditText
    lateinit var bodyEdit: EditText

    /**
     * Shows the model heading, line and list that are hidden when the make is deselected or the
     * search text changes, and binds a new adapter to the models just received.
     */
    override fun loadDataModel(data: List<ALLCarModelData>) {
        recycleModel!!.visibility = View.VISIBLE
        modelLine!!.visibility = View.VISIBLE
        modelTxt!!.visibility = View.VISIBLE
        carModel = data
        carModelOfferRecycleAdapter = CarModelOffer2RecycleAdapter(activity!!, carModel!!, null)
        recycleModel.adapter = carModelOfferRecycleAdapter
    }

    /**
     * Picks the Arabic or English layout from Utility.getIsAr(); both layouts must hold every view
     * id that initView looks up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(if (Utility.getIsAr()) R.layout.own_offers_step3_ar else R.layout.own_offers_step3_en, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before initView starts the make request, so the progress overrides have a dialog
        // to show and dismiss.
        progress = Utility.getInstance().ShowAlert(activity)
        // Takes the request object that OwnOffersAcitivity holds; the confirm handler writes
        // tradeInCar onto it and passes it on.
        offerRequestData = OwnOffersAcitivity.offerRequestData
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        mFirebaseAnalytics.setCurrentScreen(activity!!, "MakeOfferTradeInCar", "MakeOfferTradeInCar")
        initView(view)
        // The selection positions live in the companion object and outlive an instance, so they
        // are cleared before any tap can read them.
        carConditionPos = -1
        aLLcarModelData = -1
        aLLCarMakeData = -1
        mileageEdit.setText("")

        // A tap on a new make selects it, clears the model choice and requests that make's models;
        // a second tap on the same make clears it and hides the model section. Example: tap
        // position 2 gives aLLCarMakeData = 2, and a second tap on 2 sets it back to -1.
        recycleMake.addOnItemTouchListener(RecyclerItemClickListener(activity) { v, position ->
            val c_main_make = v.findViewById<ConstraintLayout>(R.id.c_main_model)

            if (aLLCarMakeData != position) {
                c_main_make.isSelected = true
                aLLCarMakeData = position
                aLLcarModelData = -1
                // Indexes carMakes, the filtered list, because that is the list the tapped row
                // came from.
                val carMakeData = carMakes[position]
                offersPresenter.GetAllCarModelByMake(carMakeData.id!!)
            } else {
                c_main_make.isSelected = false
                aLLCarMakeData = -1
                modelTxt!!.visibility = View.GONE
                modelLine!!.visibility = View.GONE
                recycleModel.visibility = View.GONE
            }
            // Rebuilds every row so the highlighting matches the new position.
            carMakesOffersRecycleAdapter!!.notifyDataSetChanged()
        })
        // Same toggle as the make list: a new position selects it, and the same position again
        // sets the model choice back to -1.
        recycleModel.addOnItemTouchListener(RecyclerItemClickListener(activity) { v, position ->
            val c_main_model = v.findViewById<ConstraintLayout>(R.id.c_main_model)
            if (aLLcarModelData != position) {
                c_main_model.isSelected = true
                aLLcarModelData = position
            } else {
                c_main_model.isSelected = false
                aLLcarModelData = -1
            }
            carModelOfferRecycleAdapter!!.notifyDataSetChanged()
        })
        // Any change in the search text drops the model choice and hides the model section, since
        // the make list is about to change under it.
        searchMake.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                modelLine!!.visibility = View.GONE
                modelTxt!!.visibility = View.GONE
                recycleModel.visibility = View.GONE
                aLLcarModelData = -1

                // Makes arrive asynchronously, and reading carMakesAll before loadDataMake has run
                // would throw, so text typed before the makes load does not filter anything.
                if (this@OwnDealsStep2::carMakesAll.isInitialized) {
                    // Keeps makes whose Arabic name starts with the trimmed text (case-sensitive)
                    // or whose English name does (case-insensitive by uppercasing both sides).
                    // Example: " ab " becomes "AB" and matches the English name "Abc". Empty text
                    // matches every make, because every string starts with "".
                    carMakes = StreamSupport.stream(carMakesAll)
                            .filter { s1 -> s1.name.getValue("Ar").startsWith(s.toString().trim()) || s1.name.getValue("En").toUpperCase().startsWith(s.toString().trim().toUpperCase()) }
                            .collect(Collectors.toList<ALLCarMakeData>())
                    // The old position pointed into the previous list, so the make choice is
                    // cleared along with the new adapter.
                    aLLCarMakeData = -1
                    carMakesOffersRecycleAdapter = CarMakesOffers2RecycleAdapter(activity!!, carMakes!!, null)
                    recycleMake.adapter = carMakesOffersRecycleAdapter
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // Toggles the model-year choice: a tap on a new position selects it, and a tap on the same
        // position clears it to -1.
        recycleModelYear.addOnItemTouchListener(RecyclerItemClickListener(activity) { v, position ->
            val c_main_model_year = v.findViewById<ConstraintLayout>(R.id.c_main_model)
            if (modelYearsPosition != position) {
                c_main_model_year.isSelected = true
                modelYearsPosition = position
            } else {
                modelYearsPosition = -1
                c_main_model_year.isSelected = false
            }
            carModelYearsRecycleAdapter!!.notifyDataSetChanged()
        })
        // Checks the year, mileage, make, model and condition in that order. The first one missing
        // shows a warning and stops the handler, so the code below runs only when all five are
        // set.
        confirm_button.setOnClickListener {
            if (modelYearsPosition == -1) {
                MDToast.makeText(activity!!, if (Utility.getIsAr()) "\u064a\u0631\u062c\u0649 \u0627\u062e\u062a\u064a\u0627\u0631 \u0633\u0646\u0629 \u0627\u0644\u0635\u0646\u0639" else "Please Select Model Year", MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show()
                return@setOnClickListener
            }
            if (mileageEdit.text.toString().isEmpty()) {
                MDToast.makeText(activity!!, if (Utility.getIsAr()) "\u064a\u0631\u062c\u0649 \u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u0639\u062f\u0627\u062f" else "Please type a mileage", MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show()
                return@setOnClickListener
            }
            if (aLLCarMakeData == -1) {
                MDToast.makeText(activity!!, if (Utility.getIsAr()) "\u064a\u0631\u062c\u0649 \u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u0628\u0631\u0627\u0646\u062f" else "Please Select Your Car Make", MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show()
                return@setOnClickListener
            }
            if (aLLcarModelData == -1) {
                MDToast.makeText(activity!!, if (Utility.getIsAr()) "\u064a\u0631\u062c\u0649 \u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u0645\u0648\u062f\u064a\u0644" else "Please Select Your Car Model", MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show()
                return@setOnClickListener
            }
            if (carConditionPos == -1) {
                MDToast.makeText(activity!!, if (Utility.getIsAr()) "\u064a\u0631\u062c\u0649 \u0627\u062e\u062a\u064a\u0627\u0631 \u062d\u0627\u0644\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629" else "Please select a car condition", MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).show()
                return@setOnClickListener
            }
            val data = TradeInCarData()
            val carData = CarMakeData()
            // Copies only the id and name of the chosen make and model into new CarMakeData and
            // CarModelData objects.
            carData.id = carMakes[aLLCarMakeData].id
            carData.name = carMakes[aLLCarMakeData].name
            val carModelData = CarModelData()
            carModelData.id = carModel[aLLcarModelData].id
            carModelData.name = carModel[aLLcarModelData].name

            if (modelYearsPosition > -1) {
                // Turns the chosen year string back into a number; position 5 is the current year.
                data.modelYear = Integer.parseInt(carModelsYears[modelYearsPosition])
            }

            data.brand = carData
            data.model = carModelData
            // Reads the mileage text as a Double; for example, "12000" becomes 12000.0.
            data.mileage = java.lang.Double.parseDouble(mileageEdit.text.toString())
            val carConditionModelData = CarConditionData()
            // One position reads all three condition lists. Example: carConditionPos = 2 gives key
            // "very_good", English "Very Good" and the third Arabic label.
            carConditionModelData.key = conditionsKey[carConditionPos]
            carConditionModelData.arabicName = conditionsValueAr[carConditionPos]
            carConditionModelData.englishName = conditionsValueEn[carConditionPos]
            data.carCondition = carConditionModelData
            offerRequestData.tradeInCar = data
            // Hands the completed request to the activity to move to the next step.
            OwnOffersAcitivity.changeSteps4(offerRequestData, true)
        }

        // Toggles the condition choice in the same way as the other lists.
        recycleCarCondition.addOnItemTouchListener(RecyclerItemClickListener(activity) { v, position ->
            val carCondition = v.findViewById<ConstraintLayout>(R.id.c_main_model)
            if (carConditionPos != position) {
                carCondition.isSelected = true
                carConditionPos = position
            } else {
                carConditionPos = -1
                carCondition.isSelected = false
            }
            carConditionRecycleAdapter!!.notifyDataSetChanged()
        })
    }

    /**
     * Binds the views and sets up the four horizontal lists. It also builds the year and condition
     * data and starts the make request, so it must run before any of the listeners set up in
     * onViewCreated fire.
     */
    fun initView(view: View) {
        searchMake = view.findViewById(R.id.searchMake)
        modelTxt = view.findViewById(R.id.modelTxt)
        modelLine = view.findViewById(R.id.modelLine)
        mileageEdit = view.findViewById(R.id.mileageEdit)
        bodyEdit = view.findViewById(R.id.bodyEdit)
        confirm_button = view.findViewById(R.id.confirm_button)
        recycleCarCondition = view.findViewById(R.id.recycleCarCondition)
        // In Arabic mode reverseLayout puts the first item at the right end, so each list reads
        // right to left; the same setup is repeated for the model, make and year lists.
        LinearLayoutManager(activity).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
            if (Utility.getIsAr()) {
                reverseLayout = true
            }
            recycleCarCondition.layoutManager = this
        }
        recycleModel = view.findViewById(R.id.recycleModel)
        LinearLayoutManager(activity).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
            if (Utility.getIsAr()) {
                reverseLayout = true
            }
            recycleModel.layoutManager = this
        }
        recycleMake = view.findViewById(R.id.recycleMake)
        LinearLayoutManager(activity).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
            if (Utility.getIsAr()) {
                reverseLayout = true
            }
            recycleMake.layoutManager = this
        }

        recycleModelYear = view.findViewById(R.id.recycleModelYear)
        LinearLayoutManager(activity).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
            if (Utility.getIsAr()) {
                reverseLayout = true
            }
            recycleModelYear.layoutManager = this
        }

        // The current year and the five years before it
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // For a current year Y the list is Y-5 up to Y, oldest first, six entries.
        carModelsYears = listOf(
                (year - 5).toString(), (year - 4).toString(), (year - 3).toString(),
                (year - 2).toString(), (year - 1).toString(), year.toString()
        )

        carModelYearsRecycleAdapter = CarModelYearsOffers2RecycleAdapter(
                activity!!,
                carModelsYears,
                null
        )
        recycleModelYear.adapter = carModelYearsRecycleAdapter
        // The presenter gets this fragment as both view interfaces; the make request is sent only
        // after every RecyclerView and adapter above it exists.
        offersPresenter = OffersPresenter(this, this, activity!!)
        offersPresenter.GetAllCarMake()

        conditionsKey = ArrayList()
        conditionsKey.add("poor")
        conditionsKey.add("good")
        conditionsKey.add("very_good")
        conditionsKey.add("excellent")

        conditionsValueEn = ArrayList()
        conditionsValueEn.add("Poor")
        conditionsValueEn.add("Good")
        conditionsValueEn.add("Very Good")
        conditionsValueEn.add("Excellent")

        conditionsValueAr = ArrayList()
        conditionsValueAr.add("\u0645\u0642\u0628\u0648\u0644")
        conditionsValueAr.add("\u062c\u064a\u062f")
        conditionsValueAr.add("\u062d\u0633\u0646 \u062c\u062f\u0627")
        conditionsValueAr.add("\u0645\u0645\u062a\u0627\u0632")

        // Requires the host activity to be an AppCompatActivity, because the cast throws
        // otherwise.
        carConditionRecycleAdapter = CarConditionRecycleAdapter(activity as AppCompatActivity, if (Utility.getIsAr()) conditionsValueAr else conditionsValueEn, null)
        recycleCarCondition.adapter = carConditionRecycleAdapter
    }

    fun displayAlertDialog(@Suppress("UNUSED_PARAMETER") msg: String) {

    }

    /**
     * Shows msg as a long success-style toast and keeps it in mdToast.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    override fun showProgressBar() {
        // Shows the dialog created in onViewCreated.
        progress.show()
    }

    override fun hideProgressBar() {
        // Checks isShowing first, so a hide without a show does nothing.
        if (progress.isShowing) progress.dismiss()
    }

    override fun displayError(msg: String) {
        // Shows the presenter's error message as a long error-style toast.
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun showWrongToast(msg: String) {
        // Shows msg as a long warning-style toast.
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    override fun showEmptyList() {
        // Shows the warning dialog in the current language; its button only dismisses it.
        val dialog = Utility.getInstance().showCustomDialog(activity, if (Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning)
        val okBtn = dialog.findViewById<View>(R.id.warning_dialog_button) as AppCompatButton
        okBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        // The window attributes are copied and set again after show() so the dialog wraps its
        // content in both directions.
        val window = WindowManager.LayoutParams()
        window.copyFrom(dialog.window!!.attributes)
        window.width = WindowManager.LayoutParams.WRAP_CONTENT
        window.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = window
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared make, model and condition positions so the next instance does not
        // start with stale choices.
        carConditionPos = -1
        aLLcarModelData = -1
        aLLCarMakeData = -1
        mileageEdit.setText("")
    }

    /**
     * Sorts the makes with MyComparatorByNameMakeOffers and stores the sorted list as both the
     * shown list and the full list that searches filter.
     */
    override fun loadDataMake(data: List<ALLCarMakeData>) {
        carMakes = data
        carMakes = StreamSupport.stream(carMakes).sorted { o1, o2 ->
            val compare = MyComparatorByNameMakeOffers()
            compare.compare(o1, o2)
        }.collect(Collectors.toList<ALLCarMakeData>())
        carMakesAll = carMakes

        carMakesOffersRecycleAdapter = CarMakesOffers2RecycleAdapter(activity!!, carMakes, null)
        recycleMake.adapter = carMakesOffersRecycleAdapter
    }

    override fun loadDataModelBody(data: List<ModelBodyData>) {

    }

    override fun loadDataModelByMake(data: List<CarModelData>) {

    }

    /**
     * Fields here are shared by every instance of this fragment and by any other code that reads
     * them.
     */
    companion object {

        // Selected positions in the lists; -1 means nothing is selected
        var carConditionPos = -1
        var aLLcarModelData = -1
        var aLLCarMakeData = -1
        var modelYearsPosition = -1
        /**
         * Assigned only in onViewCreated, from OwnOffersAcitivity.offerRequestData; reading it
         * before then throws.
         */
        lateinit var offerRequestData: OfferRequestData
            private set
        /**
         * Holds the instance that newInstance created most recently.
         */
        lateinit var fragment: OwnDealsStep2
        /**
         * Set in initView from the current view; other code can read it but not replace it.
         */
        lateinit var confirm_button: TextView
            private set

        /**
         * Creates a new fragment on every call and stores it in fragment, replacing the previous
         * one.
         */
        fun newInstance(): OwnDealsStep2 {
            fragment = OwnDealsStep2()
            return fragment
        }
    }

}
