package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Authentication, a sign-in service of a Firebase project that can't be
 * had here. Accounts live in memory for the life of the process: an account is created with an
 * email and a password (a malformed email, a password under 6 characters or an email already
 * taken is refused with the matching exception), signing in needs the right password, and the
 * account signed in last is the current user. A sign-in provider's credential (Facebook, Google)
 * carries the provider account's profile: the first sign-in with it creates the account from that
 * profile, later ones sign into the same account. No mail is ever sent.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    /** The accounts of sign-in providers' accounts, by provider and email. */
    private final Map<String, FirebaseUser> providerAccounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The email address is badly formatted."));
        }
        if (FirebaseUser.isWeak(password)) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("The password must be 6 characters long or more."));
        }
        if (accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email, password);
        accounts.put(email, user);
        currentUser = user;
        // The task is already complete when returned, where Firebase completes it only after its
        // servers answer.
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email);
        if (user == null || !user.hasPassword(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is invalid or the user does not have a password."));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.token == null) {
            return signInWithEmailAndPassword(credential.email, credential.password);
        }
        JSONObject profile;
        try {
            profile = new JSONObject(new String(Base64.decode(credential.token, Base64.URL_SAFE)));
        } catch (JSONException | IllegalArgumentException e) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The supplied auth credential is malformed."));
        }
        // Provider accounts are kept apart from email accounts, so an email signed up with a
        // password and then through Google makes two users, where Firebase by default allows one
        // account per email.
        String key = credential.provider + ":" + profile.optString("email");
        FirebaseUser user = providerAccounts.get(key);
        if (user == null) {
            user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), profile.optString("email"), null,
                    profile.optString("picture", null), profile.optString("phone", null));
            providerAccounts.put(key, user);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    /** Succeeds for a known account; the mail itself is not sent. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("There is no user record corresponding to this identifier."));
        }
        return Tasks.forResult(null);
    }
}
