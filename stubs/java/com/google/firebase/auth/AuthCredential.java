package com.google.firebase.auth;

/**
 * Stand-in for a Firebase Authentication credential (see FirebaseAuth): an email and a password,
 * made by EmailAuthProvider, or a sign-in provider's token, made by FacebookAuthProvider or
 * GoogleAuthProvider.
 */
public class AuthCredential {
    final String email;
    final String password;
    final String provider;
    final String token;

    AuthCredential(String email, String password) {
        this(email, password, null, null);
    }

    AuthCredential(String email, String password, String provider, String token) {
        this.email = email;
        this.password = password;
        this.provider = provider;
        this.token = token;
    }
}
