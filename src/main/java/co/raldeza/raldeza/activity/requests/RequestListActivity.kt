/*
 * Shows the stored requests as one date-sorted list, with a horizontal bar of category chips that
 * filters it and a button that flips its date order. onCreate wires the views and the presenter,
 * then loadDataRequest reads RequestData from Utility, merges insurance, offer and user requests
 * into customListObject, and fills the English and Arabic category maps that feed the chip bar.
 * Tapping a chip rebuilds the shown list from Alldata or restores customListObjectAll, and the
 * companion's posType remembers which chip is active. Tapping an offer opens its details screen.
 * Tapping an insurance request asks RequestPresenter for its responses, and loadInsuranceResponse
 * opens the response list when there are any.
 */
package co.raldeza.raldeza.activity.requests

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
import co.raldeza.raldeza.adapter.RequestRecycleAdapter
import co.raldeza.raldeza.adapter.RequestTypeRecycleAdapter
import co.raldeza.raldeza.tools.MyComparatorByDate
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.InsuranceRequestData
import io.swagger.client.model.InsuranceResponseDetails
import io.swagger.client.model.OfferRequestData
import io.swagger.client.model.RequestData
import io.swagger.client.model.UsersData
import java.util.Collections
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Serves as the view for RequestPresenter, so progress, error and insurance-response callbacks
 * arrive through the overridden interface methods below.
 */
class RequestListActivity : AppCompatActivity(), BasicsViewInterface, RequestViewInterface {
    lateinit var mdToast: MDToast
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var recyclerView: RecyclerView
    lateinit var recycleResultType: RecyclerView
    lateinit var requestRecycleAdapter: RequestRecycleAdapter
    lateinit var requestTypeRecycleAdapter: RequestTypeRecycleAdapter


    private val animation_type = 1


    /**
     * Category key to chip label, one map per language. Both get the same keys, are filled only by
     * loadDataRequest and are never cleared.
     */
    lateinit var typeMapAr: HashMap<String, String>
    lateinit var typeMapEn: HashMap<String, String>
    lateinit var sortDate: ImageView
    lateinit var filter: ConstraintLayout

    /**
     * The list currently shown. It mixes InsuranceRequestData, OfferRequestData and user request
     * items, hence MutableList<Any>.
     */
    lateinit var customListObject: MutableList<Any>

    /**
     * Full sorted list built by loadDataRequest. Every handler assigns a new list to
     * customListObject before changing it, so this one stays complete and is used to clear a chip
     * filter.
     */
    lateinit var customListObjectAll: MutableList<Any>
    /**
     * Unfiltered source data that chip filters are rebuilt from.
     */
    lateinit var Alldata: RequestData


    lateinit var userData: UsersData

    lateinit var requestPresenter: RequestPresenter

    /**
     * Opens InsuranceResponseListActivity only when the response list is non-null and has at least
     * one entry; the details are parked in Utility first so that screen can read them. A null or
     * empty list shows the same localized error toast.
     */
    override fun loadInsuranceResponse(data: InsuranceResponseDetails) {
        if (data.insuranceResponseData != null) {
            if (data.insuranceResponseData.size > 0) {

                Utility.setInsuranceResponseDetails(data)
                startActivity(Intent(this, InsuranceResponseListActivity::class.java))
            } else {
                displayError(if (Utility.getIsAr()) "لا توجد ردود متاحة" else "There is no responses available ")

            }
        } else {
            displayError(if (Utility.getIsAr()) "لا توجد ردود متاحة" else "There is no responses available ")

        }
    }

    /**
     * True means the list is in MyComparatorByDate order with the up icon; false means that order
     * reversed with the down icon.
     */
    var isAscDate: Boolean = true

    /**
     * Maps a chip position to its English label through typeMapEn's key iteration order, so the
     * chip adapter must list entries in that same order. An index past the last key throws.
     */
    fun getElementByIndex(index: Int): String {

        return typeMapEn.get(typeMapEn.keys.toTypedArray()[index]).toString()
    }


