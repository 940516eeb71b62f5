package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's FirebaseAuthUserCollisionException (see FirebaseAuth):
 * an email already taken by another account.
 */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
