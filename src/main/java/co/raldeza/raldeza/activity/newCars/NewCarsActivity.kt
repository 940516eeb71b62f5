/*
 * Drives a new-car search screen: the user picks car makes, then either models (offered for a
 * single chosen make) or body types, plus a price range from a stepper or a typed budget. The
 * search button turns those choices into a string filter map for NewCarsPresenter.GetAllNewCars.
 * Selected ids live in the companion's mutable lists, which every click listener and the search
 * button read and write. minValue and maxValue are written by both the stepper and the budget
 * watcher, so whichever changed last wins. onCreate must run initView before it uses the presenter
 * or the views, because all of them are lateinit fields set there.
 */
package co.raldeza.raldeza.activity.newCars

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.CarBodyTypeRecycleAdapter
import co.raldeza.raldeza.adapter.CarMakesRecycleAdapter
import co.raldeza.raldeza.adapter.CarModelRecycleAdapter
import co.raldeza.raldeza.tools.MyComparatorByName
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.ModelBodyData
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Activity acting as the view for NewCarsPresenter; initView passes this activity to the presenter
 * for all three constructor parameters.
 */
class NewCarsActivity : AppCompatActivity(), BasicsViewInterface, newCarsViewInterface {
    lateinit var newCarsPresenter: NewCarsPresenter
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var mdToast: MDToast
    lateinit var searchMake: EditText
    /**
     * Lower price bound sent as StartPrice. It is set from a stepper key (5000.0 for "5000-10000")
     * or from the typed budget, and it is 0.0 while the budget has fewer than four characters.
     */
    var minValue: Double = 0.0
    var maxValue: Double = 0.0
    /**
     * Index of the current price step in intervalPosition. The plus and minus buttons keep it
     * between 0 and intervalList.size - 1, which is 0 to 12 for the thirteen entries.
     */
    var position = 0
    lateinit var intervalList: LinkedHashMap<String, String>
    /**
     * Keys of intervalList in insertion order, so a stepper index maps to a "min-max" key; both
     * label maps use these same keys.
     */
    lateinit var intervalPosition: MutableList<String>
    lateinit var intervalListAr: LinkedHashMap<String, String>
    lateinit var search: Button
    lateinit var name: TextView
    lateinit var bodyTypeTxt: TextView
    lateinit var view_body: View
    lateinit var modelTxt: TextView
    lateinit var modelLine: View
    lateinit var floatingActionPlus: FloatingActionButton
    lateinit var floatingActionMinus: FloatingActionButton
    lateinit var addBudget: EditText
    lateinit var interval: TextView
    lateinit var recycleBodyType: RecyclerView
    lateinit var recycleMake: RecyclerView
    lateinit var recycleModel: RecyclerView
    /**
     * Makes currently shown in recycleMake, a filtered view of carMakesAll. Tap positions index
     * into this list, so it is replaced together with the adapter.
     */
    lateinit var carMakes: List<CarMakeData>
    /**
     * Full sorted make list loaded in initView. The search box always filters from it, so deleting
     * typed letters brings makes back.
     */
    lateinit var carMakesAll: List<CarMakeData>
    lateinit var carMakesRecycleAdapter: CarMakesRecycleAdapter
    /**
     * Models shown in recycleModel, set by loadDataModelByMake; taps on that list index into it.
     */
    lateinit var carModel: List<CarModelData>
    lateinit var carModelRecycleAdapter: CarModelRecycleAdapter
    /**
     * Body types set by loadDataModelBody; until then showBodyTypeRow does nothing.
     */
    lateinit var carBodyTypeData: List<ModelBodyData>
    lateinit var carBodyTypeRecycleAdapter: CarBodyTypeRecycleAdapter

