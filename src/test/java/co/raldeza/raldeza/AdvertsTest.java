package co.raldeza.raldeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import co.raldeza.raldeza.activity.certified.CertifiedCarsListActivity;
import co.raldeza.raldeza.activity.certified.certifiedFragment;
import co.raldeza.raldeza.activity.deal.AppSteps;
import co.raldeza.raldeza.activity.main.ActivityDisplayImage;
import co.raldeza.raldeza.activity.main.MainActivity;
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails;
import co.raldeza.raldeza.activity.newCarsList.NewCarsListActivity;
import co.raldeza.raldeza.activity.newCarsList.newCarsFragment;
import co.raldeza.raldeza.tools.FragmentBottomSheetContactDealerAds;
import co.raldeza.raldeza.tools.SessionsAdv;
import co.raldeza.raldeza.tools.ToolsAdv;
import co.raldeza.raldeza.tools.Utility;
import co.raldeza.stub.BackendStub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.swagger.client.model.AdvertismentData;
import io.swagger.client.model.CustomNewCarData;
import io.swagger.client.model.LightDealerData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The adverts: the session that the application keeps as the app comes and goes, an advert shown
 * once a session where a screen places it, and an advert's action.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertsTest {
    private final application app = (application) RuntimeEnvironment.getApplication();
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = Screens.backend();
        Utility.getInstance().setDataBykeyValue(app, "AppLang", "En");
        Utility.getInstance().setDataBykeyValue(app, "appIntro", "true");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private SessionsAdv stored() {
        return new Gson().fromJson(Utility.getInstance().getDataByKey(app, "Sessions", ""), SessionsAdv.class);
    }

    private void startedMinutesAgo(String uid, int minutes) {
        SessionsAdv session = new SessionsAdv();
        session.setUid(uid);
        session.setDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes))));
        Utility.getInstance().setDataBykeyValue(app, "Sessions", new Gson().toJson(session));
    }

    @Test
    public void theSessionIsKeptThirtyMinutesThenRenewed() throws Exception {
        app.onAppForegrounded();
        String first = stored().getUid();
        assertNotNull(first);
        assertEquals(first, Utility.getSessionsAdv().getUid());

        startedMinutesAgo(first, 30);
        app.onAppBackgrounded();
        assertEquals(first, stored().getUid());
        assertEquals(first, Utility.getSessionsAdv().getUid());

        startedMinutesAgo(first, 31);
        app.onAppForegrounded();
        SessionsAdv renewed = stored();
        assertNotEquals(first, renewed.getUid());
        assertEquals(renewed.getUid(), Utility.getSessionsAdv().getUid());
        Date started = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(renewed.getDate());
        assertTrue(System.currentTimeMillis() - started.getTime() < TimeUnit.MINUTES.toMillis(1));
    }

    /**
     * The splash loads the adverts; MainActivity and the certified tab each show theirs once a
     * session, and the one of MainActivity opens its car when tapped.
     */
    @Test
    public void eachPlacementShowsItsAdvertOnceASessionAndATapOpensItsCar() {
        MainActivity main = (MainActivity) Screens.startApp(null);
        Dialog home = latestAdvert();
        assertTrue(home.isShowing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.customVideoPlayer).getVisibility());
        home.findViewById(R.id.imageCancel).performClick();

        tab(main, 1);
        Dialog certified = latestAdvert();
        assertNotSame(home, certified);
        assertTrue(certified.isShowing());
        certified.findViewById(R.id.imageCancel).performClick();

        tab(main, 0);
        tab(main, 1);
        Screens.startApp(null);
        assertSame(certified, latestAdvert());

        startedMinutesAgo(stored().getUid(), 31);
        app.onAppForegrounded();
        Screens.startApp(null);
        Dialog again = latestAdvert();
        assertNotSame(certified, again);

        again.findViewById(R.id.imgView).performClick();
        Screens.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent car = shadowOf(app).getNextStartedActivity();
        assertEquals(NewCarsDetails.class.getName(), car.getComponent().getClassName());
        assertEquals("camry-gl", new Gson().fromJson(car.getStringExtra("customNewCarData"), JsonObject.class).get("id").getAsString());
        assertEquals("adv", car.getStringExtra("origin"));
    }

    /** The new-cars tab's advert, the first thing tapped in a new process, opens its make's cars. */
    @Test
    public void theNewCarsTabsAdvertOpensItsMakeOnTheFirstTap() {
        // A new process: no screen has prepared its advert yet.
        ToolsAdv.progress = null;
        MainActivity main = (MainActivity) Screens.startApp(null);

        AppSteps.Companion.row(newCarsFragment.recyclerView_, 3).findViewById(R.id.interAds).performClick();
        assertTrue(Screens.follow(main) instanceof NewCarsListActivity);
        List<CustomNewCarData> cars = NewCarsListActivity.Companion.getNewCarListFilter();
        assertFalse(cars.isEmpty());
        for (CustomNewCarData car : cars) assertEquals("kia", car.getMake().getId());
    }

    /** An advert whose action is an image, among the certified results, opens it full screen. */
    @Test
    public void anImageAdvertOpensTheImageFullScreen() {
        MainActivity main = (MainActivity) Screens.startApp(null);
        main.findViewById(R.id.certifiedSearchLyt).performClick();
        AppSteps.Companion.settle();
        ((certifiedFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).search.performClick();
        CertifiedCarsListActivity results = (CertifiedCarsListActivity) Screens.follow(main);

        AppSteps.Companion.row(results.recyclerView, 3).findViewById(R.id.interAds).performClick();
        Activity image = Screens.follow(results);
        assertTrue(image instanceof ActivityDisplayImage);
        assertEquals("adv-landcruiser.png", image.getIntent().getStringExtra("imageUrl"));
    }

    /** A dealer's advert in a list opens the form that asks the dealer to call back. */
    @Test
    public void aDealerAdvertSendsACallBackRequest() {
        MainActivity main = (MainActivity) Screens.startApp(null);
        AdvertismentData advert = new AdvertismentData();
        advert.setId("adv-lead");
        advert.setActionType("LeadForm");
        advert.setAction("toyota");
        advert.setAdvOption("IMAGE");
        advert.setAdvImage("adv-camry.png");
        LightDealerData dealer = new LightDealerData();
        dealer.setId("dealer-toyota");
        dealer.setImage("dealer-toyota.png");
        advert.setDealer(dealer);

        ToolsAdv.Companion.loadActions(advert, main);
        Screens.waitFor(() -> !main.getSupportFragmentManager().getFragments().isEmpty()
                && main.getSupportFragmentManager().getFragments().get(main.getSupportFragmentManager().getFragments().size() - 1) instanceof FragmentBottomSheetContactDealerAds);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.firstName)).setText("Sara");
        ((EditText) form.findViewById(R.id.phoneNumber)).setText("91234567");
        form.findViewById(R.id.send_Request).performClick();
        assertEquals("Please enter your first and last name", ((EditText) form.findViewById(R.id.firstName)).getError().toString());

        ((EditText) form.findViewById(R.id.firstName)).setText("Sara Ahmad");
        ((EditText) form.findViewById(R.id.editTextmMssage)).setText("Any offers this month?");
        form.findViewById(R.id.send_Request).performClick();
        Screens.waitFor(() -> !backend.created("userRequests").isEmpty());
        List<JsonObject> sent = backend.created("userRequests");
        JsonObject request = sent.get(sent.size() - 1);
        assertEquals("AdvCallMeBack", request.get("neededAction").getAsString());
        assertEquals("dealer-toyota", request.get("dealerID").getAsString());
        assertEquals("Sara Ahmad", request.get("requesterName").getAsString());
        assertEquals("91234567", request.get("requesterPhone").getAsString());
        assertEquals("adv-lead", request.getAsJsonObject("extraParams").get("advId").getAsString());
        assertEquals("toyota", request.getAsJsonObject("extraParams").get("leadBrandId").getAsString());
        assertEquals("Any offers this month?", request.getAsJsonObject("notes").get("En").getAsString());
    }

    /** The advert dialog shown last. */
    private static Dialog latestAdvert() {
        Dialog latest = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.findViewById(R.id.customVideoPlayer) != null) latest = dialog;
        return latest;
    }

    private static void tab(MainActivity main, int position) {
        main.bottomTabs.getTabAt(position).select();
        AppSteps.Companion.settle();
    }

}
