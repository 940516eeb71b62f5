package co.raldeza.raldeza.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.activity.register.RegistrationActivityView
import co.raldeza.raldeza.tools.Utility

import com.valdesekamdem.library.mdtoast.MDToast

/**
 * Signs a user in with email and password through LoginPresenter, which saves the user read back
 * from the backend and closes this screen; also sends the password-reset mail.
 */
class LoginActivity : AppCompatActivity(), LoginViewInterface {

    lateinit var loginPresenter: LoginPresenter
    lateinit var email: EditText
    lateinit var password: EditText
    lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(if (Utility.getIsAr()) R.layout.activity_login_ar else R.layout.activity_login)
        loginPresenter = LoginPresenter(this, this)

        email = findViewById(R.id.email)
        password = findViewById(R.id.editTextPassword)
        progressBar = findViewById(R.id.progressBar)

        findViewById<View>(R.id.buttonLogin).setOnClickListener {
            val mail = email.text.toString().trim()
            val pwd = password.text.toString()
            if (mail.isEmpty() || pwd.isEmpty())
                displayError(getString(if (Utility.getIsAr()) R.string.fill_entries_ar else R.string.fill_entries_en))
            else if (!Utility.getInstance().checkemail(mail))
                displayError(getString(if (Utility.getIsAr()) R.string.invalid_email_ar else R.string.invalid_email_en))
            else
                loginPresenter.signInWithEmailAndPassword(mail, pwd)
        }

        findViewById<TextView>(R.id.btnForgetPassword).setOnClickListener {
            val mail = email.text.toString().trim()
            if (!Utility.getInstance().checkemail(mail))
                displayError(getString(if (Utility.getIsAr()) R.string.invalid_email_ar else R.string.invalid_email_en))
            else
                loginPresenter.forgotPassword(mail)
        }

        findViewById<View>(R.id.buttonRegistration).setOnClickListener {
            startActivity(Intent(this, RegistrationActivityView::class.java))
            finish()
        }
    }

    /**
     * Opened first (from the showcases or after registering), this screen has nothing under it:
     * once the user is signed in, the app goes on to MainActivity.
     */
    override fun finish() {
        if (isTaskRoot && Utility.getInstance().getSavedUser(this) != null)
            startActivity(Intent(this, MainActivity::class.java))
        super.finish()
    }

    override fun showToast(message: String) {
        MDToast.makeText(this, message, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show()
    }

    override fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    override fun displayError(message: String) {
        MDToast.makeText(this, message, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
    }
}
