/*
 * Runs a two-step insurance request flow in one activity, with the step fragments swapped into the
 * container named by frame_layout. onCreate inflates an Arabic or English layout and copies its
 * views, the presenter and the activity itself into companion-object fields, then shows step 1.
 * The companion functions use those fields to move to step 2, send a request through the
 * presenter, or swap the steps for a result card. They can only work after onCreate has filled the
 * lateinit fields. As a BasicsViewInterface, the activity lets the presenter show and hide a
 * progress dialog and show error toasts.
 */
package co.raldeza.raldeza.activity.insurance

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.WebViewActivity
import co.raldeza.raldeza.activity.Notification.NotificationListActivity
import co.raldeza.raldeza.activity.login.LoginActivity
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.tools.Stepview.StepView
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.InsuranceRequestData

import java.util.Calendar

class CreateInsuranceAcitivity : AppCompatActivity(), BasicsViewInterface {


    /**
     * Companion fields are static, so they outlive any single activity instance, and each new
     * onCreate overwrites them. Reading a lateinit field before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    companion object {

        /**
         * Counts step advances: changeSteps3 adds one and onDestroy sets it back to 0.
         */
        var StepPosition = 0
        lateinit var insurancePresenter: InsurancePresenter
        lateinit var activities: AppCompatActivity
        var insuranceRequestData: InsuranceRequestData? = null
        lateinit var stepper: ConstraintLayout
        lateinit var step_view: StepView

        lateinit var step1Fragment: CreateInsuranceStep1
        lateinit var step2Fragment: CreateInsuranceStep2
        // container that hosts the step fragments
        var frame_layout = R.id.linearfragment
            /**
             * The private setter lets outside code read the container id but not change it.
             */
            private set
        lateinit var  cardResult: NestedScrollView
        lateinit var requestID: TextView
        lateinit var requestTxt: TextView
        lateinit var RequestLyt: LinearLayout
        lateinit var policy: TextView
        lateinit var notify: TextView


        /**
         * Hands the request data to the presenter set in onCreate.
         */
        fun CreateInsurance(insuranceRequestData: InsuranceRequestData) {
            insurancePresenter.CreateInsuranceRequest(insuranceRequestData)
        }

        /**
         * Replaces the step UI with the result card. The current date is appended to whatever text
         * requestTxt already holds, so a second call adds a second date after the first.
         */
        fun finalResult(codeID: String) {
            stepper.visibility = View.GONE
            activities.findViewById<FrameLayout>(frame_layout).visibility = View.GONE
            cardResult.visibility = View.VISIBLE

            requestID.text = codeID
            val now      = Calendar.getInstance().time
            requestTxt.text=requestTxt.text.toString()+Utility.getInstance().formatDate(now)
        }
        /**
         * Advances StepView to index 1 and puts step2Fragment in place of step 1. The transaction
         * is not added to the back stack, so system back does not restore step 1 through the
         * fragment manager.
         */
        fun  changeSteps3(){
            StepPosition++
            step_view.go(1, true)
            val fragmentManager = activities.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(frame_layout, step2Fragment)
            fragmentTransaction.commit()
        }
        fun showEmptyList() {
            // The dialog layout follows the language flag, and it must contain a bt_close button
            // or the cast below fails.
            val alertDialog = Utility.getInstance().showCustomDialog(activities, if (Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning)
            val btnPositive = alertDialog.findViewById<View>(R.id.bt_close) as AppCompatButton
            btnPositive.setOnClickListener { alertDialog.dismiss() }
            alertDialog.show()
            // The window size is set to wrap content after show(), copying the other attributes
            // already on the window.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(alertDialog.window!!.attributes)
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT

            alertDialog.window!!.attributes = lp

        }
    }
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        // Both layout variants must contain every id looked up below, or findViewById returns null
        // into a non-null type.
        setContentView(if (Utility.getIsAr()) R.layout.create_insurance_activity_ar else R.layout.create_insurance_activity_en)
        val btn_back: ImageView = findViewById(co.raldeza.raldeza.R.id.btn_back)
        btn_back.setOnClickListener {
            // Opens MainActivity with no flags and does not finish this activity.
            var intent = Intent(this, MainActivity::class.java)
            intent.flags = 0
            startActivity(intent)

        }

