package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's FirebaseAuthException (see FirebaseAuth):
 * a sign-in failure.
 */
public class FirebaseAuthException extends Exception {
    public FirebaseAuthException(String message) {
        super(message);
    }
}
