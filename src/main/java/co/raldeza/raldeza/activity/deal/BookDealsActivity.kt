/*
 * Collects a customer's details and photos of both sides of their civil ID, then sends a one-item
 * deal purchase through DealsPresenter. The deal arrives as JSON in the "deals" intent extra and
 * fills the car title, price and down-payment labels. Tapping either ID image sets selectedItem,
 * checks the camera permission and opens the camera. onActivityResult then routes the photo by
 * selectedItem into tempBase64imageFront or tempBase64imageBack. The confirm button validates the
 * fields in a fixed order and builds PerformPurshaseData only when every check passes. The
 * BasicsViewInterface overrides show progress and errors for that request.
 */
package co.raldeza.raldeza.activity.deal

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.WebViewActivity
import co.raldeza.raldeza.activity.deal.fragment.DealsPresenter
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility

import com.google.gson.Gson
import com.mindorks.paracamera.Camera
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.CustomerDetailsData
import io.swagger.client.model.PerformPurshaseData
import io.swagger.client.model.PurchaseItemsData
import io.swagger.client.model.RaldezaDealData

import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.UUID

/**
 * Every view field below is lateinit and assigned in onCreate, so the click handlers and view
 * callbacks rely on onCreate having run first.
 */
class BookDealsActivity : AppCompatActivity(),BasicsViewInterface {

    lateinit var amount: TextView
    lateinit var image: ImageView
    lateinit var makeTxt:TextView
    lateinit var terms:TextView
    lateinit var editTextFullName:EditText
    lateinit var editTextUser:EditText
    lateinit var checkBox: SwitchCompat
    lateinit var editTextCivil:EditText
    lateinit var editTextPhone:EditText
    /**
     * Mirrors the terms switch through its change listener; confirm refuses to submit while this
     * is false.
     */
    var checkValue: Boolean = false
    lateinit var cancel:TextView
    lateinit var confirm_button:TextView
    lateinit var switchBtn: SwitchCompat
    lateinit var imageFront : ImageView
    lateinit var imageBack : ImageView
    lateinit var camera: Camera
    /**
     * Tells uploadDocument which side a new photo belongs to: 0 before any choice, 1 for front, 2
     * for back. Only the popup confirm buttons set it.
     */
    var selectedItem: Int = 0
    /**
     * Base64 JPEG text written by uploadDocument; confirm treats null or empty as "photo not taken
     * yet".
     */
    var tempBase64imageFront: String? = null
    var tempBase64imageBack: String? = null
    var fullName: String = ""
    var email: String = ""
    var phone: String = ""
    var civilID: String = ""
    /**
     * Copied from the "color" extra unchanged and sent as the purchase item's color, so it may be
     * null.
     */
    var color:String?=null
    lateinit var mdToast: MDToast
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * the two must stay equal.
     */
    var PERMISSIONS_REQUEST_CAMERA = 1
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var dealsPresenter: DealsPresenter
    lateinit var startingPrice: TextView
    /**
     * Parsed from the same "deals" extra as raldezaDealData but as a separate object; only its id
     * goes into the purchase.
     */
    var deals: RaldezaDealData? = null
    lateinit var raldezaDealData: RaldezaDealData


