/*
 * Answers /me from the token itself, never over the network.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's Graph API request, for /me only: answers, on the main thread,
 * the profile of the account the access token was given for (name, first_name, last_name, email).
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void executeAsync() {
        // The GraphResponse here is empty, with no JSON or error, unlike the SDK's.
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(accessToken.profile(), new GraphResponse()));
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
