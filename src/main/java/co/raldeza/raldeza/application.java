/*
 * Application entry point that sets up vector drawables, Branch and the Kochava tracker. It then
 * watches process-wide foreground and background transitions to keep a local ad session. Each
 * transition runs implSessions, which reads the "Sessions" JSON from Utility storage. It starts a
 * new session when the stored value is missing, empty or judged finished, and otherwise keeps the
 * stored one. Either way, the current session is handed to Utility.setSessionsAdv.
 */
package co.raldeza.raldeza;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import co.raldeza.raldeza.tools.SessionsAdv;
import co.raldeza.raldeza.tools.Utility;

import com.google.gson.Gson;
import com.kochava.base.ConsentStatusChangeListener;
import com.kochava.base.Tracker;

import io.branch.referral.Branch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

public class application extends Application implements LifecycleObserver {

    String url="https://analytics.example/matomo/piwik.php";
    int siteID=3;
    /**
     * Set only inside implSessions, and overwritten on every call that finds a stored session.
     */
    Date dateNow,dateStart;


    @Override
    public void onCreate() {
        super.onCreate();
        // Initialization for everything the main module needs goes here.

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

// Before instantiating your Tracker, set up a Tracker.Configuration.
        Tracker.configure(new Tracker.Configuration(getApplicationContext())

                .setAppGuid("YOUR_KOCHAVA_APP_GUID"));



        // Enable logging for debugging and development.

        Branch.enableLogging();


        // Creates the Branch singleton tied to this Application so that later Branch calls can
        // reuse it.
        Branch.getAutoInstance(this);



        // Initialize the Kochava SDK with preconfigured settings.
        Tracker.configure(new Tracker.Configuration(getApplicationContext())

                // Replace _YOUR_APP_GUID_ with the app GUID from the Kochava registration process.
                .setAppGuid("_YOUR_APP_GUID_")

                // Intelligent Consent Management with a listener for consent status changes.
                .setIntelligentConsentManagement(true)
                .setConsentStatusChangeListener(new ConsentStatusChangeListener() {
                    @Override
                    public void onConsentStatusChange() {

                    }

                }));



        // Registered last, so the session callbacks only fire once the SDKs above are configured;
        // ProcessLifecycleOwner reports the whole app, not single activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Runs the same session check when the app goes to the background as when it comes back, so a
     * finished session is replaced at either transition.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        implSessions();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        implSessions();
    }

    /**
     * A stored session is never refreshed while it is still running, so its date stays the
     * creation time and the finish check measures from there.
     */
    void implSessions(){
        Log.i("Ads****Session","-------------------------------");
        // A new UUID is drawn on every call but stored only when a new session is actually
        // created.
        String sessionsID=UUID.randomUUID().toString();
        Log.i("Ads****Session",sessionsID+"");

        // The "" default means a missing key reaches the isEmpty branch; both that branch and the
        // null branch write an identical new session.
        String session= Utility.getInstance().getDataByKey(this, "Sessions","");
        Log.i("Ads****Session",session);
        if (session==null){
            Log.i("Ads****Session","--------------Session Null-----------------");

            SessionsAdv sessionsModel=new SessionsAdv();

                sessionsModel.setUid(sessionsID);
                // No zone is written into the pattern, so the stored time is local wall-clock
                // time; the parser below also uses the default zone, so the two round-trip as long
                // as the device zone is unchanged.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                sessionsModel.setDate(simpleDateFormat.format(new Date()));

            Utility.setSessionsAdv(sessionsModel);
                Utility.getInstance().setDataBykeyValue(this,"Sessions",new Gson().toJson(sessionsModel));
                Log.i("Ads****Session",new Gson().toJson(sessionsModel));

        }
        else if(session.isEmpty()){
            Log.i("Ads****Session","--------------Session Empty-----------------");
            SessionsAdv sessionsModel=new SessionsAdv();

            sessionsModel.setUid(sessionsID);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            sessionsModel.setDate(simpleDateFormat.format(new Date()));
            Utility.setSessionsAdv(sessionsModel);
            Utility.getInstance().setDataBykeyValue(this,"Sessions",new Gson().toJson(sessionsModel));
            Log.i("Ads****Session",new Gson().toJson(sessionsModel));

        }
        else {
            Log.i("Ads****Session","--------------Session NotEmpty-----------------");
            // Assumes the stored string is a SessionsAdv that Gson wrote in one of the new-session
            // branches.
            SessionsAdv sessionsAdv=new Gson().fromJson(session,SessionsAdv.class);


            Calendar c = Calendar.getInstance();

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                df.setTimeZone(TimeZone.getDefault());

            // The stored session becomes current before parsing, so it stays current if the date
            // fails to parse or the session is not finished.
            Utility.setSessionsAdv(sessionsAdv);
                try {
                    dateNow = c.getTime();
                    dateStart = df.parse(sessionsAdv.getDate());

                    Log.i("Ads****SessionNow",dateNow+"");
                    Log.i("Ads****SessionStart",dateStart+"");
                    // Utility decides from the start and current times whether the session is
                    // over; only a true result replaces it.
                    Boolean isFinish=Utility.getInstance().printDifference(dateStart,dateNow);
                    Log.i("Ads****Session",isFinish+"");
                    // The stored session has run out, so a new one is started
                    if (isFinish){

                            SessionsAdv sessionsModel=new SessionsAdv();

                            sessionsModel.setUid(sessionsID);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            sessionsModel.setDate(simpleDateFormat.format(new Date()));
                        Utility.setSessionsAdv(sessionsModel);
                            Utility.getInstance().setDataBykeyValue(this,"Sessions",new Gson().toJson(sessionsModel));
                        Log.i("Ads****Session","After 30 min ------------------");
                        Log.i("Ads****Session",new Gson().toJson(sessionsModel));

                    }




                } catch (ParseException e) {
                    // On a parse failure nothing new is written, and the stored session set above
                    // remains in use.
                    e.printStackTrace();
                }

        }
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

}
