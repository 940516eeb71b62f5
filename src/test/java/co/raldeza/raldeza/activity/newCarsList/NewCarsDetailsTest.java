/*
 * Drives the new-car details screen under Robolectric through each way the app opens it: a push
 * routed by the splash and MainActivity, a link id, a tap in a make's list, a list or offers-tab
 * intent carrying the car as JSON, and a switch between trims. The static helpers start the app,
 * lay the decor view out at a fixed size so RecyclerViews create their rows, and send touch events
 * to a row's centre. Assertions read the static section lists and customNewCarData of
 * NewCarsDetails, which every details screen shares. Each test therefore reads them right after
 * the screen it opened has loaded.
 */
package co.raldeza.raldeza.activity.newCarsList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.Screens;
import co.raldeza.raldeza.activity.main.MainActivity;
import co.raldeza.raldeza.tools.Utility;

import io.swagger.client.model.NewCarsDetailsCustomModel;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;

/** A new car's details, opened as the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewCarsDetailsTest {

    /**
     * Built anew in start and stopped in stop, so each test gets its own backend instance.
     */
    private DetailsBackend backend;

    @Before
    public void start() {
        backend = new DetailsBackend();
        // Stored before any screen is created, because the screens read these keys as they start.
        Utility.getInstance().setDataBykeyValue(RuntimeEnvironment.getApplication(), "appIntro", "true");
        Utility.getInstance().setDataBykeyValue(RuntimeEnvironment.getApplication(), "AppLang", "En");
        // The static flag is kept apart from the stored "AppLang" key, so both are set to English.
        Utility.setIsAr(false);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The details screen of a car that a push names, through the splash and MainActivity. */
    static NewCarsDetails fromPush(String carId) {
        // The push names its car under "cid", with "isNew" as the string "true". startApp returns
        // the first screen past the splash, which must be MainActivity before follow takes the
        // next started screen as the details.
        Activity main = Screens.startApp(new Intent().putExtra("cid", carId).putExtra("isNew", "true"));
        assertTrue(main instanceof MainActivity);
        return (NewCarsDetails) Screens.follow(main);
    }

    /** Lays the screen out, so that lists hold their rows. */
    static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // EXACTLY specs force a 1080 by 6000 pixel window. The tall height lets a RecyclerView lay
        // out all its rows at once, so findViewByPosition and getChildAt also find rows beyond the
        // first screenful.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** Taps a row of a list, as a finger would. */
    static void tap(RecyclerView list, int position) {
        // This is null, and the next line throws, unless layout has run and the row is attached.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same point make a tap that the list handles as
        // a click. For a row at left 0 and top 200, 1080 wide and 300 high, the point is (540,
        // 350).
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The list of Kia's new cars, as the search shows it. */
    static NewCarsListActivity kiaCars() {
        MainActivity main = (MainActivity) Screens.startApp(null);
        java.util.HashMap<String, String> kia = new java.util.HashMap<>();
        kia.put("Make", "kia");
        // Calling the presenter directly asks for all new cars of make "kia". The presenter then
        // starts the list screen, and follow picks that screen up.
        main.mainCarsPresenter.GetAllNewCars(kia);
        NewCarsListActivity list = (NewCarsListActivity) Screens.follow(main);
        layout(list);
        return list;
    }

    /** The row of the Sportage (two trims) in that list. */
    static View sportageRow(NewCarsListActivity list) {
        RecyclerView rows = list.findViewById(R.id.recycle);
        // Only rows attached by layout are children, so the search covers what fits in the
        // 6000-pixel height.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.makeTxt);
            // Returns the row's R.id.cars view, which takes the click, rather than the whole row.
            if (title != null && title.getText().toString().contains("Sportage")) return rows.getChildAt(i).findViewById(R.id.cars);
        }
        throw new AssertionError("no Sportage row");
    }

    static String value(List<NewCarsDetailsCustomModel> rows, String title) {
        // Matches on the English title and returns the first car's value. A null result means no
        // row has that title, and the tests use this to show that a filtered row is gone.
        for (NewCarsDetailsCustomModel row : rows) if (title.equals(row.getTitle().get("En"))) return row.getValueCar1();
        return null;
    }

    /** As a list opens a car: the car as JSON under "customNewCarData". */
    static Intent fromList(String carId) {
        // The car is serialized with Gson, the form the screen parses back from this extra; "from"
        // and "origin" both say "list".
        return new Intent(RuntimeEnvironment.getApplication(), NewCarsDetails.class)
                .putExtra("customNewCarData", new Gson().toJson(CarMediaTest.car(carId)))
                .putExtra("from", "list").putExtra("origin", "list");
    }

    @Test
    public void aPushedCarShowsItsPriceImagesSectionsAndOffers() {
        // The push path loads the car from the backend, not from an intent extra.
        NewCarsDetails details = fromPush("camry-gl");
        assertEquals("Toyota Camry GL", details.titleTxt.getText().toString());
        assertTrue(details.price.getText().toString(), details.price.getText().toString().contains("7,900"));
        assertEquals(5, details.adapterImageSlider.getCount());
        // The ten headings come in a fixed order. The double space in one heading is part of the
        // expected text.
        assertEquals(Arrays.asList("Quick Main Facts", "Interior Details", "Exterior Details", "Engine Details",
                "Fuel Efficiency Details", "Parking Assist Features", "Infotainment Features", "Convenience  Features",
                "Safety Features", "Dimensions"), NewCarsDetails.listEn);
        assertEquals("Toyota", value(NewCarsDetails.listMainFact, "Brand"));
        assertEquals("203", value(NewCarsDetails.listEngine, "Horse Power"));
        assertEquals("4885", value(NewCarsDetails.listDimensions, "Overall Length"));

        // The car's own offers and finance providers arrive after the details.
        Screens.waitFor(() -> details.offerDetails.getVisibility() == View.VISIBLE);
        // While offerDetails shows, the own-offer area stays hidden.
        assertEquals(View.GONE, details.own_offer.getVisibility());
        assertEquals("Includes floor mats", details.specific.getText().toString());
        assertEquals(2, details.recycleOffersCars.getAdapter().getItemCount());
        assertEquals(2, details.recycleFinance.getAdapter().getItemCount());

        // The offer row exists for findViewByPosition only after this layout pass.
        layout(details);
        details.recycleOffersCars.getLayoutManager().findViewByPosition(0).performClick();
        // The click opens a dialog rather than a new screen, so the latest dialog holds the
        // offer's name.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Cash discount", ((TextView) offer.findViewById(R.id.txtNm)).getText().toString());

        details.sharelyn.performClick();
        // Sharing starts a chooser. The real share intent sits inside it under EXTRA_INTENT, and
        // its text carries the car id as a carid parameter.
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("carid=camry-gl"));
    }

    @Test
    public void aLinkedCarShowsOnlyTheSectionsItHasDataFor() {
        // The splash forwards a link's car id to MainActivity under "id".
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", "picanto-lx");
        // setup runs create, start and resume, so the link path reaches the details without any
        // push extra.
        NewCarsDetails details = (NewCarsDetails) Screens.follow(Robolectric.buildActivity(MainActivity.class, link).setup().get());
        assertEquals("Kia Picanto LX", details.titleTxt.getText().toString());
        // Its parking aids are all "Not Available" or false: the filters drop them, and the section.
        assertFalse(NewCarsDetails.listEn.contains("Parking Assist Features"));
        // The Arabic heading list is filtered along with the English one.
        assertFalse(NewCarsDetails.listAr.contains("أنظمة المساعدة على الاصطفاف"));
        // Nine sections remain: the ten of a full car minus the dropped parking section.
        assertEquals(9, details.recycle.getAdapter().getItemCount());
        // A false feature is dropped from its section; a true one stays.
        assertEquals(null, value(NewCarsDetails.listIntertainment, "DVD Entertainment System"));
        assertEquals("true", value(NewCarsDetails.listIntertainment, "Bluetooth"));
        // No 360 views: their entries are greyed and do nothing.
        assertEquals(View.GONE, details.players.getVisibility());
        // The entry is disabled rather than hidden, so its enabled state is what gets checked.
        assertFalse(details.exteriorlyn.isEnabled());
        assertEquals(View.GONE, details.lytVideoPlay.getVisibility());
    }

    @Test
    public void anotherTrimOfTheModelShowsItsOwnData() {
        NewCarsListActivity list = kiaCars();
        sportageRow(list).performClick();
        NewCarsDetails details = (NewCarsDetails) Screens.follow(list);
        assertEquals(View.VISIBLE, details.carVariant.getVisibility());
        assertEquals(2, details.carVariantRecycle.getAdapter().getItemCount());

        String shown = details.titleTxt.getText().toString();
        layout(details);
        // Either trim may be shown first, so the other trim is the index whose id differs from the
        // shared customNewCarData. With the shown car at index 0, this picks 1.
        int other = details.carVariantList.get(0).getId().equals(NewCarsDetails.customNewCarData.getId()) ? 1 : 0;
        String otherId = details.carVariantList.get(other).getId();
        tap(details.carVariantRecycle, other);
        // The switch reloads the car, so the test waits until the shared static car takes the
        // tapped id.
        Screens.waitFor(() -> NewCarsDetails.customNewCarData.getId().equals(otherId));
        assertFalse(shown.equals(details.titleTxt.getText().toString()));
        assertTrue(details.titleTxt.getText().toString().startsWith("Kia Sportage"));
        // The expected Trim value is chosen by the tapped id, so the check holds whichever trim
        // was shown first.
        assertEquals(otherId.equals("sportage-gt") ? "GT-Line" : "LX", value(NewCarsDetails.listMainFact, "Trim"));
    }

    @Test
    public void theShowroomsOfTheCarsDealerOpenFromTheMenu() {
        NewCarsDetails details = fromPush("camry-gl");
        // clickMenuItem calls the screen's options handler as if the user had picked the item.
        shadowOf(details).clickMenuItem(R.id.locations);
        Intent toMap = shadowOf(details).getNextStartedActivity();
        assertEquals(ShowRoomLocationsActivity.class.getName(), toMap.getComponent().getClassName());
        // The user lets the app use the location, and the device knows where it is.
        Application app = RuntimeEnvironment.getApplication();
        // The permissions and the last known GPS fix are in place before the map screen is built,
        // so the location is there when the map screen asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(29.37);
        here.setLongitude(47.98);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ShowRoomLocationsActivity map = Robolectric.buildActivity(ShowRoomLocationsActivity.class, toMap).setup().get();
        // The location arrives asynchronously, and the marker and camera checks below depend on
        // it.
        Screens.waitFor(() -> map.getLastLocation() != null);
        // The showrooms of the car's dealer for the car's make, then the user's own pin; the camera goes there.
        assertEquals(Arrays.asList("Shuwaikh", "Ahmadi"), Arrays.asList(map.dealerMakes.get(0).getShowroom().get(0).getName(),
                map.dealerMakes.get(0).getShowroom().get(1).getName()));
        ViewGroup shown = (ViewGroup) map.getMapFragment().getView();
        // Markers are told apart by drawable: the two showrooms come first and the user's pin
        // comes last.
        assertEquals(Arrays.asList(R.drawable.ppin, R.drawable.ppin, R.drawable.bpin), Screens.markerIcons(shown));
        assertEquals(new LatLng(29.37, 47.98), map.getMMap().getCameraPosition().target);
        // The zoom must equal 6 exactly, with zero tolerance.
        assertEquals(6f, map.getMMap().getCameraPosition().zoom, 0f);
        // A showroom's marker opens its address in a map app.
        shown.getChildAt(1).performClick();
        Intent geo = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        assertEquals("geo:29.0769,48.0838?q=29.0769,48.0838(Ahmadi)", geo.getDataString());
    }

    @Test
    public void aDetailsScreenShownAgainAfterAnotherCarsSharesItsOwnCar() {
        // The app is started first, so the details screen built straight from an intent finds the
        // app state it needs.
        Screens.startApp(null);
        ActivityController<NewCarsDetails> first = Robolectric.buildActivity(NewCarsDetails.class, fromList("camry-gl")).setup();
        // Pausing and stopping puts the first screen in the background, as when another screen
        // covers it.
        first.pause().stop();
        // Another car's details, opened over it, then closed.
        Robolectric.buildActivity(NewCarsDetails.class, fromList("picanto-lx")).setup().pause().stop().destroy();
        first.restart().resume();
        first.get().sharelyn.performClick();
        Intent share = shadowOf(first.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // After it returns, the first screen must share its own car, not the one last opened over
        // it.
        assertTrue(text, text.contains("carid=camry-gl"));
    }

    @Test
    public void anOfferOfTheCarShowsItsDescriptionForAWhile() {
        Screens.startApp(null);
        // As the offers tab opens a car: isOffer "true".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCarsDetails.class)
                .putExtra("customNewCarData", new Gson().toJson(CarMediaTest.car("camry-gl")))
                .putExtra("isOffer", "true").putExtra("from", "list").putExtra("origin", "offer");
        // With isOffer "true", the screen fills recycleOffers, here with two offers.
        NewCarsDetails details = Robolectric.buildActivity(NewCarsDetails.class, intent).setup().get();
        assertEquals(2, details.recycleOffers.getAdapter().getItemCount());
        layout(details);
        tap(details.recycleOffers, 0);
        assertEquals(View.VISIBLE, details.topDetails.getVisibility());
        assertEquals("300 KD cash discount", details.offerTxt.getText().toString());
        // Advancing the main looper by three seconds runs the delayed hide, so the description
        // panel is gone afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, details.topDetails.getVisibility());
    }
}
