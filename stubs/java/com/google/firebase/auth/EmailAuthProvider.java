package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's email provider (see FirebaseAuth).
 */
public class EmailAuthProvider {
    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(email, password);
    }
}
