/*
 * Shows a list of distinct certified car brands mixed with ad items, along with a price-range
 * stepper and a keyword search box. Every search sends a parameter map to
 * CertifiedPresenter.GetAllCertifiedCars. onViewCreated runs initView first, which binds the
 * views, builds the price intervals, sets the stepper to index 0 and asks the presenter for
 * distinct brands. It then loads the ads and wires the listeners. The presenter answers through
 * loadDataDistMake, which fills dist_brandsWithAds, and loadDatas then mixes ads in and attaches
 * the adapter. Several references are kept in the companion object so that static helpers and
 * callbacks reach the views of the most recent instance.
 */
package co.raldeza.raldeza.activity.certified

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.adapter.CertifCarsDistRecycleAdapter
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.ToolsAdv
import co.raldeza.raldeza.tools.Utility

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.AdvertismentData
import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.ModelBodyData

import java.util.Collections

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Implements both view interfaces so the presenter can drive progress, errors, dialogs and brand
 * data through this one object.
 */
class certifiedDistFragment : Fragment(), BasicsViewInterface, certifiedViewInterface {

    lateinit var mdToast: MDToast
    lateinit var progress: Utility.TransparentProgressDialog
    /**
     * Index into intervalPosition, kept between 0 and intervalList.size - 1, which is 0..12 for
     * the 13 intervals.
     */
    var position = 0
    /**
     * minValue and maxValue are parsed from the selected interval key by setViewStepper. The key
     * "1-1" yields 1.0 and 1.0, which the search code treats as no price filter.
     */
    var minValue = 0.0
    var maxValue = 0.0
    lateinit var floatingActionMinus: FloatingActionButton
    lateinit var floatingActionPlus: FloatingActionButton
    lateinit var interval: TextView
    /**
     * Keys have the form "min-max" and values are display labels. intervalListAr uses the same
     * keys, so one key selects the label in either language.
     */
    lateinit var intervalList: LinkedHashMap<String, String>
    lateinit var intervalListAr: LinkedHashMap<String, String>
    /**
     * The interval keys in insertion order, so a stepper index maps to exactly one interval.
     */
    lateinit var intervalPosition: MutableList<String>
    lateinit var certifiedPresenter: CertifiedPresenter
    lateinit var searchKeyWord: EditText
    lateinit var searchButton: RelativeLayout
    lateinit var filterLyt: CardView
    lateinit var recyclerView: RecyclerView

    companion object {

        lateinit var fragment: certifiedDistFragment

        /**
         * Static copy of filterLyt so showHideFilter can be called without a fragment reference.
         * It is only valid after initView has run; before that, lateinit access throws.
         */
        lateinit var filterLyt_: CardView
        private var makeDistList: List<CarMakeData>? = null
        private var isReload = false
        private var advList: List<AdvertismentData>? = null
        /**
         * The ads kept after filtering by location in onViewCreated. loadDatas reads them, and ads
         * are mixed in only if this is set when the brand callback arrives.
         */
        private var itFilter: List<AdvertismentData>? = null
        private var stringToRemove: List<String>? = null
        private var animation_type = 1
        lateinit var recyclerView_: RecyclerView
        lateinit var certifCarsDistRecycleAdapter: CertifCarsDistRecycleAdapter
        /**
         * Mixed list of CarMakeData and AdvertismentData. The item click listener indexes it by
         * adapter position, so its order must match what the adapter shows.
         */
        var dist_brandsWithAds: MutableList<Any?>? = null
        lateinit var activies: AppCompatActivity

        fun newInstance(): certifiedDistFragment {
            fragment = certifiedDistFragment()
            return fragment
        }

        fun showHideFilter(show: Boolean) {
            if (show) {
                filterLyt_.visibility = (View.VISIBLE);
            } else {
                filterLyt_.visibility = (View.GONE);
            }

        }

    }

