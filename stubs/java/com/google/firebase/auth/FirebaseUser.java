package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for a Firebase Authentication account (see FirebaseAuth): an email account, with no
 * phone number or photo, or a sign-in provider's account, with the photo address and phone number
 * (if any) of the provider's profile.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private String password;
    private final String photoUrl;
    private final String phoneNumber;

    FirebaseUser(String uid, String email, String password) {
        this(uid, email, password, null, null);
    }

    FirebaseUser(String uid, String email, String password, String photoUrl, String phoneNumber) {
        this.uid = uid;
        this.email = email;
        this.password = password;
        this.photoUrl = photoUrl;
        this.phoneNumber = phoneNumber;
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
        return phoneNumber;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    /**
     * Checks the credential against the email and password kept in this object, with no server
     * call, whereas Firebase verifies it with its server.
     */
    public synchronized Task<Void> reauthenticate(AuthCredential credential) {
        if (!email.equals(credential.email) || !hasPassword(credential.password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is invalid."));
        }
        return Tasks.forResult(null);
    }

    /**
     * Never fails for lack of a recent sign-in, unlike Firebase, which can require
     * reauthentication first.
     */
    public synchronized Task<Void> updatePassword(String password) {
        if (isWeak(password)) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("The password must be 6 characters long or more."));
        }
        this.password = password;
        return Tasks.forResult(null);
    }
}
