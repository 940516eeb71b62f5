/*
 * Shows a list of car makes mixed with advertisements, along with a price-range stepper and a
 * keyword search that both pass a filter map to NewCarsPresenter.GetAllNewCars. onViewCreated does
 * the setup in a fixed order. It binds the views, decides from the stored "LifeStyleShow_" value
 * whether the lifestyle banner shows, filters ads by location and builds the price interval maps.
 * It then loads and sorts the stored makes and calls loadAds, which splices ads into the list and
 * attaches the adapter. The plus and minus buttons move the shared position index, and
 * setViewStepper turns the key at that index into minValue and maxValue, which the search button
 * and row clicks read. Much list state lives in the companion object, so it is shared across
 * instances, and the presenter calls back through the view interfaces to show progress, errors or
 * an empty-result dialog.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.annotation.SuppressLint
import android.content.Intent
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
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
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
import co.raldeza.raldeza.activity.newCars.NewCarsPresenter
import co.raldeza.raldeza.activity.newCars.newCarsViewInterface
import co.raldeza.raldeza.activity.userPrefs.UserPrefsActivity
import co.raldeza.raldeza.adapter.NewCarsDistWithAdsRecycleAdapter
import co.raldeza.raldeza.tools.MyComparatorByMakeName
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.SessionsAdv
import co.raldeza.raldeza.tools.ToolsLoadStatImages
import co.raldeza.raldeza.tools.Utility

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.AdvertismentData
import io.swagger.client.model.CarMakeJsonData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.ModelBodyData

import java.util.Collections

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Implements both view interfaces because NewCarsPresenter receives this fragment twice in
 * onViewCreated, so the presenter's callbacks arrive at the overrides below.
 */
class newCarsFragment : Fragment(), BasicsViewInterface, newCarsViewInterface {
    /**
     * Index into intervalPosition of the selected price range; it starts at 0 (all prices) and the
     * plus and minus buttons keep it between 0 and intervalList.size - 1.
     */
    var position: Int = 0
    /**
     * Bounds parsed by setViewStepper from the selected interval key; both stay 0.0 until it first
     * runs, and both are 1.0 while "1-1" (all prices) is selected.
     */
    var maxValue = 0.0
    var minValue = 0.0
    /**
     * Keys of intervalList in insertion order, so an index from position maps to a range key such
     * as "5000-10000".
     */
    lateinit var intervalPosition: MutableList<String>
    /**
     * Range key to English label; the LinkedHashMap keeps the ranges in ascending order for the
     * stepper.
     */
    lateinit var intervalList: LinkedHashMap<String, String>
    /**
     * Arabic labels under the same keys as intervalList, so one index works for either language.
     */
    lateinit var intervalListAr: LinkedHashMap<String, String>
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var appBarLayout: AppBarLayout
    lateinit var searchKeyWord: EditText
    lateinit var searchButton: RelativeLayout
    lateinit var close: TextView
    lateinit var newCarsPresenter: NewCarsPresenter
    lateinit var mdToast: MDToast
    lateinit var cardLifeStyle: CardView
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var recyclerView: RecyclerView
    lateinit var image: ImageView
    lateinit var filterLyt: CardView
    lateinit var floatingActionPlus: FloatingActionButton
    lateinit var floatingActionMinus: FloatingActionButton
    lateinit var interval: TextView

    /**
     * Reads the key at index p, shows its label in the current language and splits the key on "-"
     * into minValue and maxValue. For p = 2 the key "5000-10000" gives minValue 5000.0, maxValue
     * 10000.0 and the label "KD 5,000 - KD 10,000". Both branches parse the key the same way; only
     * the label map differs.
     */
    fun setViewStepper(p: Int) {
        var item: String?
        if (Utility.getIsAr()) {
            item = intervalListAr.get(intervalPosition.get(p))
            val tmp = intervalPosition.get(p).split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            minValue = java.lang.Double.parseDouble(tmp[0])
            maxValue = java.lang.Double.parseDouble(tmp[1])
        } else {
            item = intervalList.get(intervalPosition.get(p))
            val tmp = intervalPosition.get(p).split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            minValue = java.lang.Double.parseDouble(tmp[0])
            maxValue = java.lang.Double.parseDouble(tmp[1])
        }

        // Stepper
        interval.text = item
        // Only index 0 resets the buttons here; for other positions the plus and minus click
        // handlers set the tints themselves, including disabling plus at the last index.
        if (p == 0) {
            floatingActionMinus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#c6c6c6"))
            floatingActionMinus.isEnabled = false

            floatingActionPlus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#ce4b63"))
            floatingActionPlus.isEnabled = true
        }
    }

