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

import co.raldeza.raldeza.activity.main.MainActivity;
import co.raldeza.raldeza.activity.showCases.ShowCasesActivity;
import co.raldeza.raldeza.tools.Utility;
import co.raldeza.stub.BackendStub;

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
        assertEquals("true", Utility.getInstance().getDataByKey(app, "appIntro", ""));

        screen.findViewById(R.id.skipText).performClick();
        assertTrue(Screens.follow(screen) instanceof MainActivity);
    }

    @Test
    public void laterRunsOpenMainActivityWithTheCarIdOfThePush() {
        Utility.getInstance().setDataBykeyValue(app, "appIntro", "true");
        Intent push = new Intent().putExtra("cid", "c1").putExtra("isNew", "true");

        Activity main = Screens.startApp(push);
        assertTrue(main instanceof MainActivity);
        Intent received = main.getIntent();
        assertEquals("c1", received.getStringExtra("cidPush"));
        assertEquals("true", received.getStringExtra("isNew"));
        assertFalse(received.hasExtra("mIDPush"));
    }

    @Test
    public void languageSwitchRestartsMainActivityInEnglishAndIsKept() {
        Utility.getInstance().setDataBykeyValue(app, "appIntro", "true");
        Activity main = Screens.startApp(null);
        assertTrue(Utility.getIsAr());

        main.findViewById(R.id.ChangeLangLyt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(Screens.follow(main) instanceof MainActivity);
        assertFalse(Utility.getIsAr());
        assertEquals("En", Utility.getInstance().getDataByKey(app, "AppLang", ""));
    }
}
