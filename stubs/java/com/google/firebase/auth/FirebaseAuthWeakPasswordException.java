package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's FirebaseAuthWeakPasswordException (see FirebaseAuth):
 * a password under 6 characters.
 */
public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    public FirebaseAuthWeakPasswordException(String message) {
        super(message);
    }
}
