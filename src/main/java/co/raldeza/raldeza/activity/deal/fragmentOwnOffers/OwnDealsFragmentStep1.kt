/*
 * Shows a sorted list of car makes read from a locally cached JSON string, and sends a new-cars
 * search to OffersPresenter when the user either submits a keyword or taps a make. onCreateView
 * inflates the Arabic or English layout, then onViewCreated builds the progress dialog, calls
 * initView to bind the views and create the presenter, and only after that wires the keyword
 * listener and the list. This order matters because searchKeyWord, recycleMake and offersPresenter
 * are lateinit and are used right after initView. The presenter reports back through the interface
 * callbacks: progress, the empty-result dialog and error toasts; the load callbacks do nothing
 * here.
 */
package co.raldeza.raldeza.activity.deal.fragmentOwnOffers

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.NewCarsDistWithAdsRecycleAdapter
import co.raldeza.raldeza.tools.MyComparatorByMakeName
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Utility
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.ALLCarMakeData
import io.swagger.client.model.ALLCarModelData
import io.swagger.client.model.CarMakeJsonData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.ModelBodyData
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class OwnDealsFragmentStep1 : Fragment(),
        BasicsViewInterface, OfferViewInterface {

    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var offersPresenter: OffersPresenter
    lateinit var mdToast: MDToast
    lateinit var recycleMake: RecyclerView
    /**
     * Holds the makes parsed from the cache, in their sorted order.
     */
    var dist_brands: List<CarMakeJsonData>? = null

    /**
     * Is the list handed to the adapter, so click positions index straight into it.
     */
    var dist_brandsWithAds: MutableList<Any>? = null
    lateinit var searchKeyWord: EditText


    /**
     * newInstance overwrites fragment on each call, so it holds the most recently created
     * instance.
     */
    companion object {
        lateinit var search: Button
        lateinit var fragment: OwnDealsFragmentStep1
        fun newInstance(): OwnDealsFragmentStep1 {
            fragment = OwnDealsFragmentStep1()
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val isAr = Utility.getIsAr()
        return inflater.inflate(if (isAr) R.layout.own_offers_step1_ar else R.layout.own_offers_step1_en, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = Utility.getInstance().ShowAlert(activity)

        // activity!! throws if the fragment is not attached when the view is created.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        mFirebaseAnalytics.setCurrentScreen(activity!!, "MakeOfferSearch", "MakeOfferSearch")


        initView(view)
        searchKeyWord.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
                var handled = false
                // Only IME_ACTION_DONE is handled; it returns true even for an empty keyword, so
                // the action is consumed without a request being sent.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    val filterMap = mutableMapOf<String, String>()

                    if (!searchKeyWord.text.toString().isNullOrEmpty()) {
                        filterMap.put("ShowFullData", "true")
                        filterMap.put("KeyWord", searchKeyWord.text.toString())
                        offersPresenter.GetAllNewCars(filterMap)
                    }

                    handled = true
                }
                return handled
            }
        })


        val json = Utility.getInstance().getDataByKey(activity, "all_dist_brands", "")

        dist_brands = ArrayList<CarMakeJsonData>()
        // The anonymous TypeToken subclass keeps the generic List<CarMakeJsonData> type, which
        // erasure would otherwise lose, so Gson can build typed elements.
        val token = object : TypeToken<List<CarMakeJsonData>>() {

        }.type
        // The elvis fallback gives an empty list when parsing yields null, so the sorting below
        // always gets a list.
        dist_brands = Gson().fromJson<List<CarMakeJsonData>>(json, token) ?: ArrayList<CarMakeJsonData>()

        // by make name, then by order (descending), then featured makes first
        dist_brands = StreamSupport.stream(dist_brands!!).sorted({ c1, c2 ->
            val make = MyComparatorByMakeName()
            // Each sorted pass is stable, so the last pass sets the main key and earlier passes
            // only break ties. Traced example: A(featured, order 1), B(not featured, order 9),
            // C(featured, order 3) ends as C, A, B.
            make.compare(c1, c2)
        })
                .sorted({ o1, o2 -> o2.order.compareTo(o1.order) })
                .sorted({ o1, o2 -> o2.isfeatured.compareTo(o1.isfeatured) })

                .collect(Collectors.toList())


        // The makes are copied into a List<Any> because the adapter and the click handler both
        // work on this mixed-type list.
        dist_brandsWithAds = ArrayList<Any>()
        if (dist_brands != null)
            dist_brandsWithAds!!.addAll(dist_brands!!)

        if (dist_brandsWithAds != null) {
            newCarsDistRecycleAdapter = NewCarsDistWithAdsRecycleAdapter(activity!!, dist_brandsWithAds!!, null, animation_type)
            recycleMake.setAdapter(newCarsDistRecycleAdapter)
        }

        recycleMake.addOnItemTouchListener(RecyclerItemClickListener(activity, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Only items that are CarMakeJsonData start a search, filtered by that make's id.
                if (dist_brandsWithAds!!.get(position) is CarMakeJsonData) {

                    val filterMap = mutableMapOf<String, String>()
                    filterMap.put("ShowFullData", "true")
                    filterMap.put("Make", ((dist_brandsWithAds!!.get(position) as CarMakeJsonData).id))
                    offersPresenter.GetAllNewCars(filterMap)
                }
            }
        }));

    }

    lateinit var newCarsDistRecycleAdapter: NewCarsDistWithAdsRecycleAdapter

    /**
     * Set at construction, so it already has its value when onViewCreated passes it to the
     * adapter.
     */
    private val animation_type = 1


    fun initView(view: View) {

        searchKeyWord = view.findViewById(R.id.searchKeyWord)


        recycleMake = view.findViewById(R.id.recycle)
        val verticalManager = LinearLayoutManager(activity)
        verticalManager.orientation = RecyclerView.VERTICAL
        recycleMake.layoutManager = verticalManager

        // If no activity is attached, null!! throws a NullPointerException, so initView must run
        // while attached.
        offersPresenter = if (activity != null) OffersPresenter(this, this, activity!!) else null!!

    }

    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    /**
     * progress is created in onViewCreated, so a call before then throws
     * UninitializedPropertyAccessException.
     */
    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // The isShowing check lets the presenter call hide more than once without dismissing
        // twice.
        if (progress.isShowing)
            progress.dismiss()
    }

    override fun showEmptyList() {
        val isAr = Utility.getIsAr()
        val dialog = Utility.getInstance().showCustomDialog(activity, if (isAr) R.layout.dialog_warning_ar else R.layout.dialog_warning)
        (dialog.findViewById<View>(R.id.dialogButtonSubmit) as AppCompatButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }

        })

        dialog.show()
        // The params are copied from the window after show() and set back, so WRAP_CONTENT
        // overrides the dialog's default size and every other attribute stays as it was.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.setAttributes(lp)
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    /**
     * These presenter callbacks have no effect in this fragment; only GetAllNewCars is called from
     * here.
     */
    override fun loadDataMake(data: List<ALLCarMakeData>) {

    }

    override fun loadDataModel(data: List<ALLCarModelData>) {

    }

    override fun loadDataModelBody(data: List<ModelBodyData>) {

    }

    override fun loadDataModelByMake(data: List<CarModelData>) {
    }

}
