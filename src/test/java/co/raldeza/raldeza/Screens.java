package co.raldeza.raldeza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import co.raldeza.raldeza.activity.splash.SplashScreen;
import co.raldeza.stub.BackendStub;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Test support: runs the app as Android would, from the launcher activity on, against the backend
 * stand-in, and follows it from screen to screen.
 */
public final class Screens {
    private Screens() {}

    private static boolean processLifecycleStarted;

    /** Starts the backend stand-in at the port that the app's image and media addresses name (8091) and points the app's client at it. */
    public static BackendStub backend() {
        BackendStub stub = BackendStub.start(8091);
        System.setProperty("raldeza.api.base", "http://127.0.0.1:" + stub.port());
        return stub;
    }

    /** Launches the splash with the given extras (or none) and returns the screen it then shows. */
    public static Activity startApp(Intent extras) {
        // Android starts the manifest's content providers before the first activity; Robolectric
        // does not, so the one that starts ProcessLifecycleOwner (the app's sessions) is set up
        // here, once: like the process it serves, it outlives each test's Application.
        if (!processLifecycleStarted) Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        processLifecycleStarted = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class);
        if (extras != null) intent.putExtras(extras);
        Activity splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        return follow(splash);
    }

    /** Waits for the next activity that the app starts, creates it from its intent and returns it. */
    public static Activity follow(Activity from) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Recreates the screen as a rotation, or the system taking back its memory, does, and returns the new one. */
    public static FragmentActivity recreate(FragmentActivity screen) {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(screen), "controller");
        FragmentActivity again = (FragmentActivity) controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        return again;
    }

    /** Recreates the screen as a rotation does, and returns the sheets and dialogs that the new screen then holds. */
    public static List<Fragment> sheetsOnceRecreated(FragmentActivity screen) {
        List<Fragment> sheets = new ArrayList<>();
        for (Fragment f : recreate(screen).getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) sheets.add(f);
        return sheets;
    }

    /** Runs the main looper (where Volley and timers deliver) until the condition holds, 15 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawable resource of each marker icon that a map (a MapFragment's view) shows, in the order the markers came. */
    public static List<Integer> markerIcons(ViewGroup map) {
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++)
            icons.add(shadowOf(((ImageView) map.getChildAt(i)).getDrawable()).getCreatedFromResId());
        return icons;
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
