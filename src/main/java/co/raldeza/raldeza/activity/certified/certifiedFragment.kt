/*
 * Runs a search screen for certified cars. The user picks model years, makes, models, body types,
 * a price range and a mileage range, and the Search button turns these choices into a string map
 * for CertifiedPresenter.GetAllCertifiedCars. onViewCreated first empties the shared selection
 * lists, then calls initView to bind views, build the price tables and load the stored makes, then
 * asks the presenter for body types and attaches every listener. Each RecyclerView click adds or
 * removes an id in a companion list, and the presenter's results come back through
 * loadDataModelBody and loadDataModelByMake, which install new adapters. minValue and maxValue are
 * written by both the price stepper and the typed budget field, so the control used last decides
 * the price filter.
 */
package co.raldeza.raldeza.activity.certified

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.CarBodyTypeRecycleAdapter
import co.raldeza.raldeza.adapter.CarMakesRecycleAdapter
import co.raldeza.raldeza.adapter.CarModelRecycleAdapter
import co.raldeza.raldeza.adapter.CarModelYearsRecycleAdapter
import co.raldeza.raldeza.tools.RangeBar.RangeBar
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Utility
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.ModelBodyData
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class certifiedFragment : Fragment(), BasicsViewInterface, certifiedViewInterface {



    /**
     * Selected values are kept as strings in these companion lists, so they belong to the class
     * rather than to one fragment instance. onViewCreated replaces them with empty lists, the
     * click handlers add and remove entries, and the Search click reads them.
     */
    companion object {
        lateinit var fragment: certifiedFragment
        lateinit var modelYears: MutableList<String>
        lateinit var modelBodyData: MutableList<String>
        lateinit var carModelData: MutableList<String>
        lateinit var carMakeData: MutableList<String>


    }

    lateinit var carMakesRecycleAdapter: CarMakesRecycleAdapter
    /**
     * Makes in the order the make RecyclerView shows them. Click positions index into this list,
     * so it must always match the adapter currently set on recycleMake.
     */
    lateinit var carMakes: List<CarMakeData>
    lateinit var mdToast: MDToast
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var carModel: List<CarModelData>
    lateinit var carModelRecycleAdapter: CarModelRecycleAdapter
    lateinit var carModelYearsRecycleAdapter: CarModelYearsRecycleAdapter
    /**
     * Four year strings, set in onViewCreated before initView builds the year adapter from them.
     */
    lateinit var carModelsYears: List<String>
    lateinit var carBodyTypeData: List<ModelBodyData>

    lateinit var carBodyTypeRecycleAdapter : CarBodyTypeRecycleAdapter
    lateinit var certifiedPresenter: CertifiedPresenter

    lateinit var interval: TextView
    /**
     * Price intervals keyed by range, mapped to English labels. Insertion order matters because
     * the stepper moves through intervalPosition, which is built from these keys in order.
     */
    lateinit var intervalList: LinkedHashMap<String, String>
    lateinit var intervalListAr: LinkedHashMap<String, String>
    /**
     * The keys of intervalList in insertion order, so a stepper index selects the same key in both
     * label maps.
     */
    lateinit var intervalPosition : MutableList<String>
    /**
     * Current price bounds in whole units. 1.0 for both marks "All prices", and 0.0 for both means
     * the budget field holds fewer than four characters.
     */
    var minValue = 0.0
    var maxValue = 0.0
    /**
     * Index of the stepper into intervalPosition, from 0 to intervalList.size - 1 (0 to 12 for the
     * 13 intervals built in initView).
     */
    var position = 0
    lateinit var floatingActionMinus : FloatingActionButton
    lateinit var floatingActionPlus : FloatingActionButton
    lateinit var addBudget : EditText
    lateinit var carMakesAll: List<CarMakeData>
    lateinit var search : Button
    lateinit var searchMake: EditText
    lateinit var startMileage: TextView
    lateinit var endMileage: TextView
    lateinit var bodyTypeTxt : TextView
    lateinit var modelTxt : TextView
    lateinit var modelLine : View
    lateinit var view_body : View
    lateinit var MileageRangeSeekbarFrom: RangeBar
    lateinit var recycleMake: RecyclerView
    lateinit var recycleModelYear: RecyclerView
    lateinit var recycleBodyType : RecyclerView
    lateinit var recycleModel : RecyclerView
    /**
     * Last pin values reported by the mileage bar. The Search click reads the bar's pins directly
     * instead of these.
     */
    var startMileageValue : String?=null
    var endMileageValue : String?=null
    lateinit var bodyTypeLine : View
    val nf = NumberFormat.getNumberInstance(Locale.US)
    /**
     * The US number instance is cast to DecimalFormat so that onViewCreated can apply its own
     * pattern to it.
     */
    val format: DecimalFormat = nf as DecimalFormat


    /**
     * Shows the label for the interval at position and loads its bounds into minValue and
     * maxValue. The label comes from intervalListAr or intervalList, depending on the language,
     * and the key is split on "-". position must be a valid index into intervalPosition, and the
     * key must exist in the chosen map, or the label is null.
     */
    fun setViewStepper(position: Int) {
        var txt: String? = null
        if (Utility.getIsAr()) {
            txt = intervalListAr[intervalPosition[position]]
            // Example: key "1000-5000" gives minValue 1000.0 and maxValue 5000.0. The key "1-1"
            // gives 1.0 for both.
            minValue = intervalPosition[position].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toDouble()
            maxValue = intervalPosition[position].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble()
        } else {
            txt = intervalList[intervalPosition[position]]
             minValue = intervalPosition[position].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toDouble()
             maxValue = intervalPosition[position].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toDouble()
        }
        interval.text = txt
        // At the first interval, minus is greyed out and disabled and plus is enabled. Any other
        // position leaves the buttons to the click handlers.
        if(position==0){
            floatingActionMinus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c6c6c6")));
            floatingActionMinus.setEnabled(false);
            floatingActionPlus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce4b63")));
            floatingActionPlus.setEnabled(true);
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The Arabic or English layout is chosen here. Both must contain every view id that
        // initView looks up.
        val view = inflater.inflate(if(Utility.getIsAr()) R.layout.certified_fragment_ar else R.layout.certified_fragment_en, container, false)


        return view

    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // activity!! throws if the fragment is not attached, so this setup relies on running while
        // attached.
        var mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        mFirebaseAnalytics.setCurrentScreen(activity!!, "CertifiedCarSearch", "CertifiedCarSearch")
        progress = Utility.getInstance().ShowAlert(activity)
        // "0.###" prints at most three decimals and drops trailing zeros. It is used below for
        // mileage values of 1000 or less.
        format.applyPattern("0.###")
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)

        // Years from two before the current year to one after it, as strings in ascending order.
        this.carModelsYears = listOf((year - 2).toString(), (year - 1).toString(), year.toString(), (year + 1).toString())
        // The shared selections are reset on every view creation, so choices from an earlier view
        // are not sent with a new search.
        modelYears = ArrayList()
        modelBodyData = ArrayList()
        carModelData = ArrayList()
        carMakeData = ArrayList()
        // initView must run after carModelsYears is set, because it builds the year adapter from
        // it. It must also run before the next line, because it creates certifiedPresenter.
        initView(view)
        certifiedPresenter.GetAllModelBody()
        // Formats both pin values for display. Values above 1000 are divided by 1000 before being
        // passed to getFormatedAmount. In every case any "." in the result is replaced with ",".
        MileageRangeSeekbarFrom.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {

            override fun onRangeChangeListener(rangeBar: RangeBar, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String, rightPinValue: String) {
                startMileageValue = leftPinValue
                endMileageValue = rightPinValue
                // Example: "750" is rounded and printed as "750". "25000" is passed on as 25.0.
                if (leftPinValue.toDouble() > 1000) {
                    startMileage.text = Utility.getInstance().getFormatedAmount(leftPinValue.toDouble() / 1000).replace(".", ",")
                } else {
                    startMileage.text = format.format(Math.round(leftPinValue.toDouble())).replace(".", ",")
                }
                if (rightPinValue.toDouble() > 1000) {

                    if (Utility.getIsAr()) {
                        endMileage.text = Utility.getInstance().getFormatedAmount(rightPinValue.toDouble() / 1000).replace(".", ",")
                    } else {
                        // Only the English layout gets three leading spaces before the end value.
                        endMileage.text = "   " + Utility.getInstance().getFormatedAmount(rightPinValue.toDouble() / 1000).replace(".", ",")

                    }
                } else {

                    if (Utility.getIsAr()) {
                        endMileage.text = format.format(Math.round(rightPinValue.toDouble())).replace(".", ",")
                    } else {
                        endMileage.text = "   " + format.format(Math.round(rightPinValue.toDouble())).replace(".", ",")


                    }
                }
            }
        })
        // Toggles a make. Models are fetched only while exactly one make is selected. With two or
        // more makes, the model selection is cleared and the model row is hidden, while the body
        // type row is shown.
        recycleMake.addOnItemTouchListener(RecyclerItemClickListener(activity, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                val textViewCatalog = view.findViewById<ConstraintLayout>(R.id.container)

                // The tapped row's container is marked selected or unselected to match membership
                // in carMakeData.
                if (!carMakeData.contains(carMakes.get(position).id)) {
                    textViewCatalog.isSelected = true
                    carMakeData.add(carMakes.get(position).id)

                    if (carMakeData.size < 2)
                        // The first selected make triggers a model request, and
                        // loadDataModelByMake later shows the result.
                        certifiedPresenter.GetAllCarModel(carMakes.get(position).id)
                    else {

                        // Assigning a new list replaces the shared carModelData, which drops any
                        // model ids chosen for the single make before.
                        carModelData = ArrayList()
                        modelLine.visibility = View.GONE
                        modelTxt.visibility = View.GONE
                        recycleModel.visibility = View.GONE
                        recycleBodyType.visibility = View.VISIBLE
                        bodyTypeTxt.visibility = View.VISIBLE
                        view_body.visibility = View.VISIBLE

                    }
                } else {
                    // Deselecting a make always clears the model selection and shows body types
                    // again, because models chosen for a make no longer fit.
                    textViewCatalog.isSelected = false
                    carMakeData.remove(carMakes.get(position).id)
                    carModelData = ArrayList()
                    recycleBodyType.visibility = View.VISIBLE
                    bodyTypeTxt.visibility = View.VISIBLE
                    view_body.visibility = View.VISIBLE
                    // Example: going from two makes to one requests models for the remaining make.
                    // Going from one to none hides the model row.
                    if (carMakeData.size < 2) {
                        if (carMakeData.size == 1)
                            certifiedPresenter.GetAllCarModel(carMakeData.get(0))
                        else if (carMakeData.size == 0) {
                            modelLine.visibility = View.GONE
                            modelTxt.visibility = View.GONE
                            recycleModel.visibility = View.GONE

                        }

                    }
                }

                // The whole adapter is refreshed so that rows redraw their selection state.
                carMakesRecycleAdapter.notifyDataSetChanged()


            }
        }))
        // Toggles the year at position in modelYears. Years have no effect on the other lists.
        recycleModelYear.addOnItemTouchListener(RecyclerItemClickListener(activity, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                val textViewCatalog = view.findViewById<ConstraintLayout>(R.id.container)

                if (!modelYears.contains(carModelsYears.get(position))) {
                    textViewCatalog.isSelected = true
                    modelYears.add(carModelsYears.get(position))

                } else {
                    modelYears.remove(carModelsYears.get(position))
                    textViewCatalog.isSelected = false

                }

                carModelYearsRecycleAdapter.notifyDataSetChanged()


            }
        }))
        // Toggles the body type id in modelBodyData. carBodyTypeData must already be set by
        // loadDataModelBody before a row can be tapped.
        recycleBodyType.addOnItemTouchListener(RecyclerItemClickListener(activity, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                val textViewCatalog = view.findViewById<ConstraintLayout>(R.id.container)

                if (!modelBodyData.contains(carBodyTypeData.get(position).id)) {
                    textViewCatalog.isSelected = true
                    modelBodyData.add(carBodyTypeData.get(position).id)


                } else {
                    modelBodyData.remove(carBodyTypeData.get(position).id)
                    textViewCatalog.isSelected = false

                }

                carBodyTypeRecycleAdapter.notifyDataSetChanged()


            }
        }))
        // Toggles a model id. While at least one model is selected the body type row is hidden,
        // and it reappears when none is left, so models and body types are not offered together.
        recycleModel.addOnItemTouchListener(RecyclerItemClickListener(activity, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                val textViewCatalog = view.findViewById<ConstraintLayout>(R.id.container)

                if (!carModelData.contains(carModel.get(position).id)) {
                    textViewCatalog.isSelected = true
                    carModelData.add(carModel.get(position).id)

                } else {

                    textViewCatalog.isSelected = false
                    carModelData.remove(carModel.get(position).id)
                }
                if(carModelData.size>0){
                    recycleBodyType.visibility = View.GONE
                    bodyTypeTxt.visibility = View.GONE
                    view_body.visibility = View.GONE
                }
                else{
                    recycleBodyType.visibility = View.VISIBLE
                    bodyTypeTxt.visibility = View.VISIBLE
                    view_body.visibility = View.VISIBLE
                }
                carModelRecycleAdapter.notifyDataSetChanged()


            }
        }))
        // Moves the price stepper one interval down, never below 0. Plus is re-enabled first
        // because leaving the last interval makes it usable again.
        floatingActionMinus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                floatingActionPlus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce4b63")));
                floatingActionPlus.setEnabled(true);
                if (position > 0) {
                    position = position - 1
                    setViewStepper(position)
                    if(position==0){
                        floatingActionMinus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c6c6c6")));
                        floatingActionMinus.setEnabled(false);
                    }
                }
            }
        })
        // Moves the price stepper one interval up, never past intervalList.size - 1. On reaching
        // the last interval, plus is greyed out and disabled.
        floatingActionPlus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                floatingActionMinus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce4b63")));
                floatingActionMinus.setEnabled(true);
                if (position < intervalList.size - 1) {
                    position = position + 1
                    setViewStepper(position)
                    if(position==intervalList.size-1){
                        floatingActionPlus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c6c6c6")));
                        floatingActionPlus.setEnabled(false);
                    }

                }

            }
        })
        // Turns a typed budget into a price band by rounding down to a step that depends on the
        // digit count, replacing whatever range the stepper set.
        addBudget.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.length >= 4) {
                    // Example: "2750" gives 2750 - 750 = 2000, so the band is 2000 to 2999.
                    // "12345" gives 10000 to 19999.
                    if (s.length == 4) {

                        minValue = s.toString().toDouble() - (s.toString().toInt() % 1000)
                        maxValue = (s.toString().toDouble() - (s.toString().toInt() % 1000) + 999)
                    } else if (s.length == 5) {
                        minValue = s.toString().toDouble() - (s.toString().toInt() % 10000)
                        maxValue = (s.toString().toDouble() - (s.toString().toInt() % 10000) + 9999)

                    } else {
                        // Six or more characters use a 100000 step. Example: "123456" gives 100000
                        // to 199999.
                        minValue = s.toString().toDouble() - (s.toString().toInt() % 100000)
                        maxValue = (s.toString().toDouble() - (s.toString().toInt() % 100000) + 99999)

                    }
                } else {
                    // Fewer than four characters clear the band. Search then falls back to the
                    // stepper's current interval.
                    minValue = 0.0
                    maxValue = 0.0
                }


            }
        })
        searchMake.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Every edit of the make search text clears the selected makes and models. It then
            // rebuilds the make list from carMakesAll, keeping the makes whose Arabic or English
            // name starts with the text.
            override fun afterTextChanged(p0: Editable) {
                modelLine.visibility = View.GONE
                modelTxt.visibility = View.GONE
                recycleModel.visibility = View.GONE
                carModelData = ArrayList()
                recycleBodyType.visibility = View.VISIBLE
                bodyTypeTxt.visibility = View.VISIBLE
                view_body.visibility = View.VISIBLE
                // The filtered list becomes carMakes, so click positions line up with the new
                // adapter built from it.
                carMakes = StreamSupport.stream(carMakesAll).filter(CarMakeSearchPredicate(p0)).collect(Collectors.toList())
                // The new adapter starts with no rows selected, so the selected make ids are
                // cleared to match.
                carMakeData= ArrayList()
                carMakesRecycleAdapter = CarMakesRecycleAdapter(activity!!, carMakes, null)
                recycleMake.adapter = carMakesRecycleAdapter
            }

        })
        // Builds the search filter. Each multi-value entry is a comma-joined string with a
        // trailing comma. Example: two selected years A and B give "Year" = "A,B,". Lists that are
        // empty add no entry.
        search.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val filter = LinkedHashMap<String, String>()
                var allIds = ""
                if (modelYears.size > 0) {

                    for (year in modelYears) {
                        allIds += year + ","

                    }
                    filter.put("Year", allIds)
                }

                if (carMakeData.size > 0) {
                    allIds = ""
                    for (makeId in carMakeData) {
                        allIds += makeId + ","

                    }
                    filter.put("Make", allIds)
                }
                // Body type and model entries are skipped entirely if they contain the id "-1".
                if (modelBodyData.size > 0 && !modelBodyData.contains("-1")) {
                    allIds = ""
                    for (bodyTypeId in modelBodyData) {
                        allIds += bodyTypeId + ","

                    }
                    filter.put("ModelBody", allIds)
                }
                if (carModelData.size > 0 && !carModelData.contains("-1")) {
                    allIds = ""
                    for (modelId in carModelData) {
                        allIds += modelId + ","

                    }
                    filter.put("Model", allIds)
                }
                // With no typed budget, the bounds are reloaded from the stepper position.
                if (minValue == 0.0 && maxValue == 0.0) {
                    setViewStepper(position)
                }
                // The "All prices" bounds of 1.0 add no price entries. Otherwise both bounds are
                // sent truncated to integers.
                if (minValue != 1.0 && maxValue != 1.0) {
                    filter.put("StartPrice", minValue.toInt().toString())
                    filter.put("EndPrice", maxValue.toInt().toString())
                }
                // Mileage bounds are always sent, taken from the bar's current pins.
                filter.put("StartMealage", MileageRangeSeekbarFrom.leftPinValue.toString())
                filter.put("EndMealage", MileageRangeSeekbarFrom!!.rightPinValue.toString())
                filter.put("ShowFullData", "true")
                // The filter map is logged as JSON before the request is made.
                Log.i("filter", Gson().toJson(filter))
                certifiedPresenter.GetAllCertifiedCars(filter)

            }
        })

    }


    /**
     * Binds views, sets up the four horizontal lists, creates the presenter, loads stored makes,
     * builds the price interval tables, and finally selects the first interval. The body type row
     * starts hidden and loadDataModelBody shows it.
     */
    fun initView(view: View) {
        view_body = view.findViewById(R.id.view_body)
        searchMake = view.findViewById(R.id.searchMake)
        floatingActionMinus = view.findViewById(R.id.floatingActionMinus)
        floatingActionPlus = view.findViewById(R.id.floatingActionPlus)
        addBudget = view.findViewById(R.id.addBudget)
        interval = view.findViewById(R.id.interval)
        search = view.findViewById(R.id.search)
        startMileage = view.findViewById(R.id.startMileage)
        endMileage = view.findViewById(R.id.endMileage)
        MileageRangeSeekbarFrom = view.findViewById(R.id.MileageRangeSeekbarFrom)
        modelTxt = view.findViewById(R.id.modelTxt)
        modelLine = view.findViewById(R.id.modelLine)
        bodyTypeLine = view.findViewById(R.id.bodyTypeLine)
        recycleModel = view.findViewById(R.id.recycleModel)
        val layoutManagerModel = LinearLayoutManager(activity)
        // Every list scrolls horizontally, and the Arabic layout reverses the order so items run
        // right to left.
        layoutManagerModel.setOrientation(LinearLayoutManager.HORIZONTAL);
        if(Utility.getIsAr())
            layoutManagerModel.reverseLayout = true
        recycleModel.layoutManager = layoutManagerModel
        recycleMake = view.findViewById(R.id.recycleMake)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if(Utility.getIsAr())
            layoutManager.reverseLayout = true
        recycleMake.layoutManager = layoutManager
        recycleModelYear = view.findViewById(R.id.recycleModelYear)
        val layoutManagerModelYear = LinearLayoutManager(activity)
        layoutManagerModelYear.setOrientation(LinearLayoutManager.HORIZONTAL);
        if(Utility.getIsAr())
            layoutManagerModelYear.reverseLayout = true
        recycleModelYear.layoutManager = layoutManagerModelYear
        recycleBodyType = view.findViewById(R.id.recycleBodyType)
        val layoutManagerModelBodyType = LinearLayoutManager(activity)
        layoutManagerModelBodyType.setOrientation(LinearLayoutManager.HORIZONTAL);
        if(Utility.getIsAr())
            layoutManagerModelBodyType.reverseLayout = true
        recycleBodyType.layoutManager = layoutManagerModelBodyType
        bodyTypeTxt = view.findViewById(R.id.bodyTypeTxt)
        bodyTypeTxt.visibility = View.GONE
        recycleBodyType.visibility = View.GONE
        // The presenter is created here. Any presenter call made before initView would hit an
        // uninitialized field.
        certifiedPresenter = CertifiedPresenter(this, this, activity!!)
        carMakesAll = ArrayList()
        // Makes come from data stored under "carMakesCertified". If nothing is stored, carMakesAll
        // stays empty and no make adapter is set here.
        val carData = Utility.getInstance().getDataByKey(context, "carMakesCertified", "")
        if (carData.isNotEmpty()) {
            carMakes = Gson().fromJson(carData, Array<CarMakeData>::class.java).toList()
            // Makes are sorted by name.
            carMakes = StreamSupport.stream(carMakes).sorted(BrandNameComparator).collect(Collectors.toList())
            carMakesAll = carMakes
            carMakesRecycleAdapter = CarMakesRecycleAdapter(activity!!, carMakes, null)
            recycleMake.adapter = carMakesRecycleAdapter
        }


        // The year list is fixed, so its adapter is built once from carModelsYears.
        carModelYearsRecycleAdapter = CarModelYearsRecycleAdapter(activity!!, carModelsYears, null)
        recycleModelYear.adapter = carModelYearsRecycleAdapter

        // keys are "min-max" price bounds, parsed by setViewStepper
        intervalList = LinkedHashMap()
        intervalList[1.toString() + "-" + 1] = "All prices"
        intervalList[1000.toString() + "-" + 5000] = "KD 1,000 - KD 5,000"
        intervalList[5000.toString() + "-" + 10000] = "KD 5,000 - KD 10,000"
        intervalList[10000.toString() + "-" + 15000] = "KD 10,000 - KD 15,000"
        intervalList[15000.toString() + "-" + 20000] = "KD 15,000 - KD 20,000"
        intervalList[20000.toString() + "-" + 30000] = "KD 20,000 - KD 30,000"
        intervalList[30000.toString() + "-" + 40000] = "KD 30,000 - KD 40,000"
        intervalList[40000.toString() + "-" + 50000] = "KD 40,000 - KD 50,000"
        intervalList[50000.toString() + "-" + 80000] = "KD 50,000 - KD 80,000"
        intervalList[80000.toString() + "-" + 100000] = "KD 80,000 - KD 100,000"
        intervalList[110000.toString() + "-" + 140000] = "KD 110,000 - KD 140,000"
        intervalList[140000.toString() + "-" + 170000] = "KD 140,000 - KD 170,000"
        intervalList[170000.toString() + "-" + 200000] = "KD 170,000 - KD 200,000"
        // The Arabic map uses the same keys in the same order as intervalList, so either map can
        // be looked up through intervalPosition.
        intervalListAr = LinkedHashMap()
        intervalListAr[1.toString() + "-" + 1] = "كل الأسعار"
        intervalListAr[1000.toString() + "-" + 5000] = "دك 1,000 - دك 5,000"
        intervalListAr[5000.toString() + "-" + 10000] = "دك 5,000 - دك 10,000"
        intervalListAr[10000.toString() + "-" + 15000] = "دك 10,000 - دك 15,000"
        intervalListAr[15000.toString() + "-" + 20000] = "دك 15,000 - دك 20,000"
        intervalListAr[20000.toString() + "-" + 30000] = "دك 20,000 - دك 30,000"
        intervalListAr[30000.toString() + "-" + 40000] = "دك 30,000 - دك 40,000"
        intervalListAr[40000.toString() + "-" + 50000] = "دك 40,000 - دك 50,000"
        intervalListAr[50000.toString() + "-" + 80000] = "دك 50,000 - دك 80,000"
        intervalListAr[80000.toString() + "-" + 100000] = "دك 80,000 - دك 100,000"
        intervalListAr[110000.toString() + "-" + 140000] = "دك 110,000 - دك 140,000"
        intervalListAr[140000.toString() + "-" + 170000] = "دك 140,000 - دك 170,000"
        intervalListAr[170000.toString() + "-" + 200000] = "دك 170,000 - دك 200,000"
        intervalPosition = ArrayList()
        // The destructuring takes only each entry's key, in insertion order.
        for ((key2) in intervalList) {
            this.intervalPosition.add(key2)
        }
        // Starts at "All prices", which also disables minus.
        setViewStepper(0)


    }


    /**
     * Shows a long success-styled toast, and the toast is kept in mdToast.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS);
        mdToast.show();


    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // The dialog is dismissed only if it is showing, so repeated calls are harmless.
        if (progress.isShowing) {
            progress.dismiss()
        }
    }

    /**
     * Shows a long error-styled toast with the given message.
     */
    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
        mdToast.show();
    }

    fun displayAlertDialog(msg: String) {


    }

    /**
     * Shows a long warning-styled toast with the given message.
     */
    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
        mdToast.show();
    }

    /**
     * Receives body types, shows the body type row and installs a fresh adapter. carBodyTypeData
     * is set before the adapter, because body type clicks index into it.
     */
    override fun loadDataModelBody(data: List<ModelBodyData>) {
        recycleBodyType.visibility = View.VISIBLE
        bodyTypeTxt.visibility = View.VISIBLE
        bodyTypeLine.visibility = View.VISIBLE
        this.carBodyTypeData = data
        this.carBodyTypeRecycleAdapter = CarBodyTypeRecycleAdapter(activity!!, data, null)
        recycleBodyType.adapter = carBodyTypeRecycleAdapter

    }

    /**
     * Receives models for the single selected make, shows the model row and installs a fresh
     * adapter. carModel is the list that model clicks index into.
     */
    override fun loadDataModelByMake(data: List<CarModelData>) {
        recycleModel.visibility = View.VISIBLE
        modelLine.visibility = View.VISIBLE
        modelTxt.visibility = View.VISIBLE
        this.carModel = data
        carModelRecycleAdapter = CarModelRecycleAdapter(activity!!, data, null)
        recycleModel.adapter = carModelRecycleAdapter

    }


    override fun loadDataDistMake(data: List<CarMakeData>) {

    }

    /**
     * Shows a warning dialog in the current language whose button dismisses it. After show(), the
     * window's attributes are copied and only width and height are changed to wrap the content.
     */
    override fun showEmptyList() {
        val dialog = Utility.getInstance().showCustomDialog(activity, if (Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning)
        val btnSubmit = dialog.findViewById<AppCompatButton>(R.id.btnSubmit)
        btnSubmit.setOnClickListener { dialog.dismiss() }
        dialog.show()
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.getWindow()!!.getAttributes())
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.getWindow()!!.setAttributes(lp)

    }

    override fun onDestroy() {
        super.onDestroy()

    }

}