    /**
     * When checkPermission is true the permission argument is ignored: missing permissions are
     * requested and capture waits for onRequestPermissionsResult, otherwise capture starts at
     * once. With checkPermission false, capture runs only if permission is true.
     */
    fun startPermission(checkPermission: Boolean, permission: Boolean) {
        var takePicture = permission
        if (checkPermission) {
            val permissionArray = HashSet<String>()
            if (!hasPermission(android.Manifest.permission.CAMERA)) {
                permissionArray.add(android.Manifest.permission.CAMERA)
            }
            // Call Permissions
            if (!permissionArray.isEmpty()) {
                // Runtime requests exist only from API 23; below that hasPermission already
                // returns true, so the set is empty here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissionArray.toTypedArray(), PERMISSIONS_REQUEST_CAMERA)
                }
                // Returning here leaves capture to onRequestPermissionsResult, which receives the
                // user's answer.
                return
            }
            // Permission already granted
            takePicture = true
        }
        if (takePicture) {
            // The camera is rebuilt for every capture so each file gets a timestamped name;
            // onActivityResult reads the bitmap back from this same instance.
            camera = Camera.Builder()
                    .setDirectory("pics")
                    .setName("ali_" + System.currentTimeMillis())
                    .setImageFormat("jpeg")
                    .setCompression(75)
                    .setImageHeight(1000)
                    .build(this)
            try {
                // Launches the camera for a result; the photo comes back through onActivityResult
                // with Camera.REQUEST_TAKE_PHOTO.
                camera.takePicture()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun hasPermission(permission: String): Boolean {
        // Check permissions using lib function and handle prev versions
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        // Utility.getIsAr() decides the Arabic or English layout; the !! throws if it returns
        // null, and the same check picks strings throughout.
        setContentView(if (Utility.getIsAr()!!) R.layout.book_deals_ar else R.layout.book_deals_en)

        findViewById<ImageView>(R.id.home_btn).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // Zero clears every intent flag, so MainActivity is started with the default launch
            // behaviour.
            intent.flags = 0
            startActivity(intent)
        }

        // The progress dialog and presenter must exist before any request, because showProgressBar
        // and hideProgressBar use progress directly.
        progress = Utility.getInstance().ShowAlert(this)
        dealsPresenter = DealsPresenter(this, this)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val draw = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        // Tints the back arrow with the icon colour before it is installed as the up indicator.
        draw.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(draw)

        terms = findViewById(R.id.terms)
        cancel = findViewById(R.id.cancel)
        makeTxt = findViewById(R.id.makeTxt)
        startingPrice = findViewById(R.id.startingPrice)
        image = findViewById(R.id.image)
        editTextFullName = findViewById(R.id.editTextFullName)
        editTextUser = findViewById(R.id.editTextUser)
        editTextPhone = findViewById(R.id.editTextPhone)
        editTextCivil = findViewById(R.id.editTextCivil)
        imageFront = findViewById(R.id.imageFront)
        imageBack = findViewById(R.id.imageBack)
        amount = findViewById(R.id.amount)
        switchBtn = findViewById(R.id.switchBtn)
        confirm_button = findViewById(R.id.confirm_button)
        color = intent.getStringExtra("color")
        deals = Gson().fromJson(intent.getStringExtra("deals"), RaldezaDealData::class.java)

        switchBtn.setOnCheckedChangeListener { _, b ->
            if (b) {
                checkValue = true

            } else {
                checkValue = false
            }
        }

        cancel.setOnClickListener {
            finish()
        }

        terms.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("value", "Terms")
            startActivity(intent)
        }

        // Checks run in this order and stop at the first failure: all fields blank, name, email,
        // phone, civil ID, front photo, back photo, terms switch.
        confirm_button.setOnClickListener {
            fullName = editTextFullName.text.toString()
            email = editTextUser.text.toString()
            civilID = editTextCivil.text.toString()
            phone = editTextPhone.text.toString()

            // Fires only when all four fields are blank; if just some are blank, the checks below
            // report the first one.
            if (fullName.isEmpty() && email.isEmpty() && civilID.isEmpty() && phone.isEmpty()) {
                Utility.getInstance().alertAndFinish(this,
                        null,
                        if (Utility.getIsAr()!!) getString(R.string.fill_entries_ar) else getString(R.string.fill_entries_en),
                        if (Utility.getIsAr()!!) getString(R.string.ok_ar) else getString(R.string.ok_en))
                return@setOnClickListener
            }

            // Requires at least two space-separated parts: "Sara Ali" splits into 2 and passes,
            // "Sara" gives 1 and fails.
            if (fullName.split(" ".toRegex()).size < 2){
                editTextFullName.error = if (Utility.getIsAr()!!) getString(R.string.enter_your_firstName_ar) else getString(R.string.enter_your_firstName_en)
                return@setOnClickListener
            }

            if (email.isEmpty()) {
                editTextUser.error = if (Utility.getIsAr()!!) getString(R.string.enter_your_mail_ar) else getString(R.string.enter_your_mail_en)
                return@setOnClickListener
            }

            val resultEmail = Utility.getInstance().checkemail(email)
            if (!resultEmail) {
                editTextUser.error = if (Utility.getIsAr()!!) getString(R.string.invalid_email_ar) else getString(R.string.invalid_email_en)
                return@setOnClickListener
            }

            if (phone.isEmpty()) {
                editTextPhone.error = if (Utility.getIsAr()!!) getString(R.string.enter_your_phone_number_ar) else getString(R.string.enter_your_phone_number_en)
                return@setOnClickListener
            }
            // Rejects only short numbers; "51234567" has 8 digits and a leading 5, so it passes
            // this check and the prefix check below.
            if (phone.length < 8) {
                editTextPhone.error = if (Utility.getIsAr()!!) "رقم الموبايل يجب أن يتكون من 8 أرقام " else "Mobile Number must be 8 digits"
                return@setOnClickListener
            }
            if (!phone.startsWith("9") && !phone.startsWith("6") && !phone.startsWith("5")) {
                mdToast = MDToast.makeText(this@BookDealsActivity, if (Utility.getIsAr()!!) "رقم الموبايل يجب أن يبدأ ب 9 ، 6 أو 5 " else "Mobile Number should start with 9, 6, or 5", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                mdToast.show()
                return@setOnClickListener
            }
            // Only a minimum length is enforced, so any value of 12 or more characters passes.
            if (editTextCivil.text.length==0 || editTextCivil.text.length<12){
                editTextCivil.error =  if (Utility.getIsAr()!!) "رقم البطاقة المدنية يجب أن يكون 12 رقم" else "Civil ID number must be 12 digits"
                return@setOnClickListener
            }

            if (tempBase64imageFront.isNullOrEmpty()) {
                displayError(if (Utility.getIsAr()!!) getString(R.string.add_civil_front_ar) else getString(R.string.add_civil_front_en))
                return@setOnClickListener
            }

            if (tempBase64imageBack.isNullOrEmpty()) {
                displayError(if (Utility.getIsAr()!!) getString(R.string.add_civil_back_ar) else getString(R.string.add_civil_back_en))
                return@setOnClickListener
            }
            
            if (!checkValue) {
                // Passing true picks the OK label for the dialog's button.
                displayAlertDialog(if (Utility.getIsAr()!!) getString(R.string.check_accept_terms_ar) else getString(R.string.check_accept_terms_en), true)
                return@setOnClickListener
            }

            // A new random transId is made on each tap that reaches this point, so resubmitting
            // sends a different transaction id.
            var uuid = UUID.randomUUID().toString()

            // The device's ANDROID_ID goes with the purchase as deviceID, next to the saved user's
            // id.
            val android_id: String = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            val userData = Utility.getInstance().getSavedUser(this)
            val performPurshaseData = PerformPurshaseData()
            performPurshaseData.language = if (Utility.getIsAr()!!) "Ar" else "En"
            performPurshaseData.userID = userData.id
            performPurshaseData.transId = uuid
            performPurshaseData.deviceID = android_id
            val items = PurchaseItemsData()
            val customerData = CustomerDetailsData()
            customerData.fullName = fullName
            customerData.email = email
            customerData.fullNumber = phone
            customerData.civilID = civilID
            customerData.civilIDFront = tempBase64imageFront
            customerData.civilIDBack = tempBase64imageBack
            performPurshaseData.customerDetailsData = customerData
            items.color = color
            // The purchase is always a single item of type "Deal" with quantity 1, tied to the
            // parsed deal's id.
            items.dealID = deals!!.id
            items.type = "Deal"
            items.quantity = 1

            val itemsArray = ArrayList<PurchaseItemsData>()
            itemsArray.add(items)
            performPurshaseData.purchaseItems = itemsArray
            Log.i("gson" , "transId: " + uuid)
            // The presenter handles the request; this activity only reacts through the
            // BasicsViewInterface methods it implements.
            dealsPresenter.PerformPurchase(performPurshaseData)
        }

        // Pattern "0.###" in US locale drops trailing zeros; since it only ever formats rounded
        // whole numbers it prints plain integers such as "850".
        val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("0.###")
        raldezaDealData = Gson().fromJson(intent.getStringExtra("deals"), RaldezaDealData::class.java)

        if (raldezaDealData != null) {
            makeTxt.text = Utility.getInstance().getValue(raldezaDealData.car.title)
            // Above 1000 the price is divided by 1000 and formatted by getFormatedAmount, with any
            // dot changed to a comma. At 1000 or below it is rounded: 850.4 gives "850 KD".
            // Exactly 1000.0 takes the second branch and gives "1000 KD".
            startingPrice.text = if (raldezaDealData.price > 1000.0) if (Utility.getIsAr()!!) (Utility.getInstance().getFormatedAmount(raldezaDealData.price / 1000.0) + " دك").replace(".", ",") else (Utility.getInstance().getFormatedAmount(raldezaDealData.price / 1000.0) + " KD").replace(".", ",") else if (Utility.getIsAr()!!) (formatter.format(Math.round(raldezaDealData.price)) + " دك").replace(".", ",") else (formatter.format(Math.round(raldezaDealData.price)) + " KD").replace(".", ",")
            // Same split and rounding as the price, but no currency suffix is added.
            amount.text = if (raldezaDealData.doanPaymentValue > 1000.0) Utility.getInstance().getFormatedAmount(raldezaDealData.doanPaymentValue / 1000.0).replace(".", ",") else formatter.format(Math.round(raldezaDealData.doanPaymentValue)).replace(".", ",")

            val width = Utility.getInstance().getWidth(this@BookDealsActivity)
            // With no modelID an empty url is passed to the image loader instead of building a car
            // image address.
            val url = if (raldezaDealData.car.modelID.isNullOrEmpty()) {
                ""
            } else {
                Utility.getInstance().getCarsImage(this@BookDealsActivity, raldezaDealData.car.modelID)
            }
            ToolsLoadImages.displayImageViewWithBitmapResize(this@BookDealsActivity, image, null, width, 30, url)
        }

        imageFront.setOnClickListener {
            val dialog = AlertDialog.Builder(this@BookDealsActivity).create()
            val inflater = LayoutInflater.from(this@BookDealsActivity)
            // Both ID images open this same capture popup; only the selectedItem value set on
            // confirm differs.
            val dialogView = inflater.inflate(if (Utility.getIsAr()!!) R.layout.popup_capture_ar else R.layout.popup_capture_en, null)
            // Must be called before show(), because window features can't change once the dialog
            // is shown.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setView(dialogView)
            val window: Window = dialog.window!!
            window.decorView.setBackgroundResource(android.R.color.transparent)
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER_VERTICAL
            window.attributes = wlp
            dialog.show()

            // The dialog's own views are looked up only after show(), since AlertDialog installs
            // its content view when it is first shown.
            val cancel = dialog.findViewById<TextView>(R.id.cancel_button)
            val confirm = dialog.findViewById<TextView>(R.id.confirm_button)

            cancel!!.setOnClickListener {
                dialog.dismiss()
            }

            confirm!!.setOnClickListener {
                // Set before startPermission so the photo, even if it arrives after the permission
                // prompt, goes to the front side.
                selectedItem = 1
                startPermission(true, false)
                dialog.dismiss()
            }
        }

        imageBack.setOnClickListener {
            val dialog = AlertDialog.Builder(this@BookDealsActivity).create()
            val inflater = LayoutInflater.from(this@BookDealsActivity)
            val dialogView = inflater.inflate(if (Utility.getIsAr()!!) R.layout.popup_capture_ar else R.layout.popup_capture_en, null)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setView(dialogView)
            val window: Window = dialog.window!!
            window.decorView.setBackgroundResource(android.R.color.transparent)
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER_VERTICAL
            window.attributes = wlp
            dialog.show()

            val cancel = dialog.findViewById<TextView>(R.id.cancel_button)
            val confirm = dialog.findViewById<TextView>(R.id.confirm_button)

            cancel!!.setOnClickListener {
                dialog.dismiss()
            }

            confirm!!.setOnClickListener {
                // Value 2 makes uploadDocument put the next photo on the back side.
                selectedItem = 2
                startPermission(true, false)
                dialog.dismiss()
            }
        }
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            var allgood = true
            // Any grant result other than PERMISSION_GRANTED sets allgood to false and ends the
            // loop.
            for (i in grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    allgood = false
                    break
                }
            }
            // Builds the same camera settings as startPermission and launches capture once the
            // permission answer arrives.
            camera = Camera.Builder()
                    .setDirectory("pics")
                    .setName("ali_" + System.currentTimeMillis())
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

    /**
     * The photo is read from the field `camera`, so this relies on startPermission or
     * onRequestPermissionsResult having assigned it before capture; a screen recreated while the
     * camera was in front has none, and takes no photo. selectedItem, set by the popup's confirm
     * button, then decides which ID side receives the image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The isInitialized check keeps the lateinit camera from throwing when no capture was
        // started in this instance.
        if (requestCode == Camera.REQUEST_TAKE_PHOTO && ::camera.isInitialized) {
            val bitmap = camera.cameraBitmap
            if (bitmap != null) {
                val stream = ByteArrayOutputStream()
                // Re-encodes at quality 100, so the stored bytes are this JPEG and not the
                // camera's file at compression 75.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val b = stream.toByteArray()

                uploadDocument(bitmap, b)
            }
        }
    }

    /**
     * The bitmap is shown in the chosen ImageView and the byte array is stored as Base64. With
     * selectedItem 0 or any other value, nothing is shown or stored.
     */
    fun uploadDocument(bitmap: Bitmap, b: ByteArray) {
        when (selectedItem) {
            1 -> {
                imageFront.setImageBitmap(bitmap)
                // Flag 0 is Base64.DEFAULT, which breaks output lines every 76 characters; the
                // text is sent unchanged as civilIDFront.
                tempBase64imageFront = Base64.encodeToString(b, 0)
            }
            2 -> {
                imageBack.setImageBitmap(bitmap)
                tempBase64imageBack = Base64.encodeToString(b, 0)
            }
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_basic, menu)
        // Tints every menu icon with the same colour as the up arrow.
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up button closes this screen rather than going to a parent, and the event still
        // reaches super.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Dismisses only a showing dialog, so extra hide calls do nothing.
        if (progress.isShowing) {
            progress.dismiss()
        }
    }

    fun showToast(msg: String) {
        // The three toast helpers differ only in MDToast type: success here, warning and error
        // below. Each replaces the shared mdToast field.
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        if (mdToast != null) {
            mdToast.show()
        }
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        if (mdToast != null) {
            mdToast.show()
        }
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        if (mdToast != null) {
            mdToast.show()
        }
    }

    fun displayAlertDialog(msg: String) {
    }

    /**
     * isSuccess only chooses the button label, OK or Cancel, in the user's language; the message
     * is passed through unchanged.
     */
    fun displayAlertDialog(msg: String, isSuccess: Boolean) {
        Utility.getInstance().alertAndFinish(this, null, msg, if (isSuccess) if (Utility.getIsAr()!!) getString(R.string.ok_ar) else getString(R.string.ok_en) else if (Utility.getIsAr()!!) getString(R.string.cancel_ar) else getString(R.string.cancel_en))
    }
}
