/*
 * Collects the trade-in car for an offer request as one step of a multi-step flow: the user picks
 * a make, then a model of that make, a model year, a mileage and a condition. Makes reach
 * loadDataMake, and picking a make asks the presenter for that make's models, which reach
 * loadDataModel and reveal the model list. Each choice is held as an index into the list currently
 * on screen, kept in companion fields shared by every instance and reset when the view is created.
 * On confirm, the indexes are checked in a fixed order, turned into a TradeInCarData set on the
 * shared OfferRequestData, and control passes to OwnDealsFragment for the next step.
 */
package co.raldeza.raldeza.activity.deal.fragmentOwnOffers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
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
import co.raldeza.raldeza.activity.deal.fragment.OwnDealsFragment
import co.raldeza.raldeza.adapter.CarConditionRecycleAdapter
import co.raldeza.raldeza.adapter.CarMakesOffersRecycleAdapter
import co.raldeza.raldeza.adapter.CarModelOfferRecycleAdapter
import co.raldeza.raldeza.adapter.CarModelYearsOffersRecycleAdapter
import co.raldeza.raldeza.tools.MyComparatorByNameMakeOffers
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Utility
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.ALLCarMakeData
import io.swagger.client.model.ALLCarModelData
import io.swagger.client.model.CarConditionData
import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.ModelBodyData
import io.swagger.client.model.OfferRequestData
import io.swagger.client.model.TradeInCarData
import java.util.Calendar
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Serves both as the view for progress and error feedback and as the receiver of make and model
 * lists, which is why initView passes it twice to OffersPresenter.
 */
class OwnDealsFragmentStep3 : Fragment(), BasicsViewInterface, OfferViewInterface {

    /**
     * These values outlive any single fragment instance, so selections from an earlier visit stay
     * here until onViewCreated resets them.
     */
    companion object {
        /**
         * Holds the instance most recently created by newInstance.
         */
        lateinit var fragment: OwnDealsFragmentStep3
        /**
         * Index into carModelsYears, or -1 when no year is picked; tapping the picked year again
         * returns it to -1.
         */
        var modelYearsPosition = -1
        /**
         * Filled in onViewCreated with the request held by OwnDealsFragment; a valid confirm
         * writes the trade-in car into it.
         */
        lateinit var offerRequestData: OfferRequestData
            private set

        fun newInstance(): OwnDealsFragmentStep3 {
            fragment = OwnDealsFragmentStep3()
            return fragment
        }

        /**
         * Other classes can read these views, but only this class assigns them, in initView.
         */
        lateinit var confirm_button: TextView
            private set
        lateinit var mileageEdit: EditText
            private set
        /**
         * Index shared by the three parallel condition lists, or -1 when no condition is picked.
         */
        var carConditionPos = -1
        /**
         * Index into carModel, the models of the chosen make, or -1; reset whenever a new make is
         * picked or the make filter changes.
         */
        var aLLcarModelData = -1
        /**
         * Index into carMakes, the filtered list on screen, not into carMakesAll, so it must be
         * reset each time the filter replaces carMakes.
         */
        var aLLCarMakeData = -1

    }


    var position = 0
    lateinit var mdToast: MDToast
    lateinit var offersPresenter: OffersPresenter
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var recycleCarCondition: RecyclerView
    lateinit var recycleModel: RecyclerView
    lateinit var recycleModelYear: RecyclerView
    lateinit var recycleMake: RecyclerView
    lateinit var searchMake: EditText
    /**
     * carMakes is what the make list shows; carMakesAll keeps the full sorted list that the search
     * filters from.
     */
    lateinit var carMakes: List<ALLCarMakeData>
    lateinit var carMakesAll: List<ALLCarMakeData>
    lateinit var carModelsYears: List<String>
    lateinit var bodyEdit: EditText
    lateinit var carModel: List<ALLCarModelData>
    lateinit var carModelOfferRecycleAdapter: CarModelOfferRecycleAdapter
    lateinit var carMakesOffersRecycleAdapter: CarMakesOffersRecycleAdapter
    lateinit var carModelYearsRecycleAdapter: CarModelYearsOffersRecycleAdapter
    lateinit var carConditionRecycleAdapter: CarConditionRecycleAdapter
    /**
     * Three parallel lists: one index gives a condition's key, its English label and its Arabic
     * label, so their order must match.
     */
    lateinit var conditionsValueEn: MutableList<String>
    lateinit var conditionsValueAr: MutableList<String>
    lateinit var conditionsKey: MutableList<String>
    lateinit var modelTxt:TextView
    lateinit var modelLine:View

