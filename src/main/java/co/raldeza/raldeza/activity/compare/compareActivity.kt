/*
 * Shows two new cars side by side. Each slot gets an image, title, price, rating and review count,
 * and once both slots hold a car, ten spec sections are rebuilt and handed to a RecyclerView.
 * onCreate binds the widgets into companion fields, fills the section headings and restores cars
 * already picked, so the static UpdateCars1 and UpdateCars2 can also be driven from other classes.
 * Each UpdateList builder writes one row per spec into its own companion list, drops rows with
 * nothing to compare and removes its heading when no rows remain. All of this state is static and
 * outlives the activity until onDestroy clears the two selections on finish.
 */
package co.raldeza.raldeza.activity.compare

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.CompareNewCarsDetailsRecycleAdapter
import co.raldeza.raldeza.tools.RatingBarVectorFix
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility
import com.google.firebase.analytics.FirebaseAnalytics
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.CompareCustomModel
import io.swagger.client.model.CustomNewCarData
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Implements the progress and error callbacks of BasicsViewInterface on top of a layout chosen by
 * language. Almost all state lives in the companion object, so other code can reach the widgets
 * and the two selections without holding a reference to this instance.
 */
class compareActivity : AppCompatActivity(), BasicsViewInterface
{

    // Built once in onCreate. Because the field is lateinit, showProgressBar and hideProgressBar
    // throw if they are called before onCreate has assigned it.
    lateinit var progress : Utility.TransparentProgressDialog
    // Keeps only the most recent toast. Each of the three toast methods overwrites it before
    // calling show.
    lateinit     var mdToast: MDToast

     // Header text view. onCreate sets its label once from the language flag, and nothing else in
     // this class changes it.
     lateinit var name : TextView
    // Holds the "from" intent extra. Any non-empty value makes onCreate load both cars from
    // Utility instead of keeping whatever the companion fields already held.
    var from : String? = null

    lateinit var imgLogoCar1: AppCompatImageView
    lateinit var imgLogoCar2: AppCompatImageView

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Runs first so the AppCompat delegate is ready before setContentView and
        // setSupportActionBar are called below.
        super.onCreate(savedInstanceState)

        // Both layouts must define every view id that onCreate and initView look up, because each
        // result is stored in a non-null field.
        if(Utility.getIsAr()){
            setContentView(R.layout.compare_activity_ar)
        }
        else{
            setContentView(R.layout.compare_activity_en)
        }

        // The dialog is created once per activity instance. showProgressBar and hideProgressBar
        // then reuse it instead of building new dialogs.
        progress = Utility.getInstance().ShowAlert(this)

