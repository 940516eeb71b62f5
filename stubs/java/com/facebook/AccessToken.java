/*
 * Round-trips a profile's JSON through the token string; bad JSON surfaces as FacebookException.
 */
package com.facebook;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's access token (see login.LoginManager). With no Facebook server
 * here, the token carries the profile of the account it was given for (its JSON, base64url), which
 * GraphRequest's /me and the FirebaseAuth stand-in's FacebookAuthProvider read back.
 */
public class AccessToken {
    private final String token;

    public AccessToken(JSONObject profile) {
        token = Base64.encodeToString(profile.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public String getToken() {
        return token;
    }

    JSONObject profile() {
        try {
            return new JSONObject(new String(Base64.decode(token, Base64.URL_SAFE)));
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
    }
}