    /**
     * Reads views and maps that onCreate sets up first; called earlier, the lateinit fields would
     * throw UninitializedPropertyAccessException.
     */
    fun loadDataRequest() {
        Alldata = Utility.getRequestData()
        customListObject = mutableListOf()

        if (Alldata.insuranceRequest != null) {

            // A category chip is added only for a non-empty list, so a null or empty insurance
            // list yields no "insurance" key.
            if (Alldata.insuranceRequest.size > 0) {
                typeMapEn.put("insurance", "Insurance Request")
                typeMapAr.put("insurance", "طلب التأمين")
                customListObject.addAll(Alldata.insuranceRequest)

            }
        }

        if (Alldata.offerRequest != null) {

            if (Alldata.offerRequest.size > 0) {
                typeMapEn.put("own_offers", "Make Your Own Offer")
                typeMapAr.put("own_offers", "طلبات العروض")
                customListObject.addAll(Alldata.offerRequest)

            }

        }

        if (Alldata.userRequest != null) {

            if (Alldata.userRequest.size > 0) {
                for (data in Alldata.userRequest) {

                    if (data.neededAction.equals("requestloan")) {
                        //Auto Financing
                        if (!typeMapEn.containsKey("requestloan")) {
                            typeMapEn.put("requestloan", "Auto Financing")
                            typeMapAr.put("requestloan", "تمويل السيارات")


                        }
                    }

                    if (data.neededAction.equals("callmebackrequest")) {
                        if (!typeMapEn.containsKey("callmebackrequest")) {
                            typeMapEn.put("callmebackrequest", "Call Me Back")
                            typeMapAr.put("callmebackrequest", "اعد الإتصال بي")

                        }
                    }
                    if (data.neededAction.equals("generalinquiries")) {
                        //General Inquiries
                        if (!typeMapEn.containsKey("generalinquiries")) {
                            typeMapEn.put("generalinquiries", "General Inquiries")
                            typeMapAr.put("generalinquiries", "تساؤلات عامة")

                        }
                    }
                    if (data.neededAction.equals("UserFeedback")) {
                        if (!typeMapEn.containsKey("UserFeedback")) {
                            typeMapEn.put("UserFeedback", "User Feedback")
                            typeMapAr.put("UserFeedback", "تعليقات المستخدمين")

                        }
                    }
                    if (data.neededAction.equals("driverequest")) {
                        //driverequest
                        if (!typeMapEn.containsKey("driverequest")) {
                            typeMapEn.put("driverequest", "Drive Request")
                            typeMapAr.put("driverequest", "طلب سياقة")


                        }
                    }

                }
                customListObject.addAll(Alldata.userRequest)

            }
        }

        // Collectors.toList returns a new list, so the sort never touches Alldata's own lists.
        customListObject = StreamSupport.stream(customListObject).sorted { it, it2 -> MyComparatorByDate().compare(it, it2) }.collect(Collectors.toList())

        customListObjectAll = customListObject


        // With zero or one category the chip bar is hidden; two or more show it in the current
        // language.
        if (typeMapEn.size > 1) {

            requestTypeRecycleAdapter = RequestTypeRecycleAdapter(this, if (Utility.getIsAr()) typeMapAr else typeMapEn, null)
            recycleResultType.adapter = requestTypeRecycleAdapter
        } else {
            recycleResultType.visibility = View.GONE

        }

        // An empty merged list hides the RecyclerView, and no requestRecycleAdapter is assigned.
        if (customListObject.size > 0) {
            requestRecycleAdapter = RequestRecycleAdapter(this, customListObject, null)
            recyclerView.adapter = requestRecycleAdapter
            sortDate.setBackgroundResource(R.drawable.sort_date_up)
            isAscDate = true
        } else {
            recyclerView.visibility = View.GONE
        }
    }


    /**
     * Success-styled toast. displayError and showWrongToast below differ only in toast type
     * (error, warning), and each replaces mdToast with the newest toast.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)

        mdToast.show()
    }


    override fun showProgressBar() {
        progress.show()
    }

    /**
     * Dismisses only when showing, so calling it twice or before any showProgressBar is harmless.
     */
    override fun hideProgressBar() {
        if (progress.isShowing)
            progress.dismiss()
    }