        // The screen is reported as "CarsComparing" for both the screen name and the class
        // override, so visits from the Arabic and the English layout are counted under the same
        // label.
        var mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this, "CarsComparing", "CarsComparing")

        // The header is looked up here rather than in initView, so it is the one widget kept on
        // the instance instead of in the companion.
        name = findViewById(R.id.name)
        // The label is chosen by the same flag that picked the layout. It is fixed text in the
        // code, not a string resource, so both spellings are changed here.
        name.text = if (Utility.getIsAr()) "قارن جنبًا إلى جنب" else "COMPARE SIDE BY SIDE"

        // Must be set before initView, whose layout manager is built from appactivity.
        appactivity = this
        // Fresh heading lists on every onCreate drop whatever a previous instance left in the
        // static fields. The ten headings are added back just below in display order.
        listEn = java.util.ArrayList()
        listAr = java.util.ArrayList()

        // Every row list starts empty, so reading any of them before both cars are chosen does not
        // hit an uninitialized lateinit. Each builder replaces its list again on every rebuild.
        listMainFact = java.util.ArrayList()
        listInterior = java.util.ArrayList()
        listExterior = java.util.ArrayList()
        listEngine = java.util.ArrayList()
        listFuel = java.util.ArrayList()
        listParking = java.util.ArrayList()
        listIntertainment = java.util.ArrayList()
        listConvienience = java.util.ArrayList()
        listSafety = java.util.ArrayList()
        listDimensions = java.util.ArrayList()
        // These ten headings must match sectionHeadingsEn in order and spelling, because each
        // builder removes its heading by exact string match. The convenience heading contains a
        // double space, and the remove calls copy that double space.
        listEn.add("Quick Main Facts")
        listEn.add("Interior Details")
        listEn.add("Exterior Details")
        listEn.add("Engine Details")
        listEn.add("Fuel Efficiency Details")
        listEn.add("Parking Assist Features")
        listEn.add("Infotainment Features")
        listEn.add("Convenience  Features")
        listEn.add("Safety Features")
        listEn.add("Dimensions")


        // The Arabic headings sit at the same positions as the English ones. Builders always
        // remove a heading from both lists together, so the two lists stay aligned item for item.
        listAr.add("أهم المواصفات")
        listAr.add("المواصفات الداخلية")
        listAr.add("المواصفات الخارجية")
        listAr.add("المحرّك")
        listAr.add("كفاءة استهلاك الوقود")
        listAr.add("أنظمة المساعدة على الاصطفاف")
        listAr.add("أنظمة الترفيه")
        listAr.add("أنظمة الرفاهية")
        listAr.add("أنظمة الأمان")
        listAr.add("أبعاد السيارة")

        // Binds the widget fields that the listeners below and UpdateCars1 or UpdateCars2 use.
        // Calling either update before this line would read an uninitialized lateinit view and
        // throw.
        initView()

        // The listeners are attached only after initView has bound cars1 and cars2, since the
        // companion fields are empty until then.
        cars1.setOnClickListener(SelectFirstCarClickListener)
        cars2.setOnClickListener(SelectSecondCarClickListener)

        // Both listeners receive this activity instance. They sit on interested1 and interested2,
        // which stay hidden until UpdateCars1 or UpdateCars2 makes them visible.
        interested1.setOnClickListener(CarDetailsClickListener(this))
        interested2.setOnClickListener(CompareActivityClickListener(this))

        // getStringExtra returns null when the extra is absent. Both null and an empty string skip
        // the restore below.
        from = intent.getStringExtra("from")

        // Coming from another screen: take the cars already picked there
        if (!from.isNullOrEmpty()) {
            // Both slots are overwritten, even when Utility holds only one car. A null from
            // Utility therefore clears a choice the companion field still held.
            cars1DetailsSelected = Utility.getCars1()
            cars2DetailsSelected = Utility.getCars2()
        }

        // When both cars are set, UpdateCars1 already finds both selections non-null and builds
        // the full table. UpdateCars2 then builds it a second time, sends a second analytics event
        // and leaves its own adapter on screen. With only one car, just that slot's header is
        // filled.
        cars1DetailsSelected?.let {car1 -> UpdateCars1(car1)}
        cars2DetailsSelected?.let {car2 -> UpdateCars2(car2)}
    }

    // Looks up every widget into the shared companion fields, then sets up the list layout and the
    // toolbar. The fields are static, so each new instance rebinds them to its own views and the
    // companion always points at the newest screen.
    fun initView() {
        titleValue1 = findViewById(R.id.titleValue1)
        titleValue2 = findViewById(R.id.titleValue2)
        cars1 = findViewById(R.id.cars1)
        cars2 = findViewById(R.id.cars2)
        addCars1 = findViewById(R.id.addCars1)
        addCars2 = findViewById(R.id.addCars2)
        topValueLyn = findViewById(R.id.topValueLyn)
        priceCars1 = findViewById(R.id.priceCars1)
        priceCars2 = findViewById(R.id.priceCars2)
        reviewValuesCar1 = findViewById(R.id.reviewValuesCar1)
        reviewValuesCar2 = findViewById(R.id.reviewValuesCar2)
        materialRatingBarCar1 = findViewById(R.id.materialRatingBarCar1)
        materialRatingBarCar2 = findViewById(R.id.materialRatingBarCar2)
        interested1 = findViewById(R.id.interested1)
        interested2 = findViewById(R.id.interested2)
        // The RecyclerView is bound here but stays hidden until the first complete pair of cars.
        recycle = findViewById(R.id.recycle)

        // Uses appactivity, which onCreate sets before calling this method. The vertical
        // LinearLayoutManager stacks the section cards one under another.
        val layoutManager = LinearLayoutManager(appactivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycle.layoutManager = layoutManager
        val toolbar = findViewById<Toolbar>(R.id.mToolbar)
        // setSupportActionBar has to run before the supportActionBar reads below. Otherwise
        // supportActionBar is null and the !! throws.
        setSupportActionBar(toolbar)
        // A null title hides the app name, so only the layout's own header text shows in the
        // toolbar area.
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The home_offer drawable replaces the default up arrow. A press still reports
        // android.R.id.home, which onOptionsItemSelected handles.
        val drawable = resources.getDrawable(R.drawable.home_offer)

        supportActionBar!!.setHomeAsUpIndicator(drawable)

    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true after inflating menu_basic makes its items appear in the toolbar.
        menuInflater.inflate(R.menu.menu_basic, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The up icon finishes the activity. isFinishing is then true, so onDestroy also clears
        // both selections in the companion and in Utility.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Every item, home included, is still passed to the superclass, and this method returns
        // whatever the superclass answers.
        return super.onOptionsItemSelected(item)
    }


    override fun showProgressBar() {
        // Shows the dialog built in onCreate. Nothing here prevents showing it a second time while
        // it is already visible.
        progress.show()

    }

    override fun hideProgressBar() {
        // The isShowing check makes this harmless on an already hidden dialog, for example when a
        // hide follows another hide with no show in between.
        if (progress.isShowing) {
            progress.dismiss()
        }
    }

    /**
     * appactivity must be assigned before any toast is shown, or this throws. Each call replaces
     * mdToast, so only the latest toast is kept.
     */
    override fun displayError(msg: String) {
        // Builds a long, error-styled toast on appactivity rather than this, so it is tied to
        // whichever instance last ran onCreate.
        mdToast = MDToast.makeText(
                appactivity,
                msg,
                MDToast.LENGTH_LONG,
                MDToast.TYPE_ERROR
        )
        mdToast.show()
    }

    // Works like displayError but styled as success. It also depends on appactivity being set and
    // replaces mdToast.
    fun showToast(msg: String) {

        mdToast = MDToast.makeText(
                appactivity,
                msg,
                MDToast.LENGTH_LONG,
                MDToast.TYPE_SUCCESS
        )
        mdToast.show()
    }

    // Warning-styled variant. Like the other two toast methods, it uses the shared appactivity and
    // keeps only the newest toast in mdToast.
    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(
                appactivity,
                msg,
                MDToast.LENGTH_LONG,
                MDToast.TYPE_WARNING
        )
        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {

    }


    /**
     * Clearing both selections here and in Utility when the activity is finishing means the next
     * comparison starts with no cars picked, since companion fields outlive this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed for a configuration change such as
        // rotation. The selections then survive, and the recreated screen shows them again through
        // the let calls at the end of onCreate.
        if (isFinishing) {
            cars1DetailsSelected = null
            cars2DetailsSelected = null
            // Utility is cleared as well. Otherwise a later launch with a "from" extra would copy
            // the old cars straight back into both slots.
            Utility.setCars1(null)
            Utility.setCars2(null)
        }
    }

    // Static state shared by every instance and by other classes: the bound widgets, the two
    // selected cars, the heading lists, one row list per section and the adapter. Values outlive
    // the activity, so onCreate rebinds the widgets and resets the lists before anything reads
    // them.
    companion object {

        /**
         * These widgets are bound by initView and belong to the most recently created screen.
         * Touching them before that screen's onCreate has run throws, because they are lateinit.
         */
        lateinit var interested1 : TextView
        lateinit var interested2 : TextView
        /**
         * Rating bars for the two slots. UpdateCars1 and UpdateCars2 set them to five stars and
         * fill them with the truncated review value.
         */
        lateinit var materialRatingBarCar1 : RatingBarVectorFix
        lateinit var materialRatingBarCar2 : RatingBarVectorFix
        /**
         * Set in onCreate. It is the context for the toasts, the car images, the analytics call,
         * the layout manager and the adapter.
         */
        lateinit var appactivity : AppCompatActivity
        @JvmField var listEn : MutableList<String> = ArrayList()
        @JvmField var listAr : MutableList<String> = ArrayList()
        /**
         * One list per section. Each row is a CompareCustomModel with En and Ar titles and one
         * display string per car, and each list is replaced wholesale by its builder.
         */
        lateinit var listMainFact: MutableList<CompareCustomModel>
        lateinit var listInterior: MutableList<CompareCustomModel>
        @JvmField var listExterior: MutableList<CompareCustomModel> = ArrayList()
        lateinit var listEngine: MutableList<CompareCustomModel>
        lateinit var listFuel: MutableList<CompareCustomModel>
        @JvmField var listParking: MutableList<CompareCustomModel> = ArrayList()
        lateinit var listIntertainment: MutableList<CompareCustomModel>
        @JvmField var listConvienience: MutableList<CompareCustomModel> = ArrayList()
        lateinit var listSafety: MutableList<CompareCustomModel>
        lateinit var listDimensions: MutableList<CompareCustomModel>
        /**
         * Assigned only when both cars are chosen. Reading it earlier throws, because it is
         * lateinit with no default.
         */
        lateinit var adapter : CompareNewCarsDetailsRecycleAdapter
        /**
         * Bound by initView. UpdateCars1 and UpdateCars2 show it and swap its adapter once both
         * slots are filled.
         */
        lateinit var recycle  : RecyclerView
        /**
         * Header card holding both slots. Either update makes it visible, so it appears as soon as
         * the first car is chosen.
         */
        lateinit var topValueLyn  : androidx.cardview.widget.CardView
        lateinit var cars1  : ImageView
        lateinit var cars2  : ImageView
        /**
         * Empty-slot placeholders. Each update hides its own placeholder and never shows it again,
         * so a slot cannot return to empty while this screen is shown.
         */
        lateinit var addCars1  : ImageView
        lateinit var addCars2  : ImageView
         lateinit var priceCars1  : TextView
        lateinit var priceCars2  : TextView
        lateinit var titleValue1: TextView
        lateinit var titleValue2: TextView
        lateinit var reviewValuesCar1: TextView
        lateinit var reviewValuesCar2: TextView
        /**
         * Image path of the car shown most recently. It is set only when that car's model id is
         * non-empty, so it can still hold the other slot's path, or be unset.
         */
        lateinit var path : String

        /**
         * The two chosen cars, where null means the slot is empty. The spec table is built only
         * while both are non-null, and onDestroy resets both when the activity finishes.
         */
        @JvmField var cars1DetailsSelected : CustomNewCarData? = null
        @JvmField var cars2DetailsSelected : CustomNewCarData? = null

        // The section builders and the screens that open this one use the accessor form.
        fun getCars1DetailsSelected() = cars1DetailsSelected
        fun getCars2DetailsSelected() = cars2DetailsSelected
        /**
         * Only slot one has a setter here. It stores the car without touching any widget, so
         * UpdateCars1 is still needed to show it.
         */
        fun setCars1DetailsSelected(value: CustomNewCarData?) { cars1DetailsSelected = value }
        fun getListEn() = listEn
        fun getListAr() = listAr
        fun getListExterior() = listExterior
        /**
         * Swaps the list reference, so any code still holding the previous list keeps the old
         * rows.
         */
        fun setListExterior(value: MutableList<CompareCustomModel>) { listExterior = value }
        fun getListParking() = listParking
        fun setListParking(value: MutableList<CompareCustomModel>) { listParking = value }
        fun getListConvienience() = listConvienience
        fun setListConvienience(value: MutableList<CompareCustomModel>) { listConvienience = value }

        // The section headings in display order, as a comparison starts with them.
        val sectionHeadingsEn = listOf("Quick Main Facts", "Interior Details", "Exterior Details",
                "Engine Details", "Fuel Efficiency Details", "Parking Assist Features",
                "Infotainment Features", "Convenience  Features", "Safety Features", "Dimensions")
        /**
         * Read-only templates. Index i in the Arabic list names the same section as index i in the
         * English list, and every builder's remove call must match these strings exactly.
         */
        val sectionHeadingsAr = listOf("أهم المواصفات", "المواصفات الداخلية", "المواصفات الخارجية",
                "المحرّك", "كفاءة استهلاك الوقود", "أنظمة المساعدة على الاصطفاف",
                "أنظمة الترفيه", "أنظمة الرفاهية", "أنظمة الأمان", "أبعاد السيارة")

        /**
         * Copies the templates into new mutable lists, so removals from the previous rebuild do
         * not carry over. If Engine Details was dropped for one pair of cars, the next pair starts
         * again with all ten headings.
         */
        private fun resetSectionHeadings() {
            listEn = sectionHeadingsEn.toMutableList()
            listAr = sectionHeadingsAr.toMutableList()
        }

        /**
         * Fills slot one's header from value. When slot two is also filled, it rebuilds every
         * section and the list. It needs onCreate to have run for the current screen, since the
         * widgets and appactivity are lateinit, and it reads value.model and, for a full pair,
         * both cars' dealer with no null checks.
         */
        fun UpdateCars1(value: CustomNewCarData) {
            cars1DetailsSelected = value
            // Hides the empty-slot placeholder and reveals the shared header card. Either filled
            // slot is enough to make the card visible.
            addCars1!!.visibility = View.GONE
            topValueLyn!!.visibility = View.VISIBLE
            var image = ""
            // Without a model id, the image path stays an empty string for
            // displayImageViewOriginal, and path keeps its previous value.
            if (!value.model.id.isNullOrEmpty()) {
                image = Utility.getInstance().getCarsImage(appactivity, value.model.id)
                path = image
            }
            Tools.displayImageViewOriginal(appactivity, cars1, image)
            // The title goes through Utility.getValue rather than being used directly, the same
            // helper the spec builders use for name-like fields.
            titleValue1!!.text = Utility.getInstance().getValue(value.title)
            priceCars1!!.visibility = View.VISIBLE
            // The US locale keeps the decimal separator a '.', and the pattern "0.###" prints no
            // grouping separator and at most three decimals.
            val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            formatter.applyPattern("0.###")
            // A price of zero or less leaves the price label visible but empty.
            if (value.price > 0) {
                // Prices over 1000 are shown in thousands through getFormatedAmount, with every
                // '.' in the result turned into ','. Prices above 0 and up to 1000 go to the
                // branch below, and exactly 1000 lands there too.
                if (value.price > 1000) {
                    priceCars1!!.text = ((if (Utility.getIsAr()) Utility.getInstance()
                            .getFormatedAmount(value
                            .price / 1000) + " دك" else (Utility.getInstance()
                            .getFormatedAmount(value
                            .price / 1000) + " KD"))!!.replace(".", ","))
                } else {
                    // Math.round makes a whole number before formatting. For example, 850.4 prints
                    // as "850 KD", 999.6 as "1000 KD" and 0.4 as "0 KD", with the Arabic suffix
                    // used instead when the language flag is set.
                    priceCars1!!.text = ((if (Utility.getIsAr())  formatter.format(Math
                            .round(value
                            .price)) + " دك" else (formatter.format(Math
                            .round(value
                            .price)) + " KD"))!!.replace(".", ","))
                }
            } else {
                priceCars1!!.text = ""
            }
            // The rating, review count and interested1 control appear only once a car fills this
            // slot.
            materialRatingBarCar1!!.visibility = View.VISIBLE
            reviewValuesCar1!!.visibility = View.VISIBLE
            interested1!!.visibility = View.VISIBLE
            materialRatingBarCar1!!.numStars = 5
            // The review value is truncated, not rounded, so 4.7 becomes 4 and 0.9 becomes 0.
            materialRatingBarCar1!!.setProgress(value.reviewValue.toFloat().toInt())
            materialRatingBarCar1!!.setClickable(false)
            // reviewCount is cut to an Int before printing. A count of 12 gives "12 reviews" in
            // English or "12 تقييم" in Arabic.
            reviewValuesCar1!!.text = value.reviewCount.toInt().toString() + " " + if (Utility.getIsAr()) "تقييم" else "reviews"
            // The full rebuild runs only when both slots hold a car. With one car, the header is
            // shown but the spec list is left as it was.
            if (cars1DetailsSelected != null && cars2DetailsSelected != null) {
                // Car ids are joined as "car1:car2", for example "15:42", and dealer ids are
                // joined the same way, always in slot order whichever slot was filled last.
                val carsDetailIds = (cars1DetailsSelected!!.id
                    .toString() + ":" + cars2DetailsSelected!!.id)
                val dealerId1Ids = (cars1DetailsSelected!!.dealer.id
                    .toString() + ":" + cars2DetailsSelected!!.dealer.id)
                ToolsStats.trackInteraction(appactivity, "Cars", "Compare", "Cars", carsDetailIds, dealerId1Ids)
                // Headings are restored before the builders run, because each builder may remove
                // its own heading. Resetting after the builders would undo those removals and
                // leave empty sections in the list.
                resetSectionHeadings()
                // The ten builders run in heading order. Each one writes only its own row list and
                // removes only its own heading, so swapping two of them does not change the
                // result.
                UpdateListDetailsMainFact()
                UpdateListIntertiorDetails()
                UpdateListExteriorDetails()
                UpdateListEngineDetails()
                UpdateListFuelDetails()
                UpdateListParkingDetails()
                UpdateListInfotainementDetails()
                UpdateListConvienienceDetails()
                UpdateListSafetyDetails()
                UpdateListDimensionDetails()
                // The list becomes visible only here, so it stays hidden until the first complete
                // pair of cars.
                recycle!!.visibility = View.VISIBLE
                // A new adapter is made on every rebuild, with the heading list for the current
                // language, null and 1. It replaces the previous adapter on the RecyclerView.
                adapter = appactivity?.let { CompareNewCarsDetailsRecycleAdapter(appactivity, if (Utility.getIsAr()) listAr else listEn, null, 1) }!!
                recycle!!.adapter = adapter
            }
        }

        /**
         * Mirrors UpdateCars1 for slot two, writing the second set of header widgets. The rebuild
         * at the end is the same, so either update can be the one that completes the pair.
         */
        fun UpdateCars2(value: CustomNewCarData) {
            cars2DetailsSelected = value
            addCars2!!.visibility = View.GONE
            topValueLyn!!.visibility = View.VISIBLE
            var image = ""
            // As in slot one, a missing model id leaves the image empty and path unchanged.
            if (!value.model.id.isNullOrEmpty()) {
                image = Utility.getInstance().getCarsImage(appactivity, value.model.id)
                path = image
            }
            Tools.displayImageViewOriginal(appactivity, cars2, image)
            titleValue2!!.text = Utility.getInstance().getValue(value.title)
            priceCars2!!.visibility = View.VISIBLE
            val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            formatter.applyPattern("0.###")
            // Same price rules as slot one. Zero or below clears the label, above 1000 goes
            // through getFormatedAmount in thousands, and anything else prints as a rounded whole
            // number.
            if (value.price > 0) {
                if (value.price > 1000) {
                    priceCars2!!.text = ((if (Utility.getIsAr()) Utility.getInstance()
                            .getFormatedAmount(value
                            .price / 1000) + " دك" else (Utility.getInstance()
                            .getFormatedAmount(value
                            .price / 1000) + " KD"))!!.replace(".", ","))
                } else {
                    priceCars2!!.text = ((if (Utility.getIsAr())  formatter.format(Math
                            .round(value
                            .price)) + " دك" else (formatter.format(Math
                            .round(value
                            .price)) + " KD"))!!.replace(".", ","))
                }
            } else {
                priceCars2!!.text = ""
            }
            reviewValuesCar2!!.visibility = View.VISIBLE
            materialRatingBarCar2!!.visibility = View.VISIBLE
            // interested2 only becomes visible here. The listener attached in onCreate has been
            // waiting on it since then.
            interested2!!.visibility = View.VISIBLE
            materialRatingBarCar2!!.numStars = 5
            // Truncates like slot one, so a review value of 3.9 shows three as its progress.
            materialRatingBarCar2!!.setProgress(value.reviewValue.toFloat().toInt())
            materialRatingBarCar2!!.setClickable(false)
            reviewValuesCar2!!.text = value.reviewCount.toInt().toString() + " " + if (Utility.getIsAr()) "تقييم" else "reviews"
            if (cars1DetailsSelected != null && cars2DetailsSelected != null) {
                // value is the car just stored in cars2DetailsSelected, so this id string matches
                // the one UpdateCars1 would build for the same pair.
                val carsDetailIds = (cars1DetailsSelected!!.id
                    .toString() + ":" + value.id)
                val dealerIds = (cars1DetailsSelected!!.dealer.id
                    .toString() + ":" + cars2DetailsSelected!!.dealer.id)
                ToolsStats.trackInteraction(appactivity, "Cars", "Compare", "Cars", carsDetailIds, dealerIds)
                // Same reset-then-build order as in UpdateCars1. The heading lists must be whole
                // again before any builder removes from them.
                resetSectionHeadings()
                UpdateListDetailsMainFact()
                UpdateListIntertiorDetails()
                UpdateListExteriorDetails()
                UpdateListEngineDetails()
                UpdateListFuelDetails()
                UpdateListParkingDetails()
                UpdateListInfotainementDetails()
                UpdateListConvienienceDetails()
                UpdateListSafetyDetails()
                UpdateListDimensionDetails()
                recycle!!.visibility = View.VISIBLE
                // Builds a fresh adapter exactly as UpdateCars1 does, so the list on screen
                // reflects whichever update ran last.
                adapter = appactivity?.let { CompareNewCarsDetailsRecycleAdapter(appactivity, if (Utility.getIsAr()) listAr else listEn, null, 1) }!!
                recycle!!.adapter = adapter
            }
        }

        /**
         * This method to add all specification
         */

        fun UpdateListDetailsMainFact() {
            // A new list is created on each call, so rows never pile up across rebuilds.
            compareActivity.listMainFact = arrayListOf()

            // Each row pairs an En/Ar title with one display string per car. Any missing link in
            // the ?. chain, including an empty slot, shows as "-".
            var model = CompareCustomModel()

            model.title.put("En", "Brand")
            model.title.put("Ar", "البراند")
            // Name-like fields go through Utility.getValue before the emptiness test, and the same
            // call is made again for the value that is stored. A null or empty result becomes "-".
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.brand?.name)?.isNotEmpty() == true)
                Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.brand?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.brand?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.brand?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Model")
            model.title.put("Ar", "الموديل")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.model?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.model?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.model?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.model?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Trim")
            model.title.put("Ar", "الفئة")
            // Trim, model year, seating capacity, trunk capacity, payload, doors and number of
            // gears are plain string fields, used as they are, with "-" for null or empty.
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.name?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.name else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.name?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.name else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Model Year")
            model.title.put("Ar", "سنة الصنع")
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.modelYear?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.modelYear else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.modelYear?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.modelYear else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Model Body")
            model.title.put("Ar", "شكل البودي")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.modelBody?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.modelBody?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.modelBody?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.modelBody?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Engine")
            model.title.put("Ar", "المحرّك")
            // Here the engine field itself, not a name inside it, is passed through
            // Utility.getValue.
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.engine)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.engine) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.engine)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.engine) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Engine Type")
            model.title.put("Ar", "نوع المحرّك")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.engineType?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.engineType?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.engineType?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.engineType?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Seating Capacity")
            model.title.put("Ar", "عدد الركّاب")
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.seatingCapacity?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.seatingCapacity else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.seatingCapacity?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.seatingCapacity else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Max Trunk Capacity")
            model.title.put("Ar", "سعة الصندوق")
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Payload")
            model.title.put("Ar", "أقصى حمولة")
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.payload?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.payload else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.payload?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.payload else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Doors")
            model.title.put("Ar", "عدد الأبواب")
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.doors?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.doors else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.doors?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.doors else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Country Of Origin")
            model.title.put("Ar", "بلد المنشأ")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Country Of Assembly")
            model.title.put("Ar", "بلد التصنيع")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Wheel Drive")
            model.title.put("Ar", "جهاز نقل الحركة")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Front Wheel Brake")
            model.title.put("Ar", "المكابح الأمامية")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Rear Wheel Brake")
            model.title.put("Ar", "المكابح الخلفية")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Number Of Gears")
            model.title.put("Ar", "عدد نقلات الحركة")
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.numberOfGears?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.numberOfGears else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.numberOfGears?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.numberOfGears else "-"

            compareActivity.listMainFact.add(model)


            // Unlike the later sections, nothing here filters out "-" values. A field missing for
            // both cars still appears as a row of dashes, so the Quick Main Facts card lists all
            // 17 fields.
            if (compareActivity.listMainFact.size == 0) {
                compareActivity.listEn.remove("Quick Main Facts")
                compareActivity.listAr.remove("أهم المواصفات")
            } else {

                // حذف المواصفات التالية من القائمة
                compareActivity.listMainFact.removeAll { it.title["En"] == "Gasoline Fuel Tank Capacity" && it.title["Ar"] == "سعة الغاز" }
                compareActivity.listMainFact.removeAll { it.title["En"] == "Wheel Base" && it.title["Ar"] == "قاعدة العجلة" }
                compareActivity.listMainFact.removeAll { it.title["En"] == "Bundle" && it.title["Ar"] == "ترزمة" }

                if (compareActivity.listMainFact.size == 0) {
                    compareActivity.listEn.remove("Quick Main Facts")
                    compareActivity.listAr.remove("أهم المواصفات")
                }
            }
        }

        fun UpdateListIntertiorDetails() {
            // Builds ten rows. The first four text fields use getValue, vehicle information is a
            // plain string, and the remaining features are converted with toString when present,
            // giving text that the filters below compare with "false".
            listInterior = ArrayList<CompareCustomModel>()

            var listModel = CompareCustomModel()
            listModel.title["En"] = "Steering Wheel Switches"
            listModel.title["Ar"] = "مفاتيح للتحكم على المقود"
            // takeIf keeps the getValue result only when it is neither null nor empty. Otherwise
            // the elvis supplies "-".
            listModel.valueCar1 = Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.steeringWheelSwitches).takeIf { !it.isNullOrEmpty() } ?: "-"
            listModel.valueCar2 = Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.steeringWheelSwitches).takeIf { !it.isNullOrEmpty() } ?: "-"
            listInterior.add(listModel)


            listModel = CompareCustomModel()
            listModel.title["En"] = "Seats"
            listModel.title["Ar"] = "فرش المقاعد"
            listModel.valueCar1 = Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.seats).takeIf { !it.isNullOrEmpty() } ?: "-"
            listModel.valueCar2 = Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.seats).takeIf { !it.isNullOrEmpty() } ?: "-"
            listInterior.add(listModel)


            listModel = CompareCustomModel()
            listModel.title["En"] = "Air Conditioning System"
            listModel.title["Ar"] = "نظام التكييف"
            listModel.valueCar1 = Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.airConditioningSystem).takeIf { !it.isNullOrEmpty() } ?: "-"
            listModel.valueCar2= Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.airConditioningSystem).takeIf { !it.isNullOrEmpty() } ?: "-"
            listInterior.add(listModel)


            listModel = CompareCustomModel()
            listModel.title["En"] = "Power Windows"
            listModel.title["Ar"] = "نوافذ تعمل بالكهرباء"
            listModel.valueCar1 = Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.powerWindows).takeIf { !it.isNullOrEmpty() } ?: "-"
            listModel.valueCar2 = Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.powerWindows).takeIf { !it.isNullOrEmpty() } ?: "-"
            listInterior.add(listModel)


            listModel = CompareCustomModel()
            listModel.title["En"] = "Vehicle Information System"
            listModel.title["Ar"] = "شاشة معلومات السيارة"
            // This field is used as it is, without getValue. takeIf drops an empty string, so
            // empty and null both end up as "-".
            listModel.valueCar1 = cars1DetailsSelected?.trim?.interiorDetails?.vehicleInformationSystem?.takeIf { it.isNotEmpty() }
                    ?: "-"
            listModel.valueCar2 = cars2DetailsSelected?.trim?.interiorDetails?.vehicleInformationSystem?.takeIf { it.isNotEmpty() }
                    ?: "-"
            listInterior.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Leather Steering"
            listModel.title["Ar"] = "مقود السيارة من الجلد"
            // A null value shows "-". Any non-null value, false included, is shown as its string
            // form, and the filters at the end rely on that exact text.
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.interiorDetails?.leatherSteering != null) cars1DetailsSelected?.trim?.interiorDetails?.leatherSteering.toString() else "-"
            listModel.valueCar2= if (cars2DetailsSelected?.trim?.interiorDetails?.leatherSteering != null) cars2DetailsSelected?.trim?.interiorDetails?.leatherSteering.toString() else "-"
            listInterior.add(listModel)


            listModel = CompareCustomModel()
            listModel.title["En"] = "Power Driver Seat"
            listModel.title["Ar"] = "تعديل مقعد السائق كهربائياً"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.interiorDetails?.powerDriverSeat != null) cars1DetailsSelected?.trim?.interiorDetails?.powerDriverSeat.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.interiorDetails?.powerDriverSeat != null) cars2DetailsSelected?.trim?.interiorDetails?.powerDriverSeat.toString() else "-"
            listInterior.add(listModel)


            listModel = CompareCustomModel()
            listModel.title["En"] = "Memory Function Seat"
            listModel.title["Ar"] = "تعديل مقعد السائق كهربائياً"
            // Memory Function Seat is tested with isNullOrEmpty rather than a null check, so an
            // empty value also becomes "-".
            listModel.valueCar1 = if (!cars1DetailsSelected?.trim?.interiorDetails?.memoryFunctionSeat.isNullOrEmpty()) cars1DetailsSelected?.trim?.interiorDetails?.memoryFunctionSeat.toString() else "-"
            listModel.valueCar2 = if (!cars2DetailsSelected?.trim?.interiorDetails?.memoryFunctionSeat.isNullOrEmpty()) cars2DetailsSelected?.trim?.interiorDetails?.memoryFunctionSeat.toString() else "-"
            listInterior.add(listModel)


            listModel = CompareCustomModel()
            listModel.title["En"] = "Electronic Parking Brake"
            listModel.title["Ar"] = "مكابح الإصطفاف تعمل كهربائياً"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.interiorDetails?.electronicParkingBrake != null) cars1DetailsSelected?.trim?.interiorDetails?.electronicParkingBrake.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.interiorDetails?.electronicParkingBrake != null) cars2DetailsSelected?.trim?.interiorDetails?.electronicParkingBrake.toString() else "-"
            listInterior.add(listModel)


            listModel = CompareCustomModel()
            listModel.title["En"] = "Push Engine Start"
            listModel.title["Ar"] = "تشغيل المحرّك بكبسة زرٍ"

            // Same rule as the other flags. For example, pushEngineStart true shows "true", and a
            // car without the interior section shows "-".
            listModel.valueCar1 =
                if (cars1DetailsSelected?.trim?.interiorDetails?.pushEngineStart != null)
                    cars1DetailsSelected?.trim?.interiorDetails?.pushEngineStart.toString()
                else
                    "-"

            listModel.valueCar2 =
                if (cars2DetailsSelected?.trim?.interiorDetails?.pushEngineStart != null)
                    cars2DetailsSelected?.trim?.interiorDetails?.pushEngineStart.toString()
                else
                    "-"
            listInterior.add(listModel)


            if (listInterior.size == 0) {
                listEn.remove("Interior Details")
                listAr.remove("المواصفات الداخلية")
            } else {
                // drop rows where neither car has a value, then the card if it is left empty
                listInterior.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                // Rows pairing a missing value with "false" go too, so leather steering null for
                // car 1 and false for car 2 is dropped. Rows where both cars say "false" are kept
                // in this section.
                listInterior.removeAll { it.valueCar1 == "-" && it.valueCar2 == "false" }
                listInterior.removeAll { it.valueCar1 == "false" && it.valueCar2 == "-" }

                // The Interior Details heading disappears only when all ten rows have been
                // dropped.
                if (listInterior.size == 0) {
                    listEn.remove("Interior Details")
                    listAr.remove("المواصفات الداخلية")
                }
            }
        }

        fun UpdateListExteriorDetails() {
            // Starts from a new list through the setter, then builds seven rows.
            setListExterior(ArrayList())
            // exterior ( head lamp )
            var mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Head Lamp")
            mCompareCustomModel.title.put("Ar", "الإضاءة الأمامية")
            // car 1 value
            var carValue = getCars1DetailsSelected()?.trim?.exteriorDetails?.headLamp
            // getValue is called once to test and again to store. A null or empty result makes the
            // cell "-".
            var value = Utility.getInstance().getValue(carValue)
            if (value.isNullOrEmpty()) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = Utility.getInstance().getValue(carValue)
            // car 2 value
            carValue = getCars2DetailsSelected()?.trim?.exteriorDetails?.headLamp
            value = Utility.getInstance().getValue(carValue)
            if (value.isNullOrEmpty()) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = Utility.getInstance().getValue(carValue)
            // Each row is appended through getListExterior, which returns the list that
            // setListExterior just installed.
            getListExterior().add(mCompareCustomModel)

            mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Door Mirrors")
            mCompareCustomModel.title.put("Ar", "المرايا الجانبية")
            // car 1 value
            var carValueDoorMir = getCars1DetailsSelected()?.trim?.exteriorDetails?.doorMirrors
            var valueDoorMir = Utility.getInstance().getValue(carValueDoorMir)
            if (valueDoorMir.isNullOrEmpty()) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = Utility.getInstance().getValue(carValueDoorMir)
            // car 2 value
            carValueDoorMir = getCars2DetailsSelected()?.trim?.exteriorDetails?.doorMirrors
            valueDoorMir = Utility.getInstance().getValue(carValueDoorMir)
            if (valueDoorMir.isNullOrEmpty()) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = Utility.getInstance().getValue(carValueDoorMir)
            getListExterior().add(mCompareCustomModel)


            mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Wheel Type & Size")
            mCompareCustomModel.title.put("Ar", "نوع و حجم العجلات")
            // car 1 value
            var carValueWheelSizie = getCars1DetailsSelected()?.trim?.exteriorDetails?.wheelTypeEtSize
            var valueWheelSizie = Utility.getInstance().getValue(carValueWheelSizie)
            if (valueWheelSizie.isNullOrEmpty()) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = Utility.getInstance().getValue(carValueWheelSizie)
            // car 2 value
            carValueWheelSizie = getCars2DetailsSelected()?.trim?.exteriorDetails?.wheelTypeEtSize
            valueWheelSizie = Utility.getInstance().getValue(carValueWheelSizie)
            if (valueWheelSizie.isNullOrEmpty()) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = Utility.getInstance().getValue(carValueWheelSizie)
            getListExterior().add(mCompareCustomModel)


            mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Rear Wiper")
            mCompareCustomModel.title.put("Ar", "مسّاحات الزجاج الخلفي")
            // car 1 value
            var carValueRearWiper = getCars1DetailsSelected()?.trim?.exteriorDetails?.rearWiper
            // Rear wiper, spoiler and roof rail are stringified values. For car 1, a null value
            // gives a null string and then "-".
            var valueRearWiper = carValueRearWiper?.toString()
            if (valueRearWiper?.isNullOrEmpty() ?: true) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = carValueRearWiper?.toString() ?: "-"
            // car 2 value
            carValueRearWiper = getCars2DetailsSelected()?.trim?.exteriorDetails?.rearWiper
            // For car 2, the value is stringified without ?., so a null becomes the text "null".
            // That passes the empty check and reaches the else branch, where
            // carValueRearWiper?.toString() is null and the elvis still gives "-".
            valueRearWiper = carValueRearWiper.toString()
            if (valueRearWiper?.isNullOrEmpty() ?: true) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = carValueRearWiper?.toString() ?: "-"
            getListExterior().add(mCompareCustomModel)


            mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Rear Spoiler")
            mCompareCustomModel.title.put("Ar", "جناح خلفي")
            // car 1 value
            var carValueRearSpoiler = getCars1DetailsSelected()?.trim?.exteriorDetails?.rearSpoiler
            var valueRearSpoiler = carValueRearSpoiler?.toString()
            if (valueRearSpoiler?.isNullOrEmpty() ?: true) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = carValueRearSpoiler?.toString() ?: "-"
            // car 2 value
            carValueRearSpoiler = getCars2DetailsSelected()?.trim?.exteriorDetails?.rearSpoiler
            valueRearSpoiler = carValueRearSpoiler?.toString()
            if (valueRearSpoiler?.isNullOrEmpty() ?: true) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = carValueRearSpoiler?.toString() ?: "-"
            getListExterior().add(mCompareCustomModel)


            mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Roof Rail")
            mCompareCustomModel.title.put("Ar", "قضبان على السقف")
            // car 1 value
            var carValueRoofRail = getCars1DetailsSelected()?.trim?.exteriorDetails?.roofRail
            var valueRoofRail = carValueRoofRail?.toString()
            if (valueRoofRail?.isNullOrEmpty() ?: true) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = carValueRoofRail?.toString() ?: "-"
            // car 2 value
            carValueRoofRail = getCars2DetailsSelected()?.trim?.exteriorDetails?.roofRail
            valueRoofRail = carValueRoofRail?.toString()
            if (valueRoofRail?.isNullOrEmpty() ?: true) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = carValueRoofRail?.toString() ?: "-"
            getListExterior().add(mCompareCustomModel)


            mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Front Wipers")
            mCompareCustomModel.title.put("Ar", "مسّاحات الزجاج الأمامي")
            // car 1 value
            var carValueFrontWipers = getCars1DetailsSelected()?.trim?.exteriorDetails?.frontWipers
            var valueFrontWipers = carValueFrontWipers?.toString()
            // Front wipers are checked only for null. The ?. chain already yields null for a
            // missing car or section, which shows as "-", but an empty string would be shown as it
            // is.
            if (valueFrontWipers == null) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = carValueFrontWipers?.toString() ?: "-"
            // car 2 value
            carValueFrontWipers = getCars2DetailsSelected()?.trim?.exteriorDetails?.frontWipers
            valueFrontWipers = carValueFrontWipers?.toString()
            if (valueFrontWipers == null) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = carValueFrontWipers?.toString() ?: "-"
            getListExterior().add(mCompareCustomModel)


            // The heading is removed only when the list has no rows at all. Otherwise it waits for
            // the three passes below.
            if (getListExterior().size == 0) {
                getListEn().remove("Exterior Details")
                getListAr().remove("المواصفات الخارجية")
            } else
            {
                // drop rows that carry no information for either car
                getListExterior().removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                // The second pass removes rows that both cars mark "false", for example roof rail
                // false and false.
                getListExterior().removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                // The third pass drops a missing value paired with "false" in either order. A row
                // with "true" on either side always survives.
                getListExterior().removeAll {
                    (it.valueCar1 == "-" && it.valueCar2 == "false") || (it.valueCar1 == "false" && it.valueCar2 == "-")
                }
                if (getListExterior().size == 0) {
                    getListEn().remove("Exterior Details")
                    getListAr().remove("المواصفات الخارجية")
                }
            }

        }

        @JvmStatic
        fun UpdateListEngineDetails() {
            // Builds eight rows. All are plain string fields except the transmission name and the
            // injection type, which pass through getValue.
            listEngine = ArrayList()

            var model = CompareCustomModel()
            model.title["En"] = "Max Speed (km/hr)"
            model.title["Ar"] = "أقصى سرعة (كلم / ساعة)"
            // isNullOrEmpty covers a missing car, a missing section and an empty string, and all
            // three show "-".
            model.valueCar1 = if (cars1DetailsSelected?.trim?.engineDetails?.maxSpeed.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.engineDetails?.maxSpeed
            model.valueCar2 = if (cars2DetailsSelected?.trim?.engineDetails?.maxSpeed.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.engineDetails?.maxSpeed
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Acceleration 0 to 100 (Seconds)"
            model.title["Ar"] = "التسارع من 0 إلى 100 (ثانية)"
            model.valueCar1 = if (cars1DetailsSelected?.trim?.engineDetails?.acceleration0to100.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.engineDetails?.acceleration0to100
            model.valueCar2 = if (cars2DetailsSelected?.trim?.engineDetails?.acceleration0to100.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.engineDetails?.acceleration0to100
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Horse Power"
            model.title["Ar"] = "قوة المحرّك"
            model.valueCar1 = if (cars1DetailsSelected?.trim?.engineDetails?.horsePower.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.engineDetails?.horsePower
            model.valueCar2 = if (cars2DetailsSelected?.trim?.engineDetails?.horsePower.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.engineDetails?.horsePower
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Transmission"
            model.title["Ar"] = "ناقل الحركة"
            // The transmission row calls getValue twice, once for the test and once for the value
            // that is stored.
            model.valueCar1 = if (Utility.getInstance().getValue(cars1DetailsSelected?.trim?.engineDetails?.transmission?.name).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.engineDetails?.transmission?.name)
            model.valueCar2 = if (Utility.getInstance().getValue(cars2DetailsSelected?.trim?.engineDetails?.transmission?.name).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.engineDetails?.transmission?.name)
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Number Of Cylinders"
            model.title["Ar"] = "عدد الصمامات"
            model.valueCar1 = if (cars1DetailsSelected?.trim?.engineDetails?.numberOfCylinders.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.engineDetails?.numberOfCylinders
            model.valueCar2 = if (cars2DetailsSelected?.trim?.engineDetails?.numberOfCylinders.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.engineDetails?.numberOfCylinders
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Cylinder Layout"
            model.title["Ar"] = "شكل الصمامات"
            model.valueCar1 = if (cars1DetailsSelected?.trim?.engineDetails?.cylindreLayout.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.engineDetails?.cylindreLayout
            model.valueCar2 = if (cars2DetailsSelected?.trim?.engineDetails?.cylindreLayout.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.engineDetails?.cylindreLayout
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Injection Type"
            model.title["Ar"] = "نوع الحقن"
            model.valueCar1 =  if (Utility.getInstance().getValue(cars1DetailsSelected?.trim?.engineDetails?.injectionType).isNullOrEmpty()) "-" else  Utility.getInstance().getValue(cars1DetailsSelected?.trim?.engineDetails?.injectionType)
            model.valueCar2 =  if (Utility.getInstance().getValue(cars2DetailsSelected?.trim?.engineDetails?.injectionType).isNullOrEmpty()) "-" else  Utility.getInstance().getValue(cars2DetailsSelected?.trim?.engineDetails?.injectionType)
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Towing Capacity (lbs)"
            model.title["Ar"] = "قدرة السحب"
            model.valueCar1 = if (cars1DetailsSelected?.trim?.engineDetails?.towingCapacity.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.engineDetails?.towingCapacity
            model.valueCar2 = if (cars2DetailsSelected?.trim?.engineDetails?.towingCapacity.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.engineDetails?.towingCapacity
            listEngine.add(model)

            // The heading is removed at once only when nothing was added. Otherwise it waits for
            // the filters below.
            if (listEngine.size == 0) {
                listEn.remove("Engine Details")
                listAr.remove("المحرّك")
            } else {
                // Drop rows that have no usable value for either car
                listEngine.removeAll { item -> item.valueCar1.isNullOrEmpty() && item.valueCar2.isNullOrEmpty() }
                // Treats "0" like "-". Towing capacity "0" for one car and missing for the other
                // is dropped, while "0" against "3500" stays.
                listEngine.removeAll { item ->
                    (item.valueCar1 == "0" || item.valueCar1.equals("-")) &&
                            (item.valueCar2 == "0" || item.valueCar2.equals("-"))
                }
                listEngine.removeAll { item -> item.valueCar1 == "-" && item.valueCar2 == "-" }
                // With no engine rows left, the section heading is removed from both languages.
                // listEn and listAr are shared and are refilled before each rebuild, so the removal
                // lasts only until the next comparison. Removing a heading that is already gone
                // changes nothing.
                if (listEngine.size == 0) {
                    listEn.remove("Engine Details")
                    listAr.remove("المحرّك")
                }
            }
        }

        fun UpdateListFuelDetails()
        {
            // Builds four rows: the fuel type name through getValue, then tank capacity, fuel
            // range and CO2 emissions as plain strings.
            listFuel = ArrayList()

            var model1 = CompareCustomModel()
            model1.title.put("En","Fuel Type")
            model1.title.put("Ar","نوع الوقود")
            model1.valueCar1 = if(Utility.getInstance().getValue(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name ?: null).isNullOrEmpty())"-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name ?: null)
            model1.valueCar2 = if(Utility.getInstance().getValue(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name ?: null).isNullOrEmpty())"-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name ?: null)
            listFuel.add(model1)

            var model2 = CompareCustomModel()
            model2.title.put("En","Fuel Tank Capacity (Liters)")
            model2.title.put("Ar","سعة خزان الوقود (لتر)")
            model2.valueCar1 = if(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity.isNullOrEmpty())"-" else cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity
            model2.valueCar2 = if(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity.isNullOrEmpty())"-" else cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity
            listFuel.add(model2)

            var model3 = CompareCustomModel()
            model3.title.put("En","Fuel Range (Km / Liter)")
            model3.title.put("Ar","إستهلاك الوقود (كم / لتر)")
            model3.valueCar1 = if(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange.isNullOrEmpty())"-" else cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange
            model3.valueCar2 = if(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange.isNullOrEmpty())"-" else cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange
            listFuel.add(model3)

            var model4 = CompareCustomModel()
            model4.title.put("En","CO2 EMISSIONS")
            model4.title.put("Ar","انبعاثات CO2")
            // CO2 emissions are read through the getCO2Emissions() accessor, and the call is made
            // again for the value that is stored.
            model4.valueCar1 = if(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions().isNullOrEmpty())"-" else cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions()
            model4.valueCar2 = if(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions().isNullOrEmpty())"-" else cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions()
            listFuel.add(model4)

            if(listFuel.size == 0)
            {
                listEn.remove("Fuel Efficiency Details")
                listAr.remove("كفاءة استهلاك الوقود")
            }
            else
            {
                // Drop rows that carry no value for either car
                listFuel.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                // Null cells and empty cells on both sides are removed as well, so only rows where
                // at least one car has text stay.
                listFuel.removeAll { it.valueCar1 == null && it.valueCar2 == null }
                listFuel.removeAll { it.valueCar1.isNullOrEmpty() && it.valueCar2.isNullOrEmpty() }
                // Fuel Efficiency Details is removed only once all four rows are gone.
                if(listFuel.size == 0)
                {
                    listEn.remove("Fuel Efficiency Details")
                    listAr.remove("كفاءة استهلاك الوقود")
                }
            }

        }

        /**
         * SetUp Car data to compare
         */
        fun UpdateListParkingDetails() {
            // Builds five rows. Sensors and rear camera are text tested for emptiness, and the two
            // monitors and auto park are written through string templates.
            setListParking(ArrayList())
            val compareCustomModel = CompareCustomModel()
            compareCustomModel.getTitle().put("En", "Parking Sensors")
            compareCustomModel.getTitle().put("Ar", "حسّاسات للإصطفاف")
            // The setters write the same valueCar1 and valueCar2 that the filters below read.
            compareCustomModel.setValueCar1(if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors)
            compareCustomModel.setValueCar2(if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors)
            getListParking().add(compareCustomModel)

            val compareCustomModel1 = CompareCustomModel()
            compareCustomModel1.getTitle().put("En", "Rear View Camera")
            compareCustomModel1.getTitle().put("Ar", "كاميرا للرؤية الخلفية")
            compareCustomModel1.setValueCar1(if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera)
            compareCustomModel1.setValueCar2(if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera)
            getListParking().add(compareCustomModel1)


            val compareCustomModel2 = CompareCustomModel()
            compareCustomModel2.getTitle().put("En", "Around View Monitior (AVM)")
            compareCustomModel2.getTitle().put("Ar", "نظام الرؤية المحيطية (AVM)")
            // A string template of a non-null value gives its text form, such as "false". A null
            // value gives "-".
            compareCustomModel2.setValueCar1(if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor!= null) "${getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor}" else "-")
            compareCustomModel2.setValueCar2(if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor!= null) "${getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor}" else "-")
            getListParking().add(compareCustomModel2)


            val compareCustomModel3 = CompareCustomModel()
            compareCustomModel3.getTitle().put("En", "Smart Rear View Miror (SRM)")
            compareCustomModel3.getTitle().put("Ar", "مرآة الرؤية الخلفية الذكية (SRM)")
            compareCustomModel3.setValueCar1(if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror!= null) "${getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror}" else "-")
            compareCustomModel3.setValueCar2(if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror!= null) "${getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror}" else "-")
            getListParking().add(compareCustomModel3)


            val compareCustomModel4 = CompareCustomModel()
            compareCustomModel4.getTitle().put("En", "Auto Park")
            compareCustomModel4.getTitle().put("Ar", "نظام الإصطفاف الأوتوماتيكي")
            compareCustomModel4.setValueCar1(if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark!= null) "${getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark}" else "-")
            compareCustomModel4.setValueCar2(if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark!= null) "${getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark}" else "-")
            getListParking().add(compareCustomModel4)

            if(getListParking().size == 0){
                getListEn().remove("Parking Assist Features")
                getListAr().remove("أنظمة المساعدة على الاصطفاف")
            }else{
                // drop rows that carry no value for either car
                getListParking().removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                // Parking has no filter for "false", so auto park false on both cars still shows
                // as a row.
                getListParking().removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
                getListParking().removeAll { it.valueCar1.isNullOrEmpty() && it.valueCar2.isNullOrEmpty() }

                // The Parking Assist Features heading stays while at least one row has a value for
                // either car.
                if(getListParking().size == 0){
                    getListEn().remove("Parking Assist Features")
                    getListAr().remove("أنظمة المساعدة على الاصطفاف")
                }

            }



        }

        // Builds the infotainment comparison rows for the two selected cars, then
        // drops the rows that have no data.
        fun UpdateListInfotainementDetails() {
            // Builds six rows: the audio system through getValue, speakers and navigation as plain
            // strings, and DVD, smartphone connectivity and Bluetooth converted with toString when
            // non-null.
            listIntertainment = ArrayList()


            var model = CompareCustomModel()
            model.title["En"] = "Audio System"
            model.title["Ar"] = "نظام الصوت"

            // strCar1 and strCar2 are reused for every row. Each is reassigned before it is
            // stored, so no value carries over from one row to the next.
            var strCar1: String? = if (Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.infotainmentFeatures?.audioSystem).isNullOrEmpty()
            )"-" else  Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.infotainmentFeatures?.audioSystem)

            model.valueCar1 = strCar1

            var strCar2: String? = if (Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.infotainmentFeatures?.audioSystem).isNullOrEmpty()
            )"-" else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.infotainmentFeatures?.audioSystem)
            model.valueCar2 = strCar2
            listIntertainment.add(model)


            model = CompareCustomModel()
            model.title["En"] = "Speakers"
            model.title["Ar"] = "عدد السماعات"

            strCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.speakers.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.infotainmentFeatures?.speakers
            model.valueCar1 = strCar1

            strCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.speakers.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.infotainmentFeatures?.speakers
            model.valueCar2 = strCar2

            listIntertainment.add(model)


            model = CompareCustomModel()
            model.title["En"] = "Navigation System"
            model.title["Ar"] = "نظام الملاحة"

            strCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem

            model.valueCar1 = strCar1

            strCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem
            model.valueCar2 = strCar2

            listIntertainment.add(model)

            model = CompareCustomModel()
            model.title["En"] = "DVD Entertainment System"
            model.title["Ar"] = "نظام ترفيهي DVDs"

            // A non-null value shows as its text, for example "false", and null shows "-". The
            // filters below then drop pairs made only of "-" and "false".
            strCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem != null) cars1DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem.toString() else "-"
            model.valueCar1 = strCar1

            strCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem != null) cars2DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem.toString() else "-"
            model.valueCar2 = strCar2

            listIntertainment.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Smart Phone Connectivity"
            model.title["Ar"] = "شبك الهاتف الذكي"
            strCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity != null) cars1DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity.toString() else "-"

            model.valueCar1 = strCar1

            strCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity != null) cars2DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity.toString() else "-"
            model.valueCar2 = strCar2

            listIntertainment.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Bluetooth"
            model.title["Ar"] = "بلوتوث"

            strCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.bluetooth != null) cars1DetailsSelected?.trim?.infotainmentFeatures?.bluetooth.toString() else "-"

            model.valueCar1 = strCar1

            strCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.bluetooth != null) cars2DetailsSelected?.trim?.infotainmentFeatures?.bluetooth.toString() else "-"
            model.valueCar2 = strCar2

            listIntertainment.add(model)



            // Nothing is removed from the heading lists unless the row list ends up empty.
            if ((listIntertainment.size == 0) )
            {
                listEn.remove("Infotainment Features");
                listAr.remove("أنظمة الترفيه");
            }else
            {
                // Same three passes as the exterior section: both missing, both "false", and
                // missing paired with "false" in either order.
                listIntertainment.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listIntertainment.removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                listIntertainment.removeAll {
                    (it.valueCar1 == "-" && it.valueCar2 == "false") || (it.valueCar1 == "false" && it.valueCar2 == "-")
                }
                if(listIntertainment.size == 0){
                    listEn.remove("Infotainment Features");
                    listAr.remove("أنظمة الترفيه");
                }
            }
        }

    // Fills the convenience-features comparison list for the two selected cars, then drops rows with nothing to compare.
    fun UpdateListConvienienceDetails() {
      // Builds fourteen rows. A non-null value becomes its text and a null value becomes "-".
      setListConvienience(ArrayList<CompareCustomModel>())
      var compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Intelligent Key/Smart Key")
      compareCustomModel.title.put("Ar", "مفتاح ذكي")
      // Each cell is set through setValueCar1 or setValueCar2, which the filters at the end read
      // back as valueCar1 and valueCar2.
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Remote Engine Starter")
      compareCustomModel.title.put("Ar", "تشغيل المحرّك عن بعد")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Sunroof Technology")
      compareCustomModel.title.put("Ar", "فتحة سقف كهرباء")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Cruise Control")
      compareCustomModel.title.put("Ar", "مثبّت السرعة")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Wireless Charger")
      compareCustomModel.title.put("Ar", "شحن لاسلكي للهاتف النقال")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Climate Control Seats")
      compareCustomModel.title.put("Ar", "تبريد او تدفئة المقاعد")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Ambient Lighting")
      compareCustomModel.title.put("Ar", "إضاءة محيطية")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Power Sunshade")
      compareCustomModel.title.put("Ar", "ستائر تعمل بالكهرباء")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Inside Mirror Auto Dimming Day/Night")
      compareCustomModel.title.put("Ar",
          "مرآة الرؤية الخلفية مع خاصية تعتيم الإضاءة نهارا او ليلاً")
      compareCustomModel.setValueCar1(
         if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight.toString() else "-")
      compareCustomModel.setValueCar2(
         if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Cool Box")
      compareCustomModel.title.put("Ar", "صندوق للتبريد")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.coolBox != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.coolBox.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.coolBox != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.coolBox.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Rear Power Lift Gate/ Trunk")
      compareCustomModel.title.put("Ar", "فتح الباب الصندوق كهربائياً")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Touchless Power Back Door")
      compareCustomModel.title.put("Ar", "فتح الباب الخلفي كهربائيا بدون لمسً")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Hill Start Assist")
      compareCustomModel.title.put("Ar", "نظام المساعدة على الصعودً")
      // The Hill Start Assist row reads the hillClimbAssist field.
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Hill Descent Assist")
      compareCustomModel.title.put("Ar", "نظام المساعدة على الهبوط من المنحدراتً")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist.toString() else "-")
      getListConvienience().add(compareCustomModel)
      // The heading goes at once only if nothing was added. Otherwise the filters decide.
      if (getListConvienience().size == 0) {
        getListEn().remove("Convenience  Features")
        getListAr().remove("أنظمة الرفاهية")
      } else {
        // Rows are dropped when both cells are "-", both "false" or both "null". A mixed pair such
        // as "-" and "false" stays, so cool box missing on one car and false on the other still
        // shows.
        getListConvienience().removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
        getListConvienience().removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
        getListConvienience().removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
        if (getListConvienience().size == 0) {
          getListEn().remove("Convenience  Features")
          getListAr().remove("أنظمة الرفاهية")
        }
      }
    }

        fun UpdateListSafetyDetails() {
            // Builds fifteen rows. Airbag is tested with isNullOrEmpty, and the other fourteen are
            // converted with toString when non-null.
            listSafety = ArrayList<CompareCustomModel>()
            var model = CompareCustomModel()
            // title?.set fills the En and Ar keys of the title map, as put does in the other
            // builders.
            model.title?.set("En","Airbag")
            model.title?.set("Ar","الوسائد الهوائية"  )
            // isNullOrEmpty makes an empty airbag value show "-" as well, not only a null.
            model.valueCar1 =
                if (!cars1DetailsSelected?.trim?.safetyFeatures?.airbag.isNullOrEmpty()) cars1DetailsSelected?.trim?.safetyFeatures?.airbag.toString() else "-"
            model.valueCar2 =
                if (!cars2DetailsSelected?.trim?.safetyFeatures?.airbag.isNullOrEmpty()) cars2DetailsSelected?.trim?.safetyFeatures?.airbag.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Anti-Theft Device-Immobilizer")
            model.title?.set("Ar","إنذار ضد السرقة" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.antiTheftDeviceImmobilizer != null) cars1DetailsSelected?.trim?.safetyFeatures?.antiTheftDeviceImmobilizer.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.antiTheftDeviceImmobilizer != null) cars2DetailsSelected?.trim?.safetyFeatures?.antiTheftDeviceImmobilizer.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Anti-lock Braking System (ABS)")
            model.title?.set("Ar","مكابح مانعة للإنغلاق (ABS)" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.antilockBrakingSystem != null) cars1DetailsSelected?.trim?.safetyFeatures?.antilockBrakingSystem.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.antilockBrakingSystem != null) cars2DetailsSelected?.trim?.safetyFeatures?.antilockBrakingSystem.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Traction Control System (TCS)")
            model.title?.set("Ar","نظام التحكم بثبات السيارة (TCS)" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.tractionControlSystem != null) cars1DetailsSelected?.trim?.safetyFeatures?.tractionControlSystem.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.tractionControlSystem != null) cars2DetailsSelected?.trim?.safetyFeatures?.tractionControlSystem.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Brake Assist System (BAS)")
            model.title?.set("Ar","نظام تعزيز المكابح (BAS)"  )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.brakeAssistSystem != null) cars1DetailsSelected?.trim?.safetyFeatures?.brakeAssistSystem.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.brakeAssistSystem != null) cars2DetailsSelected?.trim?.safetyFeatures?.brakeAssistSystem.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Forward Emergency Brake (FEB)")
            model.title?.set("Ar","(FEB) نظام الكبح العاجل لمنع التصادم الأمامي"  )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.forwardEmergencyBrake != null) cars1DetailsSelected?.trim?.safetyFeatures?.forwardEmergencyBrake.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.forwardEmergencyBrake != null) cars2DetailsSelected?.trim?.safetyFeatures?.forwardEmergencyBrake.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Electronic Brake Force Distribution (EBD)")
            model.title?.set("Ar","نظام توزيع قوة المكابح كهربائيا" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.electronicBrakeForceDistribution != null) cars1DetailsSelected?.trim?.safetyFeatures?.electronicBrakeForceDistribution.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.electronicBrakeForceDistribution != null) cars2DetailsSelected?.trim?.safetyFeatures?.electronicBrakeForceDistribution.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Tire Pressure Monitoring System (TPMS)")
            model.title?.set("Ar","نظام مراقبة ضغط الهواء في الإطارات" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.tirePressureMonitoringSystem != null) cars1DetailsSelected?.trim?.safetyFeatures?.tirePressureMonitoringSystem.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.tirePressureMonitoringSystem != null) cars2DetailsSelected?.trim?.safetyFeatures?.tirePressureMonitoringSystem.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Lane Departure Warning (LDW)")
            model.title?.set("Ar","نظام التحذير من مغادرة حارة السير" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.laneDepartureWarning != null) cars1DetailsSelected?.trim?.safetyFeatures?.laneDepartureWarning.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.laneDepartureWarning != null) cars2DetailsSelected?.trim?.safetyFeatures?.laneDepartureWarning.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Blind Spot Warning (BSW)")
            model.title?.set("Ar","نظام التحذير من المناطق العمياء (BSW)" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.blindSpotWarning != null) cars1DetailsSelected?.trim?.safetyFeatures?.blindSpotWarning.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.blindSpotWarning != null) cars2DetailsSelected?.trim?.safetyFeatures?.blindSpotWarning.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Backward/Forward Collision Intervention (BCI/FCI)")
            model.title?.set("Ar","نظام التدخل لمنع التصادم الخلفي (BCI)" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.backwardCollisionIntervention != null) cars1DetailsSelected?.trim?.safetyFeatures?.backwardCollisionIntervention.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.backwardCollisionIntervention != null) cars2DetailsSelected?.trim?.safetyFeatures?.backwardCollisionIntervention.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Rear Cross Traffic Alert (RCTA)")
            model.title?.set("Ar","نظام التنبيه بحركة المرور عند الرجوع إلى الخلف  (RCTA)ً")
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.reverseCrossTrafficAlert != null) cars1DetailsSelected?.trim?.safetyFeatures?.reverseCrossTrafficAlert.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.reverseCrossTrafficAlert != null) cars2DetailsSelected?.trim?.safetyFeatures?.reverseCrossTrafficAlert.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Head Up Display")
            model.title?.set("Ar","عرض البيانات على الزجاج الأمامي" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.headUpDisplay != null) cars1DetailsSelected?.trim?.safetyFeatures?.headUpDisplay.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.headUpDisplay != null) cars2DetailsSelected?.trim?.safetyFeatures?.headUpDisplay.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Vehicle Dynamic Control System (VDC)")
            model.title?.set("Ar","نظام التحكم الديناميكي بالسيارة (VDC)" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.vehicleDynamicControlSystem != null) cars1DetailsSelected?.trim?.safetyFeatures?.vehicleDynamicControlSystem.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.vehicleDynamicControlSystem != null) cars2DetailsSelected?.trim?.safetyFeatures?.vehicleDynamicControlSystem.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Vehicle Stability Control (VSC)")
            model.title?.set("Ar","نظام التحكم في ثبات السيارة (VSC)" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.vehicleStabilityControl != null) cars1DetailsSelected?.trim?.safetyFeatures?.vehicleStabilityControl.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.vehicleStabilityControl != null) cars2DetailsSelected?.trim?.safetyFeatures?.vehicleStabilityControl.toString() else "-"

            listSafety.add(model)
            if (listSafety.size == 0) {
                listEn.remove("Safety Features")
                listAr.remove("أنظمة الأمان")
            } else {
                // Drop rows that carry no usable value for either car
                listSafety.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                // Rows where both cells are "null" and rows where both are "false" are removed
                // too, so a feature neither car has does not take up a row.
                listSafety.removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
                listSafety.removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                // Safety Features is removed only after all fifteen rows have been filtered out.
                if (listSafety.size == 0) {
                    listEn.remove("Safety Features")
                    listAr.remove("أنظمة الأمان")
                }
            }

        }

        // Fills the dimension rows (overall length, overall width and height) for the two
        // selected cars, then drops rows without values and the section title if none remain.
        fun UpdateListDimensionDetails(){

            var compare:CompareCustomModel

            // Starts a new list on each call and builds three rows, for length, width and height.
            listDimensions=mutableListOf()


            compare=CompareCustomModel()
            compare.title.put("En","Overall Length")
            compare.title.put("Ar","الطول الإجمالي")

            // isNullOrEmpty treats a missing car, a missing dimensions section and an empty string
            // alike, and all show "-". The other branch passes the text through toString.
            compare.valueCar1=if(cars1DetailsSelected?.trim?.dimensions?.overallLength.isNullOrEmpty())
                "-"
            else
                cars1DetailsSelected?.trim?.dimensions?.overallLength.toString()
            compare.valueCar2=if(cars2DetailsSelected?.trim?.dimensions?.overallLength.isNullOrEmpty())
                "-"
            else
                cars2DetailsSelected?.trim?.dimensions?.overallLength.toString()

            listDimensions.add(compare)






            compare=CompareCustomModel()
            compare.title.put("En","Overall Width")
            compare.title.put("Ar","العرض الإجمالي")

            compare.valueCar1=if(cars1DetailsSelected?.trim?.dimensions?.overallWidth.isNullOrEmpty())
                "-"
            else
                cars1DetailsSelected?.trim?.dimensions?.overallWidth.toString()
            compare.valueCar2=if(cars2DetailsSelected?.trim?.dimensions?.overallWidth.isNullOrEmpty())
                "-"
            else
                cars2DetailsSelected?.trim?.dimensions?.overallWidth.toString()

            listDimensions.add(compare)





            compare=CompareCustomModel()
            compare.title.put("En","Height")
            compare.title.put("Ar","الإرتفاع")

            compare.valueCar1=if(cars1DetailsSelected?.trim?.dimensions?.height.isNullOrEmpty())
                "-"
            else
                cars1DetailsSelected?.trim?.dimensions?.height.toString()
            compare.valueCar2=if(cars2DetailsSelected?.trim?.dimensions?.height.isNullOrEmpty())
                "-"
            else
                cars2DetailsSelected?.trim?.dimensions?.height.toString()

            listDimensions.add(compare)


            // The heading is dropped immediately only when no rows were built at all.
            if(listDimensions.count()==0){
                listEn.remove("Dimensions")
                listAr.remove("أبعاد السيارة")
            }else{
                // A row stays if either car has a dimension, so a car without one shows "-" beside
                // the other car's value.
                listDimensions.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listDimensions.removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
                listDimensions.removeAll { it.valueCar1.isNullOrEmpty() && it.valueCar2.isNullOrEmpty() }
                // Dimensions is the last heading that can be removed. After this, UpdateCars1 or
                // UpdateCars2 builds the adapter from the headings that remain.
                if(listDimensions.count()==0){
                    listEn.remove("Dimensions")
                    listAr.remove("أبعاد السيارة")
                }
            }








        }
    }

}
