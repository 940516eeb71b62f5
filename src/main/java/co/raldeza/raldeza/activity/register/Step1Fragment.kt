/*
 * Collects and checks the first registration step (name, email, phone, passwords, gender and birth
 * year), then builds a UsersData with device details and passes it to RegistrationActivityView.
 * The input views, the chosen gender and the activity live in the companion object, so the static
 * register() can read them without a fragment reference. onViewCreated must bind those views
 * through findView before register() runs, because each lateinit property throws if it is read
 * before it is assigned. register() stops at the first failed check and shows an error; only a
 * full pass advances to the next step.
 */
package co.raldeza.raldeza.activity.register

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

import com.google.firebase.iid.FirebaseInstanceId
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.UserDevice
import io.swagger.client.model.UsersData

import java.io.IOException
import java.util.Calendar

class Step1Fragment : Fragment() {

    lateinit var progressDialog: Utility.TransparentProgressDialog
    lateinit var calendar: Calendar

    /**
     * Companion state is shared by every instance and outlives the view, so gender survives the
     * fragment being recreated and onViewCreated can restore the highlighted choice.
     */
    companion object {
        var birthday: String? = null
        /**
         * register() copies this into commitments only when it is not 0.0, so zero leaves the
         * field unset on UsersData.
         */
        var comm:Double = 0.0
        var gender: String = ""
        lateinit var usersData: UsersData
        lateinit var maleLyt: LinearLayout
        lateinit var femaleLyt: LinearLayout
        lateinit var BirthdayEdit: EditText
        lateinit var inputEmail: EditText
        lateinit var inputPassword: EditText
        lateinit var inputRetypePassword: EditText
        lateinit var fistName: String
        lateinit var lastName: String
        lateinit var fullName: String
        lateinit var email: String
        lateinit var inputFullName: EditText
        lateinit var inputPhone: EditText
        lateinit var password: String
        lateinit var retypePassword: String
        lateinit var phone: String
        lateinit var mdToast: MDToast
        /**
         * newInstance stores the instance it creates here before returning it.
         */
        lateinit var fragment: Step1Fragment
        lateinit var activities: AppCompatActivity
        fun newInstance(): Step1Fragment {
            fragment = Step1Fragment()
            return fragment
        }

        /**
         * Validation runs in a fixed order: empty form, name, email, phone, password,
         * confirmation. Each failure sets an error or shows a message and returns before any
         * UsersData is built.
         */
        @SuppressLint("MissingPermission")
        fun register() {
            fullName = inputFullName.text.toString()
            email = inputEmail.text.toString()
            password = inputPassword.text.toString()
            retypePassword = inputRetypePassword.text.toString()
            phone = inputPhone.text.toString()

            var deviceName: String? = null
            // The alert appears only when all five fields are empty at once; any other partly
            // filled form goes through the field-by-field checks below.
            if (fullName.isEmpty() && email.isEmpty() && password.isEmpty() && retypePassword.isEmpty() && phone.isEmpty() ){
                Utility.getInstance().alertAndFinish(
                    activities, null,
                    activities.getString(
                        if (Utility.getIsAr()) R.string.fill_entries_ar else R.string.fill_entries_en
                    ),
                    activities.getString(
                        if (Utility.getIsAr()) R.string.ok_ar else R.string.ok_en
                    )
                )
                return
            }



            // The name is split on single spaces, so "A B C" gives first name "A" and last name
            // "B", and "C" is dropped. A single word gives a list of size 1 and is rejected.
            val list:MutableList<String> = fullName.split(" ").toMutableList()
            if (list.size < 2 ){
                inputFullName.error = activities.getString(
                    if (Utility.getIsAr()) R.string.enter_your_firstName_ar else R.string.enter_your_firstName_en
                )
                return
            }
            fistName = list[0]
            lastName = list[1]

            if (email.isEmpty()) {
                inputEmail.error = activities.getString(
                    if (Utility.getIsAr()) R.string.enter_your_mail_ar else R.string.enter_your_mail_en
                )
                return
            }else if (!Utility.getInstance().checkemail(email)){
                inputEmail.error = activities.getString(
                    if (Utility.getIsAr()) R.string.invalid_email_ar else R.string.invalid_email_en
                )
                return
            }

            if (phone.isEmpty()) {
                inputPhone.error = activities.getString(
                    if (Utility.getIsAr()) R.string.enter_your_phone_number_ar else
                        R.string.enter_your_phone_number_en
                )
                return
            }else if(phone.length <8){
                inputPhone.error =
                    if (Utility.getIsAr()) "رقم الموبايل يجب أن يتكون من 8 أرقام "
                    else "Mobile Number must be 8 digits"
                return
            }
            else if(!phone.startsWith("9") && !phone.startsWith("6") && !phone.startsWith("5")){
                mdToast = MDToast.makeText(
                    activities,
                    if (Utility.getIsAr()) "رقم الموبايل يجب أن يبدأ ب 9 ، 6 أو 5 "
                    else "Mobile Number should start with 9, 6, or 5",
                    MDToast.LENGTH_LONG,
                    MDToast.TYPE_ERROR
                )
                mdToast.show()
                return
            }

            if (password.isEmpty()) {
                inputPassword.error = activities.getString(
                    if (Utility.getIsAr()) R.string.enter_your_Password_ar else R.string.enter_your_Password_en
                )
                return
            }

            if (retypePassword.isEmpty()) {
                inputRetypePassword.error = activities.getString(
                    if (Utility.getIsAr()) R.string.enter_your_ConfirmPassword_ar else R.string.enter_your_ConfirmPassword_en
                )
                return
            }

            if (password != retypePassword) {
                inputRetypePassword.error = activities.getString(
                    if (Utility.getIsAr()) R.string.password_confirm_error_ar else R.string.password_confirm_error_en
                )
                return
            }
            // A fresh UsersData is built on each successful pass, so earlier attempts leave
            // nothing behind in it.
            usersData = UsersData()
            usersData.firstName  = fistName
            usersData.lastName = lastName
            usersData.email = email
            usersData.phone = phone
            usersData.gender = gender
            // The birthday is the text of the field, which the year picker fills with a year
            // number only.
            usersData.birthDay = BirthdayEdit.text.toString()
            if (comm != 0.0){
                usersData.commitments = comm
            }

            // If the device has no Bluetooth adapter, deviceName stays null.
            val myDevice = BluetoothAdapter.getDefaultAdapter()
            if (myDevice != null) {
                deviceName = myDevice.name
            }
            val userDevice = UserDevice()
            val telephonyManager = activities.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val androidId = Settings.Secure.getString(
                activities.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // The Android ID is preferred. The telephony device ID is read only when Settings
            // returns null for it.
            if (androidId != null) {
                userDevice.setDeviceID(androidId)
            } else {
                userDevice.setDeviceID(telephonyManager.deviceId)
            }
            userDevice.setDeviceType("1")
            // Kotlin's toString on a null String? gives the text "null", which is what gets sent
            // when no adapter name was found.
            userDevice.setDeviceName(deviceName.toString())
            try {

                // A token saved under "token" is reused. If it is missing or empty, the current
                // Firebase token is fetched and its string form is saved so later calls can reuse
                // it.
                val token = Utility.getInstance().getDataByKey(activities, "token", "")
                if (!token.isNullOrEmpty()) {
                    userDevice.setDeviceToken(token)
                } else {
                    val token =
                        FirebaseInstanceId.getInstance().token
                    Utility.getInstance().setDataBykeyValue(
                        activities,
                        "token",
                        token.toString()
                    )
                    userDevice.setDeviceToken(token)
                }

                usersData.userDevice = userDevice

            } catch (e: IOException) {
                e.printStackTrace()
            }

            // The password goes alongside the user data rather than inside UsersData. After that
            // the step changes and the back button is shown, and the next button's label switches
            // to the final register action.
            RegistrationActivityView.setUserData(usersData,password)
            RegistrationActivityView.changeSteps()
            RegistrationActivityView.back.isEnabled = true
            RegistrationActivityView.back.visibility = View.VISIBLE
            RegistrationActivityView.next.text = if (Utility.getIsAr()) "تسجيل" else "Register"

        }
    }

    /**
     * Inflates the Arabic or the default layout based on Utility.getIsAr(). Both layouts must have
     * the IDs that findView looks up.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(
            if (Utility.getIsAr()) R.layout.step_1_layout_ar else
                R.layout.step_1_layout, parent, false
        )

        return view
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // activities is set before findView and before any listener can fire, because register()
        // and the date dialog both use it.
        activities = activity as AppCompatActivity
        findView(view)

        // Returning true consumes every touch, so the field does not take focus or open the
        // keyboard. Lifting a finger hides the soft input and opens the year picker instead.
        BirthdayEdit.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view : View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    dialogDatePickerLight()
                }
                return true;
            }
        });

        // This restores the highlight from the gender kept in the companion. An empty gender
        // leaves both options unselected.
        if (gender.isNotEmpty()){
            if (gender == "male"){
                maleLyt.isSelected = true
                femaleLyt.isSelected = false
            }else {
                maleLyt.isSelected = false
                femaleLyt.isSelected = true
            }
        }

        // The two layouts act as a pair of radio choices: selecting one clears the other and
        // records "male" or "female".
        maleLyt.setOnClickListener {
            maleLyt.isSelected = true
            femaleLyt.isSelected = false
            gender = "male"
        }
        femaleLyt.setOnClickListener {
            gender = "female"
            maleLyt.isSelected = false
            femaleLyt.isSelected = true
        }

    }

    /**
     * Assigns the companion's view references from the inflated view, so they must be rebound each
     * time a view is created. It also builds the progress dialog.
     */
    fun findView(view: View){

        progressDialog = Utility.getInstance().ShowAlert(activity)
        maleLyt = view.findViewById(R.id.maleLyt)
        femaleLyt = view.findViewById(R.id.femaleLyt)
        BirthdayEdit = view.findViewById(R.id.editDateOfBirth)

        inputEmail = view.findViewById(R.id.editTextUser)
        inputPassword = view.findViewById(R.id.editTextPassword)
        inputRetypePassword = view.findViewById(R.id.editTextRePassword)
        inputFullName = view.findViewById(R.id.editTextFullName)
        inputPhone = view.findViewById(R.id.editTextPhone)

    }

    /**
     * Shows a year-only picker that ranges from 100 years before to 100 years after the current
     * year (Y-100 to Y+100 when the calendar reports Y) and starts at Y. Done writes the chosen
     * year into the birthday field; Cancel does nothing.
     */
    private fun dialogDatePickerLight() {
        val cal = Calendar.getInstance()
        val builder = AlertDialog.Builder(activities!!)
        builder.setTitle(null)
        val v = layoutInflater.inflate(R.layout.number_picker_dialog, null)
        builder.setMessage(if (Utility.getIsAr()) "السنة" else "Year")
        // Add the dialog elements
        builder.setView(v)
        val picker = v.findViewById(R.id.dialog_number_picker) as NumberPicker
        picker.maxValue =  cal.get(Calendar.YEAR)+100
        picker.minValue = cal.get(Calendar.YEAR)-100
        picker.value = cal.get(Calendar.YEAR)
        // With wrapping off, scrolling past Y+100 does not jump back to Y-100.
        picker.wrapSelectorWheel = false
        // Blocking descendant focus stops the picker's inner text field from taking focus and
        // opening a keyboard.
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        picker.setOnValueChangedListener { picker, oldVal, newVal ->
            println("onValueChange: ")
        }
        builder.setPositiveButton(
            if (Utility.getIsAr()) "تم" else "Done"
        )
        { dialog, _ -> BirthdayEdit.setText(picker.value.toString()) }

        builder.setNegativeButton(
            if (Utility.getIsAr()) "إلغاء" else "Cancel"
        ) { dialog, _ -> }

        // The message and button views are looked up after show(), once the dialog has built its
        // content; the safe calls skip any view that is not found.
        val dialog = builder.create()
        dialog.show()
        val font: Typeface
        // getFont on resources needs API 26 (O). Older versions load the same faces from the
        // assets folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Utility.getIsAr()) font = resources.getFont(R.font.helvetica_neuel_bold)
            else font = resources.getFont(R.font.calibrib_bold)
        }
        else{
            if (Utility.getIsAr()) font = Typeface.createFromAsset(activity!!.assets,"fonts/helvetica_neuel_bold.otf")
            else font = Typeface.createFromAsset(activity!!.assets,"fonts/calibrib_bold.ttf")

        }
        dialog.findViewById<TextView>(android.R.id.message)?.typeface = font
        dialog.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER
        dialog.findViewById<TextView>(android.R.id.message)?.textSize = 22F

        dialog.findViewById<Button>(android.R.id.button1)?.typeface = font
        dialog.findViewById<Button>(android.R.id.button2)?.typeface = font
        // The dialog is sized to 80% of screen width, so a 1080-pixel screen gives 864 pixels,
        // with height wrapping the content.
        val width = (this.resources.displayMetrics.widthPixels * 0.80).toInt()
        dialog.window?.setLayout(width,ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Only calls the superclass; all setup happens in onCreateView and onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }



}
