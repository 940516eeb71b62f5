/*
 * Changes the signed-in user's password through Firebase and sends profile edits through the
 * generated mobile API, reporting back through the view interface. Both flows show the progress
 * bar first and hide it again on every outcome. The Firebase user is read once at construction.
 * All user-facing text picks Arabic or English strings from Utility.getIsAr().
 */
package co.raldeza.raldeza.activity.profile

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.tools.Utility
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import io.swagger.client.api.MobileApi
import io.swagger.client.model.UsersData

class ProfilePresenter(val mvi: UpdateViewInterface, val context: FragmentActivity) {
    private val mobileApi = MobileApi()
    private val params = HashMap<String, String>()
    /**
     * Set once in init and null when nobody is signed in, in which case the `!!` in UpdatePassword
     * throws.
     */
    internal var mAuth: FirebaseUser? = null

    init {
        mAuth = FirebaseAuth.getInstance().currentUser
    }

    fun UpdatePassword(email: String, oldPass: String, newPass: String) {
        val credential = EmailAuthProvider.getCredential(email, oldPass)
        mvi.showProgressBar()
        // Re-authenticate with the old password before setting the new one
        mAuth!!.reauthenticate(credential).addOnCompleteListener(OnCompleteListener {
            if (it.isSuccessful) {
                mAuth!!.updatePassword(newPass).addOnCompleteListener {
                    if (it.isSuccessful) {
                        // Only after Firebase accepts the new password is the value from
                        // passwordHash(newPass) saved locally, keyed by the email.
                        Utility.getInstance().setDataBykeyValue(context, email, Utility.getInstance().passwordHash(newPass))
                        mvi.showToast(if (Utility.getIsAr()) context.getString(R.string.changepwd_success_ar) else context.getString(R.string.changepwd_success_en))
                        mvi.hideProgressBar()
                    } else {
                        // Reuses the wrong-password message from the re-authentication failure, so
                        // the view cannot tell the two failures apart.
                        mvi.displayError(if (Utility.getIsAr()) context.getString(R.string.wrong_login_pwd_ar) else context.getString(R.string.wrong_login_pwd_en))
                        mvi.hideProgressBar()
                    }
                }
            } else {
                mvi.displayError(if (Utility.getIsAr()) context.getString(R.string.wrong_login_pwd_ar) else context.getString(R.string.wrong_login_pwd_en))
                mvi.hideProgressBar()
            }
        })
    }

    fun UpdateUser(usersData: UsersData) {
        mvi.showProgressBar()
        mobileApi.userUpdateUser(usersData, com.android.volley.Response.Listener { data ->
            mvi.hideProgressBar()
            // Caches the server's returned user as JSON under "save_user", not the usersData that
            // was sent.
            Utility.getInstance().setDataBykeyValue(context, "save_user", Gson().toJson(data))
            val alert_error = Utility.getInstance().ShowAlertDone(context)
            alert_error.show()
            MainActivity.updateUser(data)
            // Keeps the confirmation alert visible for 3000 ms, then dismisses it and closes the
            // activity.
            Handler().postDelayed({
                alert_error.dismiss()
                context.finish()
            }, 3000)
        }, com.android.volley.Response.ErrorListener {
            mvi.displayError(if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))
            mvi.hideProgressBar()
        })
    }
}
