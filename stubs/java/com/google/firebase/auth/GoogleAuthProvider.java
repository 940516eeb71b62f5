package com.google.firebase.auth;

/** Stand-in for Firebase Authentication's Google provider (see FirebaseAuth). */
public class GoogleAuthProvider {
    /**
     * The access token is dropped here, unlike Firebase, which passes it on.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(null, null, "google.com", idToken);
    }
}
