/*
 * Shows a side-by-side comparison of two cars: a card per car with image, price, title, rating and
 * an interest button, and below it a RecyclerView of specification sections. Nearly all state
 * lives in the companion object, so the views bound in initView, the two selected cars, the
 * heading lists and the ten per-section row lists are static fields that UpdateCars1 and
 * UpdateCars2 can reach without a fragment reference. onViewCreated must run first: it sets
 * appactivity, creates the lists and binds the views, and only after that may a car be passed to
 * UpdateCars1 or UpdateCars2. When both slots hold a car, either update method resets the
 * headings, runs the ten section builders and gives the pruned heading list for the current
 * language to a new adapter. Each builder writes "-" for missing values, drops rows with nothing
 * for either car, and removes its heading when no row survives.
 */
package co.raldeza.raldeza.activity.compare

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.CompareNewCarsDetailsRecycleAdapter
import co.raldeza.raldeza.tools.RatingBarVectorFix
import co.raldeza.raldeza.tools.Utility
import com.google.firebase.analytics.FirebaseAnalytics
import com.muddzdev.styleabletoast.StyleableToast
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.CompareCustomModel
import io.swagger.client.model.CustomNewCarData

import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsStats
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Implements BasicsViewInterface through showProgressBar, hideProgressBar and displayError below.
 * An instance holds only the progress dialog and the error toast. The views, selected cars and
 * section lists live in the companion object, so they can be reached from static calls and are
 * shared by every instance of this class.
 */
class compareFragment : Fragment(), BasicsViewInterface {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Inflates one of two layouts, chosen by Utility.getIsAr(). Both layouts must define every id
     * that initView looks up, because the found views go into non-null lateinit fields and the
     * rest of the code uses them without checks. attachToRoot is false, so the view is returned
     * unattached for the fragment machinery to attach.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View
        if (Utility.getIsAr())
        {

            view = inflater.inflate(R.layout.compare_fragment_ar, container, false)
        }
        else {
            view = inflater.inflate(R.layout.compare_fragment_en, container, false)
        }
        return view
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog must exist before showProgressBar or hideProgressBar is called, because both
        // read this lateinit field. Reading it any earlier throws an uninitialized-property error.
        progress = Utility.getInstance().ShowAlert(activity)
        // Reports the screen name to Firebase Analytics. activity!! requires the fragment to be
        // attached, which holds during onViewCreated.
        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(activity!!, "CarsComparing","CarsComparing")
        // appactivity must be set before initView, because initView builds the RecyclerView's
        // layout manager from it.
        appactivity = activity as AppCompatActivity
        // The section and heading lists are companion fields shared across instances, so they are
        // replaced with new empty lists rather than cleared in place. A view created again
        // therefore starts with no rows or headings left from an earlier screen. The ten headings
        // added next follow the order in which UpdateCars1 and UpdateCars2 run the builders: main
        // facts, interior, exterior, engine, fuel, parking, infotainment, convenience, safety,
        // dimensions.
        listEn = mutableListOf()
        listAr = mutableListOf()
        listMainFact = mutableListOf()
        listInterior = mutableListOf()
        listExterior = mutableListOf()
        listEngine = mutableListOf()
        listFuel = mutableListOf()
        listParking = mutableListOf()
        listIntertainment = mutableListOf()
        listConvienience = mutableListOf()
        listSafety = mutableListOf()
        listDimensions = mutableListOf()
        // Section titles of the comparison, in English and in Arabic
        listEn.add("Quick Main Facts")
        listEn.add("Interior Details")
        listEn.add("Exterior Details")
        listEn.add("Engine Details")
        listEn.add("Fuel Efficiency Details")
        listEn.add("Parking Assist Features")
        listEn.add("Infotainment Features")
        // The double space is part of the heading. UpdateListConvienienceDetails removes this
        // section by calling remove with the same text, and List.remove matches by equals. A
        // heading spelled differently here or in the builder would stay on screen even when the
        // section has no rows.
        listEn.add("Convenience  Features")
        listEn.add("Safety Features")
        listEn.add("Dimensions")