    /**
     * Sorts the received makes with MyComparatorByNameMakeOffers, keeps the sorted list as the
     * filter source and binds it through a new adapter.
     */
    override fun loadDataMake(data: List<ALLCarMakeData>) {

        carMakes = data
        carMakes = StreamSupport.stream(carMakes)
            .sorted { o1, o2 -> MyComparatorByNameMakeOffers().compare(o1, o2) }
            .collect(Collectors.toList<ALLCarMakeData>())
        // Both fields point at the same sorted list until a search replaces carMakes with a
        // filtered copy.
        carMakesAll = carMakes
        carMakesOffersRecycleAdapter =
            CarMakesOffersRecycleAdapter(activity!!, carMakes, null)
        recycleMake.adapter = carMakesOffersRecycleAdapter
    }

    /**
     * Reveals the model heading, divider and list, which stay hidden until a make is chosen, and
     * binds the models received for it.
     */
    override fun loadDataModel(data: List<ALLCarModelData>) {
        recycleModel.visibility = View.VISIBLE
        modelLine.visibility=View.VISIBLE
        modelTxt.visibility=View.VISIBLE
        carModel = data
        carModelOfferRecycleAdapter =
            CarModelOfferRecycleAdapter(activity!!, carModel, null)
        recycleModel.adapter = carModelOfferRecycleAdapter
    }

    override fun loadDataModelBody(data: List<ModelBodyData>) {
    }

    override fun loadDataModelByMake(data: List<CarModelData>) {

    }


