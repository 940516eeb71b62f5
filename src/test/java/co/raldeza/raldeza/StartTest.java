/*
 * Checks which screen the app opens at start-up, depending on saved flags and launch extras, and
 * two menu actions of MainActivity. Each test starts BackendStub in setUp and stops it in
 * tearDown, so the fixed port is free for the next. Settings are written through Utility before
 * startApp, so the splash finds them. Screens.startApp returns the first screen after the splash,
 * and Screens.follow returns the one it opens next.
 */
package co.raldeza.raldeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import co.raldeza.raldeza.activity.certified.CertifiedCarsDetails;
import co.raldeza.raldeza.activity.login.LoginActivity;
import co.raldeza.raldeza.activity.main.MainActivity;
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails;
import co.raldeza.raldeza.activity.newCarsList.NewCarsListActivity;
import co.raldeza.raldeza.activity.showCases.ShowCasesActivity;
import co.raldeza.raldeza.tools.Utility;
import co.raldeza.stub.BackendStub;

import io.swagger.client.model.CustomNewCarData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendStub backend;
    private Application app;

    @Before
    public void setUp() {
        backend = Screens.backend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void firstRunShowsTheShowcasesThenTheIntroIsDone() {
        Activity screen = Screens.startApp(null);
        assertTrue(screen instanceof ShowCasesActivity);
        // The flag is already saved while the showcases are on screen, so any later start skips
        // them.
        assertEquals("true", Utility.getInstance().getDataByKey(app, "appIntro", ""));

        screen.findViewById(R.id.skipText).performClick();
        assertTrue(Screens.follow(screen) instanceof MainActivity);
    }

    @Test
    public void laterRunsOpenMainActivityWhichOpensWhatThePushNames() {
        Utility.getInstance().setDataBykeyValue(app, "appIntro", "true");

        // A push for a new car: MainActivity receives cid as cidPush and then opens that car's
        // details, serialised into customNewCarData.
        Activity main = Screens.startApp(new Intent().putExtra("cid", "camry-gl").putExtra("isNew", "true"));
        assertEquals("camry-gl", main.getIntent().getStringExtra("cidPush"));
        Activity details = Screens.follow(main);
        assertTrue(details instanceof NewCarsDetails);
        assertTrue(details.getIntent().getStringExtra("customNewCarData").contains("camry-gl"));

        // A certified car uses the key CID, in capitals, with isNew false, and lands on
        // CertifiedCarsDetails.
        main = Screens.startApp(new Intent().putExtra("CID", "cert-patrol-2020").putExtra("isNew", "false"));
        details = Screens.follow(main);
        assertTrue(details instanceof CertifiedCarsDetails);
        assertTrue(details.getIntent().getStringExtra("certified").contains("cert-patrol-2020"));

        // A make id alone (bID) opens that make's list, and every car Utility keeps must belong to
        // it.
        main = Screens.startApp(new Intent().putExtra("bID", "nissan"));
        assertEquals("nissan", main.getIntent().getStringExtra("bIDPush"));
        assertTrue(Screens.follow(main) instanceof NewCarsListActivity);
        for (CustomNewCarData car : Utility.getCustomNewCarDataList()) assertEquals("nissan", car.getMake().getId());
    }

    @Test
    public void theRequestsOfTheMenuAskASignedOutUserToLogIn() {
        Utility.getInstance().setDataBykeyValue(app, "appIntro", "true");
        Activity main = Screens.startApp(null);

        main.findViewById(R.id.RequestLyt).performClick();
        // This menu uses the platform AlertDialog, while the language switch below uses the
        // AppCompat one, and each cast must match.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.follow(main) instanceof LoginActivity);
    }

    @Test
    public void languageSwitchRestartsMainActivityInEnglishAndIsKept() {
        Utility.getInstance().setDataBykeyValue(app, "appIntro", "true");
        Activity main = Screens.startApp(null);
        // Without a saved AppLang the app starts in Arabic.
        assertTrue(Utility.getIsAr());

        main.findViewById(R.id.ChangeLangLyt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming saves En and starts a fresh MainActivity, which follow builds.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(Screens.follow(main) instanceof MainActivity);
        assertFalse(Utility.getIsAr());
        assertEquals("En", Utility.getInstance().getDataByKey(app, "AppLang", ""));
    }
}