    fun showToast(msg: String) {
        mdToast = MDToast.makeText(
            activity, msg, MDToast.LENGTH_LONG,
            MDToast.TYPE_SUCCESS
        )
        mdToast.show()

    }

    /**
     * Called by the presenter around requests; progress must already be built, which onViewCreated
     * does before any search can start.
     */
    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Dismisses only when visible, so a hide without a matching show does nothing.
        if (progress.isShowing) progress.dismiss()
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(
            activity, msg, MDToast.LENGTH_LONG,
            MDToast.TYPE_ERROR
        )
        mdToast.show()
    }

    override fun loadDataModelByMake(data: List<CarModelData>) {

    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(
            activity, msg, MDToast.LENGTH_LONG,
            MDToast.TYPE_WARNING
        )
        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {

    }

    override fun loadDataModelBody(data: List<ModelBodyData>) {

    }

    override fun showEmptyList() {
        // Presenter callback for a search with no results; picks the Arabic or default warning
        // layout to match the language setting.
        val dialog = Utility.getInstance().showCustomDialog(activity,if (Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning)
        val closeFrontWindow = dialog.findViewById<AppCompatButton>(R.id.bt_close)
        closeFrontWindow.setOnClickListener { dialog.dismiss() }
        dialog.show()
        // Copies the live window attributes after show() and changes only width and height, so the
        // dialog wraps its content and keeps its other settings.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
    }


    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates the Arabic or default layout; both must contain every id looked up in
        // onViewCreated.
        return  inflater.inflate(if(Utility.getIsAr()) R.layout.new_cars_layout_ar else R.layout.new_cars_layout, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        searchKeyWord = view.findViewById(R.id.searchKeyWord)
        searchButton = view.findViewById(R.id.searchButton)
        collapsingToolbarLayout = view.findViewById(R.id.htab_collapse_toolbar)
        appBarLayout = view.findViewById(R.id.appbar)
        image = view.findViewById(R.id.image)
        close = view.findViewById(R.id.close)
        cardLifeStyle = view.findViewById(R.id.cardLifeStyle);
        filterLyt = view.findViewById(R.id.filterLyt);
        // Keeps a static reference so that showHideFilter in the companion can toggle this card
        // from outside the instance.
        filterLyt_=filterLyt;
        // MainActivity.isSearchNewClicked decides whether the filter card starts visible, and the
        // !! requires it to be set before this view is created.
        if(MainActivity.isSearchNewClicked!!){
            filterLyt_.visibility=View.VISIBLE
        }else{
            filterLyt_.visibility=View.GONE

        }
        // Parses the stored session, if any, so its uid can be compared with the uid saved in the
        // banner preference.
        val sessionsJson = Utility.getInstance().getDataByKey(context, "Sessions", "")
        var sessionsAdv: SessionsAdv? = null
        if (sessionsJson != null) {
            if (sessionsJson.length != 0) {
                sessionsAdv = Gson().fromJson<SessionsAdv>(sessionsJson, SessionsAdv::class.java)
            }
        }
        // The "LifeStyleShow_" value has the form "count#uid". A missing or empty value, a count
        // of 0, or a uid different from the current session's leaves the banner and its close
        // button visible. For example "1#abc" hides them only while the session uid is "abc".
        val showValue = Utility.getInstance().getDataByKey(context, "LifeStyleShow_", "")
        if (showValue != null) {
            if (showValue.length != 0) {
                var ShowMe = 0
                val ArrayShowMe = showValue.split("#").toList()

                // A value that does not split into exactly two parts keeps ShowMe at 0, so the
                // banner shows.
                if (ArrayShowMe.size == 2) {
                    ShowMe = Integer.parseInt(ArrayShowMe[0])
                    ShowMe = if (ArrayShowMe[1] == sessionsAdv!!.uid) ShowMe else 0
                }
                if (ShowMe == 0) {

                    close.visibility = View.VISIBLE
                    image.visibility = View.VISIBLE
                } else {
                    close.visibility = View.GONE
                    image.visibility = View.GONE
                }
            } else {
                close.visibility = View.VISIBLE
                image.visibility = View.VISIBLE
            }
        } else {
            close.visibility = View.VISIBLE
            image.visibility = View.VISIBLE
        }
        // Closing stores "1#uid" for the current session user and hides the banner. The other
        // branches dereference sessionsAdv, so they require a stored session.
        close.setOnClickListener {
            // Session and preference are read again at click time instead of reusing the values
            // parsed above, so they reflect any change made since the view was created.
            val authTokenSession =
                    Utility.getInstance().getDataByKey(context, "Sessions", "")
            var sessionsAdv: SessionsAdv? = null
            if (authTokenSession != null) {
                if (authTokenSession.length != 0) {
                    sessionsAdv = Gson().fromJson(authTokenSession, SessionsAdv::class.java)
                }
            }
            val showValue =
                    Utility.getInstance().getDataByKey(context, "LifeStyleShow_", "")
            if (showValue != null) {
                if (showValue.length != 0) {
                    var ShowMe = 0
                    val ArrayShowMe = showValue.split("#").toList()
                    if (ArrayShowMe.size == 2) {
                        ShowMe = Integer.parseInt(ArrayShowMe[0])
                        ShowMe = if (ArrayShowMe[1] == sessionsAdv!!.uid) ShowMe else 0
                    }
                    // Only a count of 0 is raised to 1 and written back; a non-zero count for the
                    // same uid leaves the banner as it is.
                    if (ShowMe == 0) {
                        ShowMe += 1
                        val newValue = "$ShowMe#"
                        Utility.getInstance().setDataBykeyValue(
                                context,
                                "LifeStyleShow_",
                                newValue + sessionsAdv!!.uid
                        )
                        close.visibility = View.GONE
                        image.visibility = View.GONE
                    }
                } else {
                    var ShowMe = 0
                    ShowMe += 1
                    val newValue = "$ShowMe#"
                    if (sessionsAdv != null) Utility.getInstance().setDataBykeyValue(
                            context,
                            "LifeStyleShow_",
                            newValue + sessionsAdv.uid
                    )
                    close.visibility = View.GONE
                    image.visibility = View.GONE
                }
            } else {
                var ShowMe = 0
                ShowMe += 1
                val newValue = "$ShowMe#"
                Utility.getInstance().setDataBykeyValue(
                        context,
                        "LifeStyleShow_",
                        newValue + sessionsAdv!!.uid
                )
                close.visibility = View.GONE
                image.visibility = View.GONE
            }
        }
        // Ad list for the current language, stored in the companion and read again by loadAds.
        advList = if (Utility.getIsAr()) {
            Utility.getAdvertismentDataListAr()
        } else {
            Utility.getAdvertismentDataListEn()

        }
        if (advList != null) {

            // Keeps only ads whose location id equals one fixed id; loadAds later shuffles and
            // places this subset.
            itFilter = StreamSupport.stream(advList)
                    .filter({ data: AdvertismentData -> data.location.id == "5fbe07b3fb6f200a10479bab" }).collect(
                            Collectors.toList()
                    )
                    Log.i("Ads******1stFrag", itFilter!!.size.toString()+"")

            Log.i("Ads****1stFrag", itFilter!!.size.toString() + "")

        }
        // Gives the presenter this fragment as both view interfaces and the host activity, which
        // must be attached at this point.
        newCarsPresenter = NewCarsPresenter(this, this, activity!!)
        progress = Utility.getInstance().ShowAlert(activity)
        recyclerView = view.findViewById(R.id.recycle)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        // Static copy used by loadAds, which sets the adapter on recyclerView_ rather than on
        // recyclerView.
        recyclerView_=recyclerView

        floatingActionMinus = view.findViewById(R.id.floatingActionMinus)
        floatingActionPlus = view.findViewById(R.id.floatingActionPlus)
        interval = view.findViewById(R.id.interval_textView)
        // Each key is "min-max" in whole dinars and is parsed by setViewStepper; the search code
        // treats the "1-1" entry, giving 1.0 for both bounds, as no price filter.
        intervalList = LinkedHashMap<String, String>()
        intervalList.put("1-1", "All prices")
        intervalList.put("1000-5000", "KD 1,000 - KD 5,000")
        intervalList.put("5000-10000", "KD 5,000 - KD 10,000")
        intervalList.put("10000-15000", "KD 10,000 - KD 15,000")
        intervalList.put("15000-20000", "KD 15,000 - KD 20,000")
        intervalList.put("20000-30000", "KD 20,000 - KD 30,000")
        intervalList.put("30000-40000", "KD 30,000 - KD 40,000")
        intervalList.put("40000-50000", "KD 40,000 - KD 50,000")
        intervalList.put("50000-80000", "KD 50,000 - KD 80,000")
        intervalList.put("80000-100000", "KD 80,000 - KD 100,000")
        intervalList.put("110000-140000", "KD 110,000 - KD 140,000")
        intervalList.put("140000-170000", "KD 140,000 - KD 170,000")
        intervalList.put("170000-200000", "KD 170,000 - KD 200,000")
        intervalListAr = LinkedHashMap<String, String>()
        intervalListAr.put("1-1", "كل الأسعار")
        intervalListAr.put("1000-5000", "دك 1,000 - دك 5,000")
        intervalListAr.put("5000-10000", "دك 5,000 - دك 10,000")
        intervalListAr.put("10000-15000", "دك 10,000 - دك 15,000")
        intervalListAr.put("15000-20000", "دك 15,000 - دك 20,000")
        intervalListAr.put("20000-30000", "دك 20,000 - دك 30,000")
        intervalListAr.put("30000-40000", "دك 30,000 - دك 40,000")
        intervalListAr.put("40000-50000", "دك 40,000 - دك 50,000")
        intervalListAr.put("50000-80000", "دك 50,000 - دك 80,000")
        intervalListAr.put("80000-100000", "دك 80,000 - دك 100,000")
        intervalListAr.put("110000-140000", "دك 110,000 - دك 140,000")
        intervalListAr.put("140000-170000", "دك 140,000 - دك 170,000")
        intervalListAr.put("170000-200000", "دك 170,000 - دك 200,000")
        // Only the keys are used, and insertion order puts "1-1" at index 0.
        intervalPosition = ArrayList<String>()
        for ((key, value) in intervalList) {
            intervalPosition.add(key)

        }
        // Starts on all prices, so minValue and maxValue become 1.0 and the minus button starts
        // disabled.
        setViewStepper(0)
        // Hides the search button while the field holds text and shows it again when the field is
        // cleared.
        searchKeyWord!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    searchButton!!.visibility = View.INVISIBLE
                } else {
                    searchButton!!.visibility = View.VISIBLE
                }
            }
        })
        // Pressing done on the keyboard searches by keyword alone, with no price range. An empty
        // keyword sends nothing, but the action is still reported as handled, which consumes it.
        searchKeyWord!!.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val data = java.util.LinkedHashMap<String, String>()
                val my_key_word: CharSequence = searchKeyWord!!.text.toString()
                if (my_key_word.isNotEmpty()) {
                    data["ShowFullData"] = "true"
                    data["KeyWord"] = searchKeyWord!!.text.toString()
                    newCarsPresenter.GetAllNewCars(data)
                }
                handled = true
            }
            handled
        }
        searchButton!!.setOnClickListener(View.OnClickListener {

            val data = java.util.LinkedHashMap<String, String>()
            // Both bounds at 0.0 means setViewStepper has not run, so calling it with the current
            // position fills them first.
            if ((minValue == 0.0) && (maxValue == 0.0)) {

                setViewStepper(position)

            }

            data["ShowFullData"] = "true"
            // The "1-1" range gives 1.0 for both bounds and sends no price fields. Any other range
            // sends its bounds as whole numbers; for example "20000-30000" sends StartPrice
            // "20000" and EndPrice "30000".
            if ((minValue != 1.0) && (maxValue != 1.0)) {

                data["StartPrice"] = minValue.toInt().toString()
                data["EndPrice"] = maxValue.toInt().toString()
            }
            newCarsPresenter.GetAllNewCars(data)

        })
        // Makes come from the JSON stored under "all_dist_brands"; a missing or empty value leaves
        // the empty list.
        val dist_brandsJson = Utility.getInstance().getDataByKey(activity, "all_dist_brands", "")
        dist_brands = ArrayList<CarMakeJsonData>()
        if (dist_brandsJson != null) {
            if (dist_brandsJson.length != 0) {
                dist_brands = Gson().fromJson<List<CarMakeJsonData>>(
                        dist_brandsJson, object : TypeToken<List<CarMakeJsonData>>() {}.type
                )
            }
        }
        // Three sorts in a row, with the last key deciding first: featured makes come first, then
        // higher order values, and the make-name comparator breaks the remaining ties. This works
        // because sorted on an ordered stream keeps the earlier order among equal elements.
        dist_brands = StreamSupport.stream(dist_brands).sorted { obj1: CarMakeJsonData?, anotherString: CarMakeJsonData? ->
            val myComparatorByMakeName = MyComparatorByMakeName()
            myComparatorByMakeName.compare(obj1, anotherString)
        }
                .sorted { o1: CarMakeJsonData?, o2: CarMakeJsonData? ->
                    o2!!.order.compareTo(
                            o1!!.order
                    )
                }
                .sorted { o1: CarMakeJsonData, o2: CarMakeJsonData ->
                    o2.isfeatured.compareTo(
                            o1.isfeatured
                    )
                }.collect(Collectors.toList());

        // Mutable copy of the sorted makes that loadAds splices ads into; row clicks index into
        // this same list, so it must match what the adapter shows.
        dist_brandsWithAds = ArrayList<Any>()
        if (dist_brands != null) {
            dist_brandsWithAds!!.addAll(dist_brands!!)
        }
        loadAds()

        // Any press re-enables plus, and stepping down to index 0 disables minus, so position
        // can't drop below 0.
        floatingActionMinus.setOnClickListener {
            (floatingActionPlus).backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#ce4b63"))
            (floatingActionPlus).isEnabled = true
            if (position > 0) {
                position--
                setViewStepper(position)
                if (position == 0) {
                    (floatingActionMinus).backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#c6c6c6"))
                    (floatingActionMinus).isEnabled = false
                }
            }
        }
        // Any press re-enables minus, and stepping up to the last index disables plus. That index
        // is intervalList.size - 1, which is 12 for the 13 ranges here.
        floatingActionPlus.setOnClickListener(View.OnClickListener {
            (floatingActionMinus).backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#ce4b63"))
            (floatingActionMinus).isEnabled = true
            if (position < intervalList.size - 1) {
                position++
                setViewStepper(position)
                if (position == intervalList.size - 1) {
                    (floatingActionPlus).backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor("#c6c6c6"))
                    (floatingActionPlus).isEnabled = false
                }
            }
        })

        recyclerView.addOnItemTouchListener(
                RecyclerItemClickListener(
                        activity,
                        object : RecyclerItemClickListener.OnItemClickListener {
                            // The position parameter is the tapped row and hides the fragment's
                            // position field. Only make rows start a search, filtered by make id
                            // and the current price range; ad rows are ignored here.
                            override fun onItemClick(view: View?, position: Int) {
                                if (dist_brandsWithAds!![position] is CarMakeJsonData) {
                                    val data = java.util.LinkedHashMap<String, String>();
                                    data["ShowFullData"] = "true";
                                    data["Make"] = (dist_brandsWithAds!![position] as CarMakeJsonData).id;
                                    if (minValue != 1.0e0 && maxValue != 1.0e0) {
                                        data["StartPrice"] = java.lang.String.valueOf(minValue.toInt())
                                        data["EndPrice"] = java.lang.String.valueOf(maxValue.toInt())
                                    }
                                    newCarsPresenter.GetAllNewCars(data);
                                }
                            }
                        })
        )
        // Loads the lifestyle banner image resized to the screen width with a height of 200.
        val width = Utility.getInstance().getWidth(context as AppCompatActivity)
        ToolsLoadStatImages.displayImageViewWithBitmapResize(activity!!, image, width, 200, R.drawable.livestyle)

        // Tapping the lifestyle card opens UserPrefsActivity.
        cardLifeStyle.setOnClickListener {
            val intent = Intent(activity, UserPrefsActivity::class.java)
            startActivity(intent)
        }
    }


    /**
     * Shuffles the location-filtered ads and inserts them into dist_brandsWithAds, then builds a
     * new adapter over that list and attaches it to recyclerView_. It reads companion fields
     * filled in onViewCreated, so it must run after them.
     */
    fun loadAds() {
        if (advList != null) {
            if (advList!!.size > 0) {
                if (itFilter!!.size >= 0) {
                    Log.i("Ads****BeforeShuffle", Gson().toJson(itFilter))
                    Collections.shuffle(itFilter)
                    Log.i("Ads****AfterShuffle", Gson().toJson(itFilter))
                    for (i in 0 until itFilter!!.size) {
                        // one ad after every "advPlacedAfter" brands
                        val index = Utility.getAdvPlacedAfter() * (i + 1) + i
                        // With advPlacedAfter = 3, ad 0 goes to index 3, ad 1 to 7 and ad 2 to 11.
                        // Each earlier insert shifts the list, which leaves 3 makes between ads.
                        // An index at or past the current size is skipped, so ads that would fall
                        // beyond the end of the list are not added.
                        if (index < dist_brandsWithAds!!.size) dist_brandsWithAds!!.add(
                                index,
                                itFilter!![i]
                        )
                    }
                }
            }
        }
        if (dist_brandsWithAds != null) {
            stringToRemove = ArrayList()
            // Uses MainActivity.activity as the context and the companion's animation_type; the
            // null argument is passed through as given.
            newCarsDistRecycleAdapter =
                    NewCarsDistWithAdsRecycleAdapter(MainActivity.activity, dist_brandsWithAds!!, null, animation_type)
            recyclerView_.adapter = newCarsDistRecycleAdapter
        }
    }

    /**
     * Calls the adapter's static pausePlayer so playback stops when this view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
       NewCarsDistWithAdsRecycleAdapter.pausePlayer()
    }

    /**
     * State here is shared by every instance, and the lateinit view references are valid only
     * after onViewCreated has run at least once.
     */
    companion object {
        private var isReload = false
        private var animation_type = 1

        private var advList: List<AdvertismentData>? = null
        private var itFilter: List<AdvertismentData>? = null

        private var dist_brands: List<CarMakeJsonData>? = null
        /**
         * Readable from outside but assigned only inside this class; it holds makes and ads
         * together, hence the type Any.
         */
        var dist_brandsWithAds: MutableList<Any>? = null
            private set
        @SuppressLint("StaticFieldLeak")
        lateinit var recyclerView_: RecyclerView;
        lateinit var filterLyt_: CardView


        private var stringToRemove: List<String>? = null

        @SuppressLint("StaticFieldLeak")
        lateinit var newCarsDistRecycleAdapter: NewCarsDistWithAdsRecycleAdapter
        lateinit var fragment: newCarsFragment

        /**
         * Also records the new fragment in the companion's fragment field.
         */
        fun newInstance(): newCarsFragment {
            fragment = newCarsFragment()
            return fragment
        }

        /**
         * Toggles the filter card of the most recently created view; filterLyt_ is lateinit, so
         * calling this before any onViewCreated throws.
         */
        fun showHideFilter(isShow: Boolean) {
            if (isShow) {

                filterLyt_.visibility = View.VISIBLE;
            } else {

                filterLyt_.visibility = View.GONE;
            }

        }

    }
}