    /**
     * Picks the Arabic or English layout by the language setting; initView looks up the same view
     * ids in either one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return if (Utility.getIsAr()) inflater.inflate(
            R.layout.own_offers_step3_ar,
            container,
            false
        ) else inflater.inflate(R.layout.own_offers_step3_en, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView starts loading makes, and showProgressBar and hideProgressBar read this field,
        // so it is assigned first.
        progress = Utility.getInstance().ShowAlert(activity)
        // Taken before any confirm click can happen, since confirm writes the trade-in car into
        // this request.
        offerRequestData = OwnDealsFragment.offerRequestData
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        firebaseAnalytics.setCurrentScreen(activity!!, "MakeOfferTradeInCar", "MakeOfferTradeInCar")
        initView(view)

        // Clears what the companion kept from an earlier visit, so every selection index starts at
        // -1 and the mileage starts empty.
        mileageEdit.setText("")
        carConditionPos = -1
        aLLcarModelData = -1
        aLLCarMakeData = -1
        modelYearsPosition = -1
        recycleMake.addOnItemTouchListener(
            RecyclerItemClickListener(
                activity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    // Tapping a new make selects it, drops any model choice and asks for that
                    // make's models; tapping the selected make again clears it and hides the model
                    // section.
                    override fun onItemClick(view: View, position: Int) {
                        val cons = view.findViewById<ConstraintLayout>(R.id.cons)
                        if (aLLCarMakeData != position) {
                            cons.isSelected = true
                            aLLCarMakeData = position
                            aLLcarModelData = -1
                            // position indexes carMakes, the possibly filtered list, so the id
                            // requested matches the card that was tapped.
                            offersPresenter.GetAllCarModelByMake(carMakes[position]?.id!!)
                        } else {
                            cons.isSelected = false
                            aLLCarMakeData = -1
                            modelTxt.visibility=View.GONE
                            modelLine.visibility=View.GONE
                            recycleModel.visibility=View.GONE
                        }

                        // Rebinds every make card after the selection index has changed.
                        carMakesOffersRecycleAdapter.notifyDataSetChanged()

                    }
                })
        )
        recycleModel.addOnItemTouchListener(
            RecyclerItemClickListener(
                activity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    // Same toggle as for makes: a second tap on the selected model sets the choice
                    // back to -1.
                    override fun onItemClick(view: View, position: Int) {
                        val cons = view.findViewById<ConstraintLayout>(R.id.cons)
                        if (aLLcarModelData != position) {
                            cons.isSelected = true
                            aLLcarModelData = position
                        } else {
                            cons.isSelected = false

                            aLLcarModelData = -1
                        }

                        carModelOfferRecycleAdapter.notifyDataSetChanged()


                    }
                })
        )


        searchMake.addTextChangedListener(object : TextWatcher {
            // Any edit to the filter hides the models and clears the model choice, since the make
            // indexes refer to the list about to be replaced.
            override fun afterTextChanged(s: Editable) {
                modelTxt.visibility=View.GONE
                modelLine.visibility=View.GONE
                recycleModel.visibility=View.GONE
                aLLcarModelData=-1
                // the makes may not have been loaded yet
                if (this@OwnDealsFragmentStep3::carMakesAll.isInitialized) {

                    // match the Arabic name, or the English name ignoring case
                    carMakes = StreamSupport.stream(carMakesAll).filter { i ->
                        if (i.name.getValue("Ar").startsWith(s.toString().trim())) {
                            true
                        } else
                            i.name.getValue("En").toUpperCase()
                                .startsWith(s.toString().trim().toUpperCase())

                    }.collect(Collectors.toList<ALLCarMakeData>())
                    // The make choice is cleared and a new adapter is bound to the filtered list,
                    // so index 0 now means the first match.
                    aLLCarMakeData = -1
                    carMakesOffersRecycleAdapter =
                        CarMakesOffersRecycleAdapter(activity!!, carMakes, null)
                    recycleMake.adapter = carMakesOffersRecycleAdapter
                }


            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        recycleModelYear.addOnItemTouchListener(
            RecyclerItemClickListener(
                activity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    // Toggles the year choice; position maps into carModelsYears, so 0 is the
                    // oldest year and 5 the current one.
                    override fun onItemClick(view: View, position: Int) {
                        val cons = view.findViewById<ConstraintLayout>(R.id.cons)
                        if (modelYearsPosition!=position ) {
                            cons.isSelected = true
                            modelYearsPosition = position
                        } else {
                            modelYearsPosition = -1
                            cons.isSelected = false
                        }
                        carModelYearsRecycleAdapter.notifyDataSetChanged()

                    }
                })
        )
        confirm_button.setOnClickListener(object : View.OnClickListener {
            // Checks run in the order make, model, year, mileage, condition and stop at the first
            // missing choice with a warning in the app language; only when all five are set is the
            // request built.
            override fun onClick(v: View?) {
                if (aLLCarMakeData == -1) {
                    MDToast.makeText(
                        activity!!,
                        if (Utility.getIsAr())
                            "يرجى اختيار البراند"
                        else
                            "Please Select Your Car Make",
                        MDToast.LENGTH_LONG,
                        MDToast.TYPE_WARNING
                    ).show()
                } else if (aLLcarModelData == -1) {
                    MDToast.makeText(
                        activity!!,
                        if (Utility.getIsAr())
                            "يرجى اختيار الموديل"
                        else
                            "Please Select Your Car Model",
                        MDToast.LENGTH_LONG,
                        MDToast.TYPE_WARNING
                    ).show()
                } else if (modelYearsPosition == -1) {

                    MDToast.makeText(
                        activity!!,
                        if (Utility.getIsAr())
                            "يرجى اختيار سنة الصنع"
                        else
                            "Please Select Your Car Model Year",
                        MDToast.LENGTH_LONG,
                        MDToast.TYPE_WARNING
                    ).show()

                } else if (mileageEdit.text.toString().isEmpty()) {
                    MDToast.makeText(
                        activity!!,
                        if (Utility.getIsAr())
                            "يرجى اختيار العداد"
                        else
                            "Please type a mileage",
                        MDToast.LENGTH_LONG,
                        MDToast.TYPE_WARNING
                    ).show()
                } else if (carConditionPos == -1) {
                    MDToast.makeText(
                        activity!!, if (Utility.getIsAr())
                            "يرجى اختيار حالة السيارة"
                        else
                            "Please select a car condition",
                        MDToast.LENGTH_LONG,
                        MDToast.TYPE_WARNING
                    )
                        .show()
                } else {
                    // Copies id and name from the selected make and model entries into new
                    // CarMakeData and CarModelData objects, the types the trade-in car holds.
                    val tradeInCarData = TradeInCarData()
                    val car_make_data=CarMakeData()
                    car_make_data.id=carMakes[aLLCarMakeData].id
                    car_make_data.name=carMakes[aLLCarMakeData].name
                    val car_model_data=CarModelData()
                    car_model_data.id=carModel[aLLcarModelData].id
                    car_model_data.name=carModel[aLLcarModelData].name
                    if (modelYearsPosition>-1)
                    tradeInCarData.modelYear = carModelsYears[modelYearsPosition].toInt()
                    tradeInCarData.brand = car_make_data
                    tradeInCarData.model = car_model_data
                    // Example: a mileage text of "85000" is stored as 85000.0.
                    tradeInCarData.mileage = mileageEdit.text.toString().toDouble()
                    val carCondition = CarConditionData()
                    // One index reads all three lists, so picking the second card stores key
                    // "good" with English label "Good" and the Arabic label at the same position.
                    carCondition.key = conditionsKey[carConditionPos]
                    carCondition.arabicName = conditionsValueAr[carConditionPos]
                    carCondition.englishName = conditionsValueEn[carConditionPos]
                    tradeInCarData.carCondition=carCondition
                    offerRequestData.setTradeInCar(tradeInCarData)
                    // Logs the whole request as JSON under the tag "json".
                    Log.i("json", Gson().toJson(offerRequestData))

                    // Hands the filled request to OwnDealsFragment, which moves the flow to the
                    // next step.
                    OwnDealsFragment.changeSteps4(offerRequestData, true)
                }
            }
        })

        recycleCarCondition.addOnItemTouchListener(
            RecyclerItemClickListener(
                activity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    // Toggles the condition choice; the index is later used on conditionsKey,
                    // conditionsValueEn and conditionsValueAr alike.
                    override fun onItemClick(view: View, position: Int) {

                        val cons = view.findViewById<ConstraintLayout>(R.id.cons)
                        if (carConditionPos != position) {
                            cons.isSelected = true
                            carConditionPos = position
                        } else {
                            carConditionPos = -1
                            cons.isSelected = false
                        }

                        carConditionRecycleAdapter.notifyDataSetChanged()
                    }
                })
        )
    }


    /**
     * Binds the views, gives each list a horizontal layout manager, fills the year and condition
     * lists locally and starts loading makes through the presenter.
     */
    fun initView(view: View) {
        searchMake = view.findViewById(R.id.searchMake)
        modelTxt = view.findViewById(R.id.modelTxt)
        modelLine = view.findViewById(R.id.modelLine)
        mileageEdit = view.findViewById(R.id.mileageEdit)
        mileageEdit.text = Editable.Factory.getInstance().newEditable("")
        bodyEdit = view.findViewById(R.id.bodyEdit)
        confirm_button = view.findViewById(R.id.confirm_button)

        recycleCarCondition = view.findViewById(R.id.recycleCarCondition)
        val linear = LinearLayoutManager(activity)
        linear.orientation = LinearLayoutManager.HORIZONTAL
        // In Arabic each horizontal list is reversed so its first item sits at the right edge.
        if (Utility.getIsAr()) linear.reverseLayout = true
        recycleCarCondition.setLayoutManager(linear)

        recycleModel = view.findViewById(R.id.recycleModel)
        val linear2 = LinearLayoutManager(activity)
        linear2.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr()) linear2.reverseLayout = true
        recycleModel.setLayoutManager(linear2)
        recycleMake = view.findViewById(R.id.recycleMake)
        val linear3 = LinearLayoutManager(activity)
        linear3.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr()) linear3.reverseLayout = true
        recycleMake.setLayoutManager(linear3)
        recycleModelYear = view.findViewById(R.id.recycleModelYear)
        val linear4 = LinearLayoutManager(activity)
        linear4.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr()) linear4.reverseLayout = true
        recycleModelYear.setLayoutManager(linear4)
        // the current year and the five before it
        val calendar = Calendar.getInstance()
        // Example: the list holds lastYear up to lastYear + 5 in ascending order, six entries at
        // indexes 0 to 5, the last being the current year.
        val lastYear = calendar[Calendar.YEAR] - 5
        carModelsYears = listOf(
            (lastYear).toString(),
            (lastYear + 1).toString(),
            (lastYear + 2).toString(),
            (lastYear + 3).toString(),
            (lastYear + 4).toString(),
            (lastYear + 5).toString()
        )
        carModelYearsRecycleAdapter =
            CarModelYearsOffersRecycleAdapter(activity!!, carModelsYears, null)
        recycleModelYear.adapter = carModelYearsRecycleAdapter
        // The fragment is passed for both view arguments; GetAllCarMake starts loading the makes,
        // which are shown once loadDataMake receives them.
        offersPresenter = OffersPresenter(this,this,activity!!)
        offersPresenter.GetAllCarMake()
        // Keys run from index 0 "poor" to index 3 "excellent"; the label lists below are filled in
        // the same order so one index matches across all three.
        conditionsKey=arrayListOf()
        conditionsKey.let { data->
            data.add("poor")
        }
        conditionsKey.let { data->
            data.add("good")
        }
        conditionsKey.let { data->
            data.add("very_good")
        }
        conditionsKey.let { data->
            data.add("excellent")
        }

        conditionsValueEn=arrayListOf()
        conditionsValueEn.let { data->
            data.add("Poor")
        }
        conditionsValueEn.let { data->
            data.add("Good")
        }
        conditionsValueEn.let { data->
            data.add("Very Good")
        }
        conditionsValueEn.let { data->
            data.add("Excellent")
        }
        conditionsValueAr=arrayListOf()
        conditionsValueAr.let { data->
            data.add("مقبول")
        }
        conditionsValueAr.let { data->
            data.add("جيد")
        }
        conditionsValueAr.let { data->
            data.add("حسن جدا")
        }
        conditionsValueAr.let { data->
            data.add("ممتاز")
        }
        // The adapter shows the labels in the app language, while positions still map to the keys
        // in conditionsKey.
        carConditionRecycleAdapter =
            CarConditionRecycleAdapter(
                activity as AppCompatActivity, if (Utility.getIsAr()) conditionsValueAr else conditionsValueEn, null
            )
          recycleCarCondition.adapter = carConditionRecycleAdapter


    }


    /**
     * mdToast keeps the last toast created by these helpers.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Dismisses only a dialog that is showing, so a hide call with nothing shown does nothing.
        if (progress.isShowing) {
            progress.dismiss()
        }

    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {

    }

    /**
     * Shows a warning dialog, in the app language's layout, whose button dismisses it.
     */
    override fun showEmptyList() {
        val dialog = Utility.getInstance().showCustomDialog(
            activity,
            if (Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning
        )
        val button = dialog.findViewById<AppCompatButton>(R.id.button1)
        button.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

        // Copies the window's current attributes so that only width and height change, letting the
        // dialog wrap its content; this runs after show().
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
