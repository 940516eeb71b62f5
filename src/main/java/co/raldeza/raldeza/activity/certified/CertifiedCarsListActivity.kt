/*
 * Lists certified cars with ads mixed in, and lets the user sort them by name or price and filter
 * them by make. onCreate loads cars and ads from Utility, drops negative prices, sorts the rest by
 * ascending price and keeps that list in certifiedCarListFilterAll as the base for every make
 * filter. Each sort or make click rewrites certifiedCarListFilter, calls adsToList to rebuild
 * CertCarListWithAds, then attaches a new CertifiedRecycleAdapter over it. The item click handler
 * reads CertCarListWithAds by position, so the list and the adapter must be rebuilt together. Most
 * list state sits in the companion object, so it is shared with any later instance of this
 * activity.
 */
package co.raldeza.raldeza.activity.certified

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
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
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.adapter.CertifiedRecycleAdapter
import co.raldeza.raldeza.adapter.FinalResultCarMakesRecycleAdapter
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import io.swagger.client.model.AdvertismentData
import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CustomCertifiedCarData

import java.util.Collections

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class CertifiedCarsListActivity : AppCompatActivity() {
    lateinit var filter: ConstraintLayout
    lateinit var sortName: ImageView
    lateinit var sortPrice: ImageView
    /**
     * Distinct brands in the order they are first met; an index here is also the position in the
     * make strip, which the make click handler relies on.
     */
    lateinit var listCarMake: MutableList<CarMakeData>
    lateinit var recycleResultMake: RecyclerView
    lateinit var finalResultCarMakesRecycleAdapter: FinalResultCarMakesRecycleAdapter


    lateinit var recyclerView: RecyclerView


    /*
   sort direction of sortPrice and sortName
*/
    var isAscPrice = true
    /**
     * True means the next click reverses the sorted list, so it will show descending order.
     */
    var isAscName = true


    /**
     * Passed unchanged to every CertifiedRecycleAdapter built here.
     */
    private val animation_type = 1

    /**
     * Companion fields outlive a single activity instance, so a new instance starts with whatever
     * an earlier one left here.
     */
    companion object {

        lateinit var certifiedRecycleAdapter: CertifiedRecycleAdapter
        lateinit var certifiedCarListFilter: List<CustomCertifiedCarData>
        var certifiedCarListFilterAll: List<CustomCertifiedCarData>? = null
            private set

        var CertCarListWithAds: MutableList<Any>? = null
            private set
        /**
         * -1 means no make is selected. Tapping the selected position again resets it to -1.
         */
        var positionMake = -1
        private var certifiedCarList: List<CustomCertifiedCarData>? = null

        private var advList: List<AdvertismentData>? = null
        /**
         * Ads for one fixed location id only. adsToList shuffles this list in place.
         */
        private var itFilter: MutableList<AdvertismentData>? = null

        lateinit var recyclerView_: RecyclerView

        private var stringToRemove: List<String>? = null


    }

    @SuppressLint("NewApi", "ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        setContentView(R.layout.certified_list_activity)
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this, "CertifiedSearchResults", "CertifiedSearchResults")
        // The Arabic or English ad list is chosen from the current language flag.
        advList = if (Utility.getIsAr()) Utility.getAdvertismentDataListAr() else Utility.getAdvertismentDataListEn()
        // itFilter is assigned only when advList is non-null, and adsToList checks advList before
        // it dereferences itFilter.
        advList?.let { advs ->
          itFilter = StreamSupport.stream(advs)
                .filter { it.location.id == "5fbd41b7fb6f200a1046f24e" }
                .collect(Collectors.toList())
        }

        findViewById<ImageView>(R.id.seya_logo).setOnClickListener {
            val i = Intent(this@CertifiedCarsListActivity, MainActivity::class.java)
            // Clearing the flags starts MainActivity as a plain new entry on the back stack.
            i.flags = 0
            this@CertifiedCarsListActivity.startActivity(i)
        }
        certifiedCarList = Utility.getCertifiedCarList()
        filter = findViewById(R.id.filter)
        sortName = findViewById(R.id.sortName)
        sortPrice = findViewById(R.id.sortPrice)
        recycleResultMake = findViewById(R.id.recycleResultMake)

        val squareGridLayoutManager = LinearLayoutManager(this)
        squareGridLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // In Arabic the make strip is reversed so that it runs right to left.
        if (Utility.getIsAr()) squareGridLayoutManager.reverseLayout = true
        recycleResultMake.layoutManager = squareGridLayoutManager


        recyclerView = findViewById(R.id.recycle)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView_ = recyclerView
        //action bar
        val toolbar = findViewById<View>(R.id.search_result) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val drawable = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        drawable.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(drawable)
        // When no car list is stored, no adapter is attached and certifiedCarListFilterAll is not
        // assigned here.
        if (certifiedCarList != null) {


            // compareTo(0.0) >= 0 keeps zero and positive prices: 0.0 stays, -1.0 is dropped.
            certifiedCarListFilter = StreamSupport.stream(certifiedCarList!!)
                    .filter { it.price.compareTo(0.0) >= 0 }
                    .collect(Collectors.toList())
            // Ascending price matches the up icon and isAscPrice = true set below.
            certifiedCarListFilter = StreamSupport.stream(certifiedCarListFilter)
                    .sorted { o1: CustomCertifiedCarData, o2: CustomCertifiedCarData -> java.lang.Double.compare(o1.price, o2.price) }
                    .collect(Collectors.toList())

            // Kept as the unsorted, unfiltered base that every make filter starts from.
            certifiedCarListFilterAll = certifiedCarListFilter

            //sort
            sortPrice.setBackgroundResource(R.drawable.sort_price_up)
            isAscPrice = true

            sortName.setBackgroundResource(R.drawable.sort_name_up)
            isAscName = true

            listCarMake = ArrayList()
            for (element in certifiedCarListFilterAll!!) {
                // contains uses equality on the brand objects, so a brand seen before is not added
                // a second time.
                if (!listCarMake.contains(element.technicalSpcifications.quickMainFacts.brand)) {
                    element.technicalSpcifications.quickMainFacts.brand.let { listCarMake.add(it) }
                }
            }
            // The make strip is shown only when there are at least two makes, since with one make
            // filtering would not change the list.
            if (listCarMake.size>1){
                val gson = Gson()
                val json: String = gson.toJson(listCarMake)
                // Logs the make list as JSON.
                Log.i("test****",json)
                finalResultCarMakesRecycleAdapter = FinalResultCarMakesRecycleAdapter(this,listCarMake,null)
                recycleResultMake.adapter = finalResultCarMakesRecycleAdapter

            }else{
                recycleResultMake.visibility = View.GONE
            }
            
            
            // The adapter is attached only when at least one car passed the price filter.
            if (certifiedCarListFilter.isNotEmpty()) {
                adsToList()
                certifiedRecycleAdapter = CertifiedRecycleAdapter(this,
                        CertCarListWithAds as MutableList<Any>
                        , null,Utility.getSessionsAdv(),animation_type)
                recyclerView.adapter = certifiedRecycleAdapter
            }
        }

        
  /*
         Click On Item List Certified Car
      */
  
        recyclerView.addOnItemTouchListener(RecyclerItemClickListener(this,object :
                RecyclerItemClickListener.OnItemClickListener{
            override fun onItemClick(v: View?, position: Int) {
                // Ads also take positions in the list, so only car rows open the details screen.
                // The car is passed as a JSON string under the "certified" key.
                if (CertCarListWithAds!![position] is CustomCertifiedCarData) {

                    val intent = Intent(this@CertifiedCarsListActivity,
                            CertifiedCarsDetails::class.java)
                    val gson = Gson()
                    intent.putExtra("certified",gson.toJson(CertCarListWithAds!![position] as CustomCertifiedCarData))
                    this@CertifiedCarsListActivity.startActivity(intent)
                }
            }

        }))


  /*
       Click Sort By Name
   */

        sortName.setOnClickListener {

            // Each click sorts the shown list ascending, then reverses it when it is
            // currently ascending. The first click therefore shows descending order.
            if (certifiedCarListFilterAll == null) return@setOnClickListener
            // Sorting starts from the shown list, so a make filter in force is kept. Titles are
            // compared by the string Utility.getValue returns for each.
            certifiedCarListFilter = StreamSupport.stream(certifiedCarListFilter)
                    .sorted { o1: CustomCertifiedCarData, o2: CustomCertifiedCarData ->
                        Utility.getInstance().getValue(o1.title).compareTo(Utility.getInstance().getValue(o2.title))
                    }.collect(Collectors.toList())
            
            if (isAscName) {
                Collections.reverse(certifiedCarListFilter)
                isAscName = false
                sortName.setBackgroundResource(R.drawable.sort_name_down)
            } else {
                sortName.setBackgroundResource(R.drawable.sort_name_up)
                isAscName = true
            }

            adsToList()
            // The old adapter is detached before the one built on the rebuilt list is attached.
            recyclerView.adapter = null
            certifiedRecycleAdapter = CertifiedRecycleAdapter(this,
                    CertCarListWithAds as MutableList<Any>
                    , null,Utility.getSessionsAdv(),animation_type)
            recyclerView.adapter = certifiedRecycleAdapter
        }
  /*
         Click Sort By Price
	*/
        sortPrice.setOnClickListener {

            // Example: prices 5, 3, 9 sort to 3, 5, 9; isAscPrice is true after onCreate, so the
            // first click reverses them to 9, 5, 3 and clears the flag, and the next click shows
            // 3, 5, 9.
            if (certifiedCarListFilterAll == null) return@setOnClickListener
            certifiedCarListFilter = StreamSupport.stream(certifiedCarListFilter)
                    .sorted { o1: CustomCertifiedCarData, o2: CustomCertifiedCarData -> java.lang.Double.compare(o1.price, o2.price) }
                    .collect(Collectors.toList())
            

            if (isAscPrice) {
                Collections.reverse(certifiedCarListFilter)
                isAscPrice = false
                sortPrice.setBackgroundResource(R.drawable.sort_price_down)
            } else {
                sortPrice.setBackgroundResource(R.drawable.sort_price_up)
                isAscPrice = true
            }

            adsToList()
            recyclerView.adapter = null
            certifiedRecycleAdapter = CertifiedRecycleAdapter(this,
                    CertCarListWithAds as MutableList<Any>
                    , null,Utility.getSessionsAdv(),animation_type)
            recyclerView.adapter = certifiedRecycleAdapter
        }
        
        
  /*
             Click On Item List Make
          */

        recycleResultMake.addOnItemTouchListener(RecyclerItemClickListener(this,object :
                RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                
                // A new position filters the price-ascending base by make id, so an earlier name
                // or price order is not carried over. Tapping the selected position restores the
                // full base.
                if (position != positionMake){
                    
                    // The tapped item is marked selected in both branches, and
                    // notifyDataSetChanged below then rebinds the make strip.
                    v!!.findViewById<ConstraintLayout>(R.id.lyn).isSelected=true
                    positionMake = position
                    certifiedCarListFilter = StreamSupport.stream(certifiedCarListFilterAll!!)
                            .filter { it.make?.id == listCarMake[position].id }.collect(Collectors.toList())
                    
                }else {
                    positionMake = -1
                    v!!.findViewById<ConstraintLayout>(R.id.lyn).isSelected=true
                    certifiedCarListFilter = certifiedCarListFilterAll!!
                }

                adsToList()
                finalResultCarMakesRecycleAdapter.notifyDataSetChanged()
                certifiedRecycleAdapter = CertifiedRecycleAdapter(this@CertifiedCarsListActivity,
                        CertCarListWithAds as MutableList<Any>
                        , null,Utility.getSessionsAdv(),animation_type)
                recyclerView.adapter = certifiedRecycleAdapter

                
            }

        }))
    }


    /**
     * Inflates the filter and sort menu and tints its icons.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter_sort, menu)
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.action_filter) {
            // The filter menu item shows the filter panel if it is hidden and hides it if it is
            // shown.
            if (filter.visibility == View.VISIBLE)
                filter.visibility = View.GONE
            else filter.visibility = View.VISIBLE
        }
        // After finish() for the home button, the call still falls through to super.
        return super.onOptionsItemSelected(item)
    }

    // Builds the displayed list, inserting shuffled ads after every getAdvPlacedAfter() cars
    fun adsToList() {
        // A new list is made on each call, so an adapter built earlier keeps its own reference to
        // the old list; callers attach a new adapter afterwards.
        CertCarListWithAds = ArrayList()
        if (certifiedCarListFilter != null){
            CertCarListWithAds!!.addAll(certifiedCarListFilter)

            if (advList != null) {
                if (advList!!.isNotEmpty()) {
                    if (itFilter!!.isNotEmpty()) {
                        // Shuffling in place gives the ads a new order on every rebuild, that is,
                        // after each sort or make click.
                        Collections.shuffle(itFilter)
                        for (i in itFilter!!.indices) {
                            // The + i counts the ads already inserted. With getAdvPlacedAfter() =
                            // 3, ad 0 goes to index 3, ad 1 to 7 and ad 2 to 11, so three cars sit
                            // between ads.
                            val pos = Utility.getAdvPlacedAfter() * (i + 1) + i

                            // Ads past the end are skipped: with 5 cars and a gap of 3, ad 0 goes
                            // to index 3 and the size becomes 6, then ad 1 at 7 is not added.
                            if (pos < CertCarListWithAds!!.size) {
                                CertCarListWithAds!!.add(pos, itFilter!![i])
                            }
                        }
                    }
                }
            }


        }
     
    }
    
 
    

    override fun onStop() {
        super.onStop()


        // Pauses the adapter's player once the screen is no longer visible.
        CertifiedRecycleAdapter.pausePlayer()

    }

     
}
