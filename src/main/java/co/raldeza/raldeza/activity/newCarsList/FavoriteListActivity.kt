/*
 * Shows the user's saved favorite new cars in a vertical list, with sort-by-price and sort-by-name
 * toggles, a horizontal strip of makes that filters the list, and a tap that fetches full car
 * details before opening the details screen. onCreate stores the views in companion-object fields.
 * onStart then calls UpdateFavoriteList, which parses the stored JSON, sorts it by price, keeps an
 * unfiltered copy, builds the make strip and installs the list adapter. The sort and make handlers
 * replace newCarFavoriteList and attach a new adapter; the make filter draws from
 * newCarFavoriteListAll. Because views and lists live in the companion object, they are shared by
 * every instance and must be assigned by onCreate before UpdateFavoriteList runs.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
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
import co.raldeza.raldeza.adapter.NewCarsFavoriteRecycleAdapter
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdesekamdem.library.mdtoast.MDToast
import com.android.volley.Response

import io.swagger.client.api.MobileApi
import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CustomNewCarData

import java.util.ArrayList
import java.util.Collections

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

@SuppressLint("NewApi", "ResourceType")
class FavoriteListActivity : AppCompatActivity(), BasicsViewInterface {

    lateinit var progress :Utility.TransparentProgressDialog

    lateinit var mdToast: MDToast

    lateinit var filter: ConstraintLayout
    lateinit var sortPrice: ImageView
    lateinit var sortName: ImageView
    /**
     * Passed to the adapters built by the sort and make handlers, while UpdateFavoriteList passes
     * 0.
     */
    private val animationType = 1

    /**
     * Runs after onCreate on first launch, so the companion view fields are already set; it also
     * reloads the stored favorites each time the activity returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        UpdateFavoriteList()
    }

    /**
     * Static state shared across instances; activity points at the most recently created instance
     * and is what UpdateFavoriteList uses as its context.
     */
    companion object {

        /**
         * Direction flags for the two sort buttons; onCreate resets both to true so they match the
         * ascending price order UpdateFavoriteList produces.
         */
        private var isAscPrice = true
        private var isAscName = true
        /**
         * Position in the make strip whose filter is active, or -1 when the full list is shown.
         */
        var positionMake = -1
        lateinit var activity: FavoriteListActivity
        /**
         * newCarFavoriteList is what the list currently shows (sorted or filtered);
         * newCarFavoriteListAll is the full price-sorted list that make filtering starts from.
         */
        lateinit var newCarFavoriteList: List<CustomNewCarData>
        lateinit var newCarFavoriteListAll: List<CustomNewCarData>
        lateinit var listCarMake: MutableList<CarMakeData>
        lateinit var finalResultCarMakesRecycleAdapter:FinalResultCarMakesRecycleAdapter
        lateinit var recycleResultMake: RecyclerView
        lateinit var recyclerView: RecyclerView
        lateinit var newCarsRecycleAdapter: NewCarsFavoriteRecycleAdapter


        /**
         * Reads the "favoriteList" key with "" as the default, so an empty result means nothing is
         * stored and an empty list is used. The parsed list is also handed to
         * Utility.setFavoriteList. This needs activity, recyclerView and recycleResultMake to be
         * assigned first.
         */
        fun UpdateFavoriteList() {
            val jsonResult = Utility.getInstance().getDataByKey(activity, "favoriteList", "")

            if (jsonResult.isNotEmpty()) {
                val gson = Gson()
                // A TypeToken is required because List<CustomNewCarData> loses its element type at
                // runtime, and Gson needs it to build CustomNewCarData items.
                val turnsType = object : TypeToken<List<CustomNewCarData>>() {}.type
                val list = gson.fromJson<List<CustomNewCarData>>(jsonResult, turnsType)

                newCarFavoriteList = list
                Utility.setFavoriteList(newCarFavoriteList)
            } else {
                newCarFavoriteList = ArrayList()
                Utility.setFavoriteList(newCarFavoriteList)
            }

            // Default order is ascending price; for example, prices 300, 100, 200 become 100, 200,
            // 300. collect builds a new list rather than sorting in place.
            newCarFavoriteList =
                StreamSupport.stream(newCarFavoriteList).sorted { o1, o2 ->
                    o1.price.compareTo(o2.price)
                }
                    .collect(Collectors.toList())

            // Both fields now hold the same list object. This is harmless because each later sort
            // collects into a new list before Collections.reverse runs, so the full list is never
            // reordered.
            newCarFavoriteListAll = newCarFavoriteList
            newCarsRecycleAdapter = NewCarsFavoriteRecycleAdapter(activity, newCarFavoriteList, null, 0)
            recyclerView.adapter = newCarsRecycleAdapter
            listCarMake = ArrayList()
            // Gathers each brand once, in the order it first appears in the price-sorted list.
            // Entries without trim or quickMainFacts are skipped. Duplicate detection relies on
            // CarMakeData's equals.
            for (data in newCarFavoriteList) {
                if (data.trim != null) {
                    if (data.trim.quickMainFacts!=null) {
                        if (!listCarMake.contains(data.trim.quickMainFacts.brand)){
                            listCarMake.add(data.trim.quickMainFacts.brand)
                        }
                    }

                }
            }
            // The make strip gets an adapter only when there are at least two makes; with zero or
            // one make it is hidden.
            if (listCarMake.size>1){
                finalResultCarMakesRecycleAdapter = FinalResultCarMakesRecycleAdapter(activity, listCarMake, null)
                recycleResultMake.adapter = finalResultCarMakesRecycleAdapter
            }
            else{
                recycleResultMake.visibility = View.GONE
            }


        }
    }

    /**
     * The three toast helpers differ only in MDToast type (success, error, warning); each keeps
     * the latest toast in mdToast.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    override fun showProgressBar() {
        progress.show()
    }

    /**
     * The isShowing check lets both the success and error callbacks call this without acting on an
     * already closed dialog.
     */
    override fun hideProgressBar() {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        mFirebaseAnalytics.setCurrentScreen(this, "MyFavorites", "MyFavorites");

        // Set before anything else because UpdateFavoriteList and the filter warning use this
        // companion reference.
        activity = this
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        setContentView(R.layout.favorite_list_activity_en)


        findViewById<ImageView>(R.id.search_icon).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = 0
            startActivity(intent)
        }

        // ShowAlert returns a nullable dialog; the !! makes onCreate throw if it is null.
        progress = Utility.getInstance().ShowAlert(this)!!

        recyclerView = findViewById(R.id.recycle)

        val horizontalLayoutManagaer = LinearLayoutManager(this)
        horizontalLayoutManagaer.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = horizontalLayoutManagaer

        filter = findViewById(R.id.filter)
        sortName = findViewById(R.id.sortName)
        sortPrice = findViewById(R.id.sortPrice)

        // Both buttons start with the up icon to match the ascending price order set in
        // UpdateFavoriteList.
        sortPrice.setBackgroundResource(R.drawable.sort_price_up)
        isAscPrice = true

        sortName.setBackgroundResource(R.drawable.sort_name_up)
        isAscName = true




        recycleResultMake =findViewById(R.id.recycleResultMake)
        val horizontalLayoutManagaer1 = LinearLayoutManager(this)
        horizontalLayoutManagaer1.orientation = LinearLayoutManager.HORIZONTAL
        // In Arabic mode the horizontal make strip is laid out in reverse, so it reads right to
        // left.
        val isAr = Utility.getIsAr()
        if (isAr == true) {
            horizontalLayoutManagaer1.reverseLayout = true
        }
        recycleResultMake.layoutManager = horizontalLayoutManagaer1



        sortName.setOnClickListener {

            // Each tap sorts the current list, possibly already filtered by make, in ascending
            // order by resolved title, then reverses it when isAscName is true. Titles B, A, C
            // therefore show as C, B, A on the first tap and A, B, C on the second.
            newCarFavoriteList = StreamSupport.stream(newCarFavoriteList).sorted { o1, o2 ->
                Utility.getInstance().getValue(o1.title).compareTo(Utility.getInstance().getValue(o2.title))
            }.collect(Collectors.toList())

            if (isAscName) {
                Collections.reverse(newCarFavoriteList)
                isAscName = false
                sortName.setBackgroundResource(R.drawable.sort_name_down)
            } else {
                sortName.setBackgroundResource(R.drawable.sort_name_up)
                isAscName = true
            }
            // A new adapter replaces the old one instead of notifying it, so rows rebind with
            // animationType.
            recyclerView.adapter = null
            newCarsRecycleAdapter = NewCarsFavoriteRecycleAdapter(this, newCarFavoriteList,
                null, animationType)
            recyclerView.adapter = newCarsRecycleAdapter
        }

        sortPrice.setOnClickListener {
            // The list opens in ascending price order, so the first tap shows the highest price
            // first, with the down icon.
            newCarFavoriteList = StreamSupport.stream(newCarFavoriteList).sorted { o1, o2 ->
                o1.price.compareTo(o2.price)
            }.collect(Collectors.toList())
            if (isAscPrice) {
                Collections.reverse(newCarFavoriteList)
                isAscPrice = false
                sortPrice.setBackgroundResource(R.drawable.sort_price_down)
            } else {
                sortPrice.setBackgroundResource(R.drawable.sort_price_up)
                isAscPrice = true
            }
            recyclerView.adapter = null
            newCarsRecycleAdapter = NewCarsFavoriteRecycleAdapter(this, newCarFavoriteList,
                null, animationType)
            recyclerView.adapter = newCarsRecycleAdapter
        }
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // Hides the title and shows a back arrow tinted with colorIconsTints;
        // onOptionsItemSelected handles the home id by finishing.
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)

        // The tapped position indexes newCarFavoriteList, the same list the current adapter was
        // built from, so the request uses the id of the row shown.
        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(this, object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    val mMobileApi = MobileApi()
                    this@FavoriteListActivity.showProgressBar()
                    mMobileApi.carGetNewCarDetails(newCarFavoriteList[position].id,
                        Response.Listener<CustomNewCarData> {

                            this@FavoriteListActivity.hideProgressBar()
                            // A null response or a response without an id shows the same localized
                            // error as a network failure.
                            if (it != null) {
                                if (it.id != null) {
                                    // The fetched details travel as a Gson JSON string, together
                                    // with string flags that mark the origin as the favorites
                                    // list.
                                    val intent = Intent(this@FavoriteListActivity, NewCarsDetails::class.java)
                                    val gson = Gson()
                                    val json = gson.toJson(it)
                                    intent.putExtra("customNewCarData", json)
                                    intent.putExtra("isOffer", "false")
                                    intent.putExtra("from", "list")
                                    intent.putExtra("origin", "favorite")

                                    startActivity(intent)
                                } else {
                                    this@FavoriteListActivity.displayError(
                                        if (Utility.getIsAr()) {
                                            getString(R.string.wrong_ar)
                                        } else {
                                            getString(R.string.wrong_en)
                                        }
                                    )
                                }
                            } else {
                                this@FavoriteListActivity.displayError(
                                    if (Utility.getIsAr()) {
                                        getString(R.string.wrong_ar)
                                    } else {
                                        getString(R.string.wrong_en)
                                    }
                                )
                            }




                        },
                        Response.ErrorListener {

                            // On network error the message is shown first, then the progress
                            // dialog is hidden.
                            this@FavoriteListActivity.displayError(if(Utility.getIsAr()){
                                getString(R.string.wrong_ar)
                            }else{
                                getString(R.string.wrong_en)
                            })
                            this@FavoriteListActivity.hideProgressBar()
                        })
                }
            }))


        recycleResultMake.addOnItemTouchListener(RecyclerItemClickListener(this, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {


                // Tapping a new make filters the full list down to favorites whose brand id
                // matches; tapping the selected make again clears the filter. For example, with
                // makes [X, Y], tapping 0 shows only X, and tapping 0 again restores everything.
                // Filtered results come from newCarFavoriteListAll, so they appear in ascending
                // price order whatever sort was chosen. The safe calls drop items that lack trim
                // or facts.
                if (position != positionMake) {
                    view.findViewById<ConstraintLayout>(R.id.lyn).isSelected = true

                    positionMake = position

                    // keep only the favorites of the tapped make
                    newCarFavoriteList = StreamSupport.stream(newCarFavoriteListAll).filter { data ->
                        data.trim?.quickMainFacts?.brand?.id == listCarMake[position].id
                    }.collect(Collectors.toList())
                } else {
                    positionMake = -1
                    view.findViewById<ConstraintLayout>(R.id.lyn).isSelected = true
                    newCarFavoriteList = newCarFavoriteListAll
                }
                // Rebinds the make strip so its rows are redrawn after positionMake changes.
                finalResultCarMakesRecycleAdapter.notifyDataSetChanged()
                newCarsRecycleAdapter = NewCarsFavoriteRecycleAdapter(this@FavoriteListActivity, newCarFavoriteList,
                    null, animationType)
                recyclerView.adapter = newCarsRecycleAdapter
            }

        }))

    }


    /**
     * Inflates the filter/sort menu and tints its icons with the same color as the back arrow.
     */
    override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter_sort, menu)
        Tools.changeMenuIconColor(menu, this.resources.getColor(R.color.colorIconsTints))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.action_filter) {
            // Toggles the make filter panel only when the current list has at least one car;
            // otherwise a localized warning toast says there are no favorites.
            if (newCarFavoriteList.size > 0) {
                if (filter.visibility==View.VISIBLE){
                    filter.visibility = View.GONE
                }else{
                    filter.visibility = View.VISIBLE
                }
            } else {
                MDToast.makeText(activity, if (Utility.getIsAr()) {
                    "لا يوجد لديك سيارات مفضلة "
                } else {
                    "You have no favorite cars"
                }, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)?.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }


}