        // Each Arabic heading sits at the same position as its English counterpart. Every builder
        // removes its pair from both lists together, so the two lists keep the same length and
        // stay in step whichever language the adapter is given.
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
        // initView fills the companion view fields. The listeners registered below use cars1,
        // cars2, titleValue1, titleValue2, interested1 and interested2, so this call has to come
        // before them.
        initView(view)
        // Tapping the first car image builds a new FragmentBottomSheetSelectCars on every tap and
        // calls setIsFirstCar(true) on it. bottom.tag is read before the sheet is added to any
        // manager, so it is null at that point.
        cars1.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
                val bottom:FragmentBottomSheetSelectCars= FragmentBottomSheetSelectCars()
                bottom.activity = activity!!
                bottom.setIsFirstCar(true)
                bottom.show(activity!!.supportFragmentManager, bottom.tag)
            }

        })
        // Same as the first image, except that the sheet is given setIsFirstCar(false). Which of
        // UpdateCars1 or UpdateCars2 the sheet then calls is decided in the sheet's own code.
        cars2.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
                val bottom:FragmentBottomSheetSelectCars= FragmentBottomSheetSelectCars()
                bottom.activity = activity!!
                bottom.setIsFirstCar(false)
                bottom.show(activity!!.supportFragmentManager, bottom.tag)
            }
        })
        // Each title gets its own listener object, built with this fragment instance. The first
        // and second car use separate listener classes.
        titleValue1.setOnClickListener(CarOneDetailsClickListener(this))
        titleValue2.setOnClickListener(CarTwoDetailsClickListener(this))

        // Registers interest in the first car. Utility.getUser() is unwrapped with !!, so a null
        // user throws. A user whose id is the empty string is treated as not logged in and gets a
        // login prompt instead. The prompt's language comes from comparing
        // Utility.getLanguage(activity) to Constant.Arabic, while the reply toasts use
        // Utility.getIsAr().
        interested1.setOnClickListener {
            if (Utility.getUser()!!.id != "") {
                // A new CareCounterApiInteractions is created on each tap. It is configured with
                // Constant.getId(activity) as a string, the user's id and the first car's id.
                // cars1DetailsSelected!! throws while no first car is chosen; UpdateCars1 is the
                // place that makes interested1 visible.
                val careCounter = CareCounterApiInteractions()

                careCounter.SetCareCounter(Constant.getId(activity!!).toString(), Utility.getUser()!!.id!!, cars1DetailsSelected!!.id!!)
                // The reply counts as a failure when its text, lower-cased, starts with "error". A
                // reply reading "Error: duplicate" sets InterestedReplyState.isError and shows the
                // short error toast. Any other reply, for example "ok", shows the long
                // confirmation toast styled with R.style.mytoast.
                careCounter.ServerResponse = object : ServerResponse<Any> {
                    override fun onResponse(any: Any) {
                        if (any.toString().toLowerCase().startsWith("error")) {
                            InterestedReplyState.isError = true
                            Toast.makeText(
                                activity,
                                if (Utility.getIsAr()) Constant.ErrorArabic else Constant.Error,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            StyleableToast.makeText(
                                activity,
                                if (Utility.getIsAr()) Constant.DONE_SENDING_COUNTER_ARABIC else Constant.DONE_SENDING_COUNTER,
                                Toast.LENGTH_LONG,
                                R.style.mytoast
                            ).show()
                        }
                    }
                }
                // Handles a failed request, as opposed to an error reply. It shows the short error
                // toast in the current language and, unlike the reply path above, does not set
                // InterestedReplyState.isError.
                careCounter.ErrorRespond = object : ErrorResponse {
                    override fun onErrorResponse(messageError: String) {
                        Toast.makeText(
                            activity,
                            if (Utility.getIsAr()) Constant.Error_Arabic else Constant.Error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // The request goes out last, with the same car id passed to SetCareCounter. Both
                // handlers are assigned before carfromCars is called.
                careCounter.carfromCars(cars1DetailsSelected!!.id!!)
            } else {
                Toast.makeText(
                    activity,
                    if (Utility.getLanguage(activity).toString() == Constant.Arabic) Constant.LOGIN_FIRST_ARABIC else Constant.LOGIN_FIRST,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Same flow as interested1, applied to the second car. The login check, the error-prefix
        // test on the reply and the toasts are the same; only the car id comes from
        // cars2DetailsSelected.
        interested2.setOnClickListener {
            if (Utility.getUser()!!.id != "") {
                val careCounter = CareCounterApiInteractions()
                // cars2DetailsSelected!! throws while the second slot is empty. UpdateCars2 is
                // where interested2 is made visible.
                careCounter.SetCareCounter(Constant.getId(activity!!).toString(), Utility.getUser()!!.id!!, cars2DetailsSelected!!.id!!)
                careCounter.ServerResponse = object : ServerResponse<Any> {
                    override fun onResponse(any: Any) {
                        if (any.toString().toLowerCase().startsWith("error")) {
                            InterestedReplyState.isError = true
                            Toast.makeText(
                                activity,
                                if (Utility.getIsAr()) Constant.ErrorArabic else Constant.Error,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            StyleableToast.makeText(
                                activity,
                                if (Utility.getIsAr()) Constant.DONE_SENDING_COUNTER_ARABIC else Constant.DONE_SENDING_COUNTER,
                                Toast.LENGTH_LONG,
                                R.style.mytoast
                            ).show()
                        }
                    }
                }
                careCounter.ErrorRespond = object : ErrorResponse {
                    override fun onErrorResponse(messageError: String) {
                        Toast.makeText(
                            activity,
                            if (Utility.getIsAr()) Constant.Error_Arabic else Constant.Error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                careCounter.carfromCars(cars2DetailsSelected!!.id!!)
            } else {
                Toast.makeText(
                    activity,
                    if (Utility.getLanguage(activity).toString() == Constant.Arabic) Constant.LOGIN_FIRST_ARABIC else Constant.LOGIN_FIRST,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    /**
     * Binds every view the companion object uses. The targets are companion fields, so a later
     * call from another instance overwrites them. UpdateCars1, UpdateCars2 and the click handlers
     * then work on whichever views were bound last.
     */
    fun initView(view: View) {
        cars1 = view.findViewById(R.id.cars1)
        cars2 = view.findViewById(R.id.cars2)
        addCars1 = view.findViewById(R.id.addCars1)
        addCars2 = view.findViewById(R.id.addCars2)
        topValueLyn = view.findViewById(R.id.topValueLyn)
        priceCars1 = view.findViewById(R.id.priceCars1)
        priceCars2 = view.findViewById(R.id.priceCars2)
        titleValue1 = view.findViewById(R.id.titleValue1)
        titleValue2 = view.findViewById(R.id.titleValue2)
        reviewValuesCar1 = view.findViewById(R.id.reviewValuesCar1)
        reviewValuesCar2 = view.findViewById(R.id.reviewValuesCar2)
        materialRatingBarCar1 = view.findViewById(R.id.materialRatingBarCar1)
        materialRatingBarCar2 = view.findViewById(R.id.materialRatingBarCar2)
        interested1 = view.findViewById(R.id.interested1)
        interested2 = view.findViewById(R.id.interested2)
        emptyRelative = view.findViewById(R.id.emptyRelative)
        recycle = view.findViewById(R.id.recycle)
        // The layout manager is built from appactivity, not from the view's context. This is why
        // onViewCreated assigns appactivity before calling initView; reading the lateinit field
        // first would throw.
        recycle.layoutManager = LinearLayoutManager(appactivity).apply { orientation = LinearLayoutManager.VERTICAL }
    }




    /**
     * Shows the dialog created in onViewCreated. The !! adds nothing on a lateinit field, so the
     * field must already be assigned.
     */
    override fun showProgressBar() {
        progress!!.show()
    }

    /**
     * Dismisses the dialog only while it is showing. A hide without a matching show, or a second
     * hide, does nothing.
     */
    override fun hideProgressBar() {
        if (progress!!.isShowing()) progress!!.dismiss()
    }

    /**
     * Assigned in onViewCreated from Utility.getInstance().ShowAlert(activity). Every show and
     * hide on this instance reuses that one dialog.
     */
    lateinit var progress: Utility.TransparentProgressDialog

    /**
     * Holds the toast most recently built by displayError. Each error replaces it with a new one.
     */
    lateinit var mdToast: MDToast

    /**
     * Each call builds a new long, error-typed MDToast with the message as given, stores it in
     * mdToast and shows it.
     */
    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast?.show()

    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Clearing both selected cars makes the next compare screen start with empty slots, so a
     * comparison is built again only after both are picked. The views, lists and adapter in the
     * companion object are not cleared here; onViewCreated and the builders replace them when next
     * used.
     */
    override fun onDestroy() {
        super.onDestroy()
        cars1DetailsSelected=null
        cars2DetailsSelected=null
    }

    companion object {
        /**
         * A null slot means no car has been chosen. UpdateCars1 and UpdateCars2 set these fields
         * and onDestroy clears them. The builders read them through ?. chains, so with a null car
         * the rows that read a field directly show "-" for that car.
         */
        @JvmField var  cars1DetailsSelected: CustomNewCarData? = null
        @JvmField var  cars2DetailsSelected: CustomNewCarData? = null
        /**
         * Each builder replaces its section list on every run, so a reader gets the list from the
         * latest comparison. These fields stay uninitialized until onViewCreated or the matching
         * builder assigns them.
         */
        lateinit var listMainFact: MutableList<CompareCustomModel>
        lateinit var listInterior: MutableList<CompareCustomModel>
        lateinit var listExterior: MutableList<CompareCustomModel>
        /**
         * listEngine, listParking and listConvienience start as empty ArrayLists. Their builders
         * reach them through the get and set accessors below, while the other section lists are
         * lateinit.
         */
        @JvmField var listEngine: MutableList<CompareCustomModel> = ArrayList()
        lateinit var listFuel: MutableList<CompareCustomModel>
        @JvmField var listParking: MutableList<CompareCustomModel> = ArrayList()
        lateinit var listIntertainment: MutableList<CompareCustomModel>
        @JvmField var listConvienience: MutableList<CompareCustomModel> = ArrayList()
        lateinit var listSafety: MutableList<CompareCustomModel>
        lateinit var listDimensions: MutableList<CompareCustomModel>
        /**
         * Set by newInstance to the instance it creates, replacing any instance stored before.
         */
        lateinit var fragment: compareFragment
        lateinit var appactivity: AppCompatActivity
        lateinit var emptyRelative: RelativeLayout
        lateinit var cars1: ImageView
        lateinit var cars2: ImageView
        lateinit var addCars1: ImageView
        lateinit var addCars2: ImageView
        lateinit var topValueLyn: CardView
        /**
         * Section headings in display order, in English and Arabic. They start empty, get ten
         * entries in onViewCreated, are replaced by copies in resetSectionHeadings, and lose
         * entries as builders find sections with no rows. The adapter receives one of the two
         * lists, chosen by Utility.getIsAr().
         */
        @JvmField var listEn: MutableList<String> = ArrayList()
        @JvmField var listAr: MutableList<String> = ArrayList()
        lateinit var titleValue1: TextView
        lateinit var titleValue2: TextView
        lateinit var reviewValuesCar1: TextView
        lateinit var reviewValuesCar2: TextView
        lateinit var materialRatingBarCar1: RatingBarVectorFix
        lateinit var materialRatingBarCar2: RatingBarVectorFix
        lateinit var interested1:TextView
        lateinit var recycle: RecyclerView
        lateinit var priceCars1: TextView
        lateinit var priceCars2: TextView
        lateinit var interested2: TextView
        /**
         * Recreated each time both cars are set, after the builders have run.
         */
        lateinit var adapter: CompareNewCarsDetailsRecycleAdapter
        /**
         * Image path of the car most recently passed to UpdateCars1 or UpdateCars2 with a
         * non-empty model id. Both slots share it, and a car without a model id leaves it
         * unchanged.
         */
        lateinit var path: String

        // The section builders use the accessor form.
        fun getCars1DetailsSelected() = cars1DetailsSelected
        fun getCars2DetailsSelected() = cars2DetailsSelected
        fun getListEn() = listEn
        fun getListAr() = listAr
        fun getListEngine() = listEngine
        /**
         * Replaces the list reference itself. The builder then adds rows through getListEngine(),
         * which returns the new list.
         */
        fun setListEngine(value: MutableList<CompareCustomModel>) { listEngine = value }
        fun getListParking() = listParking
        fun setListParking(value: MutableList<CompareCustomModel>) { listParking = value }
        fun getListConvienience() = listConvienience
        fun setListConvienience(value: MutableList<CompareCustomModel>) { listConvienience = value }

        /**
         * Creates an instance and stores it in the companion field fragment, replacing any
         * instance stored earlier.
         */
        fun newInstance(): compareFragment {
            fragment = compareFragment()
            return fragment
        }

        /**
         * Replaces both heading lists with new mutable copies of compareActivity.sectionHeadingsEn
         * and sectionHeadingsAr. Builders remove the heading of any section left without rows, so
         * without this reset a heading removed for an earlier pair would stay missing for a later
         * pair that has data. Because toMutableList makes new lists, those removals also never
         * reach compareActivity's own lists.
         */
        private fun resetSectionHeadings() {
            listEn = compareActivity.sectionHeadingsEn.toMutableList()
            listAr = compareActivity.sectionHeadingsAr.toMutableList()
        }

        /**
         * Puts a car in the first slot and fills its card. It uses companion views and appactivity
         * directly, so it may only run after onViewCreated of a live fragment. With the second
         * slot also filled it rebuilds the whole comparison; with one slot filled only the card
         * changes.
         */
        fun UpdateCars1(value: CustomNewCarData) {
            cars1DetailsSelected = value
            // The slot's add-car placeholder is hidden and the shared card area is shown as soon
            // as this slot holds a car.
            addCars1.visibility = View.GONE
            topValueLyn.visibility = View.VISIBLE

            // When the model id is null or empty, no image is shown.
            var image = ""
            // The image path is looked up only for a non-null, non-empty model id. Otherwise image
            // stays "" and path keeps its previous value.
            if (value.model.id != null && !value.model.id.isNullOrEmpty()) {
                image = Utility.getInstance().getCarsImage(appactivity,value.model.id)
                path = image
            }
            // This call runs even when image is "", so the first image view is updated for a car
            // without a model id as well.
            Tools.displayImageViewOriginal(appactivity, cars1, image)
            priceCars1.visibility = View.VISIBLE
            // A Locale.US DecimalFormat with pattern "0.###" prints no grouping separators, uses a
            // dot as the decimal separator and keeps at most three decimals. For example, 950.5
            // prints as "950.5" and 1234.5678 as "1234.568".
            val numberFormat: DecimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            numberFormat.applyPattern("0.###")
            // Prices above 1000 are shown in thousands
            if (value.price > 0) {
                if (value.price > 1000) {
                    priceCars1.text = if (Utility.getIsAr()) (Utility.getInstance().getFormatedAmount(value.price / 1000.0) + " دك").replace(".", ",") else (Utility.getInstance().getFormatedAmount(value.price / 1000.0) + " KD").replace(".", ",")
                } else {
                    // Math.round drops the fraction before formatting, so this branch shows whole
                    // numbers: 950.6 becomes "951 KD", and the dot-to-comma swap finds nothing to
                    // replace.
                    priceCars1.text = if (Utility.getIsAr()) numberFormat.format(Math.round(value.price)).replace(".", ",") + " دك" else numberFormat.format(Math.round(value.price)).replace(".", ",") + " KD"
                }
            } else {
                priceCars1.text = ""
            }
            // The title goes through Utility.getInstance().getValue, the same helper the builders
            // use for name fields.
            titleValue1.text = Utility.getInstance().getValue(value.title)

            materialRatingBarCar1.visibility = View.VISIBLE
            reviewValuesCar1.visibility = View.VISIBLE
            interested1.visibility = View.VISIBLE
            // The bar has five stars. progress gets reviewValue converted to Float and then
            // truncated to Int, so 4.7 becomes 4 and 0.9 becomes 0. The bar is made non-clickable.
            materialRatingBarCar1.numStars = 5
            materialRatingBarCar1.progress = value.reviewValue.toFloat().toInt()
            materialRatingBarCar1.isClickable = false
            // The text is the review count truncated to Int plus a word in the current language; a
            // count of 12 gives "12 reviews".
            reviewValuesCar1.text = (value.reviewCount.toInt().toString()) + " " + (if (Utility.getIsAr()) "تقييم" else "reviews")


            // The empty-state placeholder is hidden as soon as one car is set, before a second car
            // exists.
            emptyRelative.visibility = View.GONE

            // The comparison is built only when both slots hold a car. Whichever update method
            // fills the second slot does the work, and every later change to either slot rebuilds
            // everything.
            if(cars1DetailsSelected!=null && cars2DetailsSelected!=null)
            {
                emptyRelative.visibility = View.GONE
                // Logs the pair with the two car ids joined by a colon (cars 10 and 20 give
                // "10:20"), and the two dealer ids joined the same way, first car first.
                ToolsStats.trackInteraction(appactivity,"Cars","Compare","Cars","${cars1DetailsSelected!!.id}:${cars2DetailsSelected!!.id}","${cars1DetailsSelected!!.dealer.id}:${cars2DetailsSelected!!.dealer.id}")
                // Order matters here. Headings are reset first, then the ten builders refill their
                // lists and remove the headings of empty sections, and only then is the adapter
                // created from the pruned list. The builders do not read each other's lists, so
                // their order among themselves does not change the result.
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

                recycle.visibility = View.VISIBLE
                // A new adapter is built on each rebuild with the heading list for the current
                // language, null and 1. Because the list is chosen at this moment, the other
                // language's headings appear only after another rebuild.
                adapter = appactivity?.let { CompareNewCarsDetailsRecycleAdapter(appactivity, if (Utility.getIsAr()) listAr else listEn, null, 1) }!!
                recycle.adapter = adapter
            }

        }


        /**
         * Puts a car in the second slot. The card filling and the rebuild once both slots are set
         * match UpdateCars1, using the views ending in 2. The one difference is the branch for
         * prices up to 1000, which formats the raw amount instead of a rounded one.
         */
        fun UpdateCars2(value: CustomNewCarData) {
            cars2DetailsSelected = value
            addCars2.visibility = View.GONE
            // The shared card area is shown whenever either slot is filled.
            topValueLyn.visibility = View.VISIBLE
            // As in UpdateCars1, the image path is looked up only for a non-empty model id, and
            // path is shared with the first slot.
            var image = ""
            if (value.model.id != null && !value.model.id.isNullOrEmpty()) {
                image = Utility.getInstance().getCarsImage(appactivity,value.model.id)
                path = image
            }

            Tools.displayImageViewOriginal(appactivity, cars2, image)
            priceCars2.visibility = View.VISIBLE
            val numberFormat: DecimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            numberFormat.applyPattern("0.###")
            if (value.price > 0) {
                if (value.price > 1000) {
                    priceCars2.text = if (Utility.getIsAr()) (Utility.getInstance().getFormatedAmount(value.price / 1000.0) + " دك").replace(".", ",") else (Utility.getInstance().getFormatedAmount(value.price / 1000.0) + " KD").replace(".", ",")
                } else {
                    // There is no rounding here, so the "0.###" pattern can print decimals and the
                    // dot becomes a comma: 950.5 shows as "950,5 KD" and 999.1234 as "999,123 KD".
                    priceCars2.text = if (Utility.getIsAr()) (numberFormat.format(value.price) + " دك").replace(".", ",") else (numberFormat.format(value.price) + " KD").replace(".", ",")
                }
            } else {
                priceCars2.text = ""
            }
            titleValue2.text = Utility.getInstance().getValue(value.title)

            reviewValuesCar2.visibility = View.VISIBLE
            materialRatingBarCar2.visibility = View.VISIBLE
            interested2.visibility = View.VISIBLE
            materialRatingBarCar2.numStars = 5
            // Same truncation as for the first car: a reviewValue of 3.9 sets progress to 3.
            materialRatingBarCar2.progress = value.reviewValue.toFloat().toInt()
            materialRatingBarCar2.isClickable = false
            reviewValuesCar2.text = (value.reviewCount.toInt().toString()) + " " + (if (Utility.getIsAr()) "تقييم" else "reviews")

            emptyRelative.visibility = View.GONE

            // Same rebuild as in UpdateCars1, run by whichever of the two methods completes the
            // pair.
            if(cars1DetailsSelected!=null && cars2DetailsSelected!=null)
            {
                emptyRelative.visibility = View.GONE
                // Same analytics format, with the first car always before the second, whichever
                // slot just changed.
                ToolsStats.trackInteraction(appactivity,"Cars","Compare","Cars","${cars1DetailsSelected!!.id}:${cars2DetailsSelected!!.id}","${cars1DetailsSelected!!.dealer.id}:${cars2DetailsSelected!!.dealer.id}")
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

                recycle.visibility = View.VISIBLE
                adapter = appactivity?.let { CompareNewCarsDetailsRecycleAdapter(appactivity, if (Utility.getIsAr()) listAr else listEn, null, 1) }!!
                recycle.adapter = adapter
            }

        }

        // Builds the main-facts comparison rows for the two selected cars; a missing value shows as "-".
        fun UpdateListDetailsMainFact() {
            // A new list is made on each call, so rows from a previous pair never accumulate.
            // Seventeen rows are then added in a fixed order, from Brand to Number Of Gears.
            listMainFact = ArrayList()
            // Each row needs its own CompareCustomModel, so model is reassigned before every row.
            // Adding one object twice would let later title puts and values overwrite the earlier
            // row.
            var model = CompareCustomModel()
            model.title.put("En", "Brand")
            model.title.put("Ar", "البراند")
            // Name fields pass through getValue, and its result is used twice: once for the
            // emptiness test and once as the value. A ?. chain that meets null, such as a car with
            // no trim, hands null to getValue.
            model.valueCar1 = if (
                Utility.getInstance().getValue(cars1DetailsSelected?.trim?.quickMainFacts?.brand?.name)
                    .isNullOrEmpty()
            )
                "-" else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.brand?.name)
            model.valueCar2 = if (
                Utility.getInstance().getValue(cars2DetailsSelected?.trim?.quickMainFacts?.brand?.name)
                    .isNullOrEmpty()
            )
                "-" else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.brand?.name)
            // Rows are appended whether or not they hold data; the pruning at the end decides what
            // is shown.
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Model")
            model.title.put("Ar", "الموديل")
            model.valueCar1 = if (
                Utility.getInstance().getValue(cars1DetailsSelected?.trim?.quickMainFacts?.model?.name)
                    .isNullOrEmpty()
            )
                "-" else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.model?.name)
            model.valueCar2 = if (
                Utility.getInstance().getValue(cars2DetailsSelected?.trim?.quickMainFacts?.model?.name)
                    .isNullOrEmpty()
            )
                "-" else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.model?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Trim")
            model.title.put("Ar", "الفئة")
            // Trim and Model Year are plain strings used without getValue. Null or empty becomes
            // "-", and anything else is copied as is.
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.quickMainFacts?.name.isNullOrEmpty()) "-"
                else cars1DetailsSelected?.trim?.quickMainFacts?.name
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.quickMainFacts?.name.isNullOrEmpty()) "-"
                else cars2DetailsSelected?.trim?.quickMainFacts?.name
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Model Year")
            model.title.put("Ar", "سنة الصنع")
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.quickMainFacts?.modelYear.isNullOrEmpty()) "-"
                else cars1DetailsSelected?.trim?.quickMainFacts?.modelYear
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.quickMainFacts?.modelYear.isNullOrEmpty()) "-"
                else cars2DetailsSelected?.trim?.quickMainFacts?.modelYear
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Model Body")
            model.title.put("Ar", "شكل البودي")
            model.valueCar1 = if (
                Utility.getInstance().getValue(cars1DetailsSelected?.trim?.quickMainFacts?.modelBody?.name)
                    .isNullOrEmpty()
            ) "-"
            else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.modelBody?.name)
            model.valueCar2 = if (
                Utility.getInstance().getValue(cars2DetailsSelected?.trim?.quickMainFacts?.modelBody?.name)
                    .isNullOrEmpty()
            ) "-"
            else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.modelBody?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Engine")
            model.title.put("Ar", "المحرّك")
            model.valueCar1 = if (
                Utility.getInstance().getValue(cars1DetailsSelected?.trim?.quickMainFacts?.engine)
                    .isNullOrEmpty()
            )
                "-"
            else
                Utility.getInstance().getValue(cars1DetailsSelected?.trim?.quickMainFacts?.engine)
            model.valueCar2 = if (
                Utility.getInstance().getValue(cars2DetailsSelected?.trim?.quickMainFacts?.engine)
                    .isNullOrEmpty()
            )
                "-"
            else
                Utility.getInstance().getValue(cars2DetailsSelected?.trim?.quickMainFacts?.engine)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Engine Type")
            model.title.put("Ar", "نوع المحرّك")
            model.valueCar1 = if (
                Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.engineType?.name)
                    .isNullOrEmpty()
            )
                "-"
            else
                Utility.getInstance().getValue(cars1DetailsSelected?.trim?.quickMainFacts?.engineType?.name)
            model.valueCar2 = if (
                Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.engineType?.name)
                    .isNullOrEmpty()
            )
                "-"
            else
                Utility.getInstance().getValue(cars2DetailsSelected?.trim?.quickMainFacts?.engineType?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Seating Capacity")
            model.title.put("Ar", "عدد الركّاب")
            // Seating capacity, trunk capacity, payload and doors follow the same direct-string
            // rule as Trim.
            model.valueCar1 = if (cars1DetailsSelected?.trim?.quickMainFacts?.seatingCapacity.isNullOrEmpty())
                "-"
            else cars1DetailsSelected?.trim?.quickMainFacts?.seatingCapacity
            model.valueCar2 = if (cars2DetailsSelected?.trim?.quickMainFacts?.seatingCapacity.isNullOrEmpty())
                "-"
            else cars2DetailsSelected?.trim?.quickMainFacts?.seatingCapacity
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Max Trunk Capacity")
            model.title.put("Ar", "سعة الصندوق")
            model.valueCar1 = if (cars1DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity.isNullOrEmpty())
                "-"
            else cars1DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity
            model.valueCar2 = if (cars2DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity.isNullOrEmpty())
                "-"
            else cars2DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Payload")
            model.title.put("Ar", "أقصى حمولة")
            model.valueCar1 = if (cars1DetailsSelected?.trim?.quickMainFacts?.payload.isNullOrEmpty())
                "-"
            else cars1DetailsSelected?.trim?.quickMainFacts?.payload
            model.valueCar2 = if (cars2DetailsSelected?.trim?.quickMainFacts?.payload.isNullOrEmpty())
                "-"
            else cars2DetailsSelected?.trim?.quickMainFacts?.payload
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Doors")
            model.title.put("Ar", "عدد الأبواب")
            model.valueCar1 = if (cars1DetailsSelected?.trim?.quickMainFacts?.doors.isNullOrEmpty())
                "-"
            else cars1DetailsSelected?.trim?.quickMainFacts?.doors
            model.valueCar2 = if (cars2DetailsSelected?.trim?.quickMainFacts?.doors.isNullOrEmpty())
                "-"
            else cars2DetailsSelected?.trim?.quickMainFacts?.doors
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Country Of Origin")
            model.title.put("Ar", "بلد المنشأ")
            // The country, wheel drive and brake rows read name fields again, so they go through
            // getValue.
            model.valueCar1 = if ( Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name)
            model.valueCar2 = if (Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name)
                    .isNullOrEmpty()

            )
                "-"
            else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Country Of Assembly")
            model.title.put("Ar", "بلد التصنيع")
            model.valueCar1 = if ( Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name)
            model.valueCar2 = if ( Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Wheel Drive")
            model.title.put("Ar", "جهاز نقل الحركة")
            model.valueCar1 = if ( Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name)
            model.valueCar2 = if ( Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Front Wheel Brake")
            model.title.put("Ar", "المكابح الأمامية")
            model.valueCar1 = if ( Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name)
            model.valueCar2 = if ( Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Rear Wheel Brake")
            model.title.put("Ar", "المكابح الخلفية")
            model.valueCar1 = if ( Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name)
            model.valueCar2 = if ( Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Number Of Gears")
            model.title.put("Ar", "عدد نقلات الحركة")
            // Last main-fact row; a value such as "6" is copied unchanged.
            model.valueCar1 = if ( cars1DetailsSelected?.trim?.quickMainFacts?.numberOfGears.isNullOrEmpty()) "-"
            else cars1DetailsSelected?.trim?.quickMainFacts?.numberOfGears
            model.valueCar2 = if (cars2DetailsSelected?.trim?.quickMainFacts?.numberOfGears.isNullOrEmpty())
                "-"
            else cars2DetailsSelected?.trim?.quickMainFacts?.numberOfGears
            listMainFact.add(model)

            // Pruning runs after all rows are built. A row is removed when both values are "-",
            // when both are null or empty, or when one is "-" and the other null or empty. So
            // ("-","-") and ("-","") go, while ("Japan","-") stays because one car has data. If no
            // row remains, the heading is removed from both lists and the section disappears.
            if (listMainFact.size == 0) {
                listEn.remove("Quick Main Facts")
                listAr.remove("أهم المواصفات")
            } else {
                // Drop rows that have no value for either car
                listMainFact.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listMainFact.removeAll { it.valueCar1.isNullOrEmpty() && it.valueCar2.isNullOrEmpty() }
                listMainFact.removeAll {
                    (it.valueCar1 == "-" && it.valueCar2.isNullOrEmpty()) ||
                        (it.valueCar1.isNullOrEmpty() && it.valueCar2 == "-")
                }
                if (listMainFact.size == 0) {
                    listEn.remove("Quick Main Facts")
                    listAr.remove("أهم المواصفات")
                }
            }
        }

        // Rebuilds the interior-details rows comparing the two selected cars.
        fun UpdateListIntertiorDetails() {
            // Interior has ten rows. The first four text fields pass through getValue, the vehicle
            // information system and memory seat are plain strings, and the last four fields are
            // null-checked and turned into text with toString.
            listInterior =ArrayList()
            val steeringWheelSwitch = CompareCustomModel()
            steeringWheelSwitch.title["En"]="Steering Wheel Switches"
            steeringWheelSwitch.title["Ar"]="مفاتيح للتحكم على المقود"
            steeringWheelSwitch.valueCar1=if(Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.steeringWheelSwitches).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.steeringWheelSwitches)
            steeringWheelSwitch.valueCar2=if(Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.steeringWheelSwitches).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.steeringWheelSwitches)
            listInterior.add(steeringWheelSwitch)

            val seats = CompareCustomModel()
            seats.title["En"]="Seats"
            seats.title["Ar"]="فرش المقاعد"
            seats.valueCar1=if(Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.seats).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.seats)
            seats.valueCar2=if(Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.seats).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.seats)
            listInterior.add(seats)

            val conditioningSystem = CompareCustomModel()
            conditioningSystem.title["En"]="Air Conditioning System"
            conditioningSystem.title["Ar"]="نظام التكييف"
            conditioningSystem.valueCar1=if(Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.airConditioningSystem).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.airConditioningSystem)
            conditioningSystem.valueCar2=if(Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.airConditioningSystem).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.airConditioningSystem)
            listInterior.add(conditioningSystem)

            val powerWindows = CompareCustomModel()
            powerWindows.title["En"]="Power Windows"
            powerWindows.title["Ar"]="نوافذ تعمل بالكهرباء"
            powerWindows.valueCar1=if(Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.powerWindows).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.powerWindows)
            powerWindows.valueCar2=if(Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.powerWindows).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.powerWindows)
            listInterior.add(powerWindows)

            val vehicle = CompareCustomModel()
            vehicle.title["En"]="Vehicle Information System"
            vehicle.title["Ar"]="شاشة معلومات السيارة"
            vehicle.valueCar1=if(cars1DetailsSelected?.trim?.interiorDetails?.vehicleInformationSystem.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.interiorDetails?.vehicleInformationSystem
            vehicle.valueCar2=if(cars2DetailsSelected?.trim?.interiorDetails?.vehicleInformationSystem.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.interiorDetails?.vehicleInformationSystem
            listInterior.add(vehicle)

            val leatherSteering = CompareCustomModel()
            leatherSteering.title["En"]="Leather Steering"
            leatherSteering.title["Ar"]="مقود السيارة من الجلد"
            // Here only null counts as missing, not empty. The value's toString text is shown, so
            // a false value reads "false" and is pruned only when both cars read "false".
            leatherSteering.valueCar1=if(cars1DetailsSelected?.trim?.interiorDetails?.leatherSteering!=null) cars1DetailsSelected?.trim?.interiorDetails?.leatherSteering.toString() else "-"
            leatherSteering.valueCar2=if(cars2DetailsSelected?.trim?.interiorDetails?.leatherSteering!=null) cars2DetailsSelected?.trim?.interiorDetails?.leatherSteering.toString() else "-"
            listInterior.add(leatherSteering)

            val powerDriverSeat = CompareCustomModel()
            powerDriverSeat.title["En"]="Power Driver Seat"
            powerDriverSeat.title["Ar"]="تعديل مقعد السائق كهربائياً"
            powerDriverSeat.valueCar1=if(cars1DetailsSelected?.trim?.interiorDetails?.powerDriverSeat!=null) cars1DetailsSelected?.trim?.interiorDetails?.powerDriverSeat.toString() else "-"
            powerDriverSeat.valueCar2=if(cars2DetailsSelected?.trim?.interiorDetails?.powerDriverSeat!=null) cars2DetailsSelected?.trim?.interiorDetails?.powerDriverSeat.toString() else "-"
            listInterior.add(powerDriverSeat)

            val memory = CompareCustomModel()
            memory.title["En"]="Memory Function Seat"
            memory.title["Ar"]="تعديل مقعد السائق كهربائياً"
            // memoryFunctionSeat is tested with isNullOrEmpty, so it is text and toString leaves
            // it unchanged. Because the test is negated, a non-empty value is used and anything
            // else becomes "-".
            memory.valueCar1=if(!cars1DetailsSelected?.trim?.interiorDetails?.memoryFunctionSeat.isNullOrEmpty()) cars1DetailsSelected?.trim?.interiorDetails?.memoryFunctionSeat.toString() else "-"
            memory.valueCar2=if(!cars2DetailsSelected?.trim?.interiorDetails?.memoryFunctionSeat.isNullOrEmpty()) cars2DetailsSelected?.trim?.interiorDetails?.memoryFunctionSeat.toString() else "-"
            listInterior.add(memory)

            val electronicParkingBrake = CompareCustomModel()
            electronicParkingBrake.title["En"]="Electronic Parking Brake"
            electronicParkingBrake.title["Ar"]="مكابح الإصطفاف تعمل كهربائياً"
            electronicParkingBrake.valueCar1=if(cars1DetailsSelected?.trim?.interiorDetails?.electronicParkingBrake!=null) cars1DetailsSelected?.trim?.interiorDetails?.electronicParkingBrake.toString() else "-"
            electronicParkingBrake.valueCar2=if(cars2DetailsSelected?.trim?.interiorDetails?.electronicParkingBrake!=null) cars2DetailsSelected?.trim?.interiorDetails?.electronicParkingBrake.toString() else "-"
            listInterior.add(electronicParkingBrake)

            val pushEngineStart = CompareCustomModel()
            pushEngineStart.title["En"]="Push Engine Start"
            pushEngineStart.title["Ar"]="تشغيل المحرّك بكبسة زرً"
            pushEngineStart.valueCar1=if(cars1DetailsSelected?.trim?.interiorDetails?.pushEngineStart!=null) cars1DetailsSelected?.trim?.interiorDetails?.pushEngineStart.toString() else "-"
            pushEngineStart.valueCar2=if(cars2DetailsSelected?.trim?.interiorDetails?.pushEngineStart!=null) cars2DetailsSelected?.trim?.interiorDetails?.pushEngineStart.toString() else "-"
            listInterior.add(pushEngineStart)
            if (listInterior.size==0){
                listEn.remove("Interior Details")
                listAr.remove("المواصفات الداخلية")
            }else {
                // Drop rows that carry no usable value for either car
                listInterior.removeAll{ (it.valueCar1.isNullOrEmpty()&&it.valueCar2.isNullOrEmpty())||((it.valueCar1=="-")&&(it.valueCar2=="-"))}
                listInterior.removeAll{it.valueCar1.equals("0",true)&&it.valueCar2.equals("0",true)}
                listInterior.removeAll{it.valueCar1.equals("false",true)&&it.valueCar2.equals("false",true)}
                if (listInterior.size==0){
                    listEn.remove("Interior Details")
                    listAr.remove("المواصفات الداخلية")
                }
            }
        }

        // Fills the exterior-details comparison rows for both cars and drops the section when it is empty.
        fun UpdateListExteriorDetails() {
            // Exterior has seven rows. Head lamp, door mirrors and wheel type and size go through
            // getValue; the other four are null-checked and shown as toString text.
            listExterior = ArrayList()
            var model = CompareCustomModel()
            model.title["En"] = "Head Lamp"
            model.title["Ar"] = "الإضاءة الأمامية"
            // The test is negated: a non-empty getValue result is used, and anything else becomes
            // "-".
            model.valueCar1 =
                if (!Utility.getInstance().getValue(cars1DetailsSelected?.trim?.exteriorDetails?.headLamp).isNullOrEmpty()
                ) Utility.getInstance().getValue(cars1DetailsSelected?.trim?.exteriorDetails?.headLamp) else "-"
            model.valueCar2 =
                if (!Utility.getInstance().getValue(cars2DetailsSelected?.trim?.exteriorDetails?.headLamp).isNullOrEmpty()
                ) Utility.getInstance().getValue(cars2DetailsSelected?.trim?.exteriorDetails?.headLamp) else "-"
            listExterior!!.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Door Mirrors"
            model.title["Ar"] = "المرايا الجانبية"
            model.valueCar1 =
                if (!Utility.getInstance().getValue(cars1DetailsSelected?.trim?.exteriorDetails?.doorMirrors).isNullOrEmpty()
                ) Utility.getInstance().getValue(cars1DetailsSelected?.trim?.exteriorDetails?.doorMirrors) else "-"
            model.valueCar2 =
                if (!Utility.getInstance().getValue(cars2DetailsSelected?.trim?.exteriorDetails?.doorMirrors).isNullOrEmpty()
                ) Utility.getInstance().getValue(cars2DetailsSelected?.trim?.exteriorDetails?.doorMirrors) else "-"
            listExterior!!.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Wheel Type & Size"
            model.title["Ar"] = "نوع و حجم العجلات"
            model.valueCar1 =
                if (!Utility.getInstance().getValue(cars1DetailsSelected?.trim?.exteriorDetails?.wheelTypeEtSize).isNullOrEmpty()
                ) Utility.getInstance().getValue(cars1DetailsSelected?.trim?.exteriorDetails?.wheelTypeEtSize) else "-"
            model.valueCar2 =
                if (!Utility.getInstance().getValue(cars2DetailsSelected?.trim?.exteriorDetails?.wheelTypeEtSize).isNullOrEmpty()
                ) Utility.getInstance().getValue(cars2DetailsSelected?.trim?.exteriorDetails?.wheelTypeEtSize) else "-"
            listExterior!!.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Rear Wiper"
            model.title["Ar"] = "مسّاحات الزجاج الخلفي"
            // For rear wiper, rear spoiler, roof rail and front wipers, only null becomes "-"; any
            // other value is shown as its toString text.
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.exteriorDetails?.rearWiper != null) cars1DetailsSelected?.trim?.exteriorDetails?.rearWiper.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.exteriorDetails?.rearWiper != null) cars2DetailsSelected?.trim?.exteriorDetails?.rearWiper.toString() else "-"
            listExterior!!.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Rear Spoiler"
            model.title["Ar"] = "جناح خلفي"
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.exteriorDetails?.rearSpoiler != null) cars1DetailsSelected?.trim?.exteriorDetails?.rearSpoiler.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.exteriorDetails?.rearSpoiler != null) cars2DetailsSelected?.trim?.exteriorDetails?.rearSpoiler.toString() else "-"
            listExterior!!.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Roof Rail"
            model.title["Ar"] = "قضبان على السقف"
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.exteriorDetails?.roofRail != null) cars1DetailsSelected?.trim?.exteriorDetails?.roofRail.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.exteriorDetails?.roofRail != null) cars2DetailsSelected?.trim?.exteriorDetails?.roofRail.toString() else "-"
            listExterior!!.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Front Wipers"
            model.title["Ar"] = "مسّاحات الزجاج الأمامي"
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.exteriorDetails?.frontWipers != null) cars1DetailsSelected?.trim?.exteriorDetails?.frontWipers.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.exteriorDetails?.frontWipers != null) cars2DetailsSelected?.trim?.exteriorDetails?.frontWipers.toString() else "-"
            listExterior!!.add(model)
            if (listExterior!!.size == 0) {
                listEn.remove("Exterior Details")
                listAr.remove("المواصفات الخارجية")
            } else {
                // Drop rows that carry no information for either car
                listExterior!!.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listExterior!!.removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                listExterior!!.removeAll {
                    (it.valueCar1 == "-" && it.valueCar2 == "false") || (it.valueCar1 == "false" && it.valueCar2 == "-")
                }
                if (listExterior!!.size == 0) {
                    listEn.remove("Exterior Details")
                    listAr.remove("المواصفات الخارجية")
                }
            }
        }

        fun UpdateListEngineDetails() {
            // The engine list is replaced through setListEngine and filled through getListEngine
            // with eight rows. Transmission and injection type go through getValue; the rest are
            // strings copied as is when non-empty.
            setListEngine(mutableListOf<CompareCustomModel>())
            var model = CompareCustomModel()
            model.title.put("En", "Max Speed (km/hr)")
            model.title.put("Ar", "أقصى سرعة (كلم / ساعة)")
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.engineDetails?.maxSpeed.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.engineDetails?.maxSpeed
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.engineDetails?.maxSpeed.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.engineDetails?.maxSpeed
            getListEngine().add(model)


            model = CompareCustomModel()
            model.title.put("En", "Acceleration 0 to 100 (Seconds)")
            model.title.put("Ar", "التسارع من 0 إلى 100 (ثانية)")
            model.valueCar1 =
                if (getCars1DetailsSelected()?.trim?.engineDetails?.acceleration0to100.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.engineDetails?.acceleration0to100
            model.valueCar2 =
                if (getCars2DetailsSelected()?.trim?.engineDetails?.acceleration0to100.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.engineDetails?.acceleration0to100

            getListEngine().add(model)

            model = CompareCustomModel()
            model.title.put("En", "Horse Power")
            model.title.put("Ar", "قوة المحرّك")
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.engineDetails?.horsePower.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.engineDetails?.horsePower
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.engineDetails?.horsePower.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.engineDetails?.horsePower
            getListEngine().add(model)


            model = CompareCustomModel()
            model.title.put("En", "Transmission")
            model.title.put("Ar", "ناقل الحركة")
            model.valueCar1 = if (Utility.getInstance()
                    .getValue(getCars1DetailsSelected()?.trim?.engineDetails?.transmission?.name)
                    .isNullOrEmpty()
            ) "-" else Utility.getInstance()
                .getValue(getCars1DetailsSelected()?.trim?.engineDetails?.transmission?.name)
            model.valueCar2 = if (Utility.getInstance()
                    .getValue(getCars2DetailsSelected()?.trim?.engineDetails?.transmission?.name)
                    .isNullOrEmpty()
            ) "-" else Utility.getInstance()
                .getValue(getCars2DetailsSelected()?.trim?.engineDetails?.transmission?.name)


            getListEngine().add(model)
            model = CompareCustomModel()

            model.title.put("En", "Number Of Cylinders")
            model.title.put("Ar", "عدد الصمامات")
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.engineDetails?.numberOfCylinders.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.engineDetails?.numberOfCylinders
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.engineDetails?.numberOfCylinders.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.engineDetails?.numberOfCylinders
            getListEngine().add(model)


            model = CompareCustomModel()

            model.title.put("En", "Cylinder Layout")
            model.title.put("Ar", "شكل الصمامات")
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.engineDetails?.cylindreLayout.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.engineDetails?.cylindreLayout
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.engineDetails?.cylindreLayout.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.engineDetails?.cylindreLayout

            getListEngine().add(model)

            model = CompareCustomModel()

            model.title.put("En", "Injection Type")
            model.title.put("Ar", "نوع الحقن")
            model.valueCar1 = if (Utility.getInstance()
                    .getValue(getCars1DetailsSelected()?.trim?.engineDetails?.injectionType)
                    .isNullOrEmpty()
            ) "-" else Utility.getInstance()
                .getValue(getCars1DetailsSelected()?.trim?.engineDetails?.injectionType)
            model.valueCar2 = if (Utility.getInstance()
                    .getValue(getCars2DetailsSelected()?.trim?.engineDetails?.injectionType)
                    .isNullOrEmpty()
            ) "-" else Utility.getInstance()
                .getValue(getCars2DetailsSelected()?.trim?.engineDetails?.injectionType)
            getListEngine().add(model)


            model = CompareCustomModel()

            model.title.put("En", "Towing Capacity (lbs)")
            model.title.put("Ar", "قدرة السحب")
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.engineDetails?.towingCapacity.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.engineDetails?.towingCapacity
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.engineDetails?.towingCapacity.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.engineDetails?.towingCapacity



            getListEngine().add(model)

            if(getListEngine().size == 0) {
                getListEn().remove("Engine Details")
                getListAr().remove("المحرّك")
            }
            else {
                // Drop rows that have no value for either car
                getListEngine().removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                getListEngine().removeAll { it.valueCar1 == "-" && it.valueCar2.isNullOrEmpty() }
                getListEngine().removeAll { it.valueCar1.isNullOrEmpty() && it.valueCar2 == "-" }

                if(getListEngine().size == 0){
                    getListEn().remove("Engine Details")
                    getListAr().remove("المحرّك")
                }
            }
        }

        // Rebuilds the fuel efficiency rows from the two selected cars.
        fun UpdateListFuelDetails() {
            // Fuel has four rows, each built inside its own run block so the local name entry can
            // be declared again for every row.
            listFuel = ArrayList<CompareCustomModel>()

            run {
                val entry = CompareCustomModel()
                entry.title.put("En", "Fuel Type")
                entry.title.put("Ar", "نوع الوقود")
                entry.valueCar1 = if(Utility.getInstance().getValue(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name)
                entry.valueCar2 = if(Utility.getInstance().getValue(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name)

                listFuel.add(entry)
            }
            run {
                val entry = CompareCustomModel()
                entry.title.put("En", "Fuel Tank Capacity (Liters)")
                entry.title.put("Ar", "سعة خزان الوقود (لتر)")
                // isEmpty() == false is true only for a non-null, non-empty value. A null gives
                // null == false, which is false, and "" gives true == false, also false, so both
                // become "-".
                entry.valueCar1 = (if (cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity?.isEmpty() == false)cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity else "-")
                entry.valueCar2 = (if (cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity?.isEmpty() == false)cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity else "-")

                listFuel.add(entry)
            }

            run {
                val entry = CompareCustomModel()
                entry.title.put("En", "Fuel Range (Km / Liter)")
                entry.title.put("Ar", "إستهلاك الوقود (كم / لتر)")
                // ?.isNullOrEmpty() == false has the same outcome as the tank-capacity test: null
                // and "" both become "-".
                entry.valueCar1 = if(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange?.isNullOrEmpty() == false) cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange else "-"
                entry.valueCar2 = if(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange?.isNullOrEmpty() == false) cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange else "-"

                listFuel.add(entry)
            }

            run {
                val entry = CompareCustomModel()
                entry.title.put("En", "CO2 EMISSIONS")
                entry.title.put("Ar", "انبعاثات CO2")
                entry.valueCar1 = if(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions()?.isNullOrEmpty() == false) cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions() else "-"
                // The second car uses a plain isNullOrEmpty test instead. this is the companion
                // object, so this.cars2DetailsSelected is the same field, and null or empty again
                // becomes "-".
                entry.valueCar2 = (if (this.cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions().isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions())

                listFuel.add(entry)
            }


            when {
                // A when with an else branch, equivalent to the if/else the other builders use.
                listFuel.size == 0 -> {
                    listEn.remove("Fuel Efficiency Details")
                    listAr.remove("كفاءة استهلاك الوقود")
                }
                else -> {

                    // Drop rows that carry no value for either car
                    listFuel.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                    // After the both-"-" pass, a row is also removed when both values are null or
                    // both are the empty string. Mixed rows such as ("Petrol","-") stay.
                    listFuel.removeAll { it.valueCar1 == null && it.valueCar2 == null }
                    listFuel.removeAll { it.valueCar1 == "" && it.valueCar2 == "" }

                    if (listFuel.size == 0) {
                        listEn.remove("Fuel Efficiency Details")
                        listAr.remove("كفاءة استهلاك الوقود")
                    }
                }
            }


        }

        // Fills the parking assist rows of the comparison list; "-" marks a missing value.
        fun UpdateListParkingDetails() {
            // Parking has five rows. Sensors and rear view camera are strings; the other three are
            // null-checked and written through a string template, which gives the same text as
            // toString.
            setListParking(ArrayList())
            var model = CompareCustomModel()
            model.title["En"] = "Parking Sensors"
            model.title["Ar"] = "حسّاسات للإصطفاف"
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors.isNullOrEmpty())
                "-" else getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors.isNullOrEmpty())
                "-" else getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors
            getListParking().add(model)

            model = CompareCustomModel()
            model.title["En"] = "Rear View Camera"
            model.title["Ar"] = "كاميرا للرؤية الخلفية"
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera.isNullOrEmpty())
                "-" else getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera.isNullOrEmpty())
                "-" else getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera
            getListParking().add(model)

            model = CompareCustomModel()
            model.title["En"] = "Around View Monitior (AVM)"
            model.title["Ar"] = "نظام الرؤية المحيطية (AVM)"
            // Only null becomes "-"; any other value, such as true, becomes its text "true"
            // through the template.
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor == null)
                "-" else "${getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor}"
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor == null)
                "-" else "${getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor}"
            getListParking().add(model)

            model = CompareCustomModel()
            model.title["En"] = "Smart Rear View Miror (SRM)"
            model.title["Ar"] = "مرآة الرؤية الخلفية الذكية (SRM)"
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror == null)
                "-" else "${getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror}"
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror == null)
                "-" else "${getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror}"
            getListParking().add(model)

            model = CompareCustomModel()
            model.title["En"] = "Auto Park"
            model.title["Ar"] = "نظام الإصطفاف الأوتوماتيكي"
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark == null)
                "-" else "${getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark}"
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark == null)
                "-" else "${getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark}"
            getListParking().add(model)

            if (getListParking().size == 0) {
                getListEn().remove("Parking Assist Features")
                getListAr().remove("أنظمة المساعدة على الاصطفاف")
            } else {
                // Drop rows that carry no value for either car
                getListParking().removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                getListParking().removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
                getListParking().removeAll { it.valueCar1.isNullOrEmpty() && it.valueCar2.isNullOrEmpty() }
                if (getListParking().size == 0) {
                    getListEn().remove("Parking Assist Features")
                    getListAr().remove("أنظمة المساعدة على الاصطفاف")
                }
            }
        }

        /**
         * Infotainment has six rows. emptyValue is "-", the same marker the first three rows write
         * literally, so the pruning below treats both alike.
         */
        fun UpdateListInfotainementDetails() {
            var emptyValue = "-"
            listIntertainment = mutableListOf()


            var model = CompareCustomModel()

            model.title.put("En","Audio System")
            model.title.put("Ar","نظام الصوت")
            // Audio system goes through getValue. Separate if and else statements assign the
            // value, with the same outcome as the expression form used elsewhere.
            if (Utility.getInstance().getValue(cars1DetailsSelected?.trim?.infotainmentFeatures?.audioSystem).isNullOrEmpty()){
                model.valueCar1 = "-"
            }else{
                model.valueCar1 = Utility.getInstance().getValue(cars1DetailsSelected?.trim?.infotainmentFeatures?.audioSystem)
            }
            if (Utility.getInstance().getValue(cars2DetailsSelected?.trim?.infotainmentFeatures?.audioSystem).isNullOrEmpty()){
                model.valueCar2 = "-"
            }else{
                model.valueCar2 = Utility.getInstance().getValue(cars2DetailsSelected?.trim?.infotainmentFeatures?.audioSystem)
            }


            listIntertainment.add(model)


            model = CompareCustomModel()

            model.title.put("En","Speakers")
            model.title.put("Ar","عدد السماعات")
            // Speakers and navigation system are plain strings: null or empty becomes "-".
            if (cars1DetailsSelected?.trim?.infotainmentFeatures?.speakers.isNullOrEmpty()){
                model.valueCar1 = "-"
            }else{
                model.valueCar1 = cars1DetailsSelected?.trim?.infotainmentFeatures?.speakers
            }
            if (cars2DetailsSelected?.trim?.infotainmentFeatures?.speakers.isNullOrEmpty()){
                model.valueCar2 = "-"
            }else{
                model.valueCar2 = cars2DetailsSelected?.trim?.infotainmentFeatures?.speakers
            }


            listIntertainment.add(model)

            model = CompareCustomModel()

            model.title.put("En","Navigation System")
            model.title.put("Ar","نظام الملاحة")
            if (cars1DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem.isNullOrEmpty()){
                model.valueCar1 = "-"
            }else{
                model.valueCar1 = cars1DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem
            }
            if (cars2DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem.isNullOrEmpty()){
                model.valueCar2 = "-"
            }else{
                model.valueCar2 = cars2DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem
            }


            listIntertainment.add(model)


            model = CompareCustomModel()

            model.title.put("En","DVD Entertainment System")
            model.title.put("Ar","نظام ترفيهي DVDs")
            // DVD, smartphone connectivity and Bluetooth are null-checked; any non-null value,
            // false included, is shown as its toString text.
            model.valueCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem != null) cars1DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem.toString() else emptyValue

            model.valueCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem !=null) cars2DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem.toString() else emptyValue

            listIntertainment.add(model)


            model = CompareCustomModel()

            model.title.put("En","Smart Phone Connectivity")
            model.title.put("Ar","شبك الهاتف الذكي")
            model.valueCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity != null) cars1DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity.toString() else emptyValue
            model.valueCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity !=null) cars2DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity.toString() else emptyValue

            listIntertainment.add(model)


            model = CompareCustomModel()

            model.title.put("En","Bluetooth")
            model.title.put("Ar","بلوتوث")

            model.valueCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.bluetooth != null) cars1DetailsSelected?.trim?.infotainmentFeatures?.bluetooth.toString() else emptyValue

            model.valueCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.bluetooth !=null) cars2DetailsSelected?.trim?.infotainmentFeatures?.bluetooth.toString() else emptyValue

            listIntertainment.add(model)


            if (listIntertainment.size == 0){
                listEn.remove("Infotainment Features")
                listAr.remove("أنظمة الترفيه")
            }else{
                // drop rows that carry no useful value for either car
                listIntertainment.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listIntertainment.removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                listIntertainment.removeAll { (it.valueCar1 == "-" && it.valueCar2 == "false") || (it.valueCar1 == "false" && it.valueCar2 == "-") }

                if (listIntertainment.size == 0){
                    listEn.remove("Infotainment Features")
                    listAr.remove("أنظمة الترفيه")
                }


            }


        }

        // Rebuilds the convenience-feature comparison rows for both selected cars
        fun UpdateListConvienienceDetails()
        {
            // Convenience has fourteen rows, each null-checked and shown as toString text or "-".
            // The list is replaced through setListConvienience and read back through
            // getListConvienience.
            setListConvienience(ArrayList<CompareCustomModel>())

            // 1
            var updateListConvienienceDetails1 = CompareCustomModel()
            updateListConvienienceDetails1.title["En"] = "Intelligent Key/Smart Key"
            updateListConvienienceDetails1.title["Ar"] = "مفتاح ذكي"
            updateListConvienienceDetails1.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey.toString() else "-"
            updateListConvienienceDetails1.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails1)

            // 2
            var updateListConvienienceDetails2 = CompareCustomModel()
            updateListConvienienceDetails2.title["En"] = "Remote Engine Starter"
            updateListConvienienceDetails2.title["Ar"] = "تشغيل المحرّك عن بعد"
            updateListConvienienceDetails2.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter.toString() else "-"
            updateListConvienienceDetails2.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails2)

            // 3
            var updateListConvienienceDetails3 = CompareCustomModel()
            updateListConvienienceDetails3.title["En"] = "Sunroof Technology"
            updateListConvienienceDetails3.title["Ar"] = "فتحة سقف كهرباء"
            updateListConvienienceDetails3.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology.toString() else "-"
            updateListConvienienceDetails3.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails3)

            // 4
            var updateListConvienienceDetails4 = CompareCustomModel()
            updateListConvienienceDetails4.title["En"] = "Cruise Control"
            updateListConvienienceDetails4.title["Ar"] = "مثبّت السرعة"
            updateListConvienienceDetails4.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl.toString() else "-"
            updateListConvienienceDetails4.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails4)

            // 5
            var updateListConvienienceDetails5 = CompareCustomModel()
            updateListConvienienceDetails5.title["En"] = "Wireless Charger"
            updateListConvienienceDetails5.title["Ar"] = "شحن لاسلكي للهاتف النقال"
            updateListConvienienceDetails5.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger.toString() else "-"
            updateListConvienienceDetails5.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails5)

            // 6
            var updateListConvienienceDetails6 = CompareCustomModel()
            updateListConvienienceDetails6.title["En"] = "Climate Control Seats"
            updateListConvienienceDetails6.title["Ar"] = "تبريد او تدفئة المقاعد"
            updateListConvienienceDetails6.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats.toString() else "-"
            updateListConvienienceDetails6.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails6)

            // 7
            var updateListConvienienceDetails7 = CompareCustomModel()
            updateListConvienienceDetails7.title["En"] = "Ambient Lighting"
            updateListConvienienceDetails7.title["Ar"] = "إضاءة محيطية"
            updateListConvienienceDetails7.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting.toString() else "-"
            updateListConvienienceDetails7.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails7)

            // 8
            var updateListConvienienceDetails8 = CompareCustomModel()
            updateListConvienienceDetails8.title["En"] = "Power Sunshade"
            updateListConvienienceDetails8.title["Ar"] = "ستائر تعمل بالكهرباء"
            updateListConvienienceDetails8.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade.toString() else "-"
            updateListConvienienceDetails8.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails8)

            // 9
            var updateListConvienienceDetails9 = CompareCustomModel()
            updateListConvienienceDetails9.title["En"] = "Inside Mirror Auto Dimming Day/Night"
            updateListConvienienceDetails9.title["Ar"] = "مرآة الرؤية الخلفية مع خاصية تعتيم الإضاءة نهارا او ليلاً"
            updateListConvienienceDetails9.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight.toString() else "-"
            updateListConvienienceDetails9.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails9)

            // 10
            var updateListConvienienceDetails10 = CompareCustomModel()
            updateListConvienienceDetails10.title["En"] = "Cool Box"
            updateListConvienienceDetails10.title["Ar"] = "صندوق للتبريد"
            updateListConvienienceDetails10.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.coolBox != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.coolBox.toString() else "-"
            updateListConvienienceDetails10.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.coolBox != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.coolBox.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails10)

            // 11
            var updateListConvienienceDetails11 = CompareCustomModel()
            updateListConvienienceDetails11.title["En"] = "Rear Power Lift Gate/ Trunk"
            updateListConvienienceDetails11.title["Ar"] = "فتح الباب الصندوق كهربائياً"
            updateListConvienienceDetails11.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate.toString() else "-"
            updateListConvienienceDetails11.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails11)

            // 12
            var updateListConvienienceDetails12 = CompareCustomModel()
            updateListConvienienceDetails12.title["En"] = "Touchless Power Back Door"
            updateListConvienienceDetails12.title["Ar"] = "فتح الباب الخلفي كهربائيا بدون لمسً"
            updateListConvienienceDetails12.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor.toString() else "-"
            updateListConvienienceDetails12.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails12)

            // 13
            var updateListConvienienceDetails13 = CompareCustomModel()
            updateListConvienienceDetails13.title["En"] = "Hill Start Assist"
            updateListConvienienceDetails13.title["Ar"] = "نظام المساعدة على الصعودً"
            // The Hill Start Assist row reads the field named hillClimbAssist.
            updateListConvienienceDetails13.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist.toString() else "-"
            updateListConvienienceDetails13.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails13)

            // 14
            var updateDetail = CompareCustomModel()
            updateDetail.title["En"] = "Hill Descent Assist"
            updateDetail.title["Ar"] = "نظام المساعدة على الهبوط من المنحدراتً"
            updateDetail.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist.toString() else "-"
            updateDetail.valueCar2 =  if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist.toString() else "-"
            getListConvienience().add(updateDetail)


            if(getListConvienience().size == 0){
                //Remove COnvienence Features from main Features
                getListEn().remove("Convenience  Features")
                getListAr().remove("أنظمة الرفاهية")
            }else{
                // Drop rows that have no feature on either car
                getListConvienience().removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                getListConvienience().removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                getListConvienience().removeAll { (it.valueCar1 == "-" || it.valueCar1 == "false") && (it.valueCar2 == "-" || it.valueCar2 == "false") }

                if(getListConvienience().size == 0){
                    //Remove COnvienence Features from main Features
                    getListEn().remove("Convenience  Features")
                    getListAr().remove("أنظمة الرفاهية")
                }
            }


        }

        // Builds the safety-feature comparison rows for the two selected cars;
        // a missing value is shown as "-".
        fun UpdateListSafetyDetails() {
            // Safety rows come from a loop over indexes 0 to 14, fifteen rows in all, with one
            // when branch per index choosing the title and field. Adding a feature means widening
            // the range and adding a branch. An index without a branch would still add an item,
            // with none of the title puts done.
            listSafety = ArrayList()
            for (i in 0..14) {
                val item = CompareCustomModel()

                when (i) {
                    0 -> {
                        item.title["En"] = "Airbag"
                        item.title["Ar"] = "الوسائد الهوائية"
                        // Airbag is the only safety row tested with isEmpty() == false, so null
                        // and an empty value both become "-"; a non-empty value is shown through
                        // toString.
                        item.valueCar1 = if (cars1DetailsSelected?.trim?.safetyFeatures?.airbag?.isEmpty() == false)
                            cars1DetailsSelected?.trim?.safetyFeatures?.airbag.toString()
                        else "-"

                        item.valueCar2 = if (cars2DetailsSelected?.trim?.safetyFeatures?.airbag?.isEmpty() == false)
                            cars2DetailsSelected?.trim?.safetyFeatures?.airbag.toString()
                        else "-"

                    }
                    1 -> {
                        item.title["En"] = "Anti-Theft Device-Immobilizer"
                        item.title["Ar"] = "إنذار ضد السرقة"
                        // ?.toString() ?: "-" maps null to "-" and any other value to its text, so
                        // true becomes "true"; an empty string would stay "" rather than "-".
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.antiTheftDeviceImmobilizer?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.antiTheftDeviceImmobilizer?.toString() ?: "-"
                    }
                    2 -> {
                        item.title["En"] = "Anti-lock Braking System (ABS)"
                        item.title["Ar"] = "مكابح مانعة للإنغلاق (ABS)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.antilockBrakingSystem?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.antilockBrakingSystem?.toString() ?: "-"
                    }
                    3 -> {
                        item.title["En"] = "Traction Control System (TCS)"
                        item.title["Ar"] = "نظام التحكم بثبات السيارة (TCS)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.tractionControlSystem?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.tractionControlSystem?.toString() ?: "-"
                    }
                    4 -> {
                        item.title["En"] = "Brake Assist System (BAS)"
                        item.title["Ar"] = "نظام تعزيز المكابح (BAS)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.brakeAssistSystem?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.brakeAssistSystem?.toString() ?: "-"
                    }
                    5 -> {
                        item.title["En"] = "Forward Emergency Brake (FEB)"
                        item.title["Ar"] = "(FEB) نظام الكبح العاجل لمنع التصادم الأمامي"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.forwardEmergencyBrake?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.forwardEmergencyBrake?.toString() ?: "-"
                    }
                    6 -> {
                        item.title["En"] = "Electronic Brake Force Distribution (EBD)"
                        item.title["Ar"] = "نظام توزيع قوة المكابح كهربائيا"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.electronicBrakeForceDistribution?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.electronicBrakeForceDistribution?.toString() ?: "-"
                    }
                    7 -> {
                        item.title["En"] = "Tire Pressure Monitoring System (TPMS)"
                        item.title["Ar"] = "نظام مراقبة ضغط الهواء في الإطارات"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.tirePressureMonitoringSystem?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.tirePressureMonitoringSystem?.toString() ?: "-"
                    }
                    8 -> {
                        item.title["En"] = "Lane Departure Warning (LDW)"
                        item.title["Ar"] = "نظام التحذير من مغادرة حارة السير"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.laneDepartureWarning?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.laneDepartureWarning?.toString() ?: "-"
                    }
                    9 -> {
                        item.title["En"] = "Blind Spot Warning (BSW)"
                        item.title["Ar"] = "نظام التحذير من المناطق العمياء (BSW)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.blindSpotWarning?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.blindSpotWarning?.toString() ?: "-"
                    }
                    10 -> {
                        item.title["En"] = "Backward/Forward Collision Intervention (BCI/FCI)"
                        item.title["Ar"] = "نظام التدخل لمنع التصادم الخلفي (BCI)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.backwardCollisionIntervention?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.backwardCollisionIntervention?.toString() ?: "-"
                    }
                    11 -> {
                        item.title["En"] = "Rear Cross Traffic Alert (RCTA)"
                        item.title["Ar"] = "نظام التنبيه بحركة المرور عند الرجوع إلى الخلف  (RCTA)ً"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.reverseCrossTrafficAlert?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.reverseCrossTrafficAlert?.toString() ?: "-"
                    }
                    12 -> {
                        item.title["En"] = "Head Up Display"
                        item.title["Ar"] = "عرض البيانات على الزجاج الأمامي"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.headUpDisplay?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.headUpDisplay?.toString() ?: "-"
                    }
                    13 -> {
                        item.title["En"] = "Vehicle Dynamic Control System (VDC)"
                        item.title["Ar"] = "نظام التحكم الديناميكي بالسيارة (VDC)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.vehicleDynamicControlSystem?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.vehicleDynamicControlSystem?.toString() ?: "-"
                    }
                    14 -> {
                        item.title["En"] = "Vehicle Stability Control (VSC)"
                        item.title["Ar"] = "نظام التحكم في ثبات السيارة (VSC)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.vehicleStabilityControl?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.vehicleStabilityControl?.toString() ?: "-"
                    }
                }
                // Each index adds exactly one item, so the list holds fifteen rows before pruning.
                listSafety.add(item)
            }

            if (listSafety.size == 0) {
                listEn.remove("Safety")
                listAr.remove("أنظمة الأمان")
            } else {
                // A row is removed when both values are "-", both are "false", or both are the
                // text "null"; mixed pairs such as ("false","-") stay. When nothing remains,
                // "Safety Features" and its Arabic heading are removed.
                listSafety.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listSafety.removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                listSafety.removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
                if (listSafety.size == 0) {
                    listEn.remove("Safety Features")
                    listAr.remove("أنظمة الأمان")
                }
            }
        }

        // Rebuilds the dimension rows (overall length, overall width and height) for the two
        // selected cars, then drops the section when no row has data.
        fun UpdateListDimensionDetails(){
            listDimensions = mutableListOf()
            var model = CompareCustomModel()
            model.title["En"] = "Overall Length"
            model.title["Ar"] = "الطول الإجمالي"
            // Each dimension is tested with isNullOrEmpty and shown through toString when present,
            // so "4850" stays "4850" and null or "" becomes "-".
            model.valueCar1 = if(cars1DetailsSelected?.trim?.dimensions?.overallLength.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.dimensions?.overallLength.toString()
            model.valueCar2 = if(cars2DetailsSelected?.trim?.dimensions?.overallLength.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.dimensions?.overallLength.toString()
            listDimensions.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Overall Width"
            model.title["Ar"] = "العرض الإجمالي"
            model.valueCar1 = if(cars1DetailsSelected?.trim?.dimensions?.overallWidth.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.dimensions?.overallWidth.toString()
            model.valueCar2 = if(cars2DetailsSelected?.trim?.dimensions?.overallWidth.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.dimensions?.overallWidth.toString()
            listDimensions.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Height"
            model.title["Ar"] = "الإرتفاع"
            model.valueCar1 = if(cars1DetailsSelected?.trim?.dimensions?.height.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.dimensions?.height.toString()
            model.valueCar2 = if(cars2DetailsSelected?.trim?.dimensions?.height.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.dimensions?.height.toString()
            listDimensions.add(model)

            if(listDimensions.size == 0){
                listEn.remove("Dimensions")
                listAr.remove("أبعاد السيارة")
            }else{
                // Drop rows that carry no value for either car
                listDimensions.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                // Besides the both-"-" pass, a row is removed when both values read "null" or both
                // are empty; ("4850","-") stays.
                listDimensions.removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
                listDimensions.removeAll { it.valueCar1 == "" && it.valueCar2 == "" }
                if(listDimensions.size == 0){
                    listEn.remove("Dimensions")
                    listAr.remove("أبعاد السيارة")
                }
            }
        }
    }

}
