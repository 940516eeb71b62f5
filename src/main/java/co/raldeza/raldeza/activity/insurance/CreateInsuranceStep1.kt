/*
 * Collects the first step of an insurance request: car make, model, trim, a registration year
 * picked from a horizontal list of the last five years, a registration number, mileage and
 * optional modifications. onCreateView inflates an Arabic or English layout. onViewCreated builds
 * the year list, calls initView to bind views and adapters, and then attaches the listeners; that
 * order matters because the listeners and adapters use lateinit fields set in those steps. On
 * confirm the fields are checked in order and then packed into an InsuranceRequestData, which is
 * handed to CreateInsuranceAcitivity through a static field before the step change.
 */
package co.raldeza.raldeza.activity.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.ModificationsRecycleAdapter
import co.raldeza.raldeza.adapter.OwnOfferYearsRecycleAdapter
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Utility

import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.CarModificationData
import io.swagger.client.model.InsuranceRequestData

import java.util.ArrayList
import java.util.Calendar

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Also serves as a BasicsViewInterface, so a caller can drive its progress dialog and error
 * toasts.
 */
class CreateInsuranceStep1 : Fragment(), BasicsViewInterface {
    lateinit var mdToast: MDToast
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var carModelsYears: List<String>
    /**
     * Holds the chosen year as text, or null when none is selected; the confirm handler refuses to
     * continue while it is null.
     */
    var YearSelected: String? = null
    lateinit var recycleModelYear: RecyclerView
    lateinit var carModelYearsRecycleAdapter: OwnOfferYearsRecycleAdapter
    var position: Int = 0

    lateinit var makeEdit: EditText
    lateinit var modelEdit: EditText
    lateinit var TrimEdit: EditText
    lateinit var RegistrationNumberEdit: EditText
    lateinit var mileageEdit: EditText
    lateinit var confirm_button: TextView
    lateinit var otherEdit: EditText
    lateinit var otherConst: ConstraintLayout

    lateinit var buttonNo: TextView
    lateinit var buttonYes: TextView
    lateinit var lytModif: LinearLayout
    lateinit var recycleModification: RecyclerView
    lateinit var modificationsRecycleAdapter: ModificationsRecycleAdapter
    /**
     * The three modification lists run in parallel by index: the key, Arabic name and English name
     * at the same position describe one option, and the last index is the "other" option.
     */
    lateinit var modificationKey: MutableList<String>
    lateinit var modificationValueAr: MutableList<String>
    lateinit var modificationValueEn: MutableList<String>
    lateinit var insuranceRequestData: InsuranceRequestData

