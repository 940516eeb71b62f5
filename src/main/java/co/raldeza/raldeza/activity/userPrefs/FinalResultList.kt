/*
 * Shows the car results of the lifestyle search and lets the user filter them by brand and sort
 * them by name or price. onCreate takes the budget-filtered cars that UserPrefsActivity holds
 * statically, groups them by model, keeps one trim per model and fills a vertical result list and
 * a horizontal brand strip. The shown list lives in companion fields that adsToList reads, so
 * every filter or sort first reassigns customNewCarDataListTagsFinalResult, then calls adsToList
 * to rebuild newCarListWithAds with ads mixed in, then sets a new FinalResultRecycleAdapter over
 * it. onCreate also reads the chosen lifestyle, features and price range from UserPrefsActivity,
 * shows them, and sends one search event listing the result ids. findView must run right after
 * setContentView, because every later step uses the views it binds.
 */
package co.raldeza.raldeza.activity.userPrefs

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.activity.newCarsList.CarsPresenter
import co.raldeza.raldeza.adapter.FinalResultCarMakesRecycleAdapter
import co.raldeza.raldeza.adapter.FinalResultRecycleAdapter
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.google.firebase.analytics.FirebaseAnalytics
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.AdvertismentData
import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CustomNewCarData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Collections
import java.util.Locale

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class FinalResultList : AppCompatActivity(), BasicsViewInterface {
    lateinit var edit: TextView
    lateinit var sepPrice: TextView
    lateinit var sortName: ImageView
    lateinit var sortPrice: ImageView
    lateinit var step1Result: ImageView
    lateinit var step2Result1: ImageView
    lateinit var step2Result2: ImageView
    lateinit var minPrice: TextView
    lateinit var maxPrice: TextView
    lateinit var imageBody1: ImageView
    lateinit var imageBody2: ImageView
    lateinit var stepper: ConstraintLayout
    lateinit var filter: ConstraintLayout
    lateinit var openClose: LinearLayout
    /**
     * Shows the number of shown cars, padded to at least two digits.
     */
    lateinit var NumberCars: TextView
    lateinit var openButton: ImageView
    lateinit var recycleResult: RecyclerView
    lateinit var recycleResultMake: RecyclerView
    lateinit var finalResultCarMakesRecycleAdapter: FinalResultCarMakesRecycleAdapter
    /**
     * Distinct brands in the order they first appear in the sorted result. Its indexes match the
     * positions in the brand strip, and the click handler relies on that to pick the brand.
     */
    lateinit var listCarMake: MutableList<CarMakeData>
    /**
     * Gets the model id of every budget car, repeats included.
     */
    var listModel: MutableList<String> = ArrayList()
    /**
     * Distinct model ids in group order. It stays uninitialized when UserPrefsActivity has no
     * budget list, which is why it is checked with isInitialized before use.
     */
    lateinit var listModels: MutableList<String>
    @JvmField
    val animation_type = 1
    var listBrandSelected: String = ""
    /**
     * Key-value pairs for the search statistics event, filled through onCreate and sent once at
     * its end.
     */
    var params: HashMap<String, String> = HashMap()
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var mdToast: MDToast
    lateinit var newCarsPresenter: CarsPresenter
    /**
     * True means the next tap on the price icon gives descending order. isAscName works the same
     * way for names.
     */
    var isAscPrice = true
    var isAscName = true

    /**
     * Class-level state shared with other classes and kept across instances of this activity.
     */
    companion object {
        lateinit var recyclerView_: RecyclerView
        /**
         * Maps each model id to that model's budget cars in ascending price, in the order each
         * model first appears.
         */
        lateinit var listGroupedMapping: LinkedHashMap<String, List<CustomNewCarData>>
            private set
        /**
         * One car per model before any brand filter, so clearing the filter restores from it.
         */
        lateinit var customNewCarDataListTagsFinalResultAll: List<CustomNewCarData>
            private set
        /**
         * Index in listCarMake of the selected brand, or -1 when no brand filter is applied.
         */
        var positionMake = -1
        /**
         * The list that is currently shown, after any brand filter and sort.
         */
        var customNewCarDataListTagsFinalResult: List<CustomNewCarData>? = null
        lateinit var finalResultRecycleAdapter: FinalResultRecycleAdapter
        private var advList: List<AdvertismentData>? = null
        /**
         * customNewCarDataListTagsFinalResult with ad items inserted, rebuilt on every adsToList
         * call.
         */
        var newCarListWithAds: MutableList<Any>? = null
            private set
        /**
         * The ads whose location id equals the fixed id in onCreate.
         */
        private var itFilter: List<AdvertismentData>? = null
        private var stringToRemove: List<String>? = null
    }


    fun showToast(msg: String) {
        mdToast = MDToast.makeText(
            this,
            msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS
        )
        mdToast.show()
    }

    override fun showProgressBar() {
        progress.show()
    }

    /**
     * Checks isShowing first so that no dismiss is called on a dialog that is not open.
     */
    override fun hideProgressBar() {
        if (progress.isShowing) progress.dismiss()
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(
            this,
            msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR
        )
        mdToast.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(
            this,
            msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING
        )
        mdToast.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isAr = Utility.getIsAr()
        setContentView(if (isAr) R.layout.final_result_adv_search_ar else R.layout.final_result_adv_search_en)
        FirebaseAnalytics.getInstance(this).setCurrentScreen(
            this,
            "NewCarLifeStyleSearchResults",
            "NewCarLifeStyleSearchResults"
        )

        findView()

        val isAr1 = Utility.getIsAr()
        // Takes the ad list for the current language. itFilter stays null when there is no list,
        // and adsToList checks advList before it reads itFilter.
        advList = if (isAr1) Utility.getAdvertismentDataListAr() else Utility.getAdvertismentDataListEn()
        if (advList != null) itFilter = StreamSupport.stream(advList!!).filter { f -> f.location.id.equals("5cf4619f4c24ac07e44b9643") }.collect(Collectors.toList())

        findViewById<ImageView>(R.id.clear_sort).setOnClickListener {
            val intent = Intent(this@FinalResultList, MainActivity::class.java)
            intent.flags = 0
            startActivity(intent)

        }

        listCarMake = ArrayList()
        // Grouping runs only when a budget list exists. Otherwise the result stays null and the
        // list, count and brand strip setup below is skipped.
        if (UserPrefsActivity.customNewCarDataListTagsBudget != null) {
            customNewCarDataListTagsFinalResult = ArrayList()
            customNewCarDataListTagsFinalResultAll = ArrayList()

             listGroupedMapping = LinkedHashMap()

            for (it in UserPrefsActivity.customNewCarDataListTagsBudget) {
                listModel.add(it.model.id)
                // For each car, gets every budget car of the same model sorted by price. For
                // example, cars priced 30, 20 and 25 of one model give the order 20, 25, 30.
                val q = StreamSupport.stream(UserPrefsActivity.customNewCarDataListTagsBudget).filter { f -> f.model.id.equals(it.model.id) }.sorted { o1, o2 -> o1.price.compareTo(o2.price) }.collect(Collectors.toList())
                // q is never empty because it contains the current car. A repeated model writes
                // the same key again, and LinkedHashMap keeps its first position.
                listGroupedMapping[q[0].model.id] = q
                // Appends the whole model group to UserPrefsActivity's list once for every car of
                // that model.
                UserPrefsActivity.customNewCarDataListTagsFinalResult.addAll(q)

            }
            val keys =  listGroupedMapping.keys
            listModels = ArrayList()
            for (key in keys) {
                listModels.add(key)
                // Picks the first car of each model group by MyComparator and adds it to both
                // lists. The casts work because both lists were created as ArrayList just above.
                val q = StreamSupport.stream(listGroupedMapping[key]).sorted { o1, o2 ->
                   MyComparator().compare(o1,o2)
                }.collect(Collectors.toList())
                (customNewCarDataListTagsFinalResult as MutableList<CustomNewCarData>?)!!.add(q[0])
                (customNewCarDataListTagsFinalResultAll as MutableList<CustomNewCarData>).add(q[0])
            }


        }

        // Both sort icons start in the up state, matching isAscName and isAscPrice being true.
        sortName.setBackgroundResource(R.drawable.sort_name_up)
        isAscName = true
        sortPrice.setBackgroundResource(R.drawable.sort_price_up)
        isAscPrice = true

        if (customNewCarDataListTagsFinalResult != null) {
            // listModels is only set inside the grouping branch, so its initialization is checked
            // before it is read.
            if (::listModels.isInitialized && listModels.size > 0) {
                params["Models"] = listModels.joinToString(separator = ",")
            }
            // Pads to two digits: 7 cars show "07", 0 cars show "00" and 12 cars show "12".
            if (customNewCarDataListTagsFinalResult!!.size <= 9) {
                NumberCars.text = "0" + customNewCarDataListTagsFinalResult!!.size.toString()

            } else {
                NumberCars.text = customNewCarDataListTagsFinalResult!!.size.toString()
            }


            // Orders the result by the model order field, highest first. This replaces the shown
            // list only, so the unfiltered list keeps its grouping order.
            customNewCarDataListTagsFinalResult = StreamSupport.stream(customNewCarDataListTagsFinalResult)
                .sorted { o1, o2 ->
                    o2.trim.quickMainFacts.model.order.compareTo(
                        o1.trim.quickMainFacts.model.order
                    )
                }
                .collect(Collectors.toList())

            // Must run before the adapter is built, because the adapter takes newCarListWithAds
            // with a non-null assertion.
            adsToList()
            finalResultRecycleAdapter =
                FinalResultRecycleAdapter(
                    this,
                    newCarListWithAds!!,
                    null,
                    Utility.getSessionsAdv(),
                    animation_type
                )
            recycleResult.adapter = finalResultRecycleAdapter
            for (trimItem in customNewCarDataListTagsFinalResult!!) {
                // contains uses the equality of CarMakeData, so each brand is added once, in the
                // order of the sorted result.
                if (!listCarMake.contains(trimItem.trim?.quickMainFacts?.brand)) {
                    if (trimItem.trim?.quickMainFacts?.brand != null)
                        listCarMake.add(trimItem.trim?.quickMainFacts?.brand!!)
                }
            }

            // The brand strip is shown only when there are two or more brands to pick from.
            if (listCarMake.size>1) {
                finalResultCarMakesRecycleAdapter =
                    FinalResultCarMakesRecycleAdapter(this, listCarMake, null)
                recycleResultMake.adapter = finalResultCarMakesRecycleAdapter
            }else
                recycleResultMake.visibility = View.GONE

        }


        recycleResultMake.addOnItemTouchListener(
            RecyclerItemClickListener(
                this,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Tapping a different brand filters by it. Tapping the selected brand
                        // again clears the filter and sets positionMake back to -1.
                        if (position != positionMake) {
                            view.findViewById<ConstraintLayout>(R.id.lyn)
                                .isSelected = true
                            positionMake = position
                            // Filters the unfiltered list rather than the shown one, so any
                            // earlier name or price sort is dropped.
                            customNewCarDataListTagsFinalResult =
                                StreamSupport.stream(customNewCarDataListTagsFinalResultAll)
                                    .filter { trimItem ->
                                        trimItem.trim?.quickMainFacts?.brand?.id == listCarMake[position].id
                                    }
                                    .collect(Collectors.toList())


                        } else {
                            positionMake = -1
                            view.findViewById<ConstraintLayout>(R.id.lyn)
                                .isSelected = true
                            customNewCarDataListTagsFinalResult =
                                customNewCarDataListTagsFinalResultAll

                        }
                        // The ad list is rebuilt and a new adapter is set, because the old adapter
                        // still holds the previous newCarListWithAds.
                        adsToList()
                        this@FinalResultList.finalResultCarMakesRecycleAdapter.notifyDataSetChanged()

                        finalResultRecycleAdapter = FinalResultRecycleAdapter(
                            this@FinalResultList,
                            newCarListWithAds!!,
                            null,
                            Utility.getSessionsAdv(),
                            animation_type
                        )
                        recycleResult.adapter = finalResultRecycleAdapter

                        if (customNewCarDataListTagsFinalResult!!.size <= 9) {
                            NumberCars.text = "0" + customNewCarDataListTagsFinalResult!!.size.toString()
                        } else {
                            NumberCars.text = customNewCarDataListTagsFinalResult!!.size.toString()
                        }
                    }
                }
            )
        )
        // Opens the preference screen again and closes this one, so that a new search starts over
        // from onCreate.
        edit.setOnClickListener {
            val intent = Intent(this@FinalResultList, UserPrefsActivity::class.java)
            startActivity(intent)
            finish()
        }


        sortName.setOnClickListener {

            // Sorts the current list by the value Utility.getValue gives for each title,
            // ascending.
            customNewCarDataListTagsFinalResult = StreamSupport.stream(customNewCarDataListTagsFinalResult)
                    .sorted { o1, o2 ->
                        val value1 = Utility.getInstance().getValue(o1.title)
                        val value2 = Utility.getInstance().getValue(o2.title)
                        value1.compareTo(value2)
                    }
                    .collect(Collectors.toList())

            // The first tap reverses to descending and shows the down icon. The next tap keeps
            // ascending and shows the up icon.
            if (isAscName) {
                Collections.reverse(customNewCarDataListTagsFinalResult)
                isAscName = false
                this.sortName.setBackgroundResource(R.drawable.sort_name_down)
            } else {
                this.sortName.setBackgroundResource(R.drawable.sort_name_up)
                isAscName = true
            }
            adsToList()
            // Clears the adapter before setting a new one over the rebuilt ad list.
            recycleResult.adapter = null
            finalResultRecycleAdapter =
                FinalResultRecycleAdapter(this, newCarListWithAds!!, null,Utility.getSessionsAdv(), animation_type)
            recycleResult.adapter = finalResultRecycleAdapter
        }
        sortPrice.setOnClickListener {

             // Same toggle as the name sort, but by price. With isAscPrice true, prices 20, 30 and
             // 25 show as 30, 25, 20.
             customNewCarDataListTagsFinalResult = StreamSupport.stream(customNewCarDataListTagsFinalResult)
                 .sorted { o1, o2 ->
                     o1.price.compareTo(o2.price)
                 }
                 .collect(Collectors.toList())
             if (isAscPrice) {
                 Collections.reverse(customNewCarDataListTagsFinalResult)
                 isAscPrice = false
                 this.sortPrice.setBackgroundResource(R.drawable.sort_price_down)
             }
             else {
                 this.sortPrice.setBackgroundResource(R.drawable.sort_price_up)
                 isAscPrice = true
             }
             adsToList()
             recycleResult.adapter = null
             finalResultRecycleAdapter =
                 FinalResultRecycleAdapter(this, newCarListWithAds!!, null,Utility.getSessionsAdv(), animation_type)
             recycleResult.adapter = finalResultRecycleAdapter


        }
            // Shows the chosen lifestyle image and records its id for the statistics event.
            if (UserPrefsActivity.userPreferencesItemsDataLevel1 != null) {
                val image =
                    Utility.getInstance().getImage(this, UserPrefsActivity.userPreferencesItemsDataLevel1.image)
                Tools.displayImageViewOriginal(this, step1Result, image)
                params["LifeStyle"] = UserPrefsActivity.userPreferencesItemsDataLevel1.id
            }

        if (UserPrefsActivity.userPreferencesItemsDataLevel2 != null)
            // Handles exactly one or two chosen features. Any other count shows no feature image
            // and adds no feature parameter.
            if (UserPrefsActivity.userPreferencesItemsDataLevel2.size == 2) {
                    val image1 = Utility.getInstance().getImage(this, UserPrefsActivity.userPreferencesItemsDataLevel2[0].image)
                        Tools.displayImageViewOriginal(this, step2Result1, image1)
                        params["Feature1"] = UserPrefsActivity.userPreferencesItemsDataLevel2[0].id

                    val image2 = Utility.getInstance().getImage(this, UserPrefsActivity.userPreferencesItemsDataLevel2[1].image)
                        Tools.displayImageViewOriginal(this, step2Result2, image2)
                        params["Feature2"] = UserPrefsActivity.userPreferencesItemsDataLevel2[1].id
            } else if (UserPrefsActivity.userPreferencesItemsDataLevel2.size == 1) {
                    val image1 = Utility.getInstance().getImage(this, UserPrefsActivity.userPreferencesItemsDataLevel2[0].image)

                        Tools.displayImageViewOriginal(this, step2Result1, image1)
                        params["Feature1"] = UserPrefsActivity.userPreferencesItemsDataLevel2[0].id
            }

        // Uses US symbols with pattern "0.###": at most three decimals and no grouping, so 500
        // formats as "500".
        val formatter = (NumberFormat.getNumberInstance(Locale.US)) as DecimalFormat
        formatter.applyPattern("0.###")

        // Shows the all-prices text when either bound is missing or equals 1.0.
        if (UserPrefsActivity.StartPrice == null || UserPrefsActivity.EndPrice == null)
            sepPrice.text = if (!Utility.getIsAr()) "All" else "الكل"
        else
            if (UserPrefsActivity.StartPrice == 1.0 || UserPrefsActivity.EndPrice == 1.0) {
                sepPrice.text = if (!Utility.getIsAr()) "All" else "الكل"
            } else {
                // Values above 1000 are divided by 1000 before formatting. For example, 25000 is
                // passed in as 25. Smaller values are rounded, so 500.6 shows as "501". In both
                // cases dots are replaced with commas.
                if (UserPrefsActivity.StartPrice.compareTo(1000) > 0) {
                    minPrice.text = Utility.getInstance().getFormatedAmount(UserPrefsActivity.StartPrice / 1000).replace(".",",")
                } else
                    minPrice.text = formatter.format(Math.round(UserPrefsActivity.StartPrice)).replace(".",",")
                // The parameter takes the text as shown, not the raw price.
                params["MinPrice"] = minPrice.text.toString()
                if (UserPrefsActivity.EndPrice.compareTo(1000) > 0) {
                    maxPrice.text = Utility.getInstance().getFormatedAmount(UserPrefsActivity.EndPrice / 1000).replace(".",",")
                } else
                    maxPrice.text = formatter.format(Math.round(UserPrefsActivity.EndPrice)).replace(".",",")
                params["MaxPrice"] = maxPrice.text.toString()
            }
        // listS and listM keep distinct make and model ids in first-seen order. listT keeps every
        // car id.
        val listS = ArrayList<String>()
        val listM = ArrayList<String>()
        val listT = ArrayList<String>()
        for (q in customNewCarDataListTagsFinalResult.orEmpty()) {

            if (!listS.contains(q.make.id)) {

                listS.add(q.make.id)
            }
            if (!listM.contains(q.model.id)) {

                listM.add(q.model.id)
            }
            listT.add(q.id)
        }
        params["RMakes"] = listS.joinToString(separator = ",")
        params["RModels"] = listM.joinToString(separator = ",")
        params["RCars"] = listT.joinToString(separator = ",")

        // Sends the event with the shown count, or 0 when there is no result.
        ToolsStats.trackSearch(this, params, "LifeStyleSearch", customNewCarDataListTagsFinalResult?.size ?: 0)

        // Toggles the step summary panel and switches the chevron icon to match.
        openClose.setOnClickListener {
            if (stepper.visibility == View.VISIBLE) {
                stepper.visibility = View.GONE
                openButton.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@FinalResultList,
                        R.drawable.ic_chevron_down
                    )
                )
            } else {
                stepper.visibility = View.VISIBLE
                openButton.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@FinalResultList,
                        R.drawable.ic_chevron_up
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Pauses the player that FinalResultRecycleAdapter shares statically each time this screen
        // starts.
        FinalResultRecycleAdapter.pausePlayer()
    }

    /**
     * Rebuilds newCarListWithAds from the current shown list, then inserts the location ads in a
     * new random order on each call. Callers must set a new adapter afterwards.
     */
    fun adsToList() {
        newCarListWithAds = ArrayList()
        if (customNewCarDataListTagsFinalResult != null) {
             newCarListWithAds!!.addAll(customNewCarDataListTagsFinalResult!!)
            if (advList != null && advList!!.size > 0 && itFilter!!.size >= 0) {
                java.util.Collections.shuffle(itFilter)
                for (i in 0..itFilter!!.size - 1) {
                    // one ad after every advPlacedAfter cars
                    val position = Utility.getAdvPlacedAfter() * (i + 1) + i
                    // The list grows with each inserted ad, and ads that would fall past its end
                    // are dropped. For example, with 3 cars between ads and 5 cars, the first ad
                    // goes to index 3 and the list becomes 6 items. The second ad would go to
                    // index 7, which is not below 6, so it is skipped.
                    if (position < newCarListWithAds!!.size)
                        newCarListWithAds!!.add(position, itFilter!![i])
                }
            }
        }
    }

    /**
     * Binds every view used later, creates the presenter and progress dialog, and sets up both
     * layout managers and the toolbar.
     */
    fun findView() {
        edit = findViewById(R.id.edit)
        sepPrice = findViewById(R.id.sepPrice)
        sortName = findViewById(R.id.sortName)
        sortPrice = findViewById(R.id.sortPrice)
        step1Result = findViewById(R.id.step1Result)
        step2Result1 = findViewById(R.id.step2Result1)
        step2Result2 = findViewById(R.id.step2Result2)
        minPrice = findViewById(R.id.minPrice)
        maxPrice = findViewById(R.id.maxPrice)
        imageBody1 = findViewById(R.id.imageBody1)
        imageBody2 = findViewById(R.id.imageBody2)
        stepper = findViewById(R.id.stepper)
        filter = findViewById(R.id.filter)
        openClose = findViewById<LinearLayout>(R.id.openClose)
        openButton = findViewById<ImageView>(R.id.openButton)
        NumberCars = findViewById<TextView>(R.id.NumberCars)
        recycleResult = findViewById<RecyclerView>(R.id.recycleResult)
        recycleResultMake = findViewById<RecyclerView>(R.id.recycleResultMake)

        newCarsPresenter = CarsPresenter(this, this)

        val lecun = LinearLayoutManager(this)
        lecun.orientation = LinearLayoutManager.VERTICAL
        (recycleResult.layoutManager) = lecun

        // Exposes the result list through the companion so that it can be reached without this
        // instance.
        recyclerView_ = recycleResult



        progress = Utility.getInstance().ShowAlert(this)

        val lecun1 = LinearLayoutManager(this)
        lecun1.orientation = LinearLayoutManager.HORIZONTAL
        // The brand strip is horizontal and laid out from the end.
        lecun1.reverseLayout = true
        (recycleResultMake.layoutManager) = lecun1
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)

        // The toolbar shows no title and no up arrow. supportActionBar exists here only because
        // setSupportActionBar was just called.
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter_sort, menu)
        // Tints the menu icons with the app's icon tint color.
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }

    fun displayAlertDialog(msg: String) {

    }

    /**
     * The home item closes the screen. The filter item toggles the filter panel. Both cases still
     * return the result of the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle item selection
        if (item.itemId == android.R.id.home) {

            this.finish()

        } else if (item.itemId == R.id.action_filter) {


            if (filter.visibility == View.VISIBLE)
                filter.visibility = View.GONE
            else
                filter.visibility = View.VISIBLE
        }


        return super.onOptionsItemSelected(item)
    }


}
