/*
 * Routes the login screen's result to the callback its CallbackManager registered, building the
 * signed-in profile from system properties.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Facebook Login, a sign-in service that can't be had here. logInWithReadPermissions
 * opens Facebook's login screen for a result; when it comes back OK, the account signed in is the
 * one the person running the app gives as system properties: facebook.account.email and
 * facebook.account.name (first and last name), optionally facebook.account.photo and
 * facebook.account.phone. With no account given, or the screen cancelled, the login is cancelled.
 */
public class LoginManager {
    /** The request code of Facebook's login screen. */
    static final int LOGIN_REQUEST = 64206;
    private static final LoginManager INSTANCE = new LoginManager();
    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new HashMap<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent("com.facebook.LOGIN")
                .putExtra("permissions", permissions.toArray(new String[0])), LOGIN_REQUEST);
    }

    /** What the CallbackManager hands on: the login screen's result. */
    public boolean onActivityResult(CallbackManager callbackManager, int requestCode, int resultCode, Intent data) {
        FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
        if (requestCode != LOGIN_REQUEST || callback == null) {
            return false;
        }
        String email = System.getProperty("facebook.account.email");
        String name = System.getProperty("facebook.account.name", "").trim();
        // The returned intent is ignored: unlike the SDK, the account comes from system
        // properties, not from Facebook's reply.
        if (resultCode != Activity.RESULT_OK || email == null) {
            callback.onCancel();
            return true;
        }
        try {
            // The name splits at the first space: "A B C" gives first "A", last "B C".
            int space = name.indexOf(' ');
            JSONObject profile = new JSONObject()
                    .put("name", name)
                    .put("first_name", space < 0 ? name : name.substring(0, space))
                    .put("last_name", space < 0 ? "" : name.substring(space + 1))
                    .put("email", email)
                    .putOpt("picture", System.getProperty("facebook.account.photo"))
                    .putOpt("phone", System.getProperty("facebook.account.phone"));
            callback.onSuccess(new LoginResult(new AccessToken(profile)));
        } catch (JSONException e) {
            callback.onError(new FacebookException(e.getMessage()));
        }
        return true;
    }
}
