/*
 * Robolectric tests of browsing new cars: the makes tab and its adverts, each make's car list, the
 * filter card, the advanced search, favourites, price alerts and saved searches, run against the
 * BackendStub. setUp marks the intro as seen and the language as English, so Screens.startApp
 * lands on MainActivity and texts such as prices can be compared in English. Sign-in is written
 * straight to preferences as user "user-1" by signIn, and backend state is read through MobileApi
 * calls wrapped by answer, as history() does for saved searches. Rows are reached through row and
 * tapRow, which scroll, tap and idle the main looper through settle, and results are read from
 * static lists that the screens expose.
 */
package co.raldeza.raldeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.raldeza.raldeza.activity.hisotiriqueSearch.HistoriqueSearchListActivity;
import co.raldeza.raldeza.activity.login.LoginActivity;
import co.raldeza.raldeza.activity.main.MainActivity;
import co.raldeza.raldeza.activity.newCars.NewCarsActivity;
import co.raldeza.raldeza.activity.newCars.NewCarsDistListActivity;
import co.raldeza.raldeza.activity.newCarsList.FavoriteListActivity;
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails;
import co.raldeza.raldeza.activity.newCarsList.NewCarsListActivity;
import co.raldeza.raldeza.activity.newCarsList.newCarsFragment;
import co.raldeza.raldeza.tools.Utility;
import co.raldeza.stub.BackendStub;

import com.android.volley.Response;
import com.google.gson.Gson;

