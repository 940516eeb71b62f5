/*
 * Collects the requester's personal details for an insurance request, checks them and hands the
 * finished request on for submission. initView binds the views, builds the presenter and loads the
 * governorate list, and onViewCreated then attaches the listeners. The confirm button checks the
 * entries in a fixed order and writes them into the insuranceRequestData shared with
 * CreateInsuranceAcitivity. Civil ID photos pass through a chain: a popup sets selectedItem,
 * startPermission or onRequestPermissionsResult starts the camera, and onActivityResult passes the
 * bitmap to uploadDocument, which stores it Base64-encoded. The chosen governorate and area live
 * in companion fields that loadNeighborhood fills and onDestroy partly resets.
 */
package co.raldeza.raldeza.activity.insurance

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import co.garvino.garvino.activity.adresses.FragmentBottomSheetSelectArea
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility

import com.google.gson.Gson
import com.mindorks.paracamera.Camera
import com.valdesekamdem.library.mdtoast.MDToast
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import io.swagger.client.model.AddressData
import io.swagger.client.model.AddressesData
import io.swagger.client.model.InsuranceRequestData
import io.swagger.client.model.LightUserData
import io.swagger.client.model.RequesterDetailsData

import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Date

/**
 * Implements BasicsViewInterface, so the presenter built in initView receives this fragment as its
 * view for progress and error callbacks.
 */