    /**
     * Selected ids are kept in static lists. onCreate replaces them with empty lists so an earlier
     * instance's choices do not carry over into a new screen.
     */
    companion object {
        lateinit var fragment: NewCarsActivity
        /**
         * Selected body type ids; the search sends them unless the list holds "-1".
         */
        lateinit var modelBodyData: MutableList<String>
        /**
         * Selected model ids, emptied whenever the set of chosen makes changes or the make search
         * text changes.
         */
        lateinit var carModelData: MutableList<String>
        /**
         * Selected make ids, toggled by taps on recycleMake; its size decides whether the model
         * row is shown.
         */
        lateinit var carMakeData: MutableList<String>
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle item selection

        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    fun showToast(msg: String) {
        // Each toast call replaces mdToast with a new MDToast. The three helpers differ only in
        // type: success here, error in displayError and warning in showWrongToast.
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Checks isShowing first, so a hide call without a matching show does not dismiss a dialog
        // that is already closed.
        if (progress.isShowing)
            progress.dismiss()
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: the layout must be set before initView looks up views, and the static
        // lists must exist before any listener touches them.
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        // The layout is chosen by language. Both layouts must contain every id initView looks up,
        // since each lookup is forced with !!.
        setContentView(if (Utility.getIsAr()) R.layout.new_cars_search_ar else R.layout.new_cars_search_en)
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this, "NewCarAdvancedSearch", "NewCarAdvancedSearch")
        // Progress dialog used by showProgressBar and hideProgressBar; the !! makes a missing
        // dialog fail here rather than at first use.
        progress = Utility.getInstance().ShowAlert(this)!!
        NewCarsActivity.modelBodyData = ArrayList()
        NewCarsActivity.carModelData = ArrayList()
        NewCarsActivity.carMakeData = ArrayList()
        initView()
        name = findViewById(R.id.name)!!
        name.text = if (Utility.getIsAr()) "سيارات جديدة" else "New Cars"
        // Requests body types; loadDataModelBody fills and shows that row when they arrive.
        newCarsPresenter.GetAllModelBody()
        recycleMake!!.addOnItemTouchListener(
            RecyclerItemClickListener(
                this@NewCarsActivity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // The tapped row's container carries the selected look, while the id list
                        // below holds the actual selection state.
                        val card = view.findViewById<ConstraintLayout>(R.id.container) as ConstraintLayout
                        // Toggle: an unselected make is added and a selected one removed. When the
                        // added make is the only one (size 1), its models are loaded. Adding a
                        // second make clears model choices and hides the model row, since models
                        // are only offered for one make.
                        if (!NewCarsActivity.carMakeData.contains(carMakes.get(position).id)) {
                            card.isSelected = true
                            NewCarsActivity.carMakeData.add(carMakes.get(position).id)
                            if (NewCarsActivity.carMakeData!!.size < 2) {
                                newCarsPresenter.GetAllCarModel(carMakes.get(position).id)
                            } else {
                                NewCarsActivity.carModelData = ArrayList()
                                // With model choices cleared, the body type row returns, provided
                                // body types have loaded.
                                showBodyTypeRow()
                                modelTxt.visibility = View.GONE
                                modelLine.visibility = View.GONE
                                recycleModel.visibility = View.GONE
                            }
                        } else {
                            // Removing a make always clears model choices. If exactly one make is
                            // left, its models are fetched again, so selecting makes A and B and
                            // then removing B reloads A's models. With no make left, the model row
                            // is hidden.
                            card.isSelected = false
                            NewCarsActivity.carMakeData.remove(carMakes.get(position).id)
                            NewCarsActivity.carModelData = ArrayList()
                            showBodyTypeRow()
                            if (NewCarsActivity.carMakeData!!.size < 2) {
                                if (NewCarsActivity.carMakeData.size == 1) {
                                    newCarsPresenter.GetAllCarModel(NewCarsActivity.carMakeData.get(0))
                                } else if (NewCarsActivity.carMakeData.size == 0) {
                                    modelTxt.visibility = View.GONE
                                    modelLine.visibility = View.GONE
                                    recycleModel.visibility = View.GONE
                                }
                            } else {
                                modelTxt.visibility = View.GONE
                                modelLine.visibility = View.GONE
                                recycleModel.visibility = View.GONE
                            }
                        }

                        carMakesRecycleAdapter.notifyDataSetChanged()

                    }
                })
        )


        recycleBodyType!!.addOnItemTouchListener(
            RecyclerItemClickListener(
                this@NewCarsActivity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Body type taps only toggle the id in modelBodyData; they do not affect
                        // the make or model rows.
                        val card = view.findViewById<ConstraintLayout>(R.id.container) as ConstraintLayout
                        if (!NewCarsActivity.modelBodyData.contains(carBodyTypeData.get(position).id)) {
                            card.isSelected = true
                            NewCarsActivity.modelBodyData.add(carBodyTypeData.get(position).id)
                        } else {
                            NewCarsActivity.modelBodyData.remove(carBodyTypeData.get(position).id)
                            card.isSelected = false
                        }


                        carBodyTypeRecycleAdapter.notifyDataSetChanged()

                    }
                })
        )

        recycleModel!!.addOnItemTouchListener(
            RecyclerItemClickListener(
                this@NewCarsActivity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        val card = view.findViewById<ConstraintLayout>(R.id.container) as ConstraintLayout
                        if (!NewCarsActivity.carModelData.contains(carModel.get(position).id)) {
                            card.isSelected = true
                            NewCarsActivity.carModelData.add(carModel.get(position).id)

                        } else {
                            card.isSelected = false
                            NewCarsActivity.carModelData.remove(carModel.get(position).id)

                        }
                        // Model and body type filters are offered one at a time: any selected
                        // model hides the body type row, and clearing the last model shows it
                        // again.
                        if (NewCarsActivity.carModelData.size > 0) {
                            recycleBodyType!!.visibility = View.GONE
                            bodyTypeTxt!!.visibility = View.GONE
                            view_body!!.visibility = View.GONE
                        } else {
                            recycleBodyType!!.visibility = View.VISIBLE
                            bodyTypeTxt!!.visibility = View.VISIBLE
                            view_body!!.visibility = View.VISIBLE
                        }


                        carModelRecycleAdapter.notifyDataSetChanged()

                    }
                })
        )

        // Minus first re-enables plus, then steps down and disables itself on reaching index 0.
        // setViewStepper updates the label and both price bounds.
        floatingActionMinus!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                floatingActionPlus.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#ce4b63"))
                floatingActionPlus.isEnabled = true

                if (position > 0) {
                    position = position - 1
                    setViewStepper(position)
                    if (position == 0) {
                        floatingActionMinus!!.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#c6c6c6"))
                        floatingActionMinus!!.isEnabled = false
                    }
                }
            }

        })

        // Plus mirrors minus: it re-enables minus, steps up and disables itself at the last index.
        floatingActionPlus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                floatingActionMinus.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#ce4b63"))
                floatingActionMinus.isEnabled = true
                if (position < intervalList.size - 1) {
                    position = position + 1
                    setViewStepper(position)
                    if (position == intervalList.size - 1) {
                        floatingActionPlus.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#c6c6c6"))
                        floatingActionPlus.isEnabled = false
                    }
                }
            }

        })
        // A typed budget is widened to the range of its leading digit
        addBudget.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Under four characters the budget gives no range (0.0 and 0.0), which the search
                // button then treats as "use the stepper".
                if (s?.length!! < 4) {
                    minValue = 0.0
                    maxValue = 0.0
                } else {
                    // Four characters: "4500" gives 4500 % 1000 = 500, so minValue is 4000.0 and
                    // maxValue is 4999.0.
                    if (s?.length!! == 4) {
                        minValue =
                            s?.toString()?.toDouble()!! - (s?.toString()?.toInt()!! % 1000).toDouble()
                        maxValue = s?.toString()?.toDouble()!! - (s?.toString()?.toInt()!! % 1000).toDouble() + 999.toDouble()
                    } else {
                        // Five characters: "23750" gives 23750 % 10000 = 3750, so the range is
                        // 20000.0 to 29999.0.
                        if (s?.length!! == 5) {
                            minValue =
                                s?.toString()?.toDouble()!! - (s?.toString()?.toInt()!! % 10000).toDouble()
                            maxValue =
                                s?.toString()?.toDouble()!! - (s?.toString()?.toInt()!! % 10000).toDouble() + 9999.toDouble()
                        } else {
                            // Six or more characters use 100000: "123456" gives 23456, so the
                            // range is 100000.0 to 199999.0.
                            minValue =
                                s?.toString()?.toDouble()!! - (s?.toString()?.toInt()!! % 100000).toDouble()
                            maxValue =
                                s?.toString()?.toDouble()!! - (s?.toString()?.toInt()!! % 100000).toDouble() + 99999.toDouble()
                        }
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        searchMake.addTextChangedListener(object : TextWatcher {
            // Every edit resets the model row and model choices, refilters the makes and clears
            // the make selection.
            override fun afterTextChanged(s: Editable?) {
                modelLine.visibility = View.GONE
                modelTxt.visibility = View.GONE
                recycleModel.visibility = View.GONE
                NewCarsActivity.carModelData = ArrayList()
                showBodyTypeRow()
                if (carMakesAll!!.size != null) {
                    // Keeps makes whose Arabic name starts with the trimmed text as typed, or
                    // whose English name starts with it ignoring case. Empty text matches every
                    // make.
                    carMakes = StreamSupport.stream(carMakesAll)
                        .filter { e ->
                            (e.name.getValue("Ar").startsWith(s.toString().trim()) ||
                                    e.name.getValue("En").toUpperCase()
                                        .startsWith(s.toString().trim().toUpperCase()))
                        }
                        .collect(Collectors.toList())
                    NewCarsActivity.carMakeData = ArrayList()
                    // A new adapter is built on the filtered list, so recycleMake shows it and
                    // taps index into the new carMakes.
                    carMakesRecycleAdapter = CarMakesRecycleAdapter(this@NewCarsActivity, carMakes!!,null)
                    recycleMake.adapter = carMakesRecycleAdapter
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })



        search!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Builds a string-to-string map in which each id list is joined with a trailing
                // comma, so ids "3" and "7" become "3,7,".
                var filter = LinkedHashMap<String, String>()
                if (NewCarsActivity.carMakeData.size > 0) {
                    var temp = ""
                    for (item in NewCarsActivity.carMakeData) {
                        temp += item + ","
                    }
                    filter.put("Make", temp)
                }
                // A "-1" id in the body type or model list means no filter for that field, so the
                // key is left out.
                if (NewCarsActivity.modelBodyData.size > 0 && !NewCarsActivity.modelBodyData.contains("-1")) {
                    var temp = ""
                    for (item in NewCarsActivity.modelBodyData) {
                        temp += item + ","
                    }
                    filter.put("ModelBody", temp)
                }
                if (NewCarsActivity.carModelData.size > 0 && !NewCarsActivity.carModelData.contains("-1")) {
                    var temp = ""
                    for (item in NewCarsActivity.carModelData) {
                        temp += item + ","
                    }
                    filter.put("Model", temp)
                }

                // Both bounds at 0.0 mean the budget field gave no range, so the current stepper
                // step is applied again to fill minValue and maxValue.
                if (minValue == 0.0 && maxValue == 0.0) {
                    setViewStepper(position)
                }
                // "1-1" stands for all prices, so no price range is sent
                if (minValue != 1.0 && maxValue != 1.0) {
                    // Bounds are sent as whole numbers, so 4999.0 becomes "4999".
                    filter.put("StartPrice", minValue.toInt().toString() + "")
                    filter.put("EndPrice", maxValue.toInt().toString() + "")
                }
                // ShowFullData is always added. The map is logged as JSON, but the presenter
                // receives the map itself, not the JSON string.
                filter.put("ShowFullData", "true");
                var filterString = Gson().toJson(filter)
                Log.i("filter", filterString)
                newCarsPresenter.GetAllNewCars(filter)
            }

        })
    }

    fun initView() {

        // The toolbar becomes the action bar with no title and a custom up indicator, which
        // onOptionsItemSelected handles as android.R.id.home.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(null)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        var upArrow = getResources().getDrawable(R.drawable.home_offer)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
        searchMake = findViewById(R.id.searchMake)!!
        search = findViewById(R.id.search)!!
        floatingActionMinus = findViewById(R.id.floatingActionMinus)!!
        floatingActionPlus = findViewById(R.id.floatingActionPlus)!!
        addBudget = findViewById(R.id.addBudget)!!
        interval = findViewById(R.id.interval)!!
        view_body = findViewById(R.id.view_body)!!
        modelTxt = findViewById(R.id.modelTxt)!!
        modelLine = findViewById(R.id.modelLine)!!
        recycleModel = findViewById(R.id.recycleModel)!!
        // Each of the three lists gets its own horizontal LinearLayoutManager, reversed for Arabic
        // so items run right to left; a RecyclerView layout manager cannot be shared between
        // views.
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr())
            linearLayoutManager.reverseLayout = true
        recycleModel.layoutManager = linearLayoutManager
        recycleMake = findViewById(R.id.recycleMake)!!
        val linearLayoutManager1 = LinearLayoutManager(this)
        linearLayoutManager1.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr())
            linearLayoutManager1.reverseLayout = true
        recycleMake.layoutManager = linearLayoutManager1
        recycleBodyType = findViewById(R.id.recycleBodyType)!!
        val linearLayoutManager11 = LinearLayoutManager(this)
        linearLayoutManager11.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr())
            linearLayoutManager11.reverseLayout = true
        recycleBodyType.layoutManager = linearLayoutManager11
        bodyTypeTxt = findViewById(R.id.bodyTypeTxt)!!
        // The body type row starts hidden and appears once loadDataModelBody delivers data.
        bodyTypeTxt.visibility = View.GONE
        recycleBodyType.visibility = View.GONE
        // The presenter must be created here, before onCreate calls GetAllModelBody.
        newCarsPresenter = NewCarsPresenter(this, this, this)
        val carMakesStringArray =
            Utility.getInstance().getDataByKey(this@NewCarsActivity, "carMakes", "")
        if (carMakesStringArray != null && carMakesStringArray.length > 0) {
            carMakes = Gson().fromJson(carMakesStringArray, Array<CarMakeData>::class.java).asList()
            // Makes are sorted with MyComparatorByName, then kept as carMakesAll so the search box
            // always filters from the full sorted list.
            carMakes = StreamSupport.stream(carMakes)
                .sorted { e, other -> MyComparatorByName().compare(e, other) }
                .collect(Collectors.toList())
            carMakesAll = carMakes
            carMakesRecycleAdapter = CarMakesRecycleAdapter(this@NewCarsActivity, carMakes!!,null)
            recycleMake.adapter = carMakesRecycleAdapter
        } else
            carMakesAll = ArrayList()
        // Keys are "min-max" price bounds, values are the labels shown
        intervalList = LinkedHashMap()
        intervalList!!.put("1-1", "All prices")
        intervalList!!.put("1000-5000", "KD 1,000 - KD 5,000")
        intervalList!!.put("5000-10000", "KD 5,000 - KD 10,000")
        intervalList!!.put("10000-15000", "KD 10,000 - KD 15,000")
        intervalList!!.put("15000-20000", "KD 15,000 - KD 20,000")
        intervalList!!.put("20000-30000", "KD 20,000 - KD 30,000")
        intervalList!!.put("30000-40000", "KD 30,000 - KD 40,000")
        intervalList!!.put("40000-50000", "KD 40,000 - KD 50,000")
        intervalList!!.put("50000-80000", "KD 50,000 - KD 80,000")
        intervalList!!.put("80000-100000", "KD 80,000 - KD 100,000")
        intervalList!!.put("110000-140000", "KD 110,000 - KD 140,000")
        intervalList!!.put("140000-170000", "KD 140,000 - KD 170,000")
        intervalList!!.put("170000-200000", "KD 170,000 - KD 200,000")

        intervalListAr = LinkedHashMap()
        intervalListAr!!.put("1-1", "كل الأسعار")
        intervalListAr!!.put("1000-5000", "دك 1,000 - دك 5,000")
        intervalListAr!!.put("5000-10000", "دك 5,000 - دك 10,000")
        intervalListAr!!.put("10000-15000", "دك 10,000 - دك 15,000")
        intervalListAr!!.put("15000-20000", "دك 15,000 - دك 20,000")
        intervalListAr!!.put("20000-30000", "دك 20,000 - دك 30,000")
        intervalListAr!!.put("30000-40000", "دك 30,000 - دك 40,000")
        intervalListAr!!.put("40000-50000", "دك 40,000 - دك 50,000")
        intervalListAr!!.put("50000-80000", "دك 50,000 - دك 80,000")
        intervalListAr!!.put("80000-100000", "دك 80,000 - دك 100,000")
        intervalListAr!!.put("110000-140000", "دك 110,000 - دك 140,000")
        intervalListAr!!.put("140000-170000", "دك 140,000 - دك 170,000")
        intervalListAr!!.put("170000-200000", "دك 170,000 - دك 200,000")
        // Copies the keys in insertion order, so a stepper index follows the same order as the
        // labels.
        intervalPosition = ArrayList()
        for ((key, value) in intervalList!!) {
            intervalPosition!!.add(key)
        }
        // Starts on index 0 ("1-1", all prices), which sets both bounds to 1.0 and disables minus.
        setViewStepper(0)

    }

    /**
     * Shows the label for the key at position and parses that key into minValue and maxValue.
     * position must be a valid index into intervalPosition, which the buttons ensure.
     */
    fun setViewStepper(position: Int) {
        val txt: String?
        if (Utility.getIsAr()) {
            txt = intervalListAr!!.get(intervalPosition!!.get(position))
            // Position 2 gives "5000-10000", which splits on "-" into 5000.0 and 10000.0;
            // dropLastWhile drops trailing empty pieces.
            val interval = intervalPosition!!.get(position).split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            this.minValue = interval[0].toDouble()
            this.maxValue = interval[1].toDouble()
        } else {
            txt = intervalList!!.get(intervalPosition!!.get(position))
            val interval = intervalPosition!!.get(position).split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            this.minValue = interval[0].toDouble()
            this.maxValue = interval[1].toDouble()
        }
        interval.text = txt
        // Only index 0 sets the button states here; at any other index the plus and minus
        // listeners set them.
        if (position == 0) {
            floatingActionMinus!!.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#c6c6c6"))
            floatingActionMinus!!.isEnabled = false
            floatingActionPlus.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#ce4b63"))
            floatingActionPlus.isEnabled = true
        }
    }

    private fun showBodyTypeRow() {
        // Body types may still be loading, and until carBodyTypeData is set the row is left as it
        // is.
        if (!this::carBodyTypeData.isInitialized) return
        recycleBodyType.visibility = View.VISIBLE
        bodyTypeTxt.visibility = View.VISIBLE
        view_body.visibility = View.VISIBLE
    }

    /**
     * View callback with body types: stores them for tap lookups and shows the row with a new
     * adapter.
     */
    override fun loadDataModelBody(data: List<ModelBodyData>) {
        recycleBodyType!!.visibility = View.VISIBLE
        bodyTypeTxt!!.visibility = View.VISIBLE
        carBodyTypeData = data
        carBodyTypeRecycleAdapter = CarBodyTypeRecycleAdapter(this, data,null)
        recycleBodyType!!.adapter = carBodyTypeRecycleAdapter
    }

    /**
     * View callback with the models of the single selected make. It shows the model row and
     * replaces carModel, so taps index into this list.
     */
    override fun loadDataModelByMake(data: List<CarModelData>) {
        recycleModel!!.visibility = View.VISIBLE
        modelLine!!.visibility = View.VISIBLE
        modelTxt!!.visibility = View.VISIBLE
        carModel = data!!
        carModelRecycleAdapter = CarModelRecycleAdapter(this, data,null)
        recycleModel!!.adapter = carModelRecycleAdapter
    }

    fun displayAlertDialog(msg: String) {


    }

    /**
     * View callback for an empty result: shows a warning dialog in the current language, and its
     * close button dismisses it.
     */
    override fun showEmptyList() {
        val dialogUpdate =
            Utility.getInstance().showCustomDialog(
                this@NewCarsActivity,
                if (Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning
            )
        val close = dialogUpdate.findViewById<AppCompatButton>(R.id.bt_close)
        close.setOnClickListener {
            dialogUpdate.dismiss()
        }

        dialogUpdate.show()

        // The window size is set after show() by copying the current attributes and changing only
        // width and height to wrap content.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialogUpdate.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogUpdate.window!!.attributes = lp

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