import io.swagger.client.api.MobileApi;
import io.swagger.client.model.AdvertismentData;
import io.swagger.client.model.CarMakeJsonData;
import io.swagger.client.model.CustomNewCarData;
import io.swagger.client.model.NotificationMessageData;
import io.swagger.client.model.UserSearchHistoryData;
import io.swagger.client.model.UsersData;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The new-cars jobs, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewCarsTest {
    /**
     * Created in each setUp and stopped in tearDown.
     */
    private BackendStub backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Screens.backend();
        app = RuntimeEnvironment.getApplication();
        // Skips the intro, so starting the app lands on MainActivity.
        Utility.getInstance().setDataBykeyValue(app, "appIntro", "true");
        // Fixes the app to English, so labels such as "Starting from 7,900 KD" compare as written.
        Utility.getInstance().setDataBykeyValue(app, "AppLang", "En");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theTabShowsTheMakesAndAMakeGivesItsCarsOrTheEmptyState() {
        // With a user saved, each search is sent with user-1 and stored in that user's history,
        // which history() then reads.
        signIn();
        MainActivity main = (MainActivity) Screens.startApp(null);
        // The four makes, and the tab's advert after the first three of them.
        List<Object> rows = newCarsFragment.Companion.getDist_brandsWithAds();
        // Five rows: the four makes plus one advert.
        assertEquals(5, rows.size());
        // The advert is the fourth row, index 3, right after the first three makes.
        assertEquals("adv-kia", ((AdvertismentData) rows.get(3)).getId());
        assertEquals("Kia", text(row(newCarsFragment.recyclerView_, 3), R.id.BrandAdsName));

        NewCarsListActivity list = listOfMake(main, "toyota");
        // One row a model, the model of higher order first: the two Camrys under the cheaper one,
        // then the Land Cruiser.
        List<CustomNewCarData> shown = NewCarsListActivity.Companion.getNewCarListFilter();
        assertEquals(2, shown.size());
        assertEquals("camry-gl", shown.get(0).getId());
        assertEquals("landcruiser-gxr", shown.get(1).getId());
        View row = row(list.recyclerView, 0);
        assertEquals("Toyota Camry", text(row, R.id.makeTxt));
        // The price of the cheaper Camry, shown with a thousands separator and the currency after
        // it.
        assertEquals("Starting from 7,900 KD", text(row, R.id.startingPrice));
        // All prices: the make alone was sent.
        assertEquals(map("Make", "toyota"), history().get(0).getParameters());

        // No car of this make exists, so the tap shows the "no cars match" dialog instead of a
        // list.
        tapRow(newCarsFragment.recyclerView_, indexOfMake("lexus"));
        Dialog empty = emptyState();
        empty.findViewById(R.id.bt_close).performClick();
        assertFalse(empty.isShowing());
    }

    @Test
    public void theSearchButtonShowsTheTabsFilterCardWhichSearchesAPriceRange() {
        signIn();
        MainActivity main = (MainActivity) Screens.startApp(null);
        View card = main.findViewById(R.id.filterLyt);
        // The filter card stays hidden until the search button is tapped.
        assertEquals(View.GONE, card.getVisibility());
        main.findViewById(R.id.searchCars).performClick();
        assertEquals(View.VISIBLE, card.getVisibility());

        // One tap on plus sets the range to 1000 to 5000, as the parameters sent show.
        main.findViewById(R.id.floatingActionPlus).performClick();
        main.findViewById(R.id.searchButton).performClick();
        Screens.follow(main);
        List<CustomNewCarData> shown = NewCarsListActivity.Companion.getNewCarListFilter();
        assertEquals(2, shown.size());
        // No make was chosen, so only the price range is sent, and both Toyotas in that range are
        // shown.
        assertEquals(map("StartPrice", "1000", "EndPrice", "5000"), history().get(0).getParameters());
    }

    @Test
    public void theMakesScreenSearchesAMakeInThePriceRangeChosen() {
        signIn();
        MainActivity main = (MainActivity) Screens.startApp(null);
        main.findViewById(R.id.new_cars).performClick();
        NewCarsDistListActivity makes = (NewCarsDistListActivity) Screens.follow(main);
        // As in the tab, one tap on plus sets the range to 1000 to 5000, which is sent with the
        // make tapped next.
        makes.floatingActionPlus.performClick();
        tapRow(makes.recyclerView, indexOf(makes.getDist_brands(), "nissan"));
        Screens.follow(makes);
        List<CustomNewCarData> shown = NewCarsListActivity.Companion.getNewCarListFilter();
        assertEquals(1, shown.size());
        assertEquals("sunny-sv", shown.get(0).getId());
        assertEquals(map("Make", "nissan", "StartPrice", "1000", "EndPrice", "5000"), history().get(0).getParameters());
    }

    @Test
    public void aCarOfTheListOpensItsDetails() {
        // No user is saved here; browsing a make's list does not need one.
        NewCarsListActivity list = listOfMake((MainActivity) Screens.startApp(null), "toyota");
        // Row 1 is the second model shown, the Land Cruiser.
        row(list.recyclerView, 1).findViewById(R.id.cars).performClick();
        Intent details = next();
        assertEquals(NewCarsDetails.class.getName(), details.getComponent().getClassName());
        // The car travels to the details screen as JSON in the "customNewCarData" extra, with
        // "from" telling which screen opened it.
        CustomNewCarData car = new Gson().fromJson(details.getStringExtra("customNewCarData"), CustomNewCarData.class);
        assertEquals("landcruiser-gxr", car.getId());
        assertEquals("list", details.getStringExtra("from"));
    }

    @Test
    public void theAdvancedSearchSendsMakeModelAndPriceRangeAndKeepsTheSearch() {
        signIn();
        MainActivity main = (MainActivity) Screens.startApp(null);
        main.findViewById(R.id.newCarsLyt).performClick();
        NewCarsActivity search = (NewCarsActivity) Screens.follow(main);
        tapRow(search.recycleMake, indexOf(search.carMakes, "toyota"));
        // The models list gets its adapter only after a make is chosen, so tapping a model waits
        // for it.
        Screens.waitFor(() -> search.recycleModel.getAdapter() != null);
        tapRow(search.recycleModel, 0);
        // Once a model is chosen, the body types list is hidden.
        assertEquals(View.GONE, search.recycleBodyType.getVisibility());
        search.floatingActionPlus.performClick();
        // Two taps on plus move the range to 5,000 to 10,000.
        search.floatingActionPlus.performClick();
        assertEquals("KD 5,000 - KD 10,000", search.interval.getText().toString());

        search.search.performClick();
        Screens.follow(search);
        List<CustomNewCarData> shown = NewCarsListActivity.Companion.getNewCarListFilter();
        assertEquals(1, shown.size());
        assertEquals("camry", shown.get(0).getModel().getId());
        // The list shows one row for the Camry while the grouped map keeps both Camry cars under
        // its model id.
        assertEquals(2, NewCarsListActivity.Companion.getListGrouppedMapped().get("camry").size());
        // Make and model are sent as lists that each end in a comma: with one make chosen,
        // "toyota" goes as "toyota,".
        assertEquals(map("Make", "toyota,", "Model", "camry,", "StartPrice", "5000", "EndPrice", "10000"),
                history().get(0).getParameters());
    }

    @Test
    public void aTypedBudgetSearchesTheRangeOfItsLeadingDigitWithTheBody() {
        signIn();
        MainActivity main = (MainActivity) Screens.startApp(null);
        main.findViewById(R.id.newCarsLyt).performClick();
        NewCarsActivity search = (NewCarsActivity) Screens.follow(main);
        tapRow(search.recycleMake, indexOf(search.carMakes, "kia"));
        Screens.waitFor(() -> search.recycleBodyType.getAdapter() != null);
        tapRow(search.recycleBodyType, indexOf(search.carBodyTypeData, "suv"));
        // A typed budget gives the range of its leading digit at its own place: 8500 starts with 8
        // in the thousands, so the search runs from 8000 to 8999.
        search.addBudget.setText("8500");

        search.search.performClick();
        Screens.follow(search);
        List<CustomNewCarData> shown = NewCarsListActivity.Companion.getNewCarListFilter();
        assertEquals(1, shown.size());
        assertEquals("sportage-gt", shown.get(0).getId());
        assertEquals(map("Make", "kia,", "ModelBody", "suv,", "StartPrice", "8000", "EndPrice", "8999"),
                history().get(0).getParameters());
    }

    @Test
    public void favouritesAreAddedShownKeptAtTheNextStartAndRemoved() {
        MainActivity main = (MainActivity) Screens.startApp(null);
        NewCarsListActivity list = listOfMake(main, "toyota");
        // A long press opens the car's action sheet, which holds the favourite and price alert
        // entries.
        row(list.recyclerView, 1).findViewById(R.id.cars).performLongClick();
        sheet().findViewById(R.id.favorite_lyn).performClick();
        // Favourites are saved in preferences under "favoriteList" as JSON holding the car ids.
        assertTrue(Utility.getInstance().getDataByKey(app, "favoriteList", "").contains("landcruiser-gxr"));

        // The next start reads them back at the splash.
        Utility.setFavoriteList(null);
        main = (MainActivity) Screens.startApp(null);
        assertEquals("landcruiser-gxr", Utility.favoriteList.get(0).getId());
        main.findViewById(R.id.FavoriteLyt).performClick();
        Screens.follow(main);
        settle();
        assertEquals(1, FavoriteListActivity.recyclerView.getAdapter().getItemCount());
        assertEquals("Toyota Land Cruiser GXR", text(row(FavoriteListActivity.recyclerView, 0), R.id.makeTxt));

        // The same favourite entry of the sheet removes a car already kept; the list empties and
        // the preference becomes "[]".
        row(FavoriteListActivity.recyclerView, 0).performLongClick();
        sheet().findViewById(R.id.favorite_lyn).performClick();
        settle();
        assertEquals(0, FavoriteListActivity.recyclerView.getAdapter().getItemCount());
        assertEquals("[]", Utility.getInstance().getDataByKey(app, "favoriteList", ""));
    }

    @Test
    public void aPriceAlertReachesTheBackendForASignedInUserOnly() {
        NewCarsListActivity list = listOfMake((MainActivity) Screens.startApp(null), "toyota");
        row(list.recyclerView, 1).findViewById(R.id.cars).performLongClick();
        // Without a user, the alert asks to log in, and its positive button starts LoginActivity.
        sheet().findViewById(R.id.imageView2).performClick();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // Saves the user while the same list stays open, so the second try sends the alert.
        signIn();
        row(list.recyclerView, 1).findViewById(R.id.cars).performLongClick();
        sheet().findViewById(R.id.imageView2).performClick();
        // Polls user-1's notifications through MobileApi until one mentions the Land Cruiser; each
        // poll makes a fresh call.
        Screens.waitFor(() -> new Gson().toJson(NewCarsTest.<List<NotificationMessageData>>answer(
                l -> new MobileApi().notifcationGetALLNotifByUserID("user-1", l, e -> {}))).contains("Land Cruiser"));
    }

    @Test
    public void searchHistoryRunsASearchAgainAndDeletesOneOrAsksToLogIn() {
        MainActivity main = (MainActivity) Screens.startApp(null);
        main.findViewById(R.id.SearchHistoryLyt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        signIn();
        // Runs a kia search straight through MobileApi with user-1, which stores a saved search on
        // the backend without using the screens.
        NewCarsTest.<List<CustomNewCarData>>answer(l -> new MobileApi().carGetAllNewCars(map("Make", "kia"), "user-1", 0, 10, "", "", l, e -> {}));
        main.findViewById(R.id.SearchHistoryLyt).performClick();
        HistoriqueSearchListActivity screen = (HistoriqueSearchListActivity) Screens.follow(main);
        View saved = row(HistoriqueSearchListActivity.recyclerView, 0);
        // The saved search holds the make id "kia"; the screen shows its name "Kia" from the makes
        // the app keeps.
        assertEquals("Kia", text(saved, R.id.brand_value));

        saved.findViewById(R.id.lyn).performClick();
        Screens.follow(screen);
        // Running the saved search again lists the two kia cars.
        assertEquals(2, NewCarsListActivity.Companion.getNewCarListFilter().size());

        // The id is read before deleting, because the row and its data leave the list afterwards.
        String id = HistoriqueSearchListActivity.userSearchHistoryData.get(0).getId();
        saved.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmation shows for 3 s, then the search leaves the list.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Utility.TransparentProgressDialogDone);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(history().stream().noneMatch(h -> h.getId().equals(id)));
        assertEquals(0, HistoriqueSearchListActivity.recyclerView.getAdapter().getItemCount());

        // With no makes kept (the splash could not load them), a saved search shows without its make.
        Utility.getInstance().setDataBykeyValue(app, "carMakes", "");
        NewCarsTest.<List<CustomNewCarData>>answer(l -> new MobileApi().carGetAllNewCars(map("Make", "kia"), "user-1", 0, 10, "", "", l, e -> {}));
        main.findViewById(R.id.SearchHistoryLyt).performClick();
        Screens.follow(main);
        // With no makes kept, the saved search's make name is hidden.
        assertEquals(View.GONE, row(HistoriqueSearchListActivity.recyclerView, 0).findViewById(R.id.brand_value).getVisibility());
    }

    private void signIn() {
        // A saved user with just an id and first name, written to preferences as JSON under
        // "save_user"; no backend call is made.
        UsersData user = new UsersData();
        user.setId("user-1");
        user.setFirstName("Sara");
        Utility.getInstance().setDataBykeyValue(app, "save_user", new Gson().toJson(user));
    }

    /** The signed-in user's saved searches on the backend, newest first. */
    private static List<UserSearchHistoryData> history() {
        // Reads up to 100 entries from page 0, filtered by UserID; errors are dropped, so only a
        // successful answer ends the wait.
        return answer(l -> new MobileApi().userSearchHistoryGetUserSearchHistory(map("UserID", "user-1"), 0, 100, "", "", l, e -> {}));
    }

    /** What the backend answers to one MobileApi call. */
    @SuppressWarnings("unchecked")
    private static <T> T answer(Consumer<Response.Listener<T>> call) {
        // A one-element array lets the listener lambda store the answer; a success answer of null
        // would never end the wait.
        Object[] answer = {null};
        call.accept(data -> answer[0] = data);
        Screens.waitFor(() -> answer[0] != null);
        // The cast is unchecked: T is whatever type the caller's listener declares.
        return (T) answer[0];
    }

    private static HashMap<String, String> map(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        // Reads the arguments as key and value pairs: map("Make", "kia") gives {Make=kia}; an odd
        // count throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** Taps the make in the new-cars tab and follows to the list of its cars. */
    private static NewCarsListActivity listOfMake(MainActivity main, String make) {
        tapRow(newCarsFragment.recyclerView_, indexOfMake(make));
        NewCarsListActivity list = (NewCarsListActivity) Screens.follow(main);
        // Lets the list screen load and lay out its cars before the caller reads them.
        settle();
        return list;
    }

    private static int indexOfMake(String id) {
        List<Object> rows = newCarsFragment.Companion.getDist_brandsWithAds();
        for (int i = 0; i < rows.size(); i++)
            if (rows.get(i) instanceof CarMakeJsonData && id.equals(((CarMakeJsonData) rows.get(i)).getId())) return i;
        throw new AssertionError("no make " + id);
    }

    private static int indexOf(List<?> items, String id) {
        for (int i = 0; i < items.size(); i++)
            if (new Gson().toJsonTree(items.get(i)).getAsJsonObject().get("id").getAsString().equals(id)) return i;
        throw new AssertionError("no " + id);
    }

    private Intent next() {
        // Waits until a start is recorded, then takes it off the list, so the next call sees the
        // start after it.
        Screens.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The car's action sheet, once shown. */
    private static Dialog sheet() {
        // Waits for a showing dialog that holds the favourite entry, which tells the action sheet
        // apart from other dialogs.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.favorite_lyn) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the "no cars match" dialog. */
    private static Dialog emptyState() {
        // The close button is what marks the dialog as the "no cars match" one.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_close) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and laying out need the main looper to run; findViewHolderForAdapterPosition
        // returns null for a row not yet laid out, which would end in a NullPointerException here.
        settle();
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        // The row's left and top are relative to the RecyclerView, so x and y are the row's centre
        // in the list's own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // The tap goes to the list as a touch down and a touch up 50 ms apart, so handlers
        // listening to the list's touches see it, which performClick on the row would not reach.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static void settle() {
        // Advances the main looper's clock by 500 ms, running posted tasks and delayed ones due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
