/*
 * Runs a two-step profile update screen, swapping two step fragments in R.id.frame_layout and
 * tracking the current step in the companion's StepPosition. Views, fragments and the activity
 * itself are kept in companion fields, so the fragments and changeSteps can reach them. On step 0
 * the Next button calls the step-1 fragment's update(), and changeSteps moves the screen to step
 * 1. On step 1 it copies the step-2 fragment's interests into the shared UsersData and hands that
 * to ProfilePresenter, which reports back through the UpdateViewInterface callbacks.
 */
package co.raldeza.raldeza.activity.profile

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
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
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.UsersData
import java.util.ArrayList

class UpdateActivityView : AppCompatActivity(), UpdateViewInterface {
    lateinit var progressDialog: Utility.TransparentProgressDialog
    lateinit var mdToast: MDToast
    lateinit var registerPresenter: ProfilePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
// The Arabic flag picks between the Arabic and default sign-up layouts, which must both define the
// view ids used by findView.
Utility.getIsAr().let {


        setContentView(
            if (it) {
                R.layout.sign_up_activity_ar

            } else {
                R.layout.sign_up_activity

            })
        findViewById<ImageView>(R.id.back_main).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = 0
            startActivity(intent)
            finish()
        }
// This must be set before changeSteps runs, because changeSteps gets its fragment manager from
// this field.
activities=this
        findView()
        // StepPosition is a companion field, so it is 0 here only because onDestroy resets it; the
        // Back button is hidden on the first step.
        if (StepPosition == 0) {
            back.isEnabled = false
            back.visibility = View.GONE

        }



        next.setOnClickListener {
            if (StepPosition == 0) {
                Step1FragmentUpdateProfile.update()
            } else if (StepPosition == 1) {
                // If checkValue is false, the update is blocked and the alert's button reads OK,
                // because isSuccess is true.
                if (!Step2FragmentUpdateProfile.checkValue) {
                    displayAlertDialog(
                        getString((if (Utility.getIsAr()) {
                            R.string.check_accept_terms_ar
                        } else {
                            R.string.check_accept_terms_en

                        })), true
                    )
                }


                else{
                    // The interests live on the step-2 fragment, so they are copied onto the
                    // shared UsersData before that object is sent.
                    Step1FragmentUpdateProfile.usersData.interests=Step2FragmentUpdateProfile.interests

                    // The gender is stored under the "gender" key before the update request is
                    // made.
                    Utility.getInstance().setDataBykeyValue(this, "gender", Step1FragmentUpdateProfile.gender)

                    registerPresenter.UpdateUser(Step1FragmentUpdateProfile.usersData)

                }

            }

        }
        // Back acts only on step 1, where it restores the step-0 state: Back hidden, Next enabled
        // with its localized label, and the step-1 fragment shown again.
        back.setOnClickListener {
            if (StepPosition == 1) {
                StepPosition -= 1
                step_view.go(0, true)
                back.isEnabled = false
                back.visibility = View.GONE
                next.isEnabled = true
                next.text = if (Utility.getIsAr()) "التالي" else "Next"
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.frame_layout, step1Fragment)
                transaction.commit()
            }

        }
    }

    }






    /**
     * These companion fields outlive any one activity instance and are shared with the step
     * fragments. The lateinit fields throw if they are read before onCreate and findView assign
     * them.
     */
    companion object {
        lateinit var passwordUser: String
        lateinit var step_view: StepView

        lateinit var next: TextView
        lateinit var back: TextView
        /**
         * Called once step 1 is done. It raises StepPosition from 0 to 1 and replaces the step-1
         * fragment with step2Fragment.
         */
        fun changeSteps() {
            StepPosition += 1
            step_view.go(1, true)
            val transaction = activities.supportFragmentManager.beginTransaction()
            transaction.replace(R.id.frame_layout, step2Fragment)
            transaction.commit()
        }
        lateinit var activities: AppCompatActivity
        var StepPosition = 0
        lateinit var step1Fragment: Step1FragmentUpdateProfile

        lateinit var step2Fragment: Step2FragmentUpdateProfile





    }


    /**
     * findView must run before the click listeners in onCreate, because it assigns back, next and
     * step_view. Each call creates new fragment instances and shows step 1.
     */
    fun findView() {
        progressDialog = Utility.getInstance().ShowAlert(this)
        registerPresenter = ProfilePresenter(this, this)
        back = findViewById(R.id.back)
        next = findViewById(R.id.next)
        step_view = findViewById(R.id.step_view)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The !! throws if the toolbar did not become the action bar.
        supportActionBar!!.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The back arrow is tinted with colorIconsTints using SRC_ATOP, so the icon keeps its
        // shape and takes that colour.
        val drawable: Drawable = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        drawable.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)

        supportActionBar?.setHomeAsUpIndicator(drawable)


        step1Fragment = Step1FragmentUpdateProfile.newInstance()!!
        step2Fragment = Step2FragmentUpdateProfile.newInstance()!!


        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_layout, step1Fragment)
        transaction.commit()


    }




    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }

    /**
     * The home arrow only finishes this activity, unlike back_main, which starts MainActivity
     * first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {


            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Resets the shared step to 0, which the recreated screen shows; unless the activity is only
     * recreated for a configuration change, it also empties the user data, gender and interests.
     */
    override fun onDestroy() {
        super.onDestroy()
        StepPosition = 0
        if (!isChangingConfigurations) {
            passwordUser = ""
            Step1FragmentUpdateProfile.gender = ""
            Step1FragmentUpdateProfile.isGenderChanged = false
            Step1FragmentUpdateProfile.usersData = UsersData()
            Step2FragmentUpdateProfile.interests = ArrayList()
        }
    }

    override fun showToast(s: String) {
        mdToast = MDToast.makeText(applicationContext, s, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    override fun showProgressBar() {
        progressDialog.show()
    }


    override fun hideProgressBar() {
        progressDialog.dismiss()
    }


    override fun displayError(s: String) {
        mdToast = MDToast.makeText(applicationContext, s, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }


    /**
     * isSuccess only chooses the button label, OK when true and Cancel when false, in Arabic or
     * English depending on getIsAr.
     */
    fun displayAlertDialog(msg: String, isSuccess: Boolean) {
        Utility.getInstance().alertAndFinish(this, null, msg, if (isSuccess) {
            getString((if (Utility.getIsAr()!!) {
                R.string.ok_ar
            } else {
                R.string.ok_en

            }))

        } else {
            getString((if (Utility.getIsAr()!!) {
                R.string.cancel_ar
            } else {
                R.string.cancel_en

            }))

        })
    }




}
