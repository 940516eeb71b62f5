/*
 * Runs a two-step sign-up screen whose Next button acts on a shared step counter, stepPosition.
 * Layouts and labels switch between Arabic and English by Utility.getIsAr(). Registration state
 * sits in companion fields so other classes can reach it. setUserData must store the user and
 * password before step two's Next, which checks Step2Fragment.checkValue, copies the interests and
 * calls RegisterPresenter.createUserFirebase. prepareCreate, part of the view interface handed to
 * the presenter, then stamps the Firebase id and forwards the record to createUser. onDestroy
 * resets the shared fields.
 */
package co.raldeza.raldeza.activity.register

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.tools.Stepview.StepView
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.google.firebase.analytics.FirebaseAnalytics
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.UsersData

import java.util.ArrayList

class RegistrationActivityView : AppCompatActivity(), RegisterViewInterface {


    lateinit var registerPresenter: RegisterPresenter
    lateinit var mdToast: MDToast
    lateinit var progressDialog: Utility.TransparentProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val check = Utility.getIsAr()
        if (check) {
            setContentView(R.layout.sign_up_activity_ar)
        } else {
            setContentView(R.layout.sign_up_activity)
        }
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Register", "Register")
        // Opens MainActivity with no flags and leaves this screen on the back stack, unlike the
        // toolbar home action.
        findViewById<ImageView>(R.id.back_main).setOnClickListener {
            val intent = Intent(this@RegistrationActivityView, MainActivity::class.java)
            intent.flags = 0
            startActivity(intent)
        }
        // Must run before any changeSteps call, which uses this reference for its fragment
        // transaction.
        activities = this
        findView()
        // The counter is static, so a new instance starts on step one only because onDestroy
        // resets it to 0.
        if (stepPosition == 0) {
            back.isEnabled = false
            back.visibility = View.GONE
        }
        // Step 0 passes control to Step1Fragment.register(). Step 1 proceeds only when the terms
        // flag is set.
        next.setOnClickListener {
            if (stepPosition == 0) {
                Step1Fragment.register()
            } else if (stepPosition == 1) {
                if (!Step2Fragment.checkValue) {
                    val check = Utility.getIsAr()
                    val msg = if (check) {
                        getString(R.string.check_accept_terms_ar)
                    } else {
                        getString(R.string.check_accept_terms_en)
                    }
                    displayAlertDialog(msg, true)
                    // Returns early so no user is created when the terms are not accepted.
                    return@setOnClickListener
                }
                usersData.interests = Step2Fragment.interests
                // Uses the usersData and passwordUser set through setUserData; if these lateinit
                // fields were never set, reading them throws.
                registerPresenter.createUserFirebase(usersData.email, passwordUser)
            }
        }
        back.setOnClickListener {
            // Only step 1 can go back: the counter drops to 0, the first indicator is selected,
            // Back is hidden and Step1Fragment is shown again.
            if (stepPosition == 1) {
                stepPosition--
                step_view.go(0, true)
                back.isEnabled = false
                back.visibility = View.GONE
                next.isEnabled = true
                val check = Utility.getIsAr()
                next.text = if (check) {
                    "التالي"
                } else {
                    "Next"
                }
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.frame_layout, step1Fragment)
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Also builds the presenter and progress dialog, so it must run before showProgressBar or any
     * Next press.
     */
    fun findView() {
        progressDialog = Utility.getInstance().ShowAlert(this)
        registerPresenter = RegisterPresenter(this, this)
        back = findViewById(R.id.back)
        next = findViewById(R.id.next)
        step_view = findViewById(R.id.step_view)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Tints the back arrow so the home indicator matches the menu icon colour.
        var drawable = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        drawable.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.setHomeAsUpIndicator(drawable)
        // newInstance returns a nullable value, and these assertions throw if it is null.
        step1Fragment = Step1Fragment.newInstance()!!
        step2Fragment = Step2Fragment.newInstance()!!
        var fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frame_layout, step1Fragment)
        fragmentTransaction.commit()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val intent = Intent(this@RegistrationActivityView, MainActivity::class.java)
            // Clears the activities above MainActivity and finishes this screen, unlike the
            // back_main image.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            this@RegistrationActivityView.finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears every shared registration field so the next instance starts empty at step one.
     */
    override fun onDestroy() {
        super.onDestroy()
        stepPosition = 0
        usersData = UsersData()
        passwordUser = ""
        Step1Fragment.gender = ""
        Step1Fragment.usersData = UsersData()
        Step2Fragment.interests = ArrayList()
    }

    override fun showToast(message: String) {
        mdToast = MDToast.makeText(applicationContext, message, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    override fun showProgressBar() {
        progressDialog.show()
    }

    override fun hideProgressBar() {
        progressDialog.dismiss()
    }

    /**
     * Completes the record with the Firebase id and the "custom" provider before asking the
     * presenter to create the user.
     */
    override fun prepareCreate(id: String) {
        usersData.fireBaseID = id
        usersData.provider = "custom"
        registerPresenter.createUser(usersData)
    }

    override fun displayError(message: String) {
        mdToast = MDToast.makeText(applicationContext, message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    /**
     * These fields outlive any one activity instance and hold the current views and sign-up data.
     */
    companion object {
        lateinit var step_view: StepView
        lateinit var back: TextView
        lateinit var next: TextView
        lateinit var activities: AppCompatActivity
        lateinit var step1Fragment: Step1Fragment
        lateinit var step2Fragment: Step2Fragment
        lateinit var usersData: UsersData
        lateinit var passwordUser: String

        /**
         * Set to 0 or 1 in the shown code; changeSteps moves from 0 to 1 and Back moves from 1 to
         * 0.
         */
        private var stepPosition = 0


        fun getStepPosition() = stepPosition

        fun setStepPosition(stepPosition: Int) {
            Companion.stepPosition = stepPosition
        }

        /**
         * Moves to step two: raises the counter by one, selects the second indicator and swaps in
         * Step2Fragment. It needs activities and step_view set by onCreate.
         */
        fun changeSteps() {
            stepPosition = getStepPosition() + 1
            step_view.go(1, true)
            var fragmentTransaction = activities.supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.frame_layout, step2Fragment)
            fragmentTransaction.commit()
        }

        fun setUserData(user: UsersData, password : String){
            usersData = user
            passwordUser = password
        }

    }

    /**
     * isSuccess picks the button label: true gives the OK string and false the cancel string, each
     * in the current language.
     */
    fun displayAlertDialog(msg: String, isSuccess: Boolean) {
        var title = if (isSuccess) {
            if (Utility.getIsAr()!!) {
                getString(R.string.ok_ar)
            } else {
                getString(R.string.ok_en)
            }
        } else {
            if (Utility.getIsAr()!!) {
                getString(R.string.cancel_ar)
            } else {
                getString(R.string.cancel_en)
            }
        }
        Utility.getInstance().alertAndFinish(this, null, msg, title)
    }


}
