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

/**
 * The views and lists are held in the companion object, so every instance of this fragment shares
 * them. Each onViewCreated reassigns them, so they always point at the most recently created view.
 */
class compareFragment : Fragment(), BasicsViewInterface {

    companion object {
        private var  cars1DetailsSelected: CustomNewCarData? = null
        private var  cars2DetailsSelected: CustomNewCarData? = null
        /**
         * The ten section lists are declared in the same order as the titles in listEn and listAr.
         */
        lateinit var listMainFact: MutableList<CompareCustomModel>
        lateinit var listInterior: MutableList<CompareCustomModel>
        lateinit var listExterior: MutableList<CompareCustomModel>
        lateinit var listEngine: MutableList<CompareCustomModel>
        lateinit var listFuel: MutableList<CompareCustomModel>
        lateinit var listParking: MutableList<CompareCustomModel>
        lateinit var listIntertainment: MutableList<CompareCustomModel>
        lateinit var listConvienience: MutableList<CompareCustomModel>
        lateinit var listSafety: MutableList<CompareCustomModel>
        lateinit var listDimensions: MutableList<CompareCustomModel>
        lateinit var fragment: compareFragment
        lateinit var Appactivity: AppCompatActivity
        lateinit var emptyRelative: RelativeLayout
        lateinit var cars1: ImageView
        lateinit var cars2: ImageView
        lateinit var addCars1: ImageView
        lateinit var addCars2: ImageView
        lateinit var topValueLyn: CardView
        /**
         * listEn and listAr each get ten titles in the same order, so entry i names the same
         * section in both languages.
         */
        lateinit var listEn: MutableList<String>
        lateinit var listAr: MutableList<String>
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
        lateinit var adapter: CompareNewCarsDetailsRecycleAdapter
        lateinit var path: String
    }

    lateinit var mdToast: MDToast
    lateinit var progress: Utility.TransparentProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts must define every ID looked up in initView. Either layout can be inflated,
        // and every view field it fills is lateinit.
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
        progress = Utility.getInstance().ShowAlert(activity)
        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(activity!!, "CarsComparing","CarsComparing")
        // Appactivity must be set before initView, because initView builds the RecyclerView's
        // layout manager from it.
        Appactivity = activity as AppCompatActivity
        listEn = mutableListOf()
        listAr = mutableListOf()
        // All section lists are replaced with empty ones each time the view is created, so entries
        // from a previous view are not carried over.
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
        listEn.add("Convenience  Features")
        listEn.add("Safety Features")
        listEn.add("Dimensions")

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
        // initView must run before the listeners below, because they are attached to lateinit
        // views that it assigns.
        initView(view)
        // Each tap creates a new bottom sheet. The flag passed to setIsFirstCar tells it which
        // slot, car 1 or car 2, the choice is for.
        cars1.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
                val bottom:FragmentBottomSheetSelectCars= FragmentBottomSheetSelectCars()
                bottom.activity = activity!!
                bottom.setIsFirstCar(true)
                bottom.show(activity!!.supportFragmentManager, bottom.tag)
            }

        })
        cars2.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View?) {
                val bottom:FragmentBottomSheetSelectCars= FragmentBottomSheetSelectCars()
                bottom.activity = activity!!
                bottom.setIsFirstCar(false)
                bottom.show(activity!!.supportFragmentManager, bottom.tag)
            }
        })

        // Only reached once the user has tapped. getUser() must be non-null and
        // cars1DetailsSelected must hold a car with a non-null id, or the !! operators throw.
        interested1.setOnClickListener {
            // An empty user id is treated as not logged in and only shows the login prompt.
            if (Utility.getUser()!!.id != "") {
                val careCounter = CareCounterApiInteractions()

                careCounter.SetCareCounter(Constant.getId(activity!!).toString(), Utility.getUser()!!.id!!, cars1DetailsSelected!!.id!!)
                // Both callbacks are set before carfromCars is called, so they are in place for
                // whatever it reports.
                careCounter.ServerResponse = object : ServerResponse<Any> {
                    override fun onResponse(any: Any) {
                        // A reply whose text starts with "error" in any letter case counts as a
                        // failure, even when it arrives through onResponse.
                        if (any.toString().toLowerCase().startsWith("error")) {
                            ForgetPasswordActivity2.isError = true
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

                careCounter.carfromCars(cars1DetailsSelected!!.id!!)
            } else {
                Toast.makeText(
                    activity,
                    if (Utility.getLanguage(activity).toString() == Constant.Arabic) Constant.LOGIN_FIRST_ARABIC else Constant.LOGIN_FIRST,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Same flow as interested1, but for the car in the second slot (cars2DetailsSelected).
        interested2.setOnClickListener {
            if (Utility.getUser()!!.id != "") {
                val careCounter = CareCounterApiInteractions()
                careCounter.SetCareCounter(Constant.getId(activity!!).toString(), Utility.getUser()!!.id!!, cars2DetailsSelected!!.id!!)
                careCounter.ServerResponse = object : ServerResponse<Any> {
                    override fun onResponse(any: Any) {
                        if (any.toString().toLowerCase().startsWith("error")) {
                            ForgetPasswordActivity2.isError = true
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
        // Rows are stacked vertically.
        recycle.layoutManager = LinearLayoutManager(Appactivity).apply { orientation = LinearLayoutManager.VERTICAL }
    }

}
