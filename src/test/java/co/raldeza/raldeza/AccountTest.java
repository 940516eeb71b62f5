package co.raldeza.raldeza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import co.raldeza.raldeza.activity.Notification.NotificationListActivity;
import co.raldeza.raldeza.activity.login.LoginActivity;
import co.raldeza.raldeza.activity.main.MainActivity;
import co.raldeza.raldeza.activity.profile.ProfileDetailsActivity;
import co.raldeza.raldeza.activity.profile.UpdateActivityView;
import co.raldeza.raldeza.activity.register.RegistrationActivityView;
import co.raldeza.raldeza.activity.register.Step2Fragment;
import co.raldeza.raldeza.tools.Utility;
import co.raldeza.stub.BackendStub;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs, from the app's start against the backend stand-in: register, log in, see and
 * update the profile, change the password, read the notifications and log out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Created anew in each setUp and stopped in tearDown; backendUser and the photo download both
     * connect to its port().
     */
    private BackendStub backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Screens.backend();
        app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID, so any value the app reads from Settings.Secure for the device is
        // the same in every test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-test");
        // The app comes to the foreground: the application starts its advert session.
        ((application) app).onAppForegrounded();
        // The step screens keep their step in static state, which a new process starts at 0.
        RegistrationActivityView.Companion.setStepPosition(0);
        UpdateActivityView.Companion.setStepPosition(0);
        // Also empties the interests picked at step two, so an earlier test's picks cannot come
        // before the single interest that a registration test expects first.
        Step2Fragment.Companion.setInterests(new ArrayList<>());
    }

    @After
    public void tearDown() {
        backend.stop();
        // The social tests set facebook.account.* and google.account.* to choose the account that
        // the provider screen signs in with; system properties outlive a test in the JVM, so both
        // pairs are cleared whether or not this test set them.
        for (String provider : new String[] {"facebook", "google"}) {
            System.clearProperty(provider + ".account.email");
            System.clearProperty(provider + ".account.name");
        }
    }

    @Test
    public void registeringCreatesTheAccountAndTheUserThenOpensLogin() throws Exception {
        String mail = newMail();
        Activity registration = startRegistration();
        assertTrue(registration instanceof RegistrationActivityView);
        fillStep1(registration, "Ali Hassan", mail, "55123456", "secret1", "secret1");
        // Picks the cars interest at step one; it comes back as the first entry of the backend
        // user's interests array.
        registration.findViewById(R.id.CarsLyn).performClick();
        registration.findViewById(R.id.terms).performClick();
        Activity terms = Screens.follow(registration);
        String page = "UserAgr_" + (Utility.getIsAr() ? "Ar" : "En") + ".html";
        assertEquals("file:///android_asset/" + page, shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        // Opening the asset throws an IOException if no such file ships in the assets, so this
        // checks that the loaded page exists and is not just a URL.
        app.getAssets().open(page).close();
        Activity login = acceptAndRegister(registration);

        assertTrue(login instanceof LoginActivity);
        assertEquals(text("user_registration_succeeded"), ShadowToast.getTextOfLatestToast());
        // The backend user is looked up by the uid of the account that registration signed in with
        // FirebaseAuth.
        JsonObject user = backendUser(FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals(mail, user.get("email").getAsString());
        // The single full name from step one is stored split at the space into first and last
        // name.
        assertEquals("Ali", user.get("firstName").getAsString());
        assertEquals("Hassan", user.get("lastName").getAsString());
        // Email and password registration is stored with the provider "custom", unlike the
        // facebook and google sign-ins.
        assertEquals("custom", user.get("provider").getAsString());
        assertEquals("cars", user.getAsJsonArray("interests").get(0).getAsString());
    }

    @Test
    public void registrationRefusesBadEmailEmptyPhoneUnconfirmedOrShortPasswordAndUsedEmail() {
        Activity registration = startRegistration();
        // The address has no dot after the "@", so step one stops with the invalid_email error on
        // the email field and goes no further.
        fillStep1(registration, "Ali Hassan", "ali@mail", "55123456", "secret1", "secret1");
        assertEquals(text("invalid_email"), error(registration, R.id.editTextUser));

        fillStep1(registration, "Ali Hassan", newMail(), "", "secret1", "secret1");
        assertEquals(text("enter_your_phone_number"), error(registration, R.id.editTextPhone));

        fillStep1(registration, "Ali Hassan", newMail(), "55123456", "secret1", "secret2");
        assertEquals(text("password_confirm_error"), error(registration, R.id.editTextRePassword));

        // A three-letter password passes step one and is refused only when the account is created,
        // which the user_registration_failed toast shows.
        fillStep1(registration, "Ali Hassan", newMail(), "55123456", "abc", "abc");
        registration.findViewById(R.id.checkbox).performClick();
        registration.findViewById(R.id.next).performClick();
        Screens.waitFor(() -> text("user_registration_failed").equals(ShadowToast.getTextOfLatestToast()));

        // Creates the account straight through FirebaseAuth, so the app's own attempt with this
        // address meets an address already in use.
        String used = newMail();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(used, "secret1");
        // Goes back to step one, where fillStep1 waits for the email field before typing again.
        registration.findViewById(R.id.back).performClick();
        fillStep1(registration, "Ali Hassan", used, "55123456", "secret1", "secret1");
        registration.findViewById(R.id.next).performClick();
        Screens.waitFor(() -> text("user_registrationother_account_failed").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggingInSavesTheBackendUserAndMainActivityShowsIt() throws Exception {
        String mail = newMail();
        Activity login = register(mail);
        // A wrong password must leave nothing saved: getSavedUser stays null.
        logIn(login, mail, "wrong-password");
        Screens.waitFor(() -> text("wrong_login_pwd").equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Utility.getInstance().getSavedUser(app));

        logIn(login, mail, "secret1");
        Activity main = Screens.follow(login);
        assertTrue(main instanceof MainActivity);
        String firebaseId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The saved user carries the backend's own id for this FirebaseAuth uid, not the uid
        // itself.
        assertEquals(backendUser(firebaseId).get("id").getAsString(), Utility.getInstance().getSavedUser(app).getId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.relativeUserInfo).getVisibility());
        assertEquals("Ali Hassan", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        // The password is not kept as typed.
        assertFalse(app.getSharedPreferences(app.getPackageName(), 0).getAll().containsValue("secret1"));
    }

    @Test
    public void profileShowsTheUserAndUpdatesNamesGenderBirthdayAndPhone() throws Exception {
        Activity main = signIn(newMail());
        Activity profile = openAccount(main);
        assertTrue(profile instanceof ProfileDetailsActivity);
        // The name field is trimmed before comparing, so spacing around the name does not fail the
        // test.
        assertEquals("Ali Hassan", ((TextView) profile.findViewById(R.id.name)).getText().toString().trim());
        assertEquals("55123456", ((TextView) profile.findViewById(R.id.phone)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.interestCard).getVisibility());
        // The first interest slot has a background set once the user's interests are shown.
        assertNotNull(profile.findViewById(R.id.interst1).getBackground());

        profile.findViewById(R.id.EditLyt).performClick();
        Activity update = Screens.follow(profile);
        assertTrue(update instanceof UpdateActivityView);
        set(update, R.id.editTextFullName, "Omar Khaled");
        set(update, R.id.editTextPhone, "66112233");
        set(update, R.id.editDateOfBirth, "1990");
        // Choosing female here shows up in the backend as gender "female" and on the reopened
        // profile as the word for female in the app's language.
        update.findViewById(R.id.femaleLyt).performClick();
        update.findViewById(R.id.next).performClick();
        // The second step of the update screen has a checkbox, which must be ticked before next
        // submits the change.
        Screens.waitFor(() -> update.findViewById(R.id.checkbox) != null);
        update.findViewById(R.id.checkbox).performClick();
        update.findViewById(R.id.next).performClick();
        // The saved user's first name changes only after the update completes, so waiting on it
        // orders the backend reads that follow.
        Screens.waitFor(() -> "Omar".equals(Utility.getInstance().getSavedUser(app).getFirstName()));

        JsonObject user = backendUser(Utility.getInstance().getSavedUser(app).getFireBaseID());
        assertEquals("Khaled", user.get("lastName").getAsString());
        assertEquals("66112233", user.get("phone").getAsString());
        assertEquals("female", user.get("gender").getAsString());
        assertEquals("1990", user.get("birthDay").getAsString());
        // MainActivity, still open under the profile, already shows the new name without being
        // started again.
        assertEquals("Omar Khaled", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        Activity again = openAccount(main);
        assertEquals(Utility.getIsAr() ? "أنثى" : "Female", ((TextView) again.findViewById(R.id.gender)).getText().toString());
    }

    @Test
    public void profilePhotoIsPickedCroppedSentAndShownAgain() throws Exception {
        Activity main = signIn(newMail());
        Activity profile = openAccount(main);
        // Builds an 8 by 8 PNG of a single opaque colour to be the picked gallery image.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap picked = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picked.eraseColor(0xFF2E7D32);
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://gallery.example/photos/7");
        // Registers the URI with the shadow content resolver, so opening it from the app yields
        // these PNG bytes.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));

        // Tapping the photo asks for an ACTION_PICK result over MediaStore's external images.
        profile.findViewById(R.id.image).performClick();
        ShadowActivity shadow = shadowOf(profile);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // Answers the pick with the photo's URI; the app then asks for a crop of that same URI,
        // which is answered with it again.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(photo, crop.getData());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().setData(photo));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Screens.waitFor(() -> Utility.getInstance().getSavedUser(app).getImage() != null);
        String image = Utility.getInstance().getSavedUser(app).getImage();
        // The stored name is word characters and hyphens ending in .jpg, for example
        // "a1b2-c3.jpg"; the message argument prints the name when it does not match.
        assertTrue(image, image.matches("[\\w-]+\\.jpg"));
        assertEquals(image, backendUser(Utility.getInstance().getSavedUser(app).getFireBaseID()).get("image").getAsString());
        // The backend serves the photo sent under that name, and the profile shows it, again and after a new start
        byte[] sent = java.util.Base64.getMimeDecoder().decode(((ProfileDetailsActivity) profile).getTempBase64image());
        // The stub serves uploaded images under /imgs/O/ followed by the stored name, and the
        // bytes served must equal the bytes sent.
        try (InputStream in = new URL("http://127.0.0.1:" + backend.port() + "/imgs/O/" + image).openStream()) {
            assertArrayEquals(sent, in.readAllBytes());
        }
        // The reference colour is the centre pixel of the sent bytes rather than of the picked
        // bitmap, so any change the app made before sending does not fail the comparison; (4, 4)
        // is the centre of the 8 by 8 picture.
        int colour = BitmapFactory.decodeByteArray(sent, 0, sent.length).getPixel(4, 4);
        shadowOf(app).clearNextStartedActivities(); // the gallery and crop requests
        assertEquals(colour, shownPhotoColour(openAccount(main)));
        // With appIntro set to "true", Screens.startApp lands on MainActivity instead of the
        // showcases screen, so openAccount can run on it.
        Utility.getInstance().setDataBykeyValue(app, "appIntro", "true");
        assertEquals(colour, shownPhotoColour(openAccount(Screens.startApp(null))));
    }

    @Test
    public void passwordChangesWithTheOldOneAndAWrongOldOneIsRefused() {
        String mail = newMail();
        Activity profile = openAccount(signIn(mail));
        // A wrong old password is refused in a dialog whose message is wrong_pwd, with no change
        // sent.
        changePassword(profile, "not-the-old", "secret2");
        assertEquals(text("wrong_pwd"), message(ShadowDialog.getLatestDialog()));

        changePassword(profile, "secret1", "secret2");
        Screens.waitFor(() -> text("changepwd_success").equals(ShadowToast.getTextOfLatestToast()));
        // The new password must sign in and the old one must no longer do so.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword(mail, "secret2").isSuccessful());
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword(mail, "secret1").isSuccessful());
        assertFalse(app.getSharedPreferences(app.getPackageName(), 0).getAll().containsValue("secret2"));
    }

    @Test
    public void notificationsListTheUsersMessagesOrTheEmptyState() {
        // Saves a user straight into preferences without signing in; the backend holds one
        // notification for user-1.
        Utility.getInstance().setDataBykeyValue(app, "save_user", "{\"id\":\"user-1\",\"firstName\":\"Sara\",\"lastName\":\"Ahmad\"}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity list = openNotifications(main);
        RecyclerView recycle = list.findViewById(R.id.recycle);
        Screens.waitFor(() -> recycle.getAdapter() != null);
        assertEquals(1, recycle.getAdapter().getItemCount());
        // A RecyclerView creates its child rows only when laid out, so it is measured and laid out
        // at 1080 by 1920 before getChildAt(0) is read.
        recycle.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycle.layout(0, 0, 1080, 1920);
        assertEquals("Welcome", ((TextView) recycle.getChildAt(0).findViewById(R.id.notif_title)).getText().toString());
        assertEquals("2024-05-01", ((TextView) recycle.getChildAt(0).findViewById(R.id.notif_date)).getText().toString());

        // An id for which the backend holds no notifications, which gives the empty state.
        Utility.getInstance().setDataBykeyValue(app, "save_user", "{\"id\":\"user-without-news\"}");
        Activity empty = openNotifications(main);
        // The empty layout shows in place of the list, which is set to GONE.
        Screens.waitFor(() -> empty.findViewById(R.id.NoCarLyt).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.recycle).getVisibility());
    }

    @Test
    public void loggingOutForgetsTheUserAndBringsTheLoginPromptsBack() {
        Activity main = signIn(newMail());
        Activity profile = openAccount(main);
        profile.findViewById(R.id.LogoutLyt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming logout finishes the profile screen; the saved user is read only after that.
        Screens.waitFor(() -> profile.isFinishing());

        assertNull(Utility.getInstance().getSavedUser(app));
        assertEquals(View.GONE, main.findViewById(R.id.relativeUserInfo).getVisibility());
        // Without a user, notifications are refused with the log_in_plz_contact_dealer dialog, and
        // the account entry opens LoginActivity.
        main.findViewById(R.id.notify).performClick();
        assertEquals(text("log_in_plz_contact_dealer"), message(ShadowDialog.getLatestDialog()));
        main.findViewById(R.id.accountLyt).performClick();
        assertTrue(Screens.follow(main) instanceof LoginActivity);
    }

    @Test
    public void facebookFromTheShowcasesSignsANewUserInAndTheSameUserAgain() throws Exception {
        String mail = newMail();
        System.setProperty("facebook.account.email", mail);
        System.setProperty("facebook.account.name", "Noor Saleh");
        // Without appIntro the app starts on the showcases screen, whose sign-in button leads to
        // the login screen.
        Activity showcases = Screens.startApp(null);
        showcases.findViewById(R.id.sign_in_btn).performClick();
        Activity main = signInWith(Screens.follow(showcases), R.id.facebook_sign_in_button);
        assertTrue(main instanceof MainActivity);
        assertEquals("Noor Saleh", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        JsonObject user = backendUser(FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals(mail, user.get("email").getAsString());
        assertEquals("Noor", user.get("firstName").getAsString());
        assertEquals("Saleh", user.get("lastName").getAsString());
        assertEquals(user.get("id").getAsString(), Utility.getInstance().getSavedUser(app).getId());
        // The number of users the backend created so far; signing in again with the same account
        // must not raise it.
        int users = backend.created("users").size();

        Activity profile = openAccount(main);
        profile.findViewById(R.id.LogoutLyt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> profile.isFinishing());
        // After logout the account entry opens the login screen, where the same facebook account
        // signs in again.
        signInWith(openAccount(main), R.id.facebook_sign_in_button);
        assertEquals(user.get("id").getAsString(), Utility.getInstance().getSavedUser(app).getId());
        assertEquals(users, backend.created("users").size());
    }

    @Test
    public void googleFromTheMenuFailsWithNoAccountThenSignsANewUserIn() throws Exception {
        Utility.getInstance().setDataBykeyValue(app, "appIntro", "true");
        // No user is saved, so the account entry opens the login screen.
        Activity login = openAccount(Screens.startApp(null));
        login.findViewById(R.id.sign_in_button_google).performClick();
        // No google.account.* property is set yet, so the provider screen returns without an
        // account and the app shows the "wrong" toast.
        providerScreenReturns(login);
        assertEquals(text("wrong"), ShadowToast.getTextOfLatestToast());

        String mail = newMail();
        System.setProperty("google.account.email", mail);
        System.setProperty("google.account.name", "Huda Nasser");
        Activity main = signInWith(login, R.id.sign_in_button_google);
        assertEquals("Huda Nasser", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        JsonObject user = backendUser(FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals(mail, user.get("email").getAsString());
        assertEquals("Huda", user.get("firstName").getAsString());
        assertEquals("Nasser", user.get("lastName").getAsString());
        // The photo of a google account is stored as an https address from the provider.
        assertTrue(user.get("image").getAsString().startsWith("https://"));
    }

    private static String newMail() {
        return "user" + System.nanoTime() + "@example.com";
    }

    /** The app's string name_ar or name_en, as the app picks it. */
    private String text(String name) {
        // For "invalid_email" in English this reads invalid_email_en; a name with no such resource
        // gives id 0, and getString then throws Resources.NotFoundException.
        return app.getString(app.getResources().getIdentifier(name + (Utility.getIsAr() ? "_ar" : "_en"), "string", app.getPackageName()));
    }

    /** Registration as the showcases' sign-up button opens it. */
    private Activity startRegistration() {
        Activity registration = Robolectric.buildActivity(RegistrationActivityView.class).setup().get();
        // The first step's fields exist only once the registration screen has laid out its step,
        // so the caller can type at once.
        Screens.waitFor(() -> registration.findViewById(R.id.editTextUser) != null);
        return registration;
    }

    private void fillStep1(Activity registration, String name, String mail, String phone, String password, String retype) {
        // Also waits after a back tap, when step one is shown again. The tap on next may stop at a
        // field error or move on; callers check which.
        Screens.waitFor(() -> registration.findViewById(R.id.editTextUser) != null);
        set(registration, R.id.editTextFullName, name);
        set(registration, R.id.editTextUser, mail);
        set(registration, R.id.editTextPhone, phone);
        set(registration, R.id.editTextPassword, password);
        set(registration, R.id.editTextRePassword, retype);
        registration.findViewById(R.id.next).performClick();
        Screens.waitFor(() -> true);
    }

    private Activity acceptAndRegister(Activity registration) {
        // Step two is shown once step one passed; the ticked checkbox is needed before next
        // creates the account, after which the app opens its next screen.
        Screens.waitFor(() -> registration.findViewById(R.id.checkbox) != null);
        registration.findViewById(R.id.checkbox).performClick();
        registration.findViewById(R.id.next).performClick();
        return Screens.follow(registration);
    }

    /** Registers through the app, which then opens its login screen. */
    private Activity register(String mail) {
        Activity registration = startRegistration();
        fillStep1(registration, "Ali Hassan", mail, "55123456", "secret1", "secret1");
        // Picks an interest at step one, so the profile has one to show.
        registration.findViewById(R.id.socialLyn).performClick();
        return acceptAndRegister(registration);
    }

    private void logIn(Activity login, String mail, String password) {
        set(login, R.id.email, mail);
        set(login, R.id.editTextPassword, password);
        // Does not wait; callers wait for the toast or follow to the next screen.
        login.findViewById(R.id.buttonLogin).performClick();
    }

    /** Registers and logs in; returns MainActivity showing the user. */
    private Activity signIn(String mail) {
        Activity login = register(mail);
        logIn(login, mail, "secret1");
        // Uses the password that register set, so the login succeeds and leads on to MainActivity.
        return Screens.follow(login);
    }

    /** Taps a sign-in provider's button; its screen comes back signed in; the app goes on to MainActivity. */
    private Activity signInWith(Activity login, int button) {
        login.findViewById(button).performClick();
        providerScreenReturns(login);
        return Screens.follow(login);
    }

    /** The sign-in provider's screen, which the login screen opened, comes back. */
    private void providerScreenReturns(Activity login) {
        ShadowActivity shadow = shadowOf(login);
        // Takes the provider screen's start request from the login screen's queue of starts for
        // result.
        Intent screen = shadow.getNextStartedActivityForResult().intent;
        // Also takes that start off the application's list of started activities, so a later read
        // of that list finds the screen that comes after sign-in.
        shadowOf(app).getNextStartedActivity();
        // An OK result with an empty intent; the account comes from the provider system properties
        // set by the test, or is missing when none are set.
        shadow.receiveResult(screen, Activity.RESULT_OK, new Intent());
    }

    private Activity openAccount(Activity main) {
        // The account entry sits in the "more" menu; it opens the profile when a user is saved and
        // the login screen otherwise.
        main.findViewById(R.id.more).performClick();
        main.findViewById(R.id.accountLyt).performClick();
        return Screens.follow(main);
    }

    private Activity openNotifications(Activity main) {
        main.findViewById(R.id.more).performClick();
        main.findViewById(R.id.notify).performClick();
        Activity list = Screens.follow(main);
        assertTrue(list instanceof NotificationListActivity);
        return list;
    }

    private void changePassword(Activity profile, String old, String password) {
        // Opens the password dialog and fills the old password and the new one twice, so
        // confirmation always matches and only the old password decides the outcome.
        profile.findViewById(R.id.passwordLyt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.OldPassword)).setText(old);
        ((EditText) dialog.findViewById(R.id.PasswordNew)).setText(password);
        ((EditText) dialog.findViewById(R.id.ConfirmNewPassword)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> true);
    }

    private static void set(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // Null when the field shows no error.
        return error == null ? null : error.toString();
    }

    private static String message(Dialog dialog) {
        // The message of a standard dialog lives in the platform's android.R.id.message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The colour in the middle of the picture that the profile shows once Glide has loaded it. */
    private static int shownPhotoColour(Activity profile) {
        ImageView image = profile.findViewById(R.id.image);
        // Until the image loads, the ImageView may hold another kind of drawable, so the wait is
        // for a BitmapDrawable.
        Screens.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /** The user that the backend holds for a sign-in id, read over its API. */
    private JsonObject backendUser(String firebaseId) throws Exception {
        // The uid is URL-encoded into the query, and the answer must be a single JSON object, or
        // getAsJsonObject throws.
        URL url = new URL("http://127.0.0.1:" + backend.port() + "/api/userGetByFireBase?firebaseID=" + URLEncoder.encode(firebaseId, "UTF-8"));
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
