package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for a Firebase Authentication account (see FirebaseAuth): an email account, with no
 * phone number or photo.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private String password;

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    static boolean isWeak(String password) {
        return password == null || password.length() < 6;
    }

    boolean hasPassword(String password) {
        return this.password.equals(password);
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public synchronized Task<Void> reauthenticate(AuthCredential credential) {
        if (!email.equals(credential.email) || !hasPassword(credential.password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is invalid."));
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> updatePassword(String password) {
        if (isWeak(password)) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("The password must be 6 characters long or more."));
        }
        this.password = password;
        return Tasks.forResult(null);
    }
}
