/*
 * Registers a user through two back ends and reports each outcome to the register view, picking
 * Arabic or English string resources through Utility.getIsAr(). createUserFirebase creates a
 * Firebase email/password account and hands the new uid to the view's prepareCreate. createUser
 * posts UsersData through MobileApi and, on success, opens LoginActivity and finishes the current
 * activity. The presenter keeps the view and activity it was built with, and the asynchronous
 * callbacks it starts use both.
 */
package co.raldeza.raldeza.activity.register;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.activity.login.LoginActivity;
import co.raldeza.raldeza.tools.Utility;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseAuthWeakPasswordException;

import io.swagger.client.api.MobileApi;
import io.swagger.client.model.UsersData;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter {
    RegisterViewInterface mvi;
    MobileApi mobileApi;
    /**
     * Used both for string lookup and for navigation, so it must be the live activity, because
     * createUser finishes it.
     */
    AppCompatActivity context;
    Map<String,String> params;
    private FirebaseAuth auth;

    public RegisterPresenter(RegisterViewInterface mvi,AppCompatActivity context) {
        this.mvi = mvi;
        mobileApi = new MobileApi();
        this.context = context;
        params = new HashMap<>();
        auth = FirebaseAuth.getInstance();
    }

    public void createUser(UsersData userData){
        // The progress bar is hidden in both the success and error listeners, so every response
        // path clears it.
        mvi.showProgressBar();
        mobileApi.userCreateUser(userData, new Response.Listener<UsersData>() {
            @Override
            public void onResponse(UsersData response) {
                mvi.hideProgressBar();
                mvi.showToast(Utility.getIsAr()?context.getString(R.string.user_registration_succeeded_ar):context.getString(R.string.user_registration_succeeded_en));
                // Login is started before finish() so the register activity leaves the back stack
                // once the new screen is launched.
                context.startActivity(new Intent(context, LoginActivity.class));
                context.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mvi.hideProgressBar();
                mvi.displayError(Utility.getIsAr()?context.getString(R.string.user_registration_failed_ar):context.getString(R.string.user_registration_failed_en));
            }
        });
    }

    public void createUserFirebase(String email, String password) {
        auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(context, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {

                        if (task.isSuccessful()){
                            // A successful task carries the created user, and only its uid is
                            // passed on to the view.
                            mvi.prepareCreate(task.getResult().getUser().getUid());

                        }else {
                            try {
                                // Rethrowing the stored exception lets the catch clauses choose a
                                // message by exception type. Only a collision with an existing
                                // account gets its own text; weak password, invalid credentials
                                // and any other exception all show the generic failure message.
                                throw task.getException();
                            } catch(FirebaseAuthWeakPasswordException e) {
                                mvi.displayError(Utility.getIsAr()?context.getString(R.string.user_registration_failed_ar):context.getString(R.string.user_registration_failed_en));

                            } catch(FirebaseAuthInvalidCredentialsException e) {
                                mvi.displayError(Utility.getIsAr()?context.getString(R.string.user_registration_failed_ar):context.getString(R.string.user_registration_failed_en));

                            } catch(FirebaseAuthUserCollisionException e) {
                                mvi.displayError(Utility.getIsAr()?context.getString(R.string.user_registrationother_account_failed_ar):context.getString(R.string.user_registrationother_account_failed_en));

                            } catch(Exception e) {
                                mvi.displayError(Utility.getIsAr()?context.getString(R.string.user_registration_failed_ar):context.getString(R.string.user_registration_failed_en));
                            }
                        }
                    }
                });
    }
}