class CreateInsuranceStep2 : Fragment() , BasicsViewInterface {
    /**
     * Base64 text of the front civil ID photo, set by uploadDocument. It is null until a photo is
     * taken, and the submit check treats null or empty as missing.
     */
    var tempBase64imageFront: String?=null
    var tempBase64imageBack: String?=null
    lateinit var camera: Camera
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var mdToast: MDToast
    /**
     * Says which slot the next camera result fills: 1 for front and 2 for back, set by the popups
     * before the camera starts. The initial 0 matches neither case in uploadDocument.
     */
    var selectedItem: Int=0
    /**
     * Holds "male" or "female" from the layout taps and goes into the request as is; null means no
     * gender has been chosen yet.
     */
    var gender:String?=null
    lateinit var editTextFullName : EditText
    lateinit var editDateOfBirth : EditText
    lateinit var listGov : List<AddressesData>
    lateinit var editTextBlock : EditText
    lateinit var editTextStreet : EditText
    lateinit var editTextBuilding : EditText
    lateinit var maleLyt : LinearLayout
    lateinit var femaleLyt : LinearLayout
    lateinit var imageFront : ImageView
    lateinit var imageBack : ImageView
    lateinit var govLyt : RelativeLayout
    lateinit var confirm_button: TextView
    /**
     * Bound in onViewCreated to the activity's shared object, so the fields set on submit change
     * the request that CreateInsuranceAcitivity holds.
     */
    lateinit var insuranceRequestData: InsuranceRequestData

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Picks the Arabic or English layout, and either one must contain every id that initView
        // looks up.
        val view = inflater.inflate(
            if (Utility.getIsAr()) R.layout.create_insurance_step2_ar else R.layout.create_insurance_step2_en, container, false
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the activity has not created its shared request before this step is
        // shown.
        insuranceRequestData = CreateInsuranceAcitivity.insuranceRequestData!!
        // Must run before the listeners below, since they use the lateinit views that it binds.
        initView(view)
        // Selecting one layout clears the other, so only one gender appears chosen and the string
        // kept matches it.
        maleLyt.setOnClickListener(View.OnClickListener { v: View? ->
            maleLyt.isSelected = true
            femaleLyt.isSelected = false
            gender = "male"
        })
        femaleLyt.setOnClickListener(View.OnClickListener { v: View? ->
            gender = "female"
            maleLyt.isSelected = false
            femaleLyt.isSelected = true
        })
        // Opens the picker on finger-up and returns true for every touch, so the field never takes
        // focus for typing and the date can come only from the picker.
        editDateOfBirth.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                dialogDatePickerLight()
            }
            true
        }
        // Passes the governorate sheet the list from initView and posGov, the last chosen
        // position, which is -1 when nothing has been picked.
        govLyt.setOnClickListener {
            if (listGov != null) {
                val bottomSheetDialogFragment = FragmentBottomSheetSelectGov()
                bottomSheetDialogFragment.setActivity(activity!!)
                bottomSheetDialogFragment.setList(listGov)
                bottomSheetDialogFragment.setPosition(posGov)
                bottomSheetDialogFragment.show(
                    activity!!.supportFragmentManager, bottomSheetDialogFragment.getTag()
                )
            }
        }
        // Passes the area sheet the list stored by loadNeighborhood together with posArea.
        areaLyt.setOnClickListener {
            if (areaList != null) {
                val bottomSheetDialogFragment = FragmentBottomSheetSelectArea()
                bottomSheetDialogFragment.setActivity(activity!!)
                bottomSheetDialogFragment.setList(areaList)
                bottomSheetDialogFragment.setPosition(posArea)
                bottomSheetDialogFragment.show(
                    activity!!.supportFragmentManager, bottomSheetDialogFragment.getTag()
                )
            }
        }
        // Reads the four text fields once per tap. It then either alerts on a completely blank
        // form or flags the first missing entry.
        confirm_button.setOnClickListener {
            val fullName = editTextFullName.text.toString()
            val block = editTextBlock.text.toString()
            val street = editTextStreet.text.toString()
            val building = editTextBuilding.text.toString()
            // Every condition here is joined by and, so this branch runs only when all ten entries
            // are empty at the same time.
            if (fullName.length ==0  && bornDate ==null && gender ==null && addressSelected ==null
                && addressSelectedArea ==null
                &&  block.length == 0 && street.length == 0 && building.length == 0
                && tempBase64imageFront ==null && tempBase64imageBack ==null
            ) {
                Utility.getInstance().alertAndFinish(
                    activity,
                    null,
                    if (Utility.getIsAr()) getString(R.string.fill_entries_ar) else getString(
                        R.string.fill_entries_en,
                    ),
                    if (Utility.getIsAr()) getString(R.string.ok_ar) else getString(R.string.ok_en)
                )
            } else {
                // The checks stop at the first gap, so each tap shows one error, in this order:
                // name, birth date, gender, governorate, area, block, street, building, front
                // photo, back photo.
                if (fullName.length == 0) {
                    editTextFullName.error = if (Utility.getIsAr()) getString(R.string.enter_your_firstName_ar) else getString(R.string.enter_your_firstName_en)
                } else if (bornDate ==null) {
                    editDateOfBirth.error = if (Utility.getIsAr()) "أدخل تاريخ ميلادك" else "Enter your birth date"
                }  else if (gender ==null) {
                    // Gender has no text field of its own, so the message is also shown as an
                    // error toast.
                    editTextFullName.error = if (Utility.getIsAr()) "أدخل جنسك" else "Enter your gender"
                    displayError(if (Utility.getIsAr()) "أدخل جنسك" else "Enter your gender")
                }  else if (addressSelected ==null) {
                    displayError(if (Utility.getIsAr()) "أدخل المحافظة" else "Enter the Governorate")
                }  else if (addressSelectedArea ==null) {
                    displayError(if (Utility.getIsAr()) "أدخل منطقة العنوان" else "Enter the Address Area")
                } else if (block.length == 0) {
                    editTextBlock.error = if (Utility.getIsAr()) "أدخل رقم القطعة" else "Enter the Block Number"
                } else if (street.length == 0) {
                    editTextStreet.error = if (Utility.getIsAr()) "أدخل الشارع" else "Enter the Street"
                } else if (building.length == 0) {
                    editTextBuilding.error = if (Utility.getIsAr()) "أدخل رقم المبنى " else "Enter the Building number"
                } else if (tempBase64imageFront ==null || tempBase64imageFront!!.length==0) {
                    displayError(if (Utility.getIsAr()) getString(R.string.add_civil_front_ar) else getString(R.string.add_civil_front_en))
                } else if (tempBase64imageBack ==null || tempBase64imageBack!!.length==0) {
                    displayError(if (Utility.getIsAr()) getString(R.string.add_civil_back_ar) else getString(R.string.add_civil_back_en))
                } else {
                    // Every check has passed, so the requester details are built from the field
                    // text and the two stored photo strings.
                    val requesterDetailsData = RequesterDetailsData()
                    requesterDetailsData.gender = gender
                    // Sends the displayed date text produced by getFormattedDateSimple, not the
                    // bornDate value.
                    requesterDetailsData.birthDate = editDateOfBirth.text.toString()
                    requesterDetailsData.civilIDBack = tempBase64imageBack
                    requesterDetailsData.civilIDFront = tempBase64imageFront
                    requesterDetailsData.fullName = fullName
                    var addressData = AddressData()
                    // The governorate and area names are sent in the current UI language, taken
                    // from the chosen AddressesData entries.
                    addressData.goverment = if (Utility.getIsAr()) addressSelected!!.arabicName else addressSelected!!.englishName
                    addressData.area = if (Utility.getIsAr()) addressSelectedArea!!.arabicName else addressSelectedArea!!.englishName
                    addressData.block = block
                    addressData.street = street
                    // The building number is stored as an integer parsed from the field text.
                    addressData.builingNumber = Integer.parseInt(building)
                    requesterDetailsData.adresse = addressData
                    insuranceRequestData.requesterDetails = requesterDetailsData
                    var lightUserData = LightUserData()
                    // Identifies the customer only by the id of the user saved on the device.
                    lightUserData.id = Utility.getInstance().getSavedUser(activity).id
                    insuranceRequestData.customer = lightUserData
                    Log.i("request", "Insurance request submitted")
                    // Passes the filled shared request to
                    // CreateInsuranceAcitivity.CreateInsurance.
                    CreateInsuranceAcitivity.CreateInsurance(insuranceRequestData)
                }
            }
        }

        // Shows a centred, untitled popup with a transparent window background. Confirm marks the
        // front slot and starts the camera flow, and cancel only closes it.
        imageFront.setOnClickListener {
            val dialog = AlertDialog.Builder(activity!!).create()
            val inflater = LayoutInflater.from(activity!!)
            val dialogView: View =
                inflater.inflate(if (Utility.getIsAr()) R.layout.popup_civil_ar else R.layout.popup_civil_en, null)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setView(dialogView)
            val window = dialog.window
            window!!.decorView.setBackgroundResource(android.R.color.transparent)
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER_VERTICAL
            window.attributes = wlp
            dialog.show()
            // The views are looked up after show(), because an AlertDialog's content views are not
            // in place before it is shown.
            val textTitle = dialog.findViewById<TextView>(R.id.cancel_button)
            val confirm_button = dialog.findViewById<TextView>(R.id.confirm_button)
            textTitle!!.setOnClickListener { dialog.dismiss() }
            confirm_button!!.setOnClickListener {
                selectedItem = 1
                startPermission(true, false)
                dialog.dismiss()
            }
        }
        // Same popup as for the front image, except that selectedItem is set to 2 so the photo
        // goes to the back slot.
        imageBack.setOnClickListener {
            val dialog = AlertDialog.Builder(activity!!).create()
            val inflater = LayoutInflater.from(activity!!)
            val dialogView: View =
                inflater.inflate(if (Utility.getIsAr()) R.layout.popup_civil_ar else R.layout.popup_civil_en, null)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setView(dialogView)
            val window = dialog.window
            window!!.decorView.setBackgroundResource(android.R.color.transparent)
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER_VERTICAL
            window.attributes = wlp
            dialog.show()
            val textTitle = dialog.findViewById<TextView>(R.id.cancel_button)
            val confirm_button = dialog.findViewById<TextView>(R.id.confirm_button)
            textTitle!!.setOnClickListener { dialog.dismiss() }
            confirm_button!!.setOnClickListener {
                selectedItem = 2
                startPermission(true, false)
                dialog.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Companion fields outlive the fragment, so posGov, posArea and addressSelected are reset
        // here to stop a new instance from starting with the old choice.
        posGov = -1
        posArea = -1
        addressSelected = null
    }

    /**
     * Request code that onRequestPermissionsResult compares against to recognise this fragment's
     * camera request.
     */
    var PERMISSIONS_REQUEST_CAMERA = 1
    private fun hasPermission(permission: String?): Boolean {
        // On API 23 and up it asks ContextCompat for the granted state. The !! calls need an
        // attached activity and a non-null permission name.
        return if (Build.VERSION.SDK_INT > 22) {
            ContextCompat.checkSelfPermission(
                activity!!,
                permission!!
            ) == PackageManager.PERMISSION_GRANTED
        } else true
        // permission is automatically granted on sdk<23 upon installation
    }

    /**
     * When checkPermissions is true and CAMERA is missing, it requests the permission and returns,
     * leaving the camera to onRequestPermissionsResult. When CAMERA is already granted, it builds
     * the camera and takes the picture at once. When checkPermissions is false, loadAllPermissions
     * alone decides this. Both popups call it with true and false.
     */
    internal fun startPermission(
        checkPermissions: Boolean,
        loadAllPermissions: Boolean
    ) {
        var hasAllPermission = loadAllPermissions
        if (checkPermissions) {
            val permissions = HashSet<String>()
            if (!hasPermission(Manifest.permission.CAMERA)) permissions.add(Manifest.permission.CAMERA)
            if (permissions.isNotEmpty()) {
                // The set can be non-empty only on API 23 and up, because hasPermission returns
                // true below that; so the version check never skips a needed request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestPermissions(
                    permissions.toTypedArray(),
                    PERMISSIONS_REQUEST_CAMERA
                )
                return
            }
            hasAllPermission = true
        }
        if (hasAllPermission) {
            // Each photo's name includes the current time in milliseconds, so photos taken at
            // different moments get different names. They are saved as JPEG under pics with
            // compression 75 and height 1000.
            camera = Camera.Builder()
                .setDirectory("pics")
                .setName("photo_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this)
            // A failure to launch the camera is only printed: the user sees nothing and neither
            // photo slot changes.
            try {
                camera.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * For the camera request code, the loop stops at the first denied result. The camera is then
     * rebuilt with the same settings as startPermission and started.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        var allHavePermissions = true
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            for (r in grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    allHavePermissions = false
                    break
                }
            }
            camera = Camera.Builder()
                .setDirectory("pics")
                .setName("photo_" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(75)
                .setImageHeight(1000)
                .build(this)
            try {
                camera.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // camera is lateinit and is built only in startPermission or onRequestPermissionsResult,
        // so a photo result must follow one of them; a screen recreated while the camera was in
        // front has none, and takes no photo. A null bitmap leaves the earlier image and string
        // unchanged.
        if (requestCode == Camera.REQUEST_TAKE_PHOTO && ::camera.isInitialized) {
            val bitmap: Bitmap? = camera.getCameraBitmap()
            if (bitmap != null) {
                // Re-encodes the bitmap as JPEG at quality 100, and these bytes, rather than the
                // camera's saved file, become the Base64 text.
                val bytes = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                val b = bytes.toByteArray()
                uploadDocument(bitmap,b)
            }
        }
    }

    /**
     * Routes the photo by selectedItem: 1 fills the front image and string, 2 fills the back ones,
     * and any other value ignores the photo. Base64.DEFAULT inserts line breaks into long output.
     */
    fun uploadDocument(bitmap: Bitmap, b: ByteArray) {
        when (selectedItem) {
            1 -> {
                imageFront.setImageBitmap(bitmap)
                tempBase64imageFront = Base64.encodeToString(b, Base64.DEFAULT)
            }
            2 -> {
                imageBack.setImageBitmap(bitmap)
                tempBase64imageBack = Base64.encodeToString(b, Base64.DEFAULT)
            }
        }
    }

    /**
     * Rebuilt on each date pick and used to format the chosen day for the field.
     */
    lateinit var calendar: Calendar
    /**
     * Holds the parsed birth date. It is non-null only after a pick that passed the 18-year check,
     * and the submit validation reads it.
     */
    var bornDate: Date? =null

    private fun dialogDatePickerLight() {

        // The picker opens on today's date.
        val currentDate = Calendar.getInstance();

        val datePickerDialog = DatePickerDialog.newInstance(object : DatePickerDialog.OnDateSetListener{

            override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                var today = Calendar.getInstance().time
                // A fresh Calendar keeps the current time of day and replaces only the year, the
                // month (zero-based, as the picker supplies it) and the day.
                calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR,year)
                calendar.set(Calendar.MONTH,monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth)
                // Formats the day and parses it back through Utility, so bornDate holds whatever
                // parseDate yields for that text.
                var selectedDateString = Utility.getInstance().getFormattedDateSimple2(calendar.getTimeInMillis())
                bornDate = Utility.getInstance().parseDate(selectedDateString);
                // A date at least 18 years back is shown in the field. Otherwise bornDate is
                // cleared, so submit still reports the date as missing even if the field shows an
                // earlier accepted date.
                if(Utility.getInstance().getDiffYears(bornDate,today) >=18)
                    editDateOfBirth.setText(Utility.getInstance().getFormattedDateSimple(calendar.getTimeInMillis()))
                else   {
                    bornDate = null
                    displayError(if (Utility.getIsAr()) "يجب أن يكون عمرك 18 عامًا أو أكثر لتتمكن من إرسال هذا الطلب" else "you must be 18 or older to be able to send this request")
                }

            }

        },
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.setThemeDark(false);
        datePickerDialog.setAccentColor(resources.getColor(R.color.colorPrimary));
        datePickerDialog.show(activity!!.supportFragmentManager, "Datepickerdialog");
    }

    /**
     * Creates the presenter, which is stored in the companion so the static loadArea can reach it,
     * and the progress dialog, then binds the views. The governorate list is parsed with Gson from
     * the JSON saved under the all_gov key.
     */
    fun initView(view: View) {
        insurancePresenter = InsurancePresenter(this, activity!!)
        progress = Utility.getInstance().ShowAlert(activity)

        editTextFullName = view.findViewById(R.id.editTextFullName)
        editDateOfBirth = view.findViewById(R.id.editDateOfBirth)
        listGov = Gson().fromJson(
            Utility.getInstance().getDataByKey(activity,"all_gov",""), Array<AddressesData>::class.java
        ).toList()
        editTextBlock = view.findViewById(R.id.editTextBlock)
        editTextStreet = view.findViewById(R.id.editTextStreet)
        editTextBuilding = view.findViewById(R.id.editTextBuilding)
        maleLyt = view.findViewById(R.id.maleLyt)
        femaleLyt = view.findViewById(R.id.femaleLyt)
        imageFront = view.findViewById(R.id.imageFront)
        imageBack = view.findViewById(R.id.imageBack)
        govLyt = view.findViewById(R.id.govLyt)
        // areaLyt, selectTxt and selectAreaTxt are companion fields, so they point to the views of
        // the most recently created instance.
        areaLyt = view.findViewById(R.id.areaLyt)
        selectTxt = view.findViewById(R.id.selectTxt)
        selectAreaTxt = view.findViewById(R.id.selectAreaTxt)
        confirm_button = view.findViewById(R.id.confirm_button)
    }

    /**
     * State shared across instances and reachable without a fragment reference: the area views,
     * the presenter, the area list, and the chosen governorate and area with their positions.
     */
    companion object {
        lateinit var areaLyt : RelativeLayout
        lateinit var fragment: CreateInsuranceStep2
        lateinit var insurancePresenter: InsurancePresenter
        lateinit var selectTxt : TextView
        lateinit var selectAreaTxt : TextView
        lateinit var areaList: List<AddressesData>
        /**
         * Chosen governorate and area; on submit, the Arabic or English name of each is copied
         * into the address.
         */
        var addressSelected : AddressesData? = null
        var addressSelectedArea : AddressesData? = null
        /**
         * Positions of the chosen governorate and area in their lists; -1 means nothing has been
         * chosen.
         */
        var posGov : Int = -1
        var posArea : Int = -1

        /**
         * Passes the governorate id to the presenter's GetNeighborhoodByGovernorate.
         * insurancePresenter must already be set by initView, or the lateinit access throws.
         */
        fun loadArea(id : String){
            insurancePresenter.GetNeighborhoodByGovernorate(id)
        }

        /**
         * An empty result hides the area row and stores an empty list. A non-empty one shows the
         * row and keeps the list for the area sheet.
         */
        fun loadNeighborhood(data : List<AddressesData>) {
            if(data.size > 0){
                areaLyt.visibility = View.VISIBLE
                areaList = data
            }else{
                areaLyt.visibility = View.GONE
                areaList = ArrayList()
            }

        }

        /**
         * Keeps the new instance in the companion's fragment field as well as returning it.
         */
        fun newInstance(): CreateInsuranceStep2
        {
            fragment =
                CreateInsuranceStep2()
            return fragment
        }

    }

    fun showToast(msg: String) {
        // Replaces mdToast on each call and shows the message as a long success-style toast.
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        if(mdToast!=null)
            mdToast.show()
    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Dismisses only while the dialog is showing, so a second hide call does nothing.
        if (progress.isShowing)
            progress.dismiss()
    }

    override fun displayError(msg: String) {
        // Long error-style toast, used here for the validation messages and the age check.
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        if(mdToast!=null)
            mdToast.show()
    }

    fun displayAlertDialog(msg: String) {
    }

    fun showWrongToast(msg: String) {
        // Long warning-style toast that replaces the stored mdToast.
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        if(mdToast!=null)
            mdToast.show()
    }
}
