package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException (see FirebaseAuth):
 * a malformed email or a wrong password.
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
