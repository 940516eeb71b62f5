package com.google.firebase.auth;

/** Stand-in for Firebase Authentication's Facebook provider (see FirebaseAuth). */
public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(null, null, "facebook.com", accessToken);
    }
}
