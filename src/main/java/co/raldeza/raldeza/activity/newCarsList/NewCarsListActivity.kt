/*
 * Shows the new-car search results as a vertical list with ads mixed in, plus a horizontal strip
 * of car makes for filtering and two buttons for sorting by name and price. onCreate loads the
 * cars from Utility, keeps those with a non-negative price, and lets GroupList reduce them to one
 * car per model. It also collects the distinct makes and builds the first adapter. The working
 * lists sit in the companion object: newCarListFilterAll holds every grouped car, and
 * newCarListFilter holds the current filtered or sorted view. After any change, adsToList must run
 * before the adapter is rebuilt, because the adapter is always given newCarListWithAds.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.adapter.FinalResultCarMakesRecycleAdapter
import co.raldeza.raldeza.adapter.NewCarsWithAdsRecycleAdapter
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.google.firebase.analytics.FirebaseAnalytics
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.AdvertismentData
import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CustomNewCarData

import java.util.Collections

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class NewCarsListActivity : AppCompatActivity(), BasicsViewInterface {
    lateinit var mdToast: MDToast
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var recyclerView: RecyclerView
    /**
     * Raw list from Utility; it becomes an empty list when Utility throws a NullPointerException,
     * so the setup block below still runs.
     */
    var newCarList: List<CustomNewCarData>? = null


    lateinit var filter: ConstraintLayout
    lateinit var sortName: ImageView
    lateinit var sortPrice: ImageView

    /**
     * Distinct makes in first-seen order after the price sort; a position in the make strip
     * indexes straight into this list.
     */
    lateinit var listCarMake: MutableList<CarMakeData>
    lateinit var recycleResultMake: RecyclerView
    lateinit var finalResultCarMakesRecycleAdapter: FinalResultCarMakesRecycleAdapter

    /**
     * When true, the next click on that sort button reverses the list to descending and switches
     * the icon to the down arrow.
     */
    var isAscPrice = true
    var isAscName = true


    /**
     * Passed unchanged into every NewCarsWithAdsRecycleAdapter that this class builds.
     */
    @JvmField
    val animation_type = 1

    fun showToast(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()

    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {

        // Dismisses only a dialog that is showing, so calling this without a matching
        // showProgressBar does nothing.
        if (progress.isShowing) {
            progress.dismiss()

        }

    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }


    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()


    }

    fun displayAlertDialog(msg: String) {
    }

    @SuppressLint("NewApi", "ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(
            this,
            ContextCompat.getColor(this, R.color.colorPrimary)
        )
        setContentView(R.layout.favorite_list_activity_en)
        FirebaseAnalytics.getInstance(this).setCurrentScreen(
            this,
            "NewCarAdvancedSearchResults",
            "NewCarAdvancedSearchResults"
        )


        // Reads the ad list for the current language. Only ads whose location id equals the fixed
        // id below go into itFilter, which is the list adsToList actually inserts.
        val adv = if(Utility.getIsAr()) Utility.getAdvertismentDataListAr() else Utility.getAdvertismentDataListEn()
        advList = adv
        if (adv != null) {
            itFilter = StreamSupport.stream(adv)
                .filter { i -> (i.location.id.equals("5fbe07e7fb6f200a10479bac")) }
                .collect(Collectors.toList())
        }


        findViewById<ImageView>(R.id.search_icon).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
             // Flags are cleared, so MainActivity starts as a plain new activity on top of this
             // one.
             intent.setFlags(0)
            startActivity(intent)
        }
        /**
         * initialize the transparentProgressDialog
         */
        progress = Utility.getInstance().ShowAlert(this)

        recyclerView = findViewById(R.id.recycle)
        recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // Copies the list into the companion so it can be reached without an activity instance.
        recyclerView_ = recyclerView;


        filter = findViewById(R.id.filter)
        sortName = findViewById(R.id.sortName)
        sortPrice = findViewById(R.id.sortPrice)
        /**
         * Make recycler view
         */
        recycleResultMake = findViewById(R.id.recycleResultMake)
        recycleResultMake.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
            // In Arabic the make strip is laid out in reverse, so it starts from the right.
            if (Utility.getIsAr()) {
                reverseLayout = true
            }
        }


        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(
            resources.getColor(R.color.colorIconsTints),
            PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar!!.setHomeAsUpIndicator(upArrow)


        try {
            newCarList = Utility.getCustomNewCarDataList()
        } catch (e: NullPointerException) {
            newCarList = ArrayList()
        }

        // Skipped if newCarList is null. In that case newCarListWithAds is never built, and the
        // sort and make listeners would hit the !! on it.
        newCarList?.run {
            /**
             * keep cars with a non-negative price, sorted by price
             */
            newCarListFilter = StreamSupport.stream(StreamSupport.stream(this@run)
                .filter { f -> f.price >= 0 }
                .collect(Collectors.toList()))
                .sorted { s1, s2 -> s1.price.compareTo(s2.price) }
                .collect(Collectors.toList())

            sortPrice.setBackgroundResource(R.drawable.sort_price_up)
            sortName.setBackgroundResource(R.drawable.sort_name_up)

            isAscPrice = true
            isAscName = true


            /**
             * set car make list without duplicates
             */

            listCarMake = ArrayList()
            for (b in newCarListFilter!!) {
                // Relies on CarMakeData equality to skip repeats; a car with no brand adds
                // nothing.
                if (!listCarMake.contains(b.trim?.quickMainFacts?.brand)) {
                    b.trim?.quickMainFacts?.brand?.let { brand ->
                        listCarMake.add(brand)
                    }
                }
            }


            // With a single make, or none, filtering has no use, so the strip is hidden.
            if (listCarMake.size > 1) {
                finalResultCarMakesRecycleAdapter = FinalResultCarMakesRecycleAdapter(
                    this@NewCarsListActivity,
                    this@NewCarsListActivity.listCarMake,
                    null
                )
                recycleResultMake.adapter = finalResultCarMakesRecycleAdapter

            } else {
                recycleResultMake.visibility = View.GONE
            }


            /**
             * Display Models in cars list
             */


            GroupList()

            newCarsRecycleAdapter = NewCarsWithAdsRecycleAdapter(
                this@NewCarsListActivity,
                newCarListWithAds!!,
                null, Utility.getSessionsAdv(),animation_type
            )

            recyclerView.adapter = newCarsRecycleAdapter

        }

        /**
         * sort by name
         */
        sortName.setOnClickListener {
            // Sorts ascending by title text first. On the first click isAscName is true, so the
            // list is reversed to descending and the flag flips; the next click leaves it
            // ascending. Clicks therefore alternate descending, ascending, and so on.
            newCarListFilter = StreamSupport.stream(newCarListFilter)
                .sorted { o1, o2 ->
                    Utility.getInstance().getValue(o1.title)
                        .compareTo(Utility.getInstance().getValue(o2.title)

                        )
                }.collect(Collectors.toList())
            if (isAscName) {
                Collections.reverse(newCarListFilter)
                isAscName = false
                sortName.setBackgroundResource(R.drawable.sort_name_down)
            } else {
                sortName.setBackgroundResource(R.drawable.sort_name_up)
                isAscName = true
            }

            adsToList()
            // Detaches the old adapter before a new one is built over the freshly rebuilt
            // newCarListWithAds.
            recyclerView.adapter = null
            newCarsRecycleAdapter = NewCarsWithAdsRecycleAdapter(
                this@NewCarsListActivity,
                newCarListWithAds!!,
                null, Utility.getSessionsAdv(),animation_type
            )
            recyclerView.adapter = newCarsRecycleAdapter
        }
        /**
         * sort by price
         */
        sortPrice.setOnClickListener {
            // Same toggle as the name sort. For example, prices 10, 30, 20 become 30, 20, 10 on
            // the first click and 10, 20, 30 on the second.
            newCarListFilter = StreamSupport.stream(newCarListFilter)
                .sorted { o1, o2 -> o1.price.compareTo(o2.price) }
                .collect(Collectors.toList())
            if (isAscPrice) {
                Collections.reverse(newCarListFilter)
                isAscPrice = false
                sortPrice.setBackgroundResource(R.drawable.sort_price_down)

            } else {
                sortPrice.setBackgroundResource(R.drawable.sort_price_up)

                isAscPrice = true
            }
            adsToList()
            recyclerView.adapter = null
            newCarsRecycleAdapter = NewCarsWithAdsRecycleAdapter(
                this@NewCarsListActivity,
                newCarListWithAds!!,
                null, Utility.getSessionsAdv(),animation_type
            )
            recyclerView.adapter = newCarsRecycleAdapter

        }


        /**
         * set listener for every recycle item --> Make
         */
        recycleResultMake.addOnItemTouchListener(RecyclerItemClickListener(this,
            object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {


                    // A tap on a new make filters newCarListFilterAll by brand id. A second tap on
                    // the same make resets positionMake to -1 and restores the full list. Because
                    // positionMake lives in the companion, the selection outlasts this activity
                    // instance. The filter starts from the full list, so any earlier sort order is
                    // replaced.
                    if (position != positionMake) {
                        view.findViewById<ConstraintLayout>(R.id.lyn).isSelected = true
                        positionMake = position

                        newCarListFilter = StreamSupport.stream(newCarListFilterAll)
                            .filter { c -> c.trim?.quickMainFacts?.brand?.id == listCarMake[position].id }
                            .collect(Collectors.toList())
                    } else {
                        positionMake = -1

                        view.findViewById<ConstraintLayout>(R.id.lyn).isSelected = true
                        newCarListFilter = newCarListFilterAll
                    }


                    adsToList()
                    // Refreshes the make strip so its items can redraw their selected state
                    // against the new positionMake.
                    finalResultCarMakesRecycleAdapter.notifyDataSetChanged()
                    newCarsRecycleAdapter = NewCarsWithAdsRecycleAdapter(
                        this@NewCarsListActivity,
                        newCarListWithAds!!,
                        null, Utility.getSessionsAdv(),animation_type
                    )
                    recyclerView.adapter = newCarsRecycleAdapter


                }

            }))


    }
    override fun onStart() {
        super.onStart()
         // Pauses the shared player through a static call on the adapter each time the activity
         // becomes visible.
         NewCarsWithAdsRecycleAdapter.pausePlayer()
    }

    companion object {
        lateinit var recyclerView_ : RecyclerView
        lateinit var newCarsRecycleAdapter: NewCarsWithAdsRecycleAdapter
        var positionMake = -1
        var advList: List<AdvertismentData>? = null
        var itFilter: List<AdvertismentData>? = null
        lateinit var listGrouppedMapped: Map<String, List<CustomNewCarData>>
        var stringToRemove : List<String>? = null

        var newCarListWithAds: MutableList<Any>? = null
        /**
         * Rebuilds newCarListWithAds from newCarListFilter, then shuffles itFilter and inserts the
         * ads. It stays empty if newCarListFilter is null, and holds only cars when advList is
         * null or empty.
         */
        fun adsToList() {
            newCarListWithAds = ArrayList()
            if (newCarListFilter != null) {
                newCarListWithAds!!.addAll(newCarListFilter!!)

                if (advList != null) {
                    if (advList!!.isNotEmpty()) {
                        if (itFilter!!.size >= 0) {
                    Collections.shuffle(itFilter)
                    for (i in itFilter!!.indices) {
                        // place an ad after every getAdvPlacedAfter() cars
                        val adPosition = Utility.getAdvPlacedAfter() * (i + 1) + i
                        if (adPosition < newCarListWithAds!!.size) {
                            newCarListWithAds!!.add(
                                adPosition,
                                itFilter!![i])
                        }
                    }

                        }
                    }

                }
            }
        }

        var newCarListFilter: List<CustomNewCarData>? = null
        var newCarListFilterAll: List<CustomNewCarData>? = null


        /**
         * Groups cars by model id and keeps the first car of each group, giving one car per model.
         * The result goes into both newCarListFilter and newCarListFilterAll, and then the ads are
         * rebuilt.
         */
        fun GroupList() {
            try {

                listGrouppedMapped = StreamSupport.stream(newCarListFilter)
                    .collect(Collectors.groupingBy { w -> w.model.id })
                newCarListFilter = ArrayList()
                newCarListFilterAll = ArrayList()

                // keep the first car of every model
                for (str in listGrouppedMapped.keys) {
                    val data = listGrouppedMapped[str]
                    (newCarListFilter as MutableList<CustomNewCarData>?)!!.add(data!![0])
                    (newCarListFilterAll as MutableList<CustomNewCarData>?)!!.add(data[0])
                }

                newCarListFilter = StreamSupport.stream(newCarListFilter)
                    .sorted { o1, o2 -> o1.price.compareTo(o2.price) }.collect(Collectors.toList())


                // Sorts by model order, highest first. This sort comes after the price sort, so
                // cars with the same order stay in ascending price order, as long as the sort
                // keeps ties stable.
                newCarListFilter = StreamSupport.stream(newCarListFilter)
                .sorted { o1, o2 -> o2.trim.quickMainFacts.model.order.compareTo(o1.trim.quickMainFacts.model.order) }
                    .collect(Collectors.toList())
                newCarListFilterAll = newCarListFilter
                adsToList()

            }catch (e: NullPointerException){
                // Any null in the model, trim or price chain ends up here. newCarListFilterAll
                // then takes whatever newCarListFilter held when the exception was thrown, which
                // may be the ungrouped list or a list that was only partly built.
                if (!this::listGrouppedMapped.isInitialized) listGrouppedMapped = emptyMap()
                newCarListFilterAll = newCarListFilter
                adsToList()
            }
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_filter_sort, menu)
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen, and the filter action toggles the make and sort panel. Both
        // cases still fall through to the superclass result.
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.action_filter) {

            if (filter.visibility == View.VISIBLE) {
                filter.visibility = View.GONE
            } else {
                filter.visibility = View.VISIBLE

            }

        }
        return super.onOptionsItemSelected(item)

    }
}
