/*
 * Collects credentials, or a provider's token and profile, and hands them to LoginPresenter, which
 * reports back through the LoginViewInterface methods at the end of the class. Facebook replies
 * reach the registered callback through callbackManager, which onActivityResult feeds. Google
 * replies come back under GOOGLE_SIGN_IN and go straight to the presenter. The overridden finish()
 * decides whether MainActivity opens once this screen closes.
 */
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

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.UsersData

/**
 * Signs a user in with email and password, Facebook or Google through LoginPresenter, which saves
 * the user read back from the backend (created first from a provider's profile) and closes this
 * screen; also sends the password-reset mail.
 */
class LoginActivity : AppCompatActivity(), LoginViewInterface {

    lateinit var loginPresenter: LoginPresenter
    lateinit var email: EditText
    lateinit var password: EditText
    lateinit var progressBar: ProgressBar
    /**
     * Created in onCreate before the Facebook button is wired, so it exists before any Facebook
     * result arrives.
     */
    lateinit var callbackManager: CallbackManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both language layouts must carry the ids looked up below.
        setContentView(if (Utility.getIsAr()) R.layout.activity_login_ar else R.layout.activity_login)
        // Built before the click listeners that call it.
        loginPresenter = LoginPresenter(this, this)

        email = findViewById(R.id.email)
        password = findViewById(R.id.editTextPassword)
        progressBar = findViewById(R.id.progressBar)

        findViewById<View>(R.id.buttonLogin).setOnClickListener {
            // The email is trimmed, but the password is kept exactly as typed, spaces included.
            val mail = email.text.toString().trim()
            val pwd = password.text.toString()
            // Empty fields are reported before the email format is checked, so only one message
            // shows.
            if (mail.isEmpty() || pwd.isEmpty())
                displayError(getString(if (Utility.getIsAr()) R.string.fill_entries_ar else R.string.fill_entries_en))
            else if (!Utility.getInstance().checkemail(mail))
                displayError(getString(if (Utility.getIsAr()) R.string.invalid_email_ar else R.string.invalid_email_en))
            else
                loginPresenter.signInWithEmailAndPassword(mail, pwd)
        }

        findViewById<TextView>(R.id.btnForgetPassword).setOnClickListener {
            val mail = email.text.toString().trim()
            // A reset checks only the email; the password field is ignored.
            if (!Utility.getInstance().checkemail(mail))
                displayError(getString(if (Utility.getIsAr()) R.string.invalid_email_ar else R.string.invalid_email_en))
            else
                loginPresenter.forgotPassword(mail)
        }

        findViewById<View>(R.id.buttonRegistration).setOnClickListener {
            startActivity(Intent(this, RegistrationActivityView::class.java))
            // This screen closes as registration opens; through the overridden finish(),
            // MainActivity starts only when this is the task root and a user is already saved.
            finish()
        }

        // Facebook and Google: the provider's token signs into Firebase, its profile makes the new user.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The profile request runs asynchronously, and optString gives an empty string for
                // any field the profile lacks, such as an email that was not granted.
                GraphRequest.newMeRequest(result.accessToken) { me, _ ->
                    loginPresenter.signInWithFacebook(FacebookAuthProvider.getCredential(result.accessToken.token),
                        providerUser("facebook", me.optString("first_name"), me.optString("last_name"), me.optString("email")))
                }.executeAsync()
            }

            // A cancel is treated as a failure and shows the same message as an error.
            override fun onCancel() = signInFailed()

            override fun onError(error: FacebookException) = signInFailed()
        })
        findViewById<View>(R.id.facebook_sign_in_button).setOnClickListener {
            // Asks for the profile and email permissions that the Graph request reads from.
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        }
        // requestEmail() makes the account carry the email that providerUser receives.
        val googleSignInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
        findViewById<View>(R.id.sign_in_button_google).setOnClickListener {
            startActivityForResult(googleSignInClient.signInIntent, GOOGLE_SIGN_IN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that is not Google's goes to the Facebook callbackManager, which is how the
        // LoginManager callback fires.
        if (requestCode != GOOGLE_SIGN_IN) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
            return
        }
        try {
            // getResult throws ApiException when Google sign-in fails or is cancelled, and that
            // lands in signInFailed().
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)!!
            loginPresenter.signInWithGoogle(GoogleAuthProvider.getCredential(account.idToken, null),
                providerUser("google", account.givenName, account.familyName, account.email))
        } catch (e: ApiException) {
            signInFailed()
        }
    }

    /** A new user as a sign-in provider's profile gives it. */
    private fun providerUser(provider: String, firstName: String?, lastName: String?, email: String?) = UsersData().also {
        it.provider = provider
        it.firstName = firstName
        it.lastName = lastName
        it.email = email
    }

    private fun signInFailed() = displayError(getString(if (Utility.getIsAr()) R.string.wrong_ar else R.string.wrong_en))

    /**
     * Opened first (from the showcases or after registering), this screen has nothing under it:
     * once the user is signed in, the app goes on to MainActivity.
     */
    override fun finish() {
        // isTaskRoot is true when no other activity of the task lies below this one; without a
        // saved user the app simply closes.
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

    companion object {
        /**
         * The request code that tells Google's result apart in onActivityResult.
         */
        const val GOOGLE_SIGN_IN = 9001
    }
}
