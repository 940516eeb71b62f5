/*
 * Walks the car finder wizard under Robolectric: gender and age, a lifestyle, at most two features
 * and a budget, each moved on with the next button, ending in FinalResultList with the matching
 * cars. UserPrefsActivity and FinalResultList keep answers and results in static fields, so setUp
 * resets them and the tests read StepPosition, the tag results and the results list directly.
 * openFinder stores the activity controller in finder so that tearDown can destroy it. Every test
 * must therefore call openFinder. Most helpers end by idling the main looper, so clicks, toasts
 * and layouts are done before assertions run.
 */
package co.raldeza.raldeza.activity.userPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.Screens;
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails;
import co.raldeza.raldeza.tools.Utility;
import co.raldeza.stub.BackendStub;

import io.swagger.client.model.CustomNewCarData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The car finder: the preference steps against the backend stand-in, and the cars they match. */
@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest {
    private BackendStub backend;
    private Application app;
    /**
     * Set by openFinder and destroyed in tearDown.
     */
    private ActivityController<UserPrefsActivity> finder;

    @Before
    public void setUp() {
        backend = Screens.backend();
        app = RuntimeEnvironment.getApplication();
        Utility.getInstance().setDataBykeyValue(app, "appIntro", "true");
        Utility.getInstance().setDataBykeyValue(app, "AppLang", "En");
        // A new process: no answer kept from an earlier run of the wizard
        UserPrefsActivity.Gender = "";
        UserPrefsActivity.PositionGroupAge = 0;
        // Clears the make filter that the results screen keeps across instances.
        FinalResultList.Companion.setPositionMake(-1);
    }

    @After
    public void tearDown() {
        finder.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void theAnsweredStepsListTheMatchingCarsAndTheirMakesNarrowThem() {
        UserPrefsActivity prefs = openFinder();
        prefs.findViewById(R.id.maleLyt).performClick();
        // One press of plus moves the age from its start to the first band.
        prefs.findViewById(R.id.floatingActionPlus).performClick();
        assertEquals("18-24", text(prefs, R.id.interval));
        next(prefs);
        // Moving on stores both answers under the "gender" and "Age" keys.
        assertEquals("male", Utility.getInstance().getDataByKey(app, "gender", ""));
        assertEquals("18-24", Utility.getInstance().getDataByKey(app, "Age", ""));

        // The lifestyles and then the family's features, as the backend holds them (features by order)
        assertEquals(Arrays.asList("Family", "City life", "Off-road", "Sport"), titles(prefs));
        // Once a lifestyle is picked, carsNumber counts its cars and the list turns to that
        // lifestyle's features.
        choose(prefs, 0);
        assertEquals("5", text(prefs, R.id.carsNumber));
        assertEquals(Arrays.asList("Seven seats", "Big trunk", "Safety first"), titles(prefs));
        // Choosing the second feature narrows the count from five to four.
        tap(list(prefs), 1);
        assertEquals("4", text(prefs, R.id.carsNumber));
        next(prefs);
        assertEquals("All prices", text(prefs, R.id.interval));
        // On the budget step the button reads Done, and the next click ends the wizard.
        assertEquals("Done", text(prefs, R.id.next));
        next(prefs);

        // One car a model (the first by title, GT-Line before the cheaper LX), the model order first
        FinalResultList results = (FinalResultList) Screens.follow(prefs);
        // The count is shown with two digits, so three cars read "03".
        assertEquals("03", text(results, R.id.NumberCars));
        assertEquals(Arrays.asList("sportage-gt", "camry-gl", "landcruiser-gxr"), shown());
        RecyclerView makes = results.findViewById(R.id.recycleResultMake);
        // Two makes among three cars. Tapping the first make keeps its one car, and tapping it
        // again restores all three.
        assertEquals(2, makes.getAdapter().getItemCount());
        tap(makes, 0);
        assertEquals("01", text(results, R.id.NumberCars));
        assertEquals(Arrays.asList("sportage-gt"), shown());
        tap(makes, 0);
        assertEquals("03", text(results, R.id.NumberCars));
    }

    @Test
    public void aStepLeftUnansweredIsRefused() {
        UserPrefsActivity prefs = openFinder();
        // Each next without an answer shows a toast and stays put; StepPosition confirms the
        // wizard did not move.
        next(prefs);
        assertEquals("Please choose your gender", ShadowToast.getTextOfLatestToast());
        prefs.findViewById(R.id.femaleLyt).performClick();
        next(prefs);
        assertEquals("Please enter your age", ShadowToast.getTextOfLatestToast());
        prefs.findViewById(R.id.floatingActionPlus).performClick();
        next(prefs);
        // The second press leaves the age step for the lifestyle step, index 1, where an empty
        // choice is refused.
        next(prefs);
        assertEquals("Please choose your lifestyle", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UserPrefsActivity.StepPosition);
        choose(prefs, 0);
        next(prefs);
        assertEquals("Please choose at least one feature", ShadowToast.getTextOfLatestToast());
        assertEquals(2, UserPrefsActivity.StepPosition);
    }

    @Test
    public void aLifestyleThatNoCarMatchesKeepsTheStepWithNoCars() {
        // With a gender already stored, Imgstep0 is hidden and the list starts on lifestyles.
        Utility.getInstance().setDataBykeyValue(app, "gender", "female");
        UserPrefsActivity prefs = openFinder();
        assertEquals(View.GONE, prefs.findViewById(R.id.Imgstep0).getVisibility());
        tap(list(prefs), 3);
        // The tag results being set means the lifestyle's car query has answered.
        Screens.waitFor(() -> UserPrefsActivity.customNewCarDataListTags != null);
        assertEquals("No cars available", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(prefs, R.id.carsNumber));
        // With no cars the wizard stays on step 0 instead of moving to features.
        assertEquals(0, UserPrefsActivity.StepPosition);
    }

    @Test
    public void twoFeaturesKeepTheCarsWithBothAndTheBudgetKeepsThoseInItsRange() {
        Utility.getInstance().setDataBykeyValue(app, "gender", "female");
        UserPrefsActivity prefs = openFinder();
        choose(prefs, 0);
        // Two features together keep only the cars having both, two here. A third is refused with
        // a toast and leaves the count unchanged.
        tap(list(prefs), 1);
        tap(list(prefs), 2);
        assertEquals("2", text(prefs, R.id.carsNumber));
        tap(list(prefs), 0);
        assertEquals("Please select at max 2 features", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(prefs, R.id.carsNumber));
        next(prefs);
        // One press of plus moves the budget to its first range, which holds one of the two cars.
        prefs.findViewById(R.id.floatingActionPlus).performClick();
        assertEquals("KD 5,000 - KD 10,000", text(prefs, R.id.interval));
        assertEquals("1", text(prefs, R.id.carsNumber));
        next(prefs);
        FinalResultList results = (FinalResultList) Screens.follow(prefs);
        assertEquals(Arrays.asList("camry-gl"), shown());
        // With a single make, the make filter is hidden.
        assertEquals(View.GONE, results.findViewById(R.id.recycleResultMake).getVisibility());
    }

    @Test
    public void theResultsSortByPriceThenByName() {
        FinalResultList results = familyCarsWithABigTrunk();
        // Each price click flips the order, as the two expected lists show; the name sort gives
        // its own order.
        results.findViewById(R.id.sortPrice).performClick();
        assertEquals(Arrays.asList("landcruiser-gxr", "sportage-gt", "camry-gl"), shown());
        results.findViewById(R.id.sortPrice).performClick();
        assertEquals(Arrays.asList("camry-gl", "sportage-gt", "landcruiser-gxr"), shown());
        results.findViewById(R.id.sortName).performClick();
        assertEquals(Arrays.asList("landcruiser-gxr", "camry-gl", "sportage-gt"), shown());
    }

    @Test
    public void aCarOfTheResultsOpensWithTheOtherTrimsOfItsModel() {
        FinalResultList results = familyCarsWithABigTrunk();
        RecyclerView list = results.findViewById(R.id.recycleResult);
        // The click goes to the row's R.id.cars view, the part that opens the car.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cars).performClick();

        NewCarsDetails details = (NewCarsDetails) Screens.follow(results);
        // The details screen learns it came from the results through the "from" extra.
        assertEquals("FinalResult", details.getIntent().getStringExtra("from"));
        assertEquals("sportage-gt", NewCarsDetails.Companion.getCustomNewCarData().getId());
        List<String> variants = new ArrayList<>();
        for (CustomNewCarData car : details.getCarVariantList()) variants.add(car.getId());
        // Both trims of the model are offered, in backend order.
        assertEquals(Arrays.asList("sportage-lx", "sportage-gt"), variants);
    }

    /** The app started, then the car finder from the new-cars tab's lifestyle card. */
    private UserPrefsActivity openFinder() {
        Activity main = Screens.startApp(null);
        // The lifestyle card exists only once the new-cars tab has loaded.
        Screens.waitFor(() -> main.findViewById(R.id.cardLifeStyle) != null);
        main.findViewById(R.id.cardLifeStyle).performClick();
        // The card starts the finder through the application, so the intent is taken from there
        // and the activity is built from it by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UserPrefsActivity.class.getName(), intent.getComponent().getClassName());
        finder = Robolectric.buildActivity(UserPrefsActivity.class, intent).setup();
        return finder.get();
    }

    /** The results of a saved profile, the family lifestyle, a big trunk and all prices. */
    private FinalResultList familyCarsWithABigTrunk() {
        // A stored gender lets the wizard start at the lifestyle step.
        Utility.getInstance().setDataBykeyValue(app, "gender", "male");
        UserPrefsActivity prefs = openFinder();
        choose(prefs, 0);
        tap(list(prefs), 1);
        next(prefs);
        // The first next goes from features to budget. The second goes from budget to the results,
        // with all prices.
        next(prefs);
        FinalResultList results = (FinalResultList) Screens.follow(prefs);
        // Lets the results list bind before the tests read it.
        settle();
        return results;
    }

    /** Picks the lifestyle at index and waits for its cars and the features step. */
    private void choose(UserPrefsActivity prefs, int index) {
        // The step counter is read before the tap. The wait ends when it has advanced by one, a
        // sign that the lifestyle's cars have loaded.
        int step = UserPrefsActivity.StepPosition;
        tap(list(prefs), index);
        Screens.waitFor(() -> UserPrefsActivity.StepPosition == step + 1);
    }

    private static void next(Activity activity) {
        activity.findViewById(R.id.next).performClick();
        settle();
    }

    /** Runs the main looper, layout passes included. */
    private static void settle() {
        // Idles the main looper through 300 ms of virtual time, running everything posted within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.my_recycler);
    }

    /** The titles of the list's rows, each bound as the list binds it. */
    private static List<String> titles(Activity activity) {
        RecyclerView list = list(activity);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds every row into a fresh holder instead of reading attached views, so rows
            // outside the visible area are counted too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            titles.add(text(row.itemView, R.id.title));
        }
        return titles;
    }

    /** The ids of the cars that the results list holds, in its order. */
    private static List<String> shown() {
        List<String> ids = new ArrayList<>();
        // Each item is cast to CustomNewCarData, in the order the results list holds them.
        for (Object item : FinalResultList.Companion.getNewCarListWithAds()) ids.add(((CustomNewCarData) item).getId());
        return ids;
    }

    private static void tap(RecyclerView list, int index) {
        // Scrolls first so the row is attached, then settles so a layout pass runs before
        // findViewByPosition.
        list.scrollToPosition(index);
        settle();
        View row = list.getLayoutManager().findViewByPosition(index);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Settles again so the click's effects, such as a toast or a new count, are in place.
        settle();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
