/*
 * Shows and edits the first step of a profile update (full name, email, phone, birth year and
 * gender), filled from the locally saved user record. onCreateView picks a layout by language,
 * then onViewCreated stores the host activity and saved user in companion fields, binds the views,
 * fills them and wires the gender toggles and year picker. Every view and value lives in the
 * companion object, so the static update() can read the form without a fragment reference.
 * update() validates the input, writes it and device details into the shared usersData, and moves
 * the host screen to its next step. onViewCreated must have run first, because update() reads
 * lateinit views that only findView assigns.
 */
package co.raldeza.raldeza.activity.profile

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
import java.util.Date

class Step1FragmentUpdateProfile : Fragment() {
    lateinit var progressDialog: Utility.TransparentProgressDialog
    lateinit var calendar: Calendar

    /**
     * Both layouts must contain the same view ids, because findView looks them up without knowing
     * which layout was inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return if (Utility.getIsAr()) {
            inflater.inflate(R.layout.step_1_update_layout_ar, container, false)
        } else {
            inflater.inflate(R.layout.step_1_update_layout, container, false)
        }
    }

    /**
     * activities and usersData are set before findView and initView, since initView reads both.
     * The form is filled only when a saved user was returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activities = activity as AppCompatActivity
        usersData = Utility.getInstance().getSavedUser(activities)
        findView(view)
        if (usersData != null) {
            initView()
        }
        // Lifting a finger hides the soft keyboard and opens the year picker. Returning true
        // consumes every touch, so the EditText's default handling (focus, cursor, typing) never
        // runs and the picker is the only way to set the birthday.
        BirthdayEdit.setOnTouchListener({ v, event ->
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (activity != null && activity!!.window != null)
                    activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                dialogDatePickerLight()
            }
            true
        })
        // gender may come from initView or keep a value left in the companion by an earlier
        // instance. Any value other than "male" or "female" leaves both layouts in their default
        // selection state.
        if (!gender.isEmpty()) {
            if (gender.equals("male")) {
                maleLyt.setSelected(true)
                femaleLyt.setSelected(false)
            } else if (gender.equals("female")) {
                maleLyt.setSelected(false)
                femaleLyt.setSelected(true)
            }
        }
        // isGenderChanged stops initView from later replacing this choice with the server's
        // gender. It is static, so it persists across fragment instances.
        maleLyt.setOnClickListener {
            maleLyt.setSelected(true)
            femaleLyt.setSelected(false)
            gender = "male"
            isGenderChanged = true
        }
        femaleLyt.setOnClickListener {
            gender = "female"
            maleLyt.setSelected(false)
            femaleLyt.setSelected(true)
            isGenderChanged = true
        }
    }

    /**
     * Assigns the companion view fields that update() reads, so this must run before update() is
     * ever called.
     */
    fun findView(view: View) {
        progressDialog =
            Utility.getInstance().ShowAlert(activity)
        maleLyt = view.findViewById(R.id.maleLyt)
        femaleLyt = view.findViewById(R.id.femaleLyt)
        BirthdayEdit = view.findViewById<EditText>(R.id.editDateOfBirth)
        inputEmail = view.findViewById<EditText>(R.id.editTextUser)
        inputFullName = view.findViewById<EditText>(R.id.editTextFullName)
        inputPhone = view.findViewById<EditText>(R.id.editTextPhone)

    }

    /**
     * Despite the name, only a year is picked. With current year Y, the wheel spans Y-100 to
     * Y+100, starts at Y and does not wrap past either end.
     */
    private fun dialogDatePickerLight() {
        val cal = Calendar.getInstance()
        val datePicker: androidx.appcompat.app.AlertDialog
        val dialogBuilder =
            androidx.appcompat.app.AlertDialog.Builder(activities)
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.number_picker_dialog, null)

        dialogBuilder.setTitle(null)
        var  header =""
        if(Utility.getIsAr())
            header = "السنة"
        else
            header = "Year"
        dialogBuilder.setMessage(header)
        dialogBuilder.setView(dialogView)