    /**
     * Companion state is shared by every instance. fragment is the instance made by the latest
     * newInstance call, and modelYears is the selected year's index, with -1 meaning none.
     */
    companion object {
        lateinit var fragment: CreateInsuranceStep1
        var modelYears: Int = -1
        /**
         * Replaced with a fresh list by initView and by the No button, so a saved reference to an
         * older list stops tracking the selection.
         */
        lateinit var listModificationSelected: MutableList<CarModificationData>
        fun newInstance(): CreateInsuranceStep1 {
            fragment = CreateInsuranceStep1()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val isAr = Utility.getIsAr()
        // The choice between the two layouts assumes both define the same view ids, because
        // initView looks them up without checking which layout was inflated.
        val layout = if (isAr)
            R.layout.create_insurance_step1_ar
        else
            R.layout.create_insurance_step1_en

        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // progress is first assigned here, so calling showProgressBar or hideProgressBar before
        // this point throws UninitializedPropertyAccessException.
        progress = Utility.getInstance().ShowAlert(activity)
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        // Oldest year first: index 0 is four years before the current year and index 4 is the
        // current year, and this index is what the year click handler stores.
        carModelsYears = listOf(
            (currentYear - 4).toString(),
            (currentYear - 3).toString(),
            (currentYear - 2).toString(),
            (currentYear - 1).toString(),
            currentYear.toString()
        )
        // Has to come after carModelsYears is built, because initView passes that list to the year
        // adapter.
        initView(view)
        confirm_button.setOnClickListener {
            val make = makeEdit.text.toString()
            // Each check shows a warning toast and returns, so only the first missing field is
            // reported and nothing is built until all pass.
            if (make.isEmpty()) {
                MDToast.makeText(
                    activity!!,
                    if (Utility.getIsAr()) "يرجى اختيار البراند" else "Please select a brand",
                    MDToast.LENGTH_LONG,
                    MDToast.TYPE_WARNING
                ).show()
                return@setOnClickListener
            }
            val model = modelEdit.text.toString()
            if (model.isEmpty()) {
                MDToast.makeText(
                    activity!!,
                    if (Utility.getIsAr()) "يرجى اختيار الموديل" else "Please type a model",
                    MDToast.LENGTH_LONG,
                    MDToast.TYPE_WARNING
                ).show()
                return@setOnClickListener
            }
            val trim = TrimEdit.text.toString()
            if (trim.isEmpty()) {
                MDToast.makeText(
                    activity!!,
                    if (Utility.getIsAr()) "يرجى اختيار الفئة" else "Please type a trim", MDToast.LENGTH_LONG,
                    MDToast.TYPE_WARNING
                ).show()
                return@setOnClickListener
            }
            if (YearSelected==null) {
                MDToast.makeText(
                    activity!!,
                    if (Utility.getIsAr()) "يرجى اختيار سنة تسجيل السيارة" else "Please select a car registration year",
                    MDToast.LENGTH_LONG,
                    MDToast.TYPE_WARNING
                ).show()
                return@setOnClickListener
            }
            val RegistrationNumber = RegistrationNumberEdit.text.toString()
            if (RegistrationNumber.isEmpty()) {
                MDToast.makeText(
                    activity!!,
                    if (Utility.getIsAr()) "يرجى اختيار رقم تسجيل السيارة" else "Please type a car registration number",
                    MDToast.LENGTH_LONG,
                    MDToast.TYPE_WARNING
                ).show()
                return@setOnClickListener
            }
            val mileage = mileageEdit.text.toString()
            if (mileage.isEmpty()) {
                MDToast.makeText(
                    activity!!,
                    if (Utility.getIsAr()) "يرجى اختيار العداد" else "Please type a mileage",
                    MDToast.LENGTH_LONG,
                    MDToast.TYPE_WARNING
                ).show()
                return@setOnClickListener
            }

            insuranceRequestData = InsuranceRequestData()

            insuranceRequestData.setBrand(makeEdit.text.toString())
            insuranceRequestData.setModel(modelEdit.text.toString())
            insuranceRequestData.setTrim(TrimEdit.text.toString())
            // The non-null assertion holds because the year check above returns when YearSelected
            // is null.
            insuranceRequestData.setRegYear(YearSelected!!.toInt())
            insuranceRequestData.setRegNumber(RegistrationNumberEdit.text.toString())
            insuranceRequestData.setMileage(mileageEdit.text.toString().toString().toDouble())
            // When no modification is selected, setCarModification is never called, so the request
            // keeps whatever default InsuranceRequestData gives that property.
            if(listModificationSelected.size>0) {
                // The "other" entry takes its name from the free text field
                val optionalModificationList = StreamSupport.stream(listModificationSelected)
                    .filter { item -> item.getKey().equals("other") }.collect(Collectors.toList<CarModificationData>())
                // Every "other" entry is removed and only the first is added back after its names
                // are overwritten, so exactly one "other" entry remains and it sits at the end of
                // the list.
                if(optionalModificationList.size>0) {
                    listModificationSelected.removeAll { item -> item.getKey().equals("other") }
                    optionalModificationList[0].setEnglishName(otherEdit.text.toString())
                    optionalModificationList[0].setArabicName(otherEdit.text.toString())
                    listModificationSelected.add(optionalModificationList[0])
                }
                insuranceRequestData.setCarModification(listModificationSelected)
            }
            // The request reaches the next step through the activity's static field, so it must be
            // assigned before changeSteps3 is called.
            CreateInsuranceAcitivity.insuranceRequestData=insuranceRequestData
            CreateInsuranceAcitivity.changeSteps3()
        }

        recycleModelYear.addOnItemTouchListener(
            RecyclerItemClickListener(activity,object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, pos: Int) {
                    val itemLayout = view.findViewById<View>(R.id.lyn) as ConstraintLayout
                    // Toggle logic: with modelYears at 2, tapping row 2 clears the selection (-1,
                    // null), while tapping row 4 selects the current year and stores index 4.
                    if (modelYears != pos) {
                        itemLayout.isSelected = true
                        modelYears = pos
                        YearSelected = carModelsYears[pos]
                    } else {
                        modelYears = -1
                        itemLayout.isSelected = false
                        YearSelected = null
                    }
                    // The tapped view is updated directly, and then every row is rebound through
                    // the adapter.
                    carModelYearsRecycleAdapter.notifyDataSetChanged()
                }
            })
        )