    /**
     * Looks up the key at index value, picks the Arabic or English label, and splits the key on
     * "-" into the price bounds. For example, value 2 gives "5000-10000", so minValue is 5000.0,
     * maxValue is 10000.0 and the English label is "KD 5,000 - KD 10,000".
     */
    fun setViewStepper(value: Int) {
        val textValue: String?
        if (Utility.getIsAr()!!) {
            textValue = intervalListAr[intervalPosition[value]];
            // Every key holds two numbers around one dash, so s always has two elements here.
            val s = intervalPosition[value].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray();
            minValue = s[0].toDouble()
            maxValue = s[1].toDouble()
        } else {
            textValue = intervalList[intervalPosition[value]];
            val s = intervalPosition[value].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            minValue = s[0].toDouble()
            maxValue = s[1].toDouble();
        }


        interval.text = textValue

        // Only the lower end is styled here; the click handlers style every other position.
        if (value == 0) {
            floatingActionMinus.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#c6c6c6"))
            floatingActionMinus.isEnabled = false
            floatingActionPlus.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#ce4b63"))
            floatingActionPlus.isEnabled = true
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is chosen by the language flag, so both layouts must contain the same view
        // ids that initView looks up.
        val v = if (Utility.getIsAr()) inflater.inflate(R.layout.certified_fragment_dist_ar,
            container,
            false) else inflater.inflate(R.layout.certified_fragment_dist, container, false);


        return v
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stored in the companion object because loadDatas builds the adapter with it, and
        // loadDatas may run from a presenter callback.
        activies = activity as AppCompatActivity;

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        mFirebaseAnalytics.setCurrentScreen(activity!!,
            "CertifiedCarSearch",
            "CertifiedCarSearch")
        // Must run before the listeners below, because they use lateinit views and fields that
        // initView assigns.
        initView(view)
        ToolsAdv.prePareAdv(activies, "5f7a02230877b62cdc0cbf4b")
        advList = if (Utility.getIsAr()) Utility.getAdvertismentDataListAr() else Utility.getAdvertismentDataListEn()

        advList?.let {
            // Keeps only ads whose location id equals one fixed id. The result, possibly empty,
            // feeds loadDatas.
            itFilter = StreamSupport.stream(it)
                .filter { t -> t.location.id.equals("5fb01cfabeb9c40cfc1f897f") }
                .collect(Collectors.toList())
        }

        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(activity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(v: View?, position: Int) {
                        // Ad items at this position are ignored; only brand rows start a search.
                        if (dist_brandsWithAds!![position] is CarMakeData) {

                            var map: LinkedHashMap<String, String> =
                                LinkedHashMap<String, String>()

                            map["Make"] = (dist_brandsWithAds!![position] as CarMakeData).id
                            map["ShowFullData"] = "true"

                            // Adds the price bounds only when an actual range is selected. With
                            // "All prices" (1.0 and 1.0), only Make and ShowFullData are sent.
                            if (minValue != 1.0 && maxValue != 1.0) {
                                map["StartPrice"] = minValue.toInt().toString()
                                map["EndPrice"] = maxValue.toInt().toString()
                            }
                            certifiedPresenter.GetAllCertifiedCars(map)

                        }
                    }
                }));


        // Moving down always leaves room above, so plus is re-enabled first. For example, going
        // from 1 to 0 selects "All prices" and then greys out minus.
        floatingActionMinus.setOnClickListener(View.OnClickListener {
            floatingActionPlus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#ce4b63"))
            floatingActionPlus.isEnabled = true
            if (position > 0) {
                position--
                setViewStepper(position)

                if (position == 0) {
                    floatingActionMinus.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#c6c6c6"))
                    floatingActionMinus.isEnabled = false
                }
            }

        })

        floatingActionPlus.setOnClickListener(View.OnClickListener {
            floatingActionMinus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#ce4b63"))
            floatingActionMinus.isEnabled = true
            // Stops at the last index, 12. Reaching it greys out plus, so the last interval cannot
            // be stepped past.
            if (position < intervalList.size - 1) {
                position++
                setViewStepper(position)
                if (position == intervalList.size - 1) {
                    floatingActionPlus.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#c6c6c6"))
                    floatingActionPlus.isEnabled = false
                }
            }

        })

        searchKeyWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Hides the search button while text is typed; keyword searches start from the
            // keyboard action instead.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    searchButton.visibility = View.INVISIBLE
                } else {
                    searchButton.visibility = View.VISIBLE
                }
            }
        })

        // On Done, searches by keyword alone without the price range. Empty text sends nothing,
        // but the action is still consumed by returning true.
        searchKeyWord.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val map: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
                if (searchKeyWord.text.toString().isNotEmpty()) {
                    map["ShowFullData"] = "true"
                    map["KeyWord"] = searchKeyWord.text.toString()
                    certifiedPresenter.GetAllCertifiedCars(map)
                }
                return@OnEditorActionListener true;
            }
            false
        })

        searchButton.setOnClickListener(View.OnClickListener {

            val map: LinkedHashMap<String, String> =
                LinkedHashMap<String, String>()
            // If both bounds are still 0.0, the current position is applied first so that the
            // request below uses real bounds.
            if (minValue == 0.0 && maxValue == 0.0) {
                setViewStepper(position)
            }

            // With "All prices" selected the map stays empty, so the presenter receives a request
            // with no parameters at all.
            if (minValue != 1.0 && maxValue != 1.0) {
                map["ShowFullData"] = "true"
                map["StartPrice"] = minValue.toInt().toString()
                map["EndPrice"] =  maxValue.toInt().toString()
            }
            certifiedPresenter.GetAllCertifiedCars(map)
        });

    }

    fun initView(view: View) {
        searchKeyWord = view.findViewById(R.id.searchKeyWord)
        searchButton = view.findViewById(R.id.searchButton)
        filterLyt = view.findViewById(R.id.filterLyt)
        filterLyt_ = filterLyt
        // Initial visibility follows a flag in MainActivity. The !! throws if that flag is null.
        if (MainActivity.isSearchCertifiedClicked!!) filterLyt_.setVisibility(View.VISIBLE) else filterLyt_.setVisibility(
            View.GONE)
        progress = Utility.getInstance().ShowAlert(activity)
        // The fragment is passed as both view interfaces together with the host activity. The !!
        // throws if the fragment is not attached.
        certifiedPresenter = activity?.let { CertifiedPresenter(this, this, it) }!!
        recyclerView = view.findViewById<RecyclerView>(R.id.recycle)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView_ = recyclerView

        /*** car certified under section */

        floatingActionMinus = view.findViewById(R.id.floatingActionMinus) as FloatingActionButton
        floatingActionPlus = view.findViewById(R.id.floatingActionPlus) as FloatingActionButton
        interval = view.findViewById(R.id.interval) as TextView
        // A LinkedHashMap keeps insertion order, which intervalPosition relies on to map indexes
        // to intervals.
        intervalList = LinkedHashMap<String, String>()
        intervalList["1-1"] = "All prices"
        intervalList["1000-5000"] = "KD 1,000 - KD 5,000"
        intervalList["5000-10000"] = "KD 5,000 - KD 10,000"
        intervalList["10000-15000"] = "KD 10,000 - KD 15,000"
        intervalList["15000-20000"] = "KD 15,000 - KD 20,000"
        intervalList["20000-30000"] = "KD 20,000 - KD 30,000"
        intervalList["30000-40000"] = "KD 30,000 - KD 40,000"
        intervalList["40000-50000"] = "KD 40,000 - KD 50,000"
        intervalList["50000-80000"] = "KD 50,000 - KD 80,000"
        intervalList["80000-100000"] = "KD 80,000 - KD 100,000"
        intervalList["110000-140000"] = "KD 110,000 - KD 140,000"
        intervalList["140000-170000"] = "KD 140,000 - KD 170,000"
        intervalList["170000-200000"] = "KD 170,000 - KD 200,000"

        intervalListAr = LinkedHashMap<String, String>()
        intervalListAr["1-1"] = "كل الأسعار"
        intervalListAr["1000-5000"] = "دك 1,000 - دك 5,000"
        intervalListAr["5000-10000"] = "دك 5,000 - دك 10,000"
        intervalListAr["10000-15000"] = "دك 10,000 - دك 15,000"
        intervalListAr["15000-20000"] = "دك 15,000 - دك 20,000"
        intervalListAr["20000-30000"] = "دك 20,000 - دك 30,000"
        intervalListAr["30000-40000"] = "دك 30,000 - دك 40,000"
        intervalListAr["40000-50000"] = "دك 40,000 - دك 50,000"
        intervalListAr["50000-80000"] = "دك 50,000 - دك 80,000"
        intervalListAr["80000-100000"] = "دك 80,000 - دك 100,000"
        intervalListAr["110000-140000"] = "دك 110,000 - دك 140,000"
        intervalListAr["140000-170000"] = "دك 140,000 - دك 170,000"
        intervalListAr["170000-200000"] = "دك 170,000 - دك 200,000"

        intervalPosition = ArrayList()

        // Only the keys are copied; labels are read from either map in setViewStepper.
        for ((key, value) in intervalList) {
            intervalPosition.add(key)
        }
        // Initializes the bounds to "All prices" (1.0 and 1.0) and disables the minus button.
        setViewStepper(0)
        // The result arrives later through loadDataDistMake, or through showEmptyList or
        // displayError.
        certifiedPresenter.carGetCertifiedDistinctBrand()


    }

    fun showToast(msg: String) {
        (MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).also {
            // mdToast holds the most recently shown toast from any of the toast methods.
            mdToast = it
        }).show()
    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Dismisses only when showing, so an extra hide call from the presenter does nothing.
        if (progress.isShowing) progress.dismiss()
    }

    override fun displayError(msg: String) {
        (MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).also {
            mdToast = it
        }).show()
    }

    fun showWrongToast(msg: String) {
        (MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING).also {
            mdToast = it
        }).show()
    }

    fun displayAlertDialog(msg: String) {
    }

    override fun loadDataModelBody(data: List<ModelBodyData>) {
    }

    override fun loadDataModelByMake(data: List<CarModelData>) {
    }


    /**
     * Builds a new list on each callback, replacing the previous one, and then mixes in ads
     * through loadDatas.
     */
    override fun loadDataDistMake(data: List<CarMakeData>) {
        makeDistList = data
        dist_brandsWithAds = arrayListOf()
        dist_brandsWithAds!!.addAll(data)

        loadDatas()
    }

    /**
     * The warning dialog layout is chosen by language, and its OK button only dismisses it.
     */
    override fun showEmptyList() {
        val dialog = Utility.getInstance().showCustomDialog(activity,
            if (Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning);

        val btn_ok: AppCompatButton = dialog.findViewById(R.id.btnOk) as AppCompatButton;
        btn_ok.setOnClickListener(View.OnClickListener {
            dialog.dismiss();

        });

        dialog.show();
        // The size is changed after show(), copying the current window attributes so that only
        // width and height become WRAP_CONTENT.
        val lp = WindowManager.LayoutParams();
        lp.copyFrom(dialog.window!!.attributes);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.window!!.attributes = lp;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the static RecyclerView reference and pauses the adapter's
        // player through its static method.
        recyclerView_.adapter = null
        CertifCarsDistRecycleAdapter.pausePlayer()

    }

    fun loadDatas() {
        // Does nothing if the ads were not loaded yet or none matched the location.
        itFilter?.let {

            if (!it.isNullOrEmpty()) {
                // Shuffles the ads in place, so their order differs on each load.
                Collections.shuffle(itFilter)
                // place one ad after every getAdvPlacedAfter() brands
                for (i in 0..it.size - 1) {
                    // Inserts ad i at index i + n*(i+1), where n is getAdvPlacedAfter(). With n =
                    // 3, the inserts land at 3, 7 and 11, so each ad follows three more brands,
                    // because every earlier insert shifts later items by one. Ads whose index
                    // reaches the current list size are skipped.
                    val value = Utility.getAdvPlacedAfter();
                    if (i + value * (i + 1) < dist_brandsWithAds!!.size) {
                        dist_brandsWithAds!!.add(i + value * (i + 1), it[i])
                    }
                }
            }
        }

        stringToRemove = ArrayList<String>()
        // The restore value from Utility is passed straight to the adapter.
        val restoreScrollPosition = Utility.getSessionsAdv()
        // The adapter receives dist_brandsWithAds itself, in the same order the click listener
        // reads it, so a row position and its list item match.
        certifCarsDistRecycleAdapter = CertifCarsDistRecycleAdapter(
            activies,
            dist_brandsWithAds as MutableList<Any>,
            null,
            restoreScrollPosition, animation_type
        )
        recyclerView_.adapter = certifCarsDistRecycleAdapter
    }

    override fun onDestroy() {
        super.onDestroy()

    }

}