        val toolbar: Toolbar = findViewById(R.id.toolbar_create)
        setSupportActionBar(toolbar)
        // A null title leaves the toolbar showing only the tinted up arrow set below.
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
        // progress must exist before the presenter can call showProgressBar or hideProgressBar.
        progress=  Utility.getInstance().ShowAlert(this)
         // The activity is passed twice, once as the context and once as the view the presenter
         // reports back to.
         insurancePresenter = InsurancePresenter(this, this)
        // activities must be set before the fragment transaction at the end of onCreate, which
        // reads its fragment manager.
        activities = this
        stepper = findViewById(R.id.stepper)
        step_view = findViewById(R.id.step_view)
        cardResult = findViewById(R.id.cardResult)
        requestID = findViewById(R.id.requestID)

        requestTxt= findViewById(R.id.requestTxt)
        RequestLyt= findViewById(R.id.RequestLyt)
        policy = findViewById(R.id.policy)
        notify= findViewById(R.id.notify)
        notify.setOnClickListener {
            // A saved user opens the notification list. Without one, a two-button dialog offers to
            // go to the login screen instead.
            if (Utility.getInstance().getSavedUser(this) != null) {
                val intent = Intent(this, NotificationListActivity::class.java)
                startActivity(intent)

            } else {
                // not logged in: offer to go to the login screen
                var alertDialog = Utility.getInstance().alert(this, this.getString(R.string.app_name),
                        if (Utility.getIsAr()) this.getString(R.string.log_in_plz_contact_dealer_ar) else this.getString(R.string.log_in_plz_contact_dealer_en))
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, if (Utility.getIsAr()) this.getString(R.string.cancel_ar) else this.getString(R.string.cancel_en)
                ) { dialog, id -> dialog.cancel() }
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, if (Utility.getIsAr()) this.getString(R.string._login_ar) else this.getString(R.string._login_en)) { dialog, id ->
                    val intent = Intent(this, LoginActivity::class.java)
                    this.startActivity(intent)
                    dialog.cancel()
                }
                alertDialog.show()
                var face: Typeface?  = null
                // On API 26 and above the font comes from resources. Older versions load the same
                // face from an asset file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Utility.getIsAr())
                        face = this.resources.getFont(R.font.helvetica_neuel_roman)  else face = this.resources.getFont(R.font.calibri_reg)
                } else {
                   if (Utility.getIsAr()) {
                       face = Typeface.createFromAsset(this.assets, "fonts/helvetica_neuel_roman.otf")
                    } else {
                        face = Typeface.createFromAsset(this.assets, "fonts/calibri_reg.ttf")
                    }

                }
                // The message and both dialog buttons get the face. Each lookup may return null,
                // so each one is checked first.
                val textView = alertDialog.findViewById<View>(android.R.id.message) as TextView?
                if (textView != null) {
                    textView.typeface = face
                }
                val textView1 = alertDialog.findViewById<View>(android.R.id.button1) as Button?
                if (textView1 != null) {
                    textView1.typeface = face
                }
                val textView2 = alertDialog.findViewById<View>(android.R.id.button2) as Button?
                if (textView2 != null) {
                    textView2.typeface = face
                }

            }

        }

        RequestLyt.setOnClickListener {
            // Asks the presenter for all requests of the saved user's id. With no saved user the
            // tap does nothing.
            val user = Utility.getInstance().getSavedUser(this)
            if (user != null)
                insurancePresenter.GetAllRequest(user.id)
        }
        policy.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            // Passes the string "Terms" under the key "value" to WebViewActivity.
            intent.putExtra("value", "Terms")
            startActivity(intent)

        }
        // newInstance returns a nullable value, and !! throws if it is null.
        step1Fragment = CreateInsuranceStep1.newInstance()!!
        step2Fragment = CreateInsuranceStep2.newInstance()!!
        val fragmentManager = activities.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // commit() schedules the swap rather than running it at once, so step 1 appears after
        // onCreate returns.
        fragmentTransaction.replace(frame_layout, step1Fragment)
        fragmentTransaction.commit()


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes this activity, and super is still called for any other handling.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    
    /**
     * Set in onCreate. It is read by the BasicsViewInterface callbacks below.
     */
    lateinit var progress: Utility.TransparentProgressDialog
    /**
     * Holds the most recently shown error toast.
     */
    lateinit var mdToast: MDToast

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Dismisses only when the dialog is showing, so a hide call without a matching show does
        // nothing.
        if (progress.isShowing)
            progress.dismiss()
    }


    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets static step state so the next instance starts at step 0, and sets
        // CreateInsuranceStep1.modelYears back to -1.
        StepPosition=0
        CreateInsuranceStep1.modelYears = -1
    }


}