        recycleModification.addOnItemTouchListener(
            RecyclerItemClickListener(activity,object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, pos: Int) {
                    val icon = view.findViewById<View>(R.id.icon) as ImageView
                    // Taps do nothing while lytModif is disabled, which is the state after the No
                    // button.
                    if (lytModif.isEnabled) {
                        val carModificationData = CarModificationData()
                        carModificationData.setKey(modificationKey[pos])
                        carModificationData.setArabicName(modificationValueAr[pos])
                        carModificationData.setEnglishName(modificationValueEn[pos])
                        // A new CarModificationData is built on every tap, so whether contains
                        // finds an earlier entry depends on how CarModificationData defines
                        // equality.
                        if (!listModificationSelected.contains(carModificationData)) {
                            listModificationSelected.add(carModificationData)
                            icon.visibility = View.VISIBLE
                            // The last position is the "other" option; selecting it shows the
                            // free-text box and empties it.
                            if (pos == modificationKey.size - 1) {
                                icon.visibility = View.VISIBLE
                                otherConst.visibility = View.VISIBLE
                                otherEdit.setText("")
                            }
                        } else {
                            // Deselecting "other" hides the box and clears its text, so old text
                            // cannot reach the request.
                            if (pos == modificationKey.size - 1) {
                                icon.visibility = View.GONE
                                otherConst.visibility = View.GONE
                                otherEdit.setText("")

                            }
                            icon.visibility = View.GONE
                            // Like contains above, remove matches by CarModificationData equality,
                            // not by object identity.
                            listModificationSelected.remove(carModificationData)
                        }
                    }
                }
            })
        )



        // No dims the choice, disables the list and drops every selection by replacing the shared
        // list.
        buttonNo.setOnClickListener{
            buttonYes.alpha=0.5f
            buttonNo.alpha=1f
            lytModif.alpha=0.5f
            lytModif.isEnabled=false
            recycleModification.isClickable=false
            recycleModification.isFocusable=false
            recycleModification.isEnabled=false
            listModificationSelected= mutableListOf()
            modificationsRecycleAdapter.notifyDataSetChanged()
            // Setting the adapter again makes the RecyclerView recreate its rows, which shows the
            // items in their rebound state.
            recycleModification.adapter = modificationsRecycleAdapter
        }

        // Yes restores opacity and enables the list, but it brings back no earlier selections
        // because No already replaced the list.
        buttonYes.setOnClickListener{
            buttonNo.alpha=0.5f
            buttonYes.alpha=1f
            lytModif.alpha=1f
            lytModif.isEnabled=true
            recycleModification.isClickable=true
            recycleModification.isFocusable=true
            recycleModification.isEnabled=true
        }


    }
    /**
     * Binds every view field, sets up both layout managers, fills the modification lists and
     * creates both adapters. It needs a non-null activity and an already built carModelsYears.
     */
    fun initView(view: View)
    {

        otherEdit=view.findViewById(R.id.otherEdit) as EditText
        otherConst=view.findViewById(R.id.otherConst) as ConstraintLayout


        buttonNo=view.findViewById(R.id.buttonNo) as TextView
        buttonYes=view.findViewById(R.id.buttonYes) as TextView
        lytModif=view.findViewById(R.id.lytModif) as LinearLayout
        makeEdit = view.findViewById(R.id.makeEdit) as EditText
        modelEdit = view.findViewById(R.id.modelEdit) as EditText
        TrimEdit=view.findViewById(R.id.TrimEdit) as EditText
        RegistrationNumberEdit=view.findViewById(R.id.RegistrationNumberEdit) as EditText
        mileageEdit=view.findViewById(R.id.mileageEdit) as EditText
        confirm_button = view.findViewById(R.id.confirm_button) as TextView
        recycleModelYear = view.findViewById(R.id.recycleRegYear)
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        val isAr = Utility.getIsAr()
        // In Arabic the horizontal year list is reversed, so it runs from right to left.
        if (isAr)
        {
            mLayoutManager.reverseLayout = true
        }
        recycleModelYear.layoutManager = mLayoutManager
        recycleModification = view.findViewById(R.id.recycleModification)
        val mLayoutManagerModification = LinearLayoutManager(activity)
        mLayoutManagerModification.orientation = LinearLayoutManager.VERTICAL
        recycleModification.layoutManager = mLayoutManagerModification
        // Empties the shared selection each time a view is created, so choices from an earlier
        // view do not carry over.
        listModificationSelected = ArrayList()
        modificationKey = ArrayList()
        modificationKey.add("body_modification")
        modificationKey.add("paintwork")
        modificationKey.add("suspension")
        modificationKey.add("wheels")
        modificationKey.add("engine")
        modificationKey.add("other")
        modificationValueEn = ArrayList()
        modificationValueEn.add("Body Modification")
        modificationValueEn.add("Paintwork")
        modificationValueEn.add("Suspension")
        modificationValueEn.add("Wheels")
        modificationValueEn.add("Engine")
        modificationValueEn.add("Other Modification")
        modificationValueAr = ArrayList()
        modificationValueAr.add("تعديل في البودي")
        modificationValueAr.add("صبغ")
        modificationValueAr.add("رفعة")
        modificationValueAr.add("رنجات / تواير")
        modificationValueAr.add("المحرّك")
        modificationValueAr.add("تعديلات أخرى")
        // The adapter receives only display names; the click handler looks up key and names by
        // position, so all three lists must keep the same length and order, with "other" last.
        val modificationList = if (Utility.getIsAr()) modificationValueAr else modificationValueEn
        modificationsRecycleAdapter = ModificationsRecycleAdapter(
            activity!!,
            modificationList,
            null
        )
        recycleModification.adapter = modificationsRecycleAdapter
        carModelYearsRecycleAdapter =
            OwnOfferYearsRecycleAdapter(activity!!, carModelsYears, null)
        recycleModelYear.adapter = carModelYearsRecycleAdapter

    }


    /**
     * Same as showWrongToast and displayError but with the success style, and the toast is kept in
     * mdToast.
     */
    fun showToast(msg: String) {
        mdToast =
            MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }


    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Dismisses the dialog only while it is showing, so repeated calls do nothing.
        if (progress.isShowing)
            progress.dismiss()
    }

    override fun displayError(msg: String) {
        mdToast =
            MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    /**
     * Warning-styled toast, the same style the confirm handler uses for missing fields.
     */
    fun showWrongToast(msg: String) {
        mdToast =
            MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {
    }

}
