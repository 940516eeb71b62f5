package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Sign-In (play-services-auth), a sign-in service that can't be had here;
 * GoogleSignInOptions and GoogleSignInAccount are the served play-services-base's. The client's
 * sign-in screen is opened for a result; the account it gives back is the one the person running
 * the app gives as system properties: google.account.email and google.account.name (first and
 * last name), optionally google.account.photo (else a photo address on Google's image host) and
 * google.account.phone. With no account given, or the screen cancelled (no data), the sign-in
 * fails as cancelled. The account's id token carries its profile (JSON, base64url), which the
 * FirebaseAuth stand-in's GoogleAuthProvider reads back.
 */
public final class GoogleSignIn {
    /** Google Sign-In's status code for a sign-in the user cancelled. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // The options are ignored: the account always has an email and an id token, whatever was
        // requested.
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = System.getProperty("google.account.email");
        // Only whether data is null counts; the Sign-In API reads the account from the intent's
        // extras.
        if (data == null || email == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String name = System.getProperty("google.account.name", "").trim();
        int space = name.indexOf(' ');
        String givenName = space < 0 ? name : name.substring(0, space);
        String familyName = space < 0 ? "" : name.substring(space + 1);
        // The id is the hex hash of the email, so one email always gets one id, unlike Google's
        // numeric account ids.
        String id = Integer.toHexString(email.hashCode());
        String photo = System.getProperty("google.account.photo", "https://lh3.googleusercontent.com/a/" + id);
        try {
            JSONObject profile = new JSONObject().put("email", email).put("name", name)
                    .put("given_name", givenName).put("family_name", familyName).put("picture", photo)
                    .putOpt("phone", System.getProperty("google.account.phone"));
            String idToken = Base64.encodeToString(profile.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
            return Tasks.forResult(new GoogleSignInAccount(3, id, idToken, email, name, Uri.parse(photo), null,
                    Long.MAX_VALUE / 1000, id, new ArrayList<>(), givenName, familyName));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
