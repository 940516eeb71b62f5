package co.raldeza.raldeza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import co.raldeza.raldeza.tools.SessionsAdv;
import co.raldeza.raldeza.tools.Utility;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The advert session that the application keeps as the app comes and goes: kept while it is 30
 * minutes old or less, renewed once it is older.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertSessionTest {
    private final application app = (application) RuntimeEnvironment.getApplication();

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
}
