/*
 * Process-wide helpers, reached through the eager singleton from getInstance plus many static
 * fields that carry data between screens. The language flag is set by setAPP_LANGr or setIsAr and
 * read by getIsAr, which then drives getValue, the dialog layouts and the alert fonts. The saved
 * user lives as JSON in the package-named shared preferences: getSavedUser parses it and caches it
 * in a static field, and getUser returns only that cached copy, so getSavedUser must run first.
 * The rest formats dates and amounts, builds image URLs, hashes passwords, checks input and builds
 * dialogs that callers still have to show.
 */
package co.raldeza.raldeza.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import co.raldeza.raldeza.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.Gson;

import io.swagger.client.model.AdvertismentData;
import io.swagger.client.model.CustomCertifiedCarData;
import io.swagger.client.model.CustomNewCarData;
import io.swagger.client.model.CustomUserPreferencesItemsData;
import io.swagger.client.model.InsuranceResponseDetails;
import io.swagger.client.model.RequestData;
import io.swagger.client.model.UserSearchHistoryData;
import io.swagger.client.model.UsersData;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Utility {
    /**
     * Created eagerly. With the private constructor, this is the only instance, and it is needed
     * for the instance methods and for the non-static dialog classes, which must have an enclosing
     * Utility.
     */
    private static Utility ourInstance = new Utility();
    /**
     * Null until setIsAr or setAPP_LANGr runs; getIsAr treats null as Arabic.
     */
    private static Boolean IS_AR;
    /**
     * Holds the last string passed to setAPP_LANGr.
     */
    private static String APP_LANG;
    /**
     * The language as setIsAr last set it; null until then.
     */
    public static Boolean isAr;
    /**
     * The user that getSavedUser last read, for the screens that have no context at hand.
     */
    private static UsersData user;
    /**
     * These static lists pass data from screen to screen for the life of the process. Each one is
     * null until its setter runs, and every caller works on the same list object that was passed
     * in.
     */
    public static List<CustomUserPreferencesItemsData> setUserPreferencesItemsDataListLevel;
    public static List<CustomUserPreferencesItemsData> setUserPreferencesItemsDataListLeve11;
    public static List<CustomUserPreferencesItemsData> setUserPreferencesItemsDataListLevel2;
    public static List<CustomNewCarData> favoriteList;
    public static List<CustomCertifiedCarData> certifiedCarList;
    public static List<CustomNewCarData> customNewCarDataListTags;
    public static List<CustomNewCarData> customNewCarDataList;
    public static List<AdvertismentData> advertismentDataList;
    public static List<AdvertismentData> advertismentDataListAr;
    public static List<AdvertismentData> advertismentDataListEn;
    public static List<UserSearchHistoryData> userSearchHistoryDataList;
    public static InsuranceResponseDetails insuranceResponseDetails;
    public static RequestData requestData;
    public static SessionsAdv sessionsAdv = null;
    public static CustomNewCarData cars1 = null;
    public static CustomNewCarData cars2 = null;

    /**
     * Null until setIsAdvEnabled runs, so readers must handle null as well as true and false.
     */
    public static Boolean IsAdvEnabled;

    public static CustomNewCarData getCars1() {
        return cars1;
    }

    public static void setCars1(CustomNewCarData cars1) {
        Utility.cars1 = cars1;
    }

    public static CustomNewCarData getCars2() {
        return cars2;
    }

    public static void setCars2(CustomNewCarData cars2) {
        Utility.cars2 = cars2;
    }

    public static Boolean getShowEditorials() {
        return showEditorials;
    }

    public static void setShowEditorials(Boolean showEditorials) {
        Utility.showEditorials = showEditorials;
    }

    /**
     * Null until setIsOfferTipsImage runs, so this has three states. The two URLs start out empty.
     */
    public static Boolean IsOfferTipsImage=null;
    public static String OfferTipsVideoUrl="";
    public static String OfferTipsImageUrl="";

    //show Editorials
    public static Boolean showEditorials=false;

    public static String advImageURL;

    public static SessionsAdv getSessionsAdv() {
        return sessionsAdv;
    }

    public static void setSessionsAdv(SessionsAdv sessionsAd) {
        sessionsAdv = sessionsAd;
    }

    /**
     * Stays 3 until setAdvPlacedAfter changes it.
     */
    public static int AdvPlacedAfter = 3;

    public static String compainID;

    public static int getAdvPlacedAfter() {
        return AdvPlacedAfter;
    }

    public static void setAdvPlacedAfter(int advPlacedAfter) {
        AdvPlacedAfter = advPlacedAfter;
    }

    /**
     * Strips the suffix only when the text is longer than the suffix and ends with it. For
     * example, 5.0 with ".0" gives "5.0", whose length 3 is greater than 2 and whose ending
     * matches, so the result is "5". The value 12.5 stays "12.5".
     */
    public String removeLastChars(double value, String remove){
        String nStr =  String.valueOf(value);
        int remLen = remove.length();

        if (nStr.length() > remLen) {
            if (nStr.substring(nStr.length() - remLen, nStr.length()).equals(remove)) {
                return nStr.substring(0, nStr.length() - remLen);
            }
        }
        return nStr;
    }

    public void hideKeyboard(AppCompatActivity ctx) {
        InputMethodManager imm = (InputMethodManager)ctx.getSystemService(ctx.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = ctx.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(ctx);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static Utility getInstance() {
        return ourInstance;
    }

    public static String VERSION_NUMBER = "2.3";

    private Utility() {
    }

    /**
     * DATE_TIME_FORMAT and DATE_FORMAT are pinned to UTC in the static block. Time_FORMAT and
     * DATE_FORMATTime keep the device time zone, so the same Date near midnight can print as
     * different days through formatDate and formatDateHist. DATE_TIME_FORMAT also uses the default
     * locale.
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat Time_FORMAT = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    public static final SimpleDateFormat DATE_FORMATTime = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);

    static {
        DATE_TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public long getDaysBetweenDates(Date startDate, Date endDate) {
        return getUnitBetweenDates(startDate, endDate, TimeUnit.DAYS);
    }

    /**
     * TimeUnit.convert truncates toward zero. A 36-hour gap gives 1 day, and an end before the
     * start gives a negative count.
     */
    private static long getUnitBetweenDates(Date startDate, Date endDate, TimeUnit unit) {
        long timeDiff = endDate.getTime() - startDate.getTime();
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS);
    }



    /**
     * Returns true when the end is at least 31 whole minutes after the start. Any day or any
     * leftover hour already makes the result true, and otherwise the minute count must be over 30.
     * For example, 30 min 50 s leaves 30 minutes and returns false, while 31 min returns true. Any
     * negative gap returns false. The three values are also printed to standard output.
     */
    public Boolean printDifference(Date startDate, Date endDate){
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Each division takes the whole units and each remainder passes the rest down, so
        // elapsedHours is only the hours left over after whole days, and so on.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        Boolean status=false;
        if(elapsedDays > 0){

            status=true;
        }
        if(elapsedHours > 0){

            status=true;
        }
        if(elapsedMinutes>30){

            status=true;
        }
        return  status;
    }

    /**
     * Uses the device time zone and locale, unlike the UTC DATE_TIME_FORMAT, and writes no
     * milliseconds or offset.
     */
    public String getFormattedDateSimple2(Long dateTime) {
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return newFormat.format(new Date(dateTime));
    }

    /**
     * Changes the map in place and returns the same object, so calls can be chained.
     */
    public GoogleMap configActivityMaps(GoogleMap maps) {
        maps.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        maps.getUiSettings().setZoomControlsEnabled(true);
        maps.getUiSettings().setCompassEnabled(false);
        maps.getUiSettings().setRotateGesturesEnabled(false);
        maps.getUiSettings().setZoomGesturesEnabled(true);
        maps.getUiSettings().setScrollGesturesEnabled(true);
        maps.getUiSettings().setMapToolbarEnabled(false);
        maps.getUiSettings().setMyLocationButtonEnabled(true);
        return maps;
    }

    public static Boolean getIsAr() {
        return IS_AR != null ? IS_AR : true;
    }

    public int getWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * The literal "null" is the default when the key is missing, so missing data and a stored
     * "null" both give null. The static user is reset on every call, which means a later getUser
     * sees only the result of the last read.
     */
    public UsersData getSavedUser(Context ctx) {
        String data = getDataByKey(ctx, "save_user", "null");
        user = null;
        if (!data.equals("null")) {
            user = new Gson().fromJson(data, UsersData.class);
        }
        return user;
    }

    /**
     * Picks the text for the current language and falls back to the other language. For example,
     * {"Ar":"", "En":"Hi"} in Arabic gives "Hi". It returns "" when both are null or empty, or
     * when the map is null.
     */
    public String getValue(Map<String, String> content) {
        if (content == null) return "";
        String ar = content.get("Ar");
        String en = content.get("En");
        String res = "";
        if (Utility.getIsAr())
            res = (ar != null && !ar.isEmpty()) ? ar : (en != null && !en.isEmpty()) ? en : "";
        else
            res = (en != null && !en.isEmpty()) ? en : (ar != null && !ar.isEmpty()) ? ar : "";
        return res;
    }

    /**
     * These three factories only construct the dialogs. The caller must call show() and dismiss().
     */
    public TransparentProgressDialog ShowAlert(Activity actx) {
        TransparentProgressDialog dialog = new TransparentProgressDialog(actx);
        return dialog;
    }

    public TransparentProgressDialogDone ShowAlertDone(Activity actx) {
        TransparentProgressDialogDone dialog = new TransparentProgressDialogDone(actx);
        return dialog;
    }

    public TransparentProgressDialogWink ShowAlertWink(Activity actx, Boolean isAddedFav) {
        TransparentProgressDialogWink dialog = new TransparentProgressDialogWink(actx, isAddedFav);
        return dialog;
    }


    /**
     * The three dialog classes share the same setup: the custom style, a horizontally centred
     * window, no title, and setCancelable(false), so the back key cannot close them.
     */
    public class TransparentProgressDialog extends Dialog {
        public TransparentProgressDialog(Context context) {
            super(context, R.style.CustomAlertDialogStyle);
            WindowManager.LayoutParams wlmp = getWindow().getAttributes();
            wlmp.gravity = Gravity.CENTER_HORIZONTAL;
            getWindow().setAttributes(wlmp);
            setTitle(null);
            setCancelable(false);
            setOnCancelListener(null);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.progress_dialog, null);
            setContentView(view);
        }
    }

    public class TransparentProgressDialogDone extends Dialog {
        public TransparentProgressDialogDone(Context context) {
            super(context, R.style.CustomAlertDialogStyle);
            WindowManager.LayoutParams wlmp = getWindow().getAttributes();
            wlmp.gravity = Gravity.CENTER_HORIZONTAL;
            getWindow().setAttributes(wlmp);
            setTitle(null);
            setCancelable(false);
            setOnCancelListener(null);
            LayoutInflater inflater = LayoutInflater.from(context);
            // The layout is chosen from getIsAr at construction, so a later language change does
            // not affect a dialog that already exists.
            View view = inflater.inflate(Utility.getIsAr() ? R.layout.progress_done_ar : R.layout.progress_done, null);
            setContentView(view);
        }
    }

    public class TransparentProgressDialogWink extends Dialog {
        public TransparentProgressDialogWink(Context context, Boolean isAddedFav) {
            super(context, R.style.CustomAlertDialogStyle);
            WindowManager.LayoutParams wlmp = getWindow().getAttributes();
            wlmp.gravity = Gravity.CENTER_HORIZONTAL;
            getWindow().setAttributes(wlmp);
            setTitle(null);
            setCancelable(false);
            setOnCancelListener(null);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(Utility.getIsAr() ? R.layout.progress_wink_ar : R.layout.progress_wink, null);
            // The view is looked up by the Material library's title id. The wink layouts must
            // contain a view with that id, or setText runs on null.
            TextView txt = view.findViewById(com.google.android.material.R.id.title);
            // isAddedFav picks between the added and removed messages. A null value fails when it
            // is unboxed.
            if (isAddedFav) {
                txt.setText(Utility.getIsAr() ? "تمت الإضافة إلى المفضلة" : "Added to favorite");
            } else {
                txt.setText(Utility.getIsAr() ? "تم الحذف إلى المفضلة" : "Removed from favorite");
            }
            setContentView(view);
        }
    }

    /**
     * Keeps the private flag and the public isAr field in step. Both can be set to null, which
     * getIsAr reads as Arabic.
     */
    public static void setIsAr(Boolean isAr) {
        IS_AR = isAr;
        Utility.isAr = isAr;
    }

    /**
     * The saved language, "Ar" or "En"; Arabic until one is saved.
     */
    public static String getLanguage(Context ctx) {
        // Reads the "AppLang" key from the same package-named preferences that setDataBykeyValue
        // writes.
        return getInstance().getDataByKey(ctx, "AppLang", "Ar");
    }

    /**
     * The signed-in user; a user with an empty id when nobody is signed in.
     */
    public static UsersData getUser() {
        // Returns a real user only after getSavedUser has cached one. Otherwise it builds a new
        // placeholder on each call.
        if (user != null) {
            return user;
        }
        UsersData nobody = new UsersData();
        nobody.setId("");
        return nobody;
    }

    /**
     * Only an exact "Ar" selects Arabic, so "ar" or "En" both select English. A null argument
     * throws on equals.
     */
    public static void setAPP_LANGr(String app_lang) {
        APP_LANG = app_lang;
        if (app_lang.equals("Ar")) {
            setIsAr(true);
        } else {
            setIsAr(false);
        }
    }

    public String getImage(Context ctx, String image) {
        // Each URL is the string resource plus a folder plus the name. The car variants add
        // ".jpg", and this one adds no extension.
        return ctx.getString(R.string.imageUrl) + "/imgs/O/" + image;
    }

    public String getCarsImageWithModel(Context ctx, String image) {
        String extUrl = ctx.getString(R.string.imageUrlCars) + "/CarsWithModel/" + image + ".jpg";
        return extUrl;
    }

    public String getCarsImage(Context ctx, String image) {
        String extUrl = ctx.getString(R.string.imageUrlCars) + "/ModelsImages/" + image + ".jpg";
        return extUrl;
    }

    public String getCarsImageWithBrands(Context ctx, String image) {
        String extUrl = ctx.getString(R.string.imageUrlCars) + "/BrandsImages/" + image + ".jpg";
        return extUrl;
    }

    /**
     * Same result as the Activity overload. A caller holding an AppCompatActivity gets this more
     * specific overload.
     */
    public int getWidth(AppCompatActivity activity){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public String getCarsImageOffers(Context ctx, String image) {
        // The name is appended directly after imageUrlCarsOffers, with no "/" inserted, and ".png"
        // is added after it.
        String extUrl = ctx.getString(R.string.imageUrlCarsOffers) + image + ".png";
        return extUrl;
    }

    public void setDataBykeyValue(Context ctx, String key, String value) {
        // Mode 0 is the private mode. apply() writes to disk in the background, but getDataByKey
        // sees the new value at once because the in-memory map is updated first.
        SharedPreferences settings = ctx.getSharedPreferences(ctx.getPackageName(), 0);
        SharedPreferences.Editor editor;
        editor = settings.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * A salted PBKDF2 hash of the password, as "salt:hash" in Base64, so that a password is never
     * kept as it was typed.
     */
    public String passwordHash(String password) {
        // A fresh 16-byte salt on each call makes the same password hash to a different string
        // each time. That is why passwordMatches rebuilds the hash from the stored salt instead of
        // hashing again from scratch.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return passwordHash(password, salt);
    }

    /** Whether the password is the one that passwordHash turned into stored. */
    public boolean passwordMatches(String password, String stored) {
        // Recomputes "salt:hash" with the stored salt and compares the whole strings. A missing
        // colon (-1) or a colon at index 0 gives false, and salt text that is not valid Base64
        // makes decode throw IllegalArgumentException, which is turned into false.
        // MessageDigest.isEqual compares every byte rather than stopping at the first difference.
        int colon = stored.indexOf(':');
        try {
            return colon > 0 && MessageDigest.isEqual(stored.getBytes(),
                    passwordHash(password, Base64.decode(stored.substring(0, colon), Base64.NO_WRAP)).getBytes());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private String passwordHash(String password, byte[] salt) {
        try {
            // PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit key gives a 32-byte hash. In
            // Base64 without wrapping, the salt becomes 24 characters and the hash 44, so a stored
            // value is 69 characters including the colon.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Turns a missing algorithm or bad key spec into an unchecked exception, so callers
            // need no try block.
            throw new IllegalStateException(e);
        }
    }

    public String getDataByKey(Context ctx, String key, String defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences(ctx.getPackageName(), 0);
        return settings.getString(key, defaultValue);
    }

    /**
     * Parses as midnight UTC through the shared DATE_FORMAT. Text that cannot be parsed is
     * rethrown unchecked, and because parse reads only a leading match, text trailing after the
     * date is ignored.
     */
    public Date parseDate(String input) {
        try {
            return DATE_FORMAT.parse(input);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public String formatDate(Date date) {
        return DATE_FORMAT.format(date);
    }

    public String formatTime(Date date) {
        return Time_FORMAT.format(date);
    }

    public String formatDateHist(Date date) {
        return DATE_FORMATTime.format(date);
    }

    public String getFormattedDateSimple(Long dateTime) {
        // Uses the device time zone, so the same Date can give a different day than
        // formatDate(Date), which uses UTC.
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
        return newFormat.format(new Date(dateTime));
    }


    public String converteDate2(Date date) {
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
        return newFormat.format(date);
    }

    /**
     * Counts whole years and subtracts one when the last date's month and day fall before the
     * first date's. For example, 10 March to 9 March ten years later gives 10 - 1 = 9.
     */
    public int getDiffYears(Date first, Date last) {
        Calendar a = getCalendar(first);
        Calendar b = getCalendar(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    public Calendar getCalendar(Date date) {
        // The Calendar uses the device time zone, so the comparison in getDiffYears is in local
        // days.
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

    /**
     * Parses and reformats as "yyyy-MM-dd", and returns "" on any failure, null included. The
     * formatter is lenient, so month 13 rolls into January of the next year instead of failing.
     */
    public String formatDate(String date) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date dates = formatter.parse(date);
            return formatter.format(dates);
        } catch (Exception e) {
            return "";
        }
    }

    public boolean checkemail(String email) {
        Pattern pattern = Pattern.compile(".+@.+\\.[a-z]+");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public Boolean checkUrl(String url) {
        if (URLUtil.isNetworkUrl(url)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The layout must contain btn_dialog_settings as an AppCompatButton, or the cast or the
     * listener call fails. The dialog is returned without being shown, and tapping that button
     * closes it.
     */
    public Dialog showCustomDialog(Context ctx, int layout) {
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Button btnSettings = (AppCompatButton) dialog.findViewById(R.id.btn_dialog_settings);
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public String extractYTIdYoutube(String ytUrl) {
        String vId = null;

        // Only text that starts with "http" is examined. Anything else, including null or blank
        // text, gives "".
        if (ytUrl != null && ytUrl.trim().length() > 0 && ytUrl.startsWith("http")) {

            // Group 7 captures the characters after a "youtu.be/", "v/", "/u/w/", "embed/" or
            // "watch?" marker, stopping at "#", "&" or "?". For "watch?v=" followed by an
            // 11-character id and "&t=5", it takes just the 11 characters.
            String expression = "^.*((youtu.be\\/)" + "|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            CharSequence input = ytUrl;
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);

            if (matcher.matches()) {
                String groupIndex1 = matcher.group(7);
                // Ids of any length other than 11 are rejected, so the method returns "" rather
                // than null.
                if (groupIndex1 != null && groupIndex1.length() == 11)
                    vId = groupIndex1;
            }
        }
        return vId != null ? vId : "";
    }

    /**
     * Builds a dialog that cannot be cancelled and does not show it. The caller adds buttons and
     * calls show().
     */
    public AlertDialog alert(final Activity act, String strTitle, String strMsg) {
        WeakReference<Activity> weakReference = new WeakReference<Activity>(act);
        AlertDialog alertDialog = new AlertDialog.Builder(weakReference.get()).create();
        alertDialog.setTitle(strTitle);
        alertDialog.setMessage(strMsg);
        alertDialog.setCancelable(false);
        return alertDialog;
    }

    /**
     * Uses US digits with no grouping and exactly three decimals, rounded by DecimalFormat's
     * default half-even mode. For example, 1234.5 gives "1234.500". The argument must be a Number,
     * or format throws IllegalArgumentException.
     */
    public String getFormatedAmount(Object obj) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        formatter.applyPattern("###############.###");
        formatter.setDecimalSeparatorAlwaysShown(false);
        formatter.setMinimumFractionDigits(3);
        return formatter.format(obj);
    }

    /**
     * The single button only cancels the dialog. Unlike alert, this method shows the dialog
     * itself.
     */
    public AlertDialog alertAndFinish(final Activity act, String strTitle, String strMsg, String btnText) {
        WeakReference<Activity> weakReference = new WeakReference<Activity>(act);
        AlertDialog alert = new AlertDialog.Builder(weakReference.get()).create();
        alert.setTitle(strTitle);
        alert.setMessage(strMsg);
        alert.setCancelable(false);
        alert.setButton(AlertDialog.BUTTON_NEGATIVE, btnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        // show() must come before the findViewById calls below, because the AlertDialog builds its
        // message and button views only when it is shown.
        alert.show();
        Typeface type = null;
        // From API 26 (O), fonts come from the font resources. Older versions load the same faces
        // from the asset files instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (Utility.getInstance().getIsAr())
                type = act.getResources().getFont(R.font.helvetica_neuel_roman);
            else
                type = act.getResources().getFont(R.font.calibri_reg);
        } else {
            if (Utility.getInstance().getIsAr())
                type = Typeface.createFromAsset(act.getAssets(), "fonts/helvetica_neuel_roman.otf");
            else
                type = Typeface.createFromAsset(act.getAssets(), "fonts/calibri_reg.ttf");
        }
        TextView textView = alert.findViewById(android.R.id.message);
        textView.setTypeface(type);
        Button btn1 = alert.findViewById(android.R.id.button1);
        btn1.setTypeface(type);
        Button btn2 = alert.findViewById(android.R.id.button2);
        btn2.setTypeface(type);
        return alert;
    }


    /**
     * Each preference level has its own static list, and the Level1 data is stored in the field
     * spelled setUserPreferencesItemsDataListLeve11.
     */
    public static void setUserPreferencesItemsDataListLevel(List<CustomUserPreferencesItemsData> userPreferencesItemsDataListLevel) {
        setUserPreferencesItemsDataListLevel = userPreferencesItemsDataListLevel;
    }


    public static void setUserPreferencesItemsDataListLevel1(List<CustomUserPreferencesItemsData> userPreferencesItemsDataListLevel) {
        setUserPreferencesItemsDataListLeve11 = userPreferencesItemsDataListLevel;
    }

    public static List<CustomUserPreferencesItemsData> getUserPreferencesItemsDataListLevel1() {
        return setUserPreferencesItemsDataListLeve11;
    }


    public static List<CustomUserPreferencesItemsData> getUserPreferencesItemsDataListLevel2() {
        return setUserPreferencesItemsDataListLevel2;
    }

    public static void setUserPreferencesItemsDataListLevel2(List<CustomUserPreferencesItemsData> userPreferencesItemsDataListLevel2) {
        setUserPreferencesItemsDataListLevel2 = userPreferencesItemsDataListLevel2;
    }

    public static List<CustomCertifiedCarData> getCertifiedCarList() {
        return certifiedCarList;
    }

    public static void setCertifiedCarList(List<CustomCertifiedCarData> certifiedCarList) {
        Utility.certifiedCarList = certifiedCarList;
    }


    public static void setFavoriteList(List<CustomNewCarData> favoriteList) {
        Utility.favoriteList = favoriteList;
    }

    public static List<AdvertismentData> getAdvertismentDataListAr() {
        return advertismentDataListAr;
    }

    public static void setAdvertismentDataListAr(List<AdvertismentData> advertismentDataListAr) {
        Utility.advertismentDataListAr = advertismentDataListAr;
    }

    public static List<AdvertismentData> getAdvertismentDataListEn() {
        return advertismentDataListEn;
    }

    public static void setAdvertismentDataListEn(List<AdvertismentData> advertismentDataListEn) {
        Utility.advertismentDataListEn = advertismentDataListEn;
    }

    public static void setAdvertismentDataList(List<AdvertismentData> advertismentDataList) {
        Utility.advertismentDataList = advertismentDataList;
    }

    public static List<CustomNewCarData> getCustomNewCarDataListTags() {
        return customNewCarDataListTags;
    }

    public static void setCustomNewCarDataListTags(List<CustomNewCarData> customNewCarDataListTags) {
        Utility.customNewCarDataListTags = customNewCarDataListTags;
    }

    public static List<CustomNewCarData> getCustomNewCarDataList() {
        return customNewCarDataList;
    }

    public static void setCustomNewCarDataList(List<CustomNewCarData> customNewCarDataList) {
        Utility.customNewCarDataList = customNewCarDataList;
    }

    public static void setUserSearchHistoryDataList(List<UserSearchHistoryData> userSearchHistoryDataList) {
        Utility.userSearchHistoryDataList = userSearchHistoryDataList;
    }

    public static InsuranceResponseDetails getInsuranceResponseDetails() {
        return insuranceResponseDetails;
    }

    public static void setInsuranceResponseDetails(InsuranceResponseDetails insuranceResponseDetails) {
        Utility.insuranceResponseDetails = insuranceResponseDetails;
    }

    public static RequestData getRequestData() {
        return requestData;
    }

    public static void setRequestData(RequestData requestData) {
        Utility.requestData = requestData;
    }


    /**
     * Null until setAdvActionUrl runs. The advertisement image URL and campaign id below work the
     * same way.
     */
    public static String advActionUrl;

    public static void setAdvActionUrl(String advActionUrl) {
        Utility.advActionUrl = advActionUrl;
    }
    public static void setIsAdvEnabled(Boolean isAdvEnabled) {
        Utility.IsAdvEnabled = isAdvEnabled;
    }


    public static Boolean getIsOfferTipsImage() {
        return IsOfferTipsImage;
    }

    public static void setIsOfferTipsImage(Boolean isOfferTipsImage) {
        IsOfferTipsImage = isOfferTipsImage;
    }

    public static String getOfferTipsVideoUrl() {
        return OfferTipsVideoUrl;
    }

    public static void setOfferTipsVideoUrl(String offerTipsVideoUrl) {
        OfferTipsVideoUrl = offerTipsVideoUrl;
    }

    public static void setOfferTipsImageUrl(String offerTipsImageUrl) {
        OfferTipsImageUrl = offerTipsImageUrl;
    }
    /**
     * Null until setAndroidVersion runs. AndroidForceUpdate below is likewise null until it is
     * set.
     */
    public static Double AndroidVersion;


    public static Double getAndroidVersion() {
        return AndroidVersion;
    }

    public static void setAndroidVersion(Double androidVersion) {
        AndroidVersion = androidVersion;
    }
    public static Boolean AndroidForceUpdate;

    public static Boolean getAndroidForceUpdate() {
        return AndroidForceUpdate;
    }

    public static void setAndroidForceUpdate(Boolean androidForceUpdate) {
        AndroidForceUpdate = androidForceUpdate;
    }

    public static void setCompainID(String compainID) {
        Utility.compainID = compainID;
    }

    public static void setAdvImageURL(String advImageURL) {
        Utility.advImageURL = advImageURL;
    }
}
