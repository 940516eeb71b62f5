/*
 * Drives the login screen: it signs a user in with Firebase Auth by email and password, Facebook
 * credential or Google credential, then looks up the matching backend user through MobileApi by
 * the Firebase UID. When that user is found, its JSON is stored and the activity finishes. When it
 * is not found and sign-up data was supplied, createUser creates the user and the lookup runs
 * again. Each sign-in shows the progress bar first, and each failure branch hides it and shows an
 * Arabic or English message chosen by Utility.getIsAr().
 */
package co.raldeza.raldeza.activity.login;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.tools.Utility;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import io.swagger.client.api.MobileApi;
import io.swagger.client.model.UsersData;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class LoginPresenter {

    LoginViewInterface mvi;
    MobileApi mobileApi;
    private FirebaseAuth auth;
    AppCompatActivity context;
    Map<String, String> params;
    /**
     * The activity serves three roles: string lookup, storage context and lifecycle owner for the
     * auth listeners. FirebaseAuth is the shared instance, while MobileApi is created fresh per
     * presenter.
     */
    public LoginPresenter(LoginViewInterface mvi, AppCompatActivity context) {
        this.mvi=mvi;
        mobileApi=new MobileApi();
        this.context=context;
        params=new HashMap<>();
        auth = FirebaseAuth.getInstance();
    }

    /**
     * usersData also acts as a mode flag. Null means a plain email login that must not create an
     * account; non-null means a social sign-in whose profile may be created. A user counts as
     * found only when the response and its id are both non-null.
     */
    public void getUserByFirebaseID(String firebaseID,UsersData usersData) {
        mobileApi.userGetByFireBase(firebaseID, new Response.Listener<UsersData>() {
            @Override
            public void onResponse(UsersData response) {
                if(response != null && response.getId() != null) {
                        mvi.hideProgressBar();
                        // Saves the found user, serialized by Gson, under the key save_user, then
                        // closes the activity. No navigation happens here.
                        Utility.getInstance().setDataBykeyValue(context, "save_user", new Gson().toJson(response));
                        context.finish();
                        }else {
                        // Unknown user: without sign-up data the login failed, otherwise the user is created
                        if (usersData==null)
                        {   mvi.hideProgressBar();
                            mvi.displayError(Utility.getIsAr() ? context.getString(R.string.wrong_login_pwd_ar) : context.getString(R.string.wrong_login_pwd_en));
                        }
                        else {
                            // createUser re-enters this method with the same usersData once the
                            // server accepts the new user, so the stored record is what finally
                            // gets saved.
                            createUser(usersData);
                        }



                    }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Request failures show the generic error text rather than the wrong-login text
                // used for an unknown user.
                mvi.hideProgressBar();
                mvi.displayError(Utility.getIsAr() ? context.getString(R.string.wrong_ar) : context.getString(R.string.wrong_en));
            }
        });

    }

    /**
     * The create response body is ignored; the user is fetched again by userData's Firebase ID, so
     * that ID must already be set, as both social flows do before calling.
     */
    public void createUser(UsersData userData) {
        mobileApi.userCreateUser(userData, new Response.Listener<UsersData>() {
            @Override
            public void onResponse(UsersData response) {
                getUserByFirebaseID(userData.getFireBaseID(),userData);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mvi.hideProgressBar();
                mvi.displayError(Utility.getIsAr() ? context.getString(R.string.wrong_ar) : context.getString(R.string.wrong_en));
            }
        });

    }

    public void signInWithEmailAndPassword(String email, String password)
    {
        mvi.showProgressBar();

        // Passing the activity scopes the completion listener to its lifecycle, as Firebase Tasks
        // do for activity listeners.
        auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(context, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (!task.isSuccessful()) {
                          mvi.hideProgressBar();
                          mvi.displayError(Utility.getIsAr() ? context.getString(R.string.wrong_login_pwd_ar) : context.getString(R.string.wrong_login_pwd_en));
                        }
                        else {
                          Log.i("userId",task.getResult().getUser().getUid());
                          String firebaseID = task.getResult().getUser().getUid();
                          // Keeps a hash of the password under the email as key, only after
                          // Firebase accepted the credentials. The null passed next prevents
                          // creating a backend user for an unknown UID.
                          Utility.getInstance().setDataBykeyValue(context, email, Utility.getInstance().passwordHash(password));
                          getUserByFirebaseID(firebaseID,null);
                        }
                    }
                });
    }

    /**
     * Any failure to send the reset mail is reported as no user with that address, whatever the
     * cause. This listener is not tied to the activity lifecycle, unlike the sign-in ones.
     */
    public void forgotPassword(String email){
        mvi.showProgressBar();
        auth.sendPasswordResetEmail(email)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        mvi.hideProgressBar();
                        if (task.isSuccessful())
                        {
                            mvi.showToast(Utility.getIsAr() ? context.getString(R.string.pwd_sent_by_mail_ar) : context.getString(R.string.pwd_sent_by_mail_en));
                        }

                        else
                            mvi.displayError(Utility.getIsAr() ? context.getString(R.string.no_user_with_given_mail_ar) : context.getString(R.string.no_user_with_given_mail_en));

                    }
                });
    }

    public void signInWithFacebook(AuthCredential credential, UsersData usersData)
    {
        mvi.showProgressBar();
        auth.signInWithCredential(credential)
                .addOnCompleteListener(context, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            String firebaseID = task.getResult().getUser().getUid();
                            // The UID is copied into usersData so that a later createUser sends
                            // it. usersData must therefore be non-null here.
                            usersData.setFireBaseID(firebaseID);
                            getUserByFirebaseID(firebaseID,usersData);
                        }
                        else {
                            mvi.hideProgressBar();
                            // Credential failures get the generic error message, not the
                            // wrong-login message used for email sign-in.
                            mvi.displayError(Utility.getIsAr() ? context.getString(R.string.wrong_ar) : context.getString(R.string.wrong_en));
                        }
                    }
                });
    }

    public void signInWithGoogle(@NotNull AuthCredential credential, @NotNull UsersData userData) {
        mvi.showProgressBar();
        auth.signInWithCredential(credential)
                .addOnCompleteListener(context, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // The phone is overwritten only when Firebase has one, so any value
                            // already in userData is kept otherwise.
                            if (task.getResult().getUser().getPhoneNumber() != null){
                                userData.setPhone(task.getResult().getUser().getPhoneNumber());
                            }
                            String url = task.getResult().getUser().getPhotoUrl().getHost()+task.getResult().getUser().getPhotoUrl().getPath();
                            if(Utility.getInstance().checkUrl(url)){
                                userData.setImage(url);
                            }
                            else {
                                userData.setImage("https://"+url);
                            }
                            // The UID is set before the lookup so that a following createUser
                            // carries it.
                            userData.setFireBaseID(task.getResult().getUser().getUid());
                            getUserByFirebaseID(task.getResult().getUser().getUid(),userData);
                        }
                        else {
                            mvi.hideProgressBar();
                            mvi.displayError(Utility.getIsAr() ? context.getString(R.string.wrong_ar) : context.getString(R.string.wrong_en));
                        }
                    }
                });
    }
}