        val npYear = dialogView.findViewById<NumberPicker>(R.id.dialog_number_picker)
            npYear.setMaxValue(cal.get(Calendar.YEAR) + 100)
            npYear.setMinValue(cal.get(Calendar.YEAR) - 100)
            npYear.setValue(cal.get(Calendar.YEAR))
            npYear.setWrapSelectorWheel(false)
            // Blocking descendant focus stops the picker's inner text field from taking keyboard
            // input, so the year can only be scrolled.
            npYear.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS)
            npYear.setOnValueChangedListener { numberPicker, i, i2 ->
                println("onValueChange: ")
            }

        var doneMsg = ""
        if (Utility.getIsAr())
            doneMsg = "تم"
        else
            doneMsg = "Done"
        // Only the year digits are written to BirthdayEdit, and update() later sends that text
        // unchanged as the birthday.
        dialogBuilder.setPositiveButton(doneMsg) { _, _ ->
            BirthdayEdit.setText("" + npYear.getValue())
        }
        var cancelMsg = ""
        if (Utility.getIsAr())
        cancelMsg = "إلغاء"
        else
        cancelMsg = "Cancel"
            dialogBuilder.setNegativeButton(cancelMsg) { _, _ ->
        }

        // The dialog is shown before its message and buttons are looked up, so those views exist
        // and the styling below applies. The nullable calls skip any view that is absent.
        datePicker = dialogBuilder.create()
        datePicker.show()

        var typeface: Typeface
        // Resources.getFont needs API 26 (O). Older versions load the same fonts from the app's
        // assets instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Utility.getIsAr())
                typeface = resources.getFont(R.font.helvetica_neuel_bold)
            else
                typeface = resources.getFont(R.font.calibrib_bold)
        } else {
            if (Utility.getIsAr())
                typeface = Typeface.createFromAsset(activity!!.getAssets(), "fonts/helvetica_neuel_bold.otf")
            else
                typeface = Typeface.createFromAsset(activity!!.getAssets(), "fonts/calibrib_bold.ttf")
        }

        val textView = datePicker.findViewById<TextView>(android.R.id.message)
        textView?.setTypeface(typeface)
        textView?.setGravity(Gravity.CENTER)
        textView?.textSize = 22f

        val btn1 = datePicker.findViewById<Button>(android.R.id.button1)
        btn1?.setTypeface(typeface)

        val btn2 = datePicker.findViewById<Button>(android.R.id.button2)
        btn2?.setTypeface(typeface)

        // Sets the dialog to 80% of the screen width; for example, 1080 px becomes 864 px.
        val displaymetrics = resources.displayMetrics
        val width = (displaymetrics.widthPixels * 0.8).toInt()
        datePicker.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        datePicker.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Missing name parts become empty strings around the single space. For example, first "A" and
     * last null give "A ", which update() later splits into ["A", ""], a last name that is empty
     * but present.
     */
    fun initView() {
        inputFullName.setText(
            (if (usersData.getFirstName().isNullOrEmpty()) "" else usersData.getFirstName().toString()) + " "
                    + if (usersData.getLastName().isNullOrEmpty()) "" else usersData.getLastName().toString()
        )

        inputEmail.setText(usersData.getEmail())
        if (usersData.getPhone() != null)
            inputPhone.setText(usersData.getPhone().toString())
        if (usersData.getBirthDay() != null) {
            // A birthday starting with "0001" is treated as unset and left out of the field.
            if(!usersData.getBirthDay().startsWith("0001"))
            BirthdayEdit.setText(usersData.getBirthDay().toString())
        }

        // A gender saved in local preferences always wins. The server value is used only when none
        // is saved and the user has not clicked a gender yet.
        val savedGender = Utility.getInstance().getDataByKey(activity, "gender", "")
        if (!savedGender.isNullOrEmpty()) {

            gender = savedGender
        } else if (usersData.getGender() != null && !isGenderChanged) {
            gender = usersData.getGender().toString()
        }
    }

    /**
     * Static holders filled by the most recent onViewCreated, which lets update() be called as a
     * plain function by the host screen.
     */
    companion object {
        lateinit var usersData: UsersData
        lateinit var activities: AppCompatActivity
        lateinit var fragment: Step1FragmentUpdateProfile
        lateinit var femaleLyt: LinearLayout
        lateinit var maleLyt: LinearLayout
        lateinit var BirthdayEdit: EditText

        var gender: String = ""
        lateinit var inputPhone: EditText
        lateinit var inputEmail: EditText
        lateinit var inputFullName: EditText

        lateinit var retypePassword: String
        lateinit var password: String
        lateinit var fullName: String
        lateinit var fistName: String
        lateinit var lastName: String
        lateinit var phone: String
        lateinit var email: String
        var birthday: Date? = null
        lateinit var mdToast: MDToast
        /**
         * Sent as commitments only when non-zero. Nothing in this class assigns it.
         */
        var comm: Double = 0.toDouble()
        var isGenderChanged: Boolean = false

        fun newInstance(): Step1FragmentUpdateProfile {
            fragment = Step1FragmentUpdateProfile()
            return fragment
        }

        /**
         * Validates the form in a fixed order and reports only the first failure. Data is written
         * and the host screen advanced only when every check passes.
         */
        @SuppressLint("MissingPermission")
        fun update() {
            fullName = inputFullName.getText().toString()
            email = inputEmail.getText().toString()
            phone = inputPhone.getText().toString()
            // The "fill entries" alert appears only when all three fields are empty. A partly
            // filled form goes on to the per-field checks.
            if (fullName.isEmpty() && email.isEmpty() && phone.isEmpty()) {
                Utility.getInstance().alertAndFinish(activities,null,activities.getString(if (Utility.getIsAr()) R.string.fill_entries_ar else R.string.fill_entries_en),activities.getString(if(Utility.getIsAr()) R.string.ok_ar else R.string.ok_en))

            } else {
                var name: List<String>
                // Splits on single spaces: "A B C" gives first "A" and last "B". A single word
                // gives a list of size 1 and ends in the full-name error.
                name = fullName.split(Regex(" "))
                if (name.size >= 2) {
                    fistName = name[0]
                    lastName = name[1]
                    // Phone checks run in order: empty, then fewer than 8 characters, then the
                    // first digit. For example, "5123456" fails on length, while "71234567" passes
                    // length but fails the prefix check, which is reported by toast instead of a
                    // field error.
                    if (phone.isEmpty()) {
                        inputPhone.setError(
                            activities.getString(
                                if (Utility.getIsAr()) R.string.enter_your_phone_number_ar else R.string.enter_your_phone_number_en
                            )
                        )
                    } else if (phone.length < 8) {
                        var errorPhoneMuusOf = ""
                        if (Utility.getIsAr())
                            errorPhoneMuusOf = "رقم الموبايل يجب أن يتكون من 8 أرقام "
                        else
                            errorPhoneMuusOf = "Mobile Number must be 8 digits"
                        inputPhone.setError(errorPhoneMuusOf)
                    } else if (!(phone.startsWith("9") || phone.startsWith("6") || phone.startsWith(
                            "5"
                        ))
                    ) {
                        var errorPhoneShuldStart = ""
                        if (Utility.getIsAr())
                            errorPhoneShuldStart = "رقم الموبايل يجب أن يبدأ ب 9 ، 6 أو 5 "
                        else
                            errorPhoneShuldStart = "Mobile Number should start with 9, 6, or 5"
                        mdToast = MDToast.makeText(
                            activities, errorPhoneShuldStart,
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR
                        )
                        mdToast.show()
                    } else {
                        // Writes into the shared usersData object in place, so any other holder of
                        // that reference sees the edited values.
                        usersData.setFirstName(if (fistName.isNotEmpty()) fistName else "")
                        usersData.setLastName(if (lastName.isNotEmpty()) lastName else "")
                        usersData.setEmail(email)
                        usersData.setPhone(phone)
                        usersData.setGender(gender)
                        usersData.setBirthDay(BirthdayEdit.getText().toString())
                        if (comm != 0.0) {
                            usersData.setCommitments(comm)
                        }
                        // The device name is the Bluetooth adapter's name. With no adapter it
                        // stays null, and toString() turns it into the text "null".
                        var callerDeviceName: String? = null
                        val btAdapter = BluetoothAdapter.getDefaultAdapter()
                        if (btAdapter != null) {
                            callerDeviceName = btAdapter.name
                        }
                        val device = UserDevice()
                        val telephonyManager =
                            activities.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val androidId = Settings.Secure.getString(
                            activities.getContentResolver(),
                            Settings.Secure.ANDROID_ID
                        )
                        // The Android ID is preferred, and the telephony device id is used only
                        // when the Android ID is null.
                        if (androidId != null)
                            device.setDeviceID(androidId)
                        else
                            device.setDeviceID(telephonyManager.getDeviceId())
                        // The device type is always sent as the string "1".
                        device.setDeviceType("1")
                        device.setDeviceName(callerDeviceName.toString())

                        try {
                            // A push token cached under "token" is reused. Otherwise a new token
                            // is fetched from FirebaseInstanceId and cached under the same key for
                            // later calls.
                            val token = Utility.getInstance().getDataByKey(activities, "token", "")
                            if (!token.isNullOrEmpty()) {
                                device.setDeviceToken(token)
                            } else {
                                val getToken =
                                    FirebaseInstanceId.getInstance().getToken().toString()
                                Utility.getInstance()
                                    .setDataBykeyValue(activities, "token", getToken)
                                device.setDeviceToken(getToken)
                            }
                            if (usersData != null)
                                usersData.setUserDevice(device)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // Only after a valid save does the host move to its next step, show and
                        // enable the back button, and relabel next as "Update" in the current
                        // language.
                        UpdateActivityView.changeSteps()
                        UpdateActivityView.back.setEnabled(true)
                        UpdateActivityView.back.setVisibility(View.VISIBLE)
                        var txt = ""
                        if(Utility.getIsAr())
                            txt="تحديث"
                        else
                            txt="Update"
                      UpdateActivityView.next.setText(txt)
                    }
                } else {
                    inputFullName.setError(
                        activities.getString(
                            if (Utility.getIsAr()) R.string.enter_your_firstName_ar else R.string.enter_your_firstName_en
                        )
                    )
                }
            }
        }
    }
}