    fun displayAlertDialog(msg: String) {

    }


    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);

        mdToast.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)

        mdToast.show()
    }


    @SuppressLint("NewApi", "ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        // Layout is chosen once by language; both layouts must provide every view id looked up
        // below.
        setContentView(if (Utility.getIsAr()) R.layout.request_list_activity_ar else R.layout.request_list_activity_en)
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "MyRequests", "MyRequests")

        findViewById<ImageView>(R.id.back_to_main).setOnClickListener(object : View.OnClickListener {

            override fun onClick(p0: View?) {
                val i = Intent(this@RequestListActivity, MainActivity::class.java)
                // Flags set to 0 starts MainActivity with no extra launch flags, and this activity
                // is not finished.
                i.flags = 0
                startActivity(i)
            }
        })



        // Maps are created before loadDataRequest, which only adds to them.
        typeMapAr = java.util.HashMap<String, String>()
        typeMapEn = java.util.HashMap<String, String>()

        progress = Utility.getInstance().ShowAlert(this)


        // This activity is passed for all three constructor parameters.
        requestPresenter = RequestPresenter(this, this, this)

        recyclerView = findViewById(R.id.recycle)
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = mLayoutManager



        recycleResultType = findViewById(R.id.recycleResultType)
        val mLayoutManager2 = LinearLayoutManager(this)
        mLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        // In Arabic the chip bar runs right to left.
        if (Utility.getIsAr())
            mLayoutManager2.reverseLayout = true
        recycleResultType.layoutManager = mLayoutManager2



        filter = findViewById(R.id.filter)
        sortDate = findViewById(R.id.sortDate)
        sortDate.setBackgroundResource(R.drawable.sort_date_up)
        isAscDate = true


        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Title removed and the up arrow tinted; onOptionsItemSelected turns its tap into
        // finish().
        supportActionBar!!.setTitle(null)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)


        userData = Utility.getInstance().getSavedUser(this)

        // Runs after every view, map and the progress dialog exist, and before the touch listeners
        // that read customListObject and Alldata.
        loadDataRequest()


        recycleResultType.addOnItemTouchListener(

                RecyclerItemClickListener(this, object : RecyclerItemClickListener.OnItemClickListener {

                    override fun onItemClick(view: View, position: Int) {
                        // Tapping the active chip again clears the filter (posType back to -1) and
                        // restores the full list. Any other chip becomes active and the list is
                        // rebuilt from Alldata.
                        if (position == posType) {
                            posType = -1
                            view.findViewById<ConstraintLayout>(R.id.lyn).isSelected = true
                            customListObject=customListObjectAll

                        } else {
                            posType = position
                            view.findViewById<ConstraintLayout>(R.id.lyn).isSelected = true
                            customListObject= mutableListOf()
                            // Filters are chosen by comparing English labels, so these strings
                            // must match the labels written in loadDataRequest exactly. For
                            // example, a typo in "Call Me Back" on either side makes that chip
                            // show an empty list.
                            if (getElementByIndex(position) == "Insurance Request") {

                                customListObject.addAll(Alldata.insuranceRequest)
                            } else if (getElementByIndex(position) == "Make Your Own Offer") {

                                customListObject.addAll(Alldata.offerRequest)
                            } else {
                                // Only one label can match, so at most one of these filters fills
                                // the list; neededAction here uses the same key strings as
                                // loadDataRequest.
                                if (getElementByIndex(position) == "Auto Financing") {

                                    val filterds = StreamSupport.stream(Alldata.userRequest).filter { s -> s.neededAction.equals("requestloan") }.collect(Collectors.toList())
                                    customListObject.addAll(filterds)
                                }

                                if (getElementByIndex(position) == "Call Me Back") {

                                    val filterds = StreamSupport.stream(Alldata.userRequest).filter { s -> s.neededAction.equals("callmebackrequest") }.collect(Collectors.toList())
                                    customListObject.addAll(filterds)
                                }
                                if (getElementByIndex(position) == "General Inquiries") {

                                    val filterds = StreamSupport.stream(Alldata.userRequest).filter { s -> s.neededAction.equals("generalinquiries") }.collect(Collectors.toList())
                                    customListObject.addAll(filterds)
                                }
                                if (getElementByIndex(position) == "User Feedback") {

                                    val filterds = StreamSupport.stream(Alldata.userRequest).filter { s -> s.neededAction.equals("UserFeedback") }.collect(Collectors.toList())
                                    customListObject.addAll(filterds)
                                }
                                if (getElementByIndex(position) == "Drive Request") {

                                    val filterds = StreamSupport.stream(Alldata.userRequest).filter { s -> s.neededAction.equals("driverequest") }.collect(Collectors.toList())
                                    customListObject.addAll(filterds)
                                }
                            }
                        }

                        // Refreshes the chip bar so it can redraw after the selection changes.
                        requestTypeRecycleAdapter.notifyDataSetChanged()
                        // Every chip tap re-sorts into MyComparatorByDate order and installs a
                        // fresh adapter.
                        customListObject = StreamSupport.stream(customListObject).sorted { it, it2 -> MyComparatorByDate().compare(it, it2) }.collect(Collectors.toList())

                        requestRecycleAdapter = RequestRecycleAdapter(this@RequestListActivity, customListObject, null)

                        recyclerView.adapter = requestRecycleAdapter

                    }
                })
        )

        recyclerView.addOnItemTouchListener(

                RecyclerItemClickListener(this, object : RecyclerItemClickListener.OnItemClickListener {

                    override fun onItemClick(view: View, position: Int) {


                        // Dispatch depends on the runtime type of the tapped item. Offers open
                        // their details screen with the item serialized to JSON under "offers",
                        // and insurance requests ask the presenter for responses by requestcode.
                        // Taps on user request items do nothing.
                        if (customListObject.get(position) is OfferRequestData) {

                            val myIntent = Intent(this@RequestListActivity, OwnOffersDetailsRequest::class.java)
                            myIntent.putExtra("offers", Gson().toJson(customListObject.get(position) as OfferRequestData))
                            this@RequestListActivity.startActivity(myIntent)
                        } else if (customListObject.get(position) is InsuranceRequestData) {
                            // Get all Insurance Response
                            requestPresenter.GetAllResponseByInsuranceID((customListObject.get(position) as InsuranceRequestData).requestcode)

                        }
                    }
                })
        )
        sortDate.setOnClickListener(

                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Each tap re-sorts first, then reverses only when switching to
                        // descending. Example: comparator order [A, B, C]; the first tap gives [C,
                        // B, A] with isAscDate false, and the next gives [A, B, C] again.
                        customListObject = StreamSupport.stream(customListObject).sorted { it, it2 -> MyComparatorByDate().compare(it, it2) }.collect(Collectors.toList())

                        if (isAscDate) {
                            isAscDate = false
                            sortDate.setBackgroundResource(R.drawable.sort_date_down)
                            Collections.reverse(customListObject)
                        } else {
                            sortDate.setBackgroundResource(R.drawable.sort_date_up)
                            isAscDate = true
                        }
                        // Clearing the adapter before installing the new one makes the
                        // RecyclerView drop the old adapter's views.
                        recyclerView.adapter = null
                        requestRecycleAdapter = RequestRecycleAdapter(this@RequestListActivity, customListObject, null)
                        recyclerView.adapter = requestRecycleAdapter
                    }
                })
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_filter_sort, menu)
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home finishes this screen, and the filter item toggles the filter panel between VISIBLE
        // and GONE. The super result is returned in every case.
        if (id == android.R.id.home) {
            finish()
        } else if (id == R.id.action_filter) {
            if (filter.visibility == View.VISIBLE) {
                filter.visibility = View.GONE
            } else {
                filter.visibility = View.VISIBLE
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // posType lives in the companion and outlives this activity, so it is reset here;
        // otherwise the next instance would start with a stale chip selection.
        posType = -1
    }


    companion object {

        /**
         * Position of the active chip in the chip bar, -1 when none. It is shared by every
         * instance of the activity.
         */
        var posType: Int = -1
    }
}
