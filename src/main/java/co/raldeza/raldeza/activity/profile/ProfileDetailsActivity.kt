/*
 * Shows the saved user's profile and lets them change their password, replace their profile photo
 * or log out. onCreate picks an Arabic or English layout from Utility.getIsAr(), binds views in
 * findView, then fills each row from the UsersData returned by Utility.getSavedUser and hides rows
 * whose data is missing. Password and photo changes go to ProfilePresenter, which reports back
 * through the UpdateViewInterface overrides at the bottom (toasts and the progress dialog). A
 * photo change runs from a gallery pick with request 10, to the crop screen, to a Base64 JPEG held
 * in tempBase64image, to a confirm dialog, and then to UpdateUser.
 */
package co.raldeza.raldeza.activity.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.google.firebase.analytics.FirebaseAnalytics
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.valdesekamdem.library.mdtoast.MDToast

import de.hdodenhof.circleimageview.CircleImageView

import io.swagger.client.model.UsersData

import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference

/**
 * Acts as the view side of ProfilePresenter: the presenter gets this activity and calls back into
 * showToast, displayError and the progress methods.
 */
class ProfileDetailsActivity : AppCompatActivity(), UpdateViewInterface{

    lateinit var name : TextView
    lateinit var email : TextView
    lateinit var interest1 : ImageView
    lateinit var interest2 : ImageView
    lateinit var interest3 : ImageView
    lateinit var interestCard : CardView
    lateinit var emailLine : View
    lateinit var phoneLyt : LinearLayout
    lateinit var bornLyt : LinearLayout
    lateinit var genderLyt : RelativeLayout
    lateinit var phone : TextView
    lateinit var phoneLine : View
    lateinit var born : TextView
    lateinit var gender : TextView
    lateinit var passwordLyt : LinearLayout
    lateinit var LogoutLyt : LinearLayout
    lateinit var LinePassword : View
    lateinit var EditLyt : LinearLayout
    /**
     * Created in findView by Utility.ShowAlert. showProgressBar and hideProgressBar only toggle
     * it, so findView must run before the presenter reports anything.
     */
    lateinit var progress : Utility.TransparentProgressDialog
    /**
     * Read once in onCreate. The photo confirm dialog later changes its image field and passes the
     * same object to UpdateUser, so whatever else it holds is sent along with the new image.
     */
    lateinit var usersData: UsersData
    lateinit var bornLine : View
    lateinit var mdToast: MDToast
    lateinit var profilePresenter : ProfilePresenter
    lateinit var imageProfile: CircleImageView
    /**
     * Holds the cropped photo as Base64 text between the crop result and the user's Confirm. It
     * stays null until a crop succeeds.
     */
    var tempBase64image: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before findView, because every findViewById there looks up ids in
        // whichever of the two layouts was inflated here.
        setContentView(if (Utility.getIsAr()!!)R.layout.activity_profile_ar else R.layout.activity_profile_en)
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "MyAccount", "MyAccount")
        // Binds all the lateinit fields. Any use of them before this call would throw
        // UninitializedPropertyAccessException.
        findView()

        // Starts MainActivity with flags cleared and leaves this activity open underneath, unlike
        // the toolbar home button, which only finishes this activity.
        findViewById<ImageView>(R.id.img_pro_back).setOnClickListener {
            val intent = Intent(this,MainActivity::class.java)
            intent.flags = 0
            startActivity(intent)
        }

        usersData = Utility.getInstance().getSavedUser(this)
        if(usersData != null) {
            // The card starts hidden and is shown only by the when below. With no interests, or
            // more than three, no branch matches and it stays hidden. For example, two interests
            // show the card, fill slots 1 and 2, and hide slot 3.
            interestCard.visibility = View.GONE
            if (usersData.interests != null){
                if(usersData.interests.size > 0) {
                    when {
                        usersData.interests.size == 1 ->{
                            interestCard.visibility = View.VISIBLE
                            interest2.visibility = View.GONE
                            interest3.visibility = View.GONE
                            interestInit(interest1,usersData.interests[0])
                        }
                        usersData.interests.size == 2 -> {
                            interestCard.visibility = View.VISIBLE
                            interest3.visibility = View.GONE
                            interestInit(interest1,usersData.interests[0])
                            interestInit(interest2,usersData.interests[1])
                        }
                        usersData.interests.size == 3 -> {
                            interestCard.visibility = View.VISIBLE
                            interestInit(interest1,usersData.interests[0])
                            interestInit(interest2,usersData.interests[1])
                            interestInit(interest3,usersData.interests[2])
                        }
                    }
                }
            }
            // Each missing or empty part becomes "" but the separating space is always kept. For
            // example, firstName "X" with a null lastName gives "X " and shows it as is.
            val nameString = (if (usersData.firstName != null && usersData.firstName.isNotEmpty()) usersData.firstName.toString() else "") + " " + (if (usersData.lastName != null && usersData.lastName.isNotEmpty()) usersData.lastName.toString() else "")
            name.text = nameString
            email.text = usersData.email
            // Blank or null phone numbers hide both the phone row and its divider line, so the
            // list keeps no empty gap.
            if (usersData.phone.isNullOrBlank()){
                phoneLyt.visibility = View.GONE
                phoneLine.visibility = View.GONE
            }
            else{
                phone.text = usersData.phone
            }
            if (usersData.birthDay != null){
                // A birthDay beginning with "0001" is handled like a null one: the row and its
                // divider are hidden, and any other value is shown as raw text.
                if (!usersData.birthDay.startsWith("0001")) {
                    born.text = usersData.birthDay
                }
                else{
                    bornLyt.visibility = View.GONE
                    bornLine.visibility = View.GONE
                }
            }
            else{
                bornLyt.visibility = View.GONE
                bornLine.visibility = View.GONE
            }
            // The gender row shows for any non-blank value. Only "male" and "female" replace the
            // text; any other value leaves the label text from the layout.
            genderLyt.visibility = View.GONE
            if (!usersData.gender.isNullOrBlank()) {
                genderLyt.visibility = View.VISIBLE
                when {
                    usersData.gender == "male" -> gender.text = if (Utility.getIsAr()!!) "ذكر" else "Male"
                    usersData.gender == "female" -> gender.text = if (Utility.getIsAr()!!) "أنثى" else "Female"
                }
            }


            // Providers other than CUSTOM or OTHER, compared case-insensitively, get the
            // change-password row and its divider hidden.
            val provider :String = usersData.provider.toUpperCase()
            if (provider == "CUSTOM" || provider == "OTHER"){


            }
            else{
                passwordLyt.visibility = View.GONE
                LinePassword.visibility = View.GONE

            }
            // A null or blank image leaves the layout's default picture in place.
            if (!usersData.image.isNullOrBlank()){
                if (usersData.image.startsWith("http")){
                    Tools.displayImageOriginal(this, imageProfile, usersData.image )
                }
                else{//  not  start  with  http ...that  means  base64
                    val image = Utility.getInstance().getImage(this, usersData.image)
                    Tools.displayImageOriginal(this, imageProfile, image )
                }
            }
        }


        // Builds the change-password dialog each time the row is tapped. The three fields are read
        // from its inflated view when Done is pressed.
        passwordLyt.setOnClickListener {

            val builder = AlertDialog.Builder(this@ProfileDetailsActivity)
            val inflater = this@ProfileDetailsActivity.layoutInflater
            val view = inflater.inflate(if (Utility.getIsAr()!!) R.layout.activity_change_password_ar else R.layout.activity_change_password_en, null)
            builder.setTitle(null)
            builder.setCancelable(false)
            builder.setMessage(if (Utility.getIsAr()!!) "تغيير كلمة المرور" else "Change Password")
            builder.setView(view)
            val mOldPassEditText = view.findViewById<View>(R.id.OldPassword) as EditText
            val mNewRePassEditText = view.findViewById<View>(R.id.PasswordNew) as EditText
            val mRePassEditText = view.findViewById<View>(R.id.ConfirmNewPassword) as EditText

            builder.setPositiveButton(if (Utility.getIsAr()!!) "تم" else "Done") { di, i ->
                if (mOldPassEditText.text.isNotEmpty() && mNewRePassEditText.text.isNotEmpty() && mRePassEditText.text.isNotEmpty()) {

                    // The old password is checked against the value stored under the user's email,
                    // with "" as the default when nothing is stored. Only when that check passes
                    // and both new entries match does the presenter get the request.
                    val password = Utility.getInstance().getDataByKey(this@ProfileDetailsActivity, usersData.email, "")
                    if (Utility.getInstance().passwordMatches(mOldPassEditText.text.toString(), password)) {
                        // Every failure path goes through displayAlertDialog with isSuccess true,
                        // so each of them uses the OK label.
                        if (mNewRePassEditText.text.toString() != mRePassEditText.text.toString()){
                            displayAlertDialog(getString(if (Utility.getIsAr()!!)R.string.password_confirm_error_ar else R.string.password_confirm_error_en),true)
                        }
                        else {
                            // The email, the old password and the new password are passed in that
                            // order. The outcome comes back through the UpdateViewInterface
                            // callbacks.
                            profilePresenter.UpdatePassword(usersData.email,mOldPassEditText.text.toString(),mNewRePassEditText.text.toString())
                        }
                    }
                    else{
                        displayAlertDialog(getString(if (Utility.getIsAr()!!) R.string.wrong_pwd_ar else R.string.wrong_pwd_en), true)
                    }
                }
                else{
                    displayAlertDialog(getString(if (Utility.getIsAr()!!) R.string.fill_entries_ar else R.string.fill_entries_en), true)

                }
            }

            builder.setNegativeButton(if (Utility.getIsAr()!!) "إلغاء" else "Cancel") { di, i -> }

            val alertDialog = builder.create()

            alertDialog.show()
            // Font resources need API 26 (O) and up. Older devices load the same families from the
            // asset files instead.
            val typeface: Typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(Utility.getIsAr()!!)resources.getFont(R.font.helvetica_neuel_bold) else resources.getFont(R.font.calibrib_bold)
            } else {
                if(Utility.getIsAr()!!)Typeface.createFromAsset(assets, "fonts/helvetica_neuel_bold.otf") else Typeface.createFromAsset(assets, "fonts/calibrib_bold.ttf")
            }
            // The message and button views only exist after show(), so the fonts are applied after
            // it. The ?. calls skip any view the dialog theme does not supply.
            val pos = alertDialog.findViewById<TextView>(android.R.id.message)
            pos?.typeface = typeface
            pos?.gravity = Gravity.CENTER
            pos?.textSize = 22f
            val pos1 = alertDialog.findViewById<Button>(android.R.id.button1)
            pos1?.typeface = typeface
            val neg = alertDialog.findViewById<Button>(android.R.id.button2)
            neg?.typeface = typeface

            alertDialog.show()
            FirebaseAnalytics.getInstance(this).setCurrentScreen(this@ProfileDetailsActivity, "ChangePassword", "ChangePassword")

        }

        // Opens the gallery picker. The chosen image comes back to onActivityResult under request
        // code 10.
        imageProfile.setOnClickListener {

            val i = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )

            // This 10 must match the check in onActivityResult, or the crop screen never opens.
            startActivityForResult(i, 10)

        }

        // Asks before logging out. The dialog cannot be dismissed by tapping outside, so the user
        // has to choose Hide or Confirm.
        LogoutLyt.setOnClickListener {

            val alertDialog = AlertDialog.Builder(WeakReference(this@ProfileDetailsActivity).get()!!).create()
            alertDialog.setTitle(null)
            alertDialog.setMessage(getString(if (Utility.getIsAr()!!)R.string.ask_logout_ar else R.string.ask_logout_en))
            alertDialog.setCancelable(false)
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,if (Utility.getIsAr()!!)"إخفاء" else "Hide", DialogInterface.OnClickListener { di, i -> di.cancel() })
            // On confirm, the stored user is replaced with the string "null", and Age and gender
            // are cleared to "". MainActivity.hideUserInfo() is called before this activity
            // finishes.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,if (Utility.getIsAr()!!)"تأكيد" else "Confirm",DialogInterface.OnClickListener { di, i ->
                Utility.getInstance().setDataBykeyValue(this@ProfileDetailsActivity, "save_user", "null")
                Utility.getInstance().setDataBykeyValue(this@ProfileDetailsActivity, "Age", "")
                Utility.getInstance().setDataBykeyValue(this@ProfileDetailsActivity, "gender", "")
                di.cancel()
                MainActivity.hideUserInfo()
                finish()
            })
            alertDialog.show()
            val typeface: Typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(Utility.getIsAr()!!)resources.getFont(R.font.helvetica_neuel_roman) else resources.getFont(R.font.calibri_reg)
            }
            else {
                if(Utility.getIsAr()!!)Typeface.createFromAsset(assets, "fonts/helvetica_neuel_roman.otf") else Typeface.createFromAsset(assets, "fonts/calibri_reg.ttf")
            }
            val pos = alertDialog.findViewById<TextView>(android.R.id.message)
            pos?.typeface = typeface
            val pos1 = alertDialog.findViewById<Button>(android.R.id.button1)
            pos1?.typeface = typeface
            val neg = alertDialog.findViewById<Button>(android.R.id.button2)
            neg?.typeface = typeface
        }
        // Opens the edit screen and finishes this one, so the profile is not left on the back
        // stack behind it.
        EditLyt.setOnClickListener {
            val intent = Intent(this,UpdateActivityView::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Maps an interest key, compared case-insensitively, to a background drawable. For example,
     * "foodie" becomes "FOODIE" and gets R.drawable.foodie. Each separate when matches at most one
     * key, and an unknown value leaves the view's background unchanged.
     */
    fun interestInit(view : ImageView, values : String) {
        when (values.toUpperCase()) {
            "FOODIE" -> {
                view.setBackgroundResource(R.drawable.foodie)
            }
        }
        when (values.toUpperCase()) {
            "SOCIAL_MEDIA" -> {
                view.setBackgroundResource(R.drawable.social_medias)

            }
        }
        when (values.toUpperCase()) {
            "TECHNOLOGY" -> {
                view.setBackgroundResource(R.drawable.tech)

            }
        }
        when (values.toUpperCase()) {
            "TRAVEL" -> {
                view.setBackgroundResource(R.drawable.travel)

            }
        }
        when (values.toUpperCase()) {
            "SHOPPING" -> {
                view.setBackgroundResource(R.drawable.shopping)

            }
        }
        when (values.toUpperCase()) {
            "GYM" -> {
                view.setBackgroundResource(R.drawable.gym)

            }
        }
        when (values.toUpperCase()) {
            "SPORTS" -> {
                view.setBackgroundResource(R.drawable.sports)

            }
        }
        when  {
            values.toUpperCase() == "CARS" -> {
                view.setBackgroundResource(R.drawable.cars)

            }
        }
        when (values.toUpperCase()) {
            "GAMES" -> {
                view.setBackgroundResource(R.drawable.games)

            }
        }


    }



    /**
     * Also builds the presenter, the progress dialog and the toolbar, so it is the one setup step
     * every other method relies on.
     */
    fun findView() {
        // The activity is passed as both arguments, as the context and as the UpdateViewInterface
        // that receives the results.
        profilePresenter = ProfilePresenter(this,this)
        progress = Utility.getInstance().ShowAlert(this@ProfileDetailsActivity)
        name = findViewById(R.id.name)
        email = findViewById(R.id.email)
        emailLine = findViewById(R.id.emailLine)
        phoneLyt = findViewById(R.id.phoneLyt)
        phone = findViewById(R.id.phone)
        phoneLine = findViewById(R.id.phoneLine)
        bornLyt = findViewById(R.id.bornLyt)
        born = findViewById(R.id.born)
        passwordLyt = findViewById(R.id.passwordLyt)
        LinePassword = findViewById(R.id.LinePassword)
        EditLyt = findViewById(R.id.EditLyt)
        imageProfile = findViewById(R.id.image)
        interest1 = findViewById(R.id.interst1)
        interest2 = findViewById(R.id.interst2)
        interest3 = findViewById(R.id.interst3)
        interestCard = findViewById(R.id.interestCard)
        bornLine = findViewById(R.id.bornLine)
        genderLyt = findViewById(R.id.genderLyt)
        gender = findViewById(R.id.gender)
        LogoutLyt = findViewById(R.id.LogoutLyt)
        // supportActionBar is non-null only after setSupportActionBar, which is why the !! calls
        // below come after it.
        setSupportActionBar(findViewById<Toolbar>(R.id.transactions_toolbar))
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Tints the back arrow with colorIconsTints using SRC_ATOP, so the drawable's own color is
        // replaced but its shape is kept.
        val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        return true
    }

    /**
     * The toolbar up arrow only finishes this activity. The event is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)

    }

    /**
     * Handles two results in turn: the gallery pick, which starts the crop screen, and the crop
     * result, which is encoded and then confirmed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // A cancelled pick or a null Intent is ignored, so nothing further happens.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK
                && data != null) {
            val selectedImage = data.data!!
            // The crop outline is a rectangle on API 28 (P) and up and an oval below that.
            CropImage.activity(selectedImage).setCropShape(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) CropImageView.CropShape.RECTANGLE else CropImageView.CropShape.OVAL).start(this)
        }

        // result of the crop screen
        if (requestCode == 203) {

            // Read before resultCode is checked. Only RESULT_OK goes on to use result.uri.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {

                imageProfile.setImageURI(result.uri)

                // Reads the cropped file as a Bitmap and encodes it as JPEG at quality 100 into
                // memory. The bytes then become Base64 text with Base64.DEFAULT, which inserts
                // line breaks.
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, result.uri)
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,baos)
                tempBase64image = Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT)

                // The preview above already shows the crop. Only Confirm copies tempBase64image
                // into usersData.image and sends the whole user to UpdateUser, while Hide just
                // closes the dialog.
                val alertDialog = AlertDialog.Builder(WeakReference(this@ProfileDetailsActivity).get()!!).create()
                alertDialog.setTitle(null)
                alertDialog.setMessage( getString(if (Utility.getIsAr()!!)R.string.ask_changePicture_ar else R.string.ask_changePicture_en))
                alertDialog.setCancelable(false)
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,if (Utility.getIsAr()!!)"إخفاء" else  "Hide", DialogInterface.OnClickListener { di, i -> di.cancel() })
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,if (Utility.getIsAr()!!)"تأكيد" else  "Confirm",DialogInterface.OnClickListener { di, i ->
                    usersData.image = tempBase64image
                    di.cancel()
                    profilePresenter.UpdateUser(usersData)

                })
                alertDialog.show()
                val typeface: Typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if(Utility.getIsAr()!!)resources.getFont(R.font.helvetica_neuel_roman) else resources.getFont(R.font.calibri_reg)
                } else {
                    if(Utility.getIsAr()!!)Typeface.createFromAsset(assets, "fonts/helvetica_neuel_roman.otf") else Typeface.createFromAsset(assets, "fonts/calibri_reg.ttf")
                }
                val pos = alertDialog.findViewById<TextView>(android.R.id.message)
                pos?.typeface = typeface
                val pos1 = alertDialog.findViewById<Button>(android.R.id.button1)
                pos1?.typeface = typeface
                val neg = alertDialog.findViewById<Button>(android.R.id.button2)
                neg?.typeface = typeface

            }
        }

    }

    /**
     * Success messages use the success toast style. The newest toast is kept in mdToast.
     */
    override fun showToast(msg: String) {
        mdToast = MDToast.makeText(this,msg,MDToast.LENGTH_LONG,MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    override fun showProgressBar() {
        progress.show()
    }

    /**
     * Checks isShowing first, so a hide call with no dialog on screen does nothing.
     */
    override fun hideProgressBar() {
        if (progress.isShowing)
            progress.dismiss()
    }

    /**
     * Same as showToast, but uses the error style for messages reported by the presenter.
     */
    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(this,msg,MDToast.LENGTH_LONG,MDToast.TYPE_ERROR)
        mdToast.show()
    }



    /**
     * Passes the message to Utility.alertAndFinish with a null title. isSuccess only chooses the
     * button label, OK when true and Cancel when false, each in the current language.
     */
    fun displayAlertDialog(msg: String, isSuccess: Boolean) {
        Utility.getInstance().alertAndFinish(this,null,msg,if (isSuccess) getString(if (Utility.getIsAr()!!) R.string.ok_ar else R.string.ok_en) else getString(if (Utility.getIsAr()!!) R.string.cancel_ar else R.string.cancel_en))
    }
}
