/*
 * Robolectric tests that start the request list and main screens with prepared data, then read the
 * order of rows back from their RecyclerView adapters. The request test puts the shared request
 * data and a saved user in place through Utility before building the activity. It then clicks the
 * date sort button and compares request codes. The brand test starts the app against the
 * BackendStub that Screens provides, switches to the certified tab and waits for its adapter
 * before comparing brand names. It stops that server in a finally block.
 */
package co.raldeza.raldeza.tools;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.Screens;
import co.raldeza.raldeza.activity.main.MainActivity;
import co.raldeza.raldeza.activity.requests.RequestListActivity;
import co.raldeza.raldeza.adapter.CertifCarsDistRecycleAdapter;
import co.raldeza.raldeza.adapter.RequestRecycleAdapter;
import co.raldeza.stub.BackendStub;

import io.swagger.client.model.CarMakeData;
import io.swagger.client.model.InsuranceRequestData;
import io.swagger.client.model.OfferRequestData;
import io.swagger.client.model.RequestData;
import io.swagger.client.model.UserRequestData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The lists the app sorts with the tools' comparators, as the screens sort them.
 */
@RunWith(RobolectricTestRunner.class)
public class ListOrderTest {

    /**
     * Maps every row of the request list's adapter to its request code. The adapter holds three
     * model types that share no common getter, so each row is cast by its type. Any row that is
     * neither an insurance nor an offer request is taken as a UserRequestData, so a fourth type
     * would fail with a ClassCastException.
     */
    private static List<String> codes(RequestListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycle);
        List<String> codes = new ArrayList<>();
        for (Object request : ((RequestRecycleAdapter) list.getAdapter()).getData()) {
            if (request instanceof InsuranceRequestData) codes.add(((InsuranceRequestData) request).getRequestcode());
            else if (request instanceof OfferRequestData) codes.add(((OfferRequestData) request).getRequestcode());
            else codes.add(((UserRequestData) request).getRequestcode());
        }
        return codes;
    }

    /** My requests: every kind in one list, oldest first; the date button turns the order round. */
    @Test
    public void requestsOfEveryKindAreSortedByDate() {
        // Each kind keeps its date in a different field (dateRequest, creationDate,
        // requesterTime), so the expected order shows those fields are compared across kinds. The
        // call-back at 1,000,000,000,000 ms is earliest, the insurance request at twice that comes
        // next, and the offer at three times that is last.
        InsuranceRequestData insurance = new InsuranceRequestData();
        insurance.setRequestcode("INS-2");
        insurance.setDateRequest(new Date(2_000_000_000_000L));
        OfferRequestData offer = new OfferRequestData();
        offer.setRequestcode("OFR-3");
        offer.setCreationDate(new Date(3_000_000_000_000L));
        UserRequestData callBack = new UserRequestData();
        callBack.setRequestcode("REQ-1");
        callBack.setNeededAction("callmebackrequest");
        callBack.setRequesterTime(new Date(1_000_000_000_000L));
        RequestData requests = new RequestData();
        requests.setInsuranceRequest(Collections.singletonList(insurance));
        requests.setOfferRequest(Collections.singletonList(offer));
        requests.setUserRequest(Collections.singletonList(callBack));
        // Both the request data and the saved user must be in place before buildActivity, because
        // setup() runs the activity through create, start and resume, where the list is first
        // filled.
        Utility.setRequestData(requests);
        Utility.getInstance().setDataBykeyValue(RuntimeEnvironment.getApplication(), "save_user", "{\"id\":\"user-1\"}");

        RequestListActivity screen = Robolectric.buildActivity(RequestListActivity.class).setup().get();
        assertEquals(List.of("REQ-1", "INS-2", "OFR-3"), codes(screen));
        screen.<ImageView>findViewById(R.id.sortDate).performClick();
        // The new order is read only after the main looper has run what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("OFR-3", "INS-2", "REQ-1"), codes(screen));
        // No idle is run after this second click, so the test expects the order to be back to
        // oldest first by the time performClick returns.
        screen.<ImageView>findViewById(R.id.sortDate).performClick();
        assertEquals(List.of("REQ-1", "INS-2", "OFR-3"), codes(screen));
    }

    /** The certified tab's brands, by their name in the app's language: Arabic here. */
    @Test
    public void certifiedBrandsAreSortedByTheirArabicName() {
        BackendStub backend = Screens.backend();
        try {
            // Both settings are stored before startApp, so the screens it opens read them from the
            // start.
            Utility.getInstance().setDataBykeyValue(RuntimeEnvironment.getApplication(), "AppLang", "Ar");
            Utility.getInstance().setDataBykeyValue(RuntimeEnvironment.getApplication(), "appIntro", "true");
            MainActivity main = (MainActivity) Screens.startApp(null);
            // Tab index 1 is the second bottom tab. Its list is not there at once, hence the wait
            // until R.id.recycle holds a CertifCarsDistRecycleAdapter.
            main.getBottomTabs().getTabAt(1).select();
            Screens.waitFor(() -> main.<RecyclerView>findViewById(R.id.recycle) != null
                    && main.<RecyclerView>findViewById(R.id.recycle).getAdapter() instanceof CertifCarsDistRecycleAdapter);
            RecyclerView brands = main.findViewById(R.id.recycle);
            List<String> names = new ArrayList<>();
            // Rows that are not CarMakeData are skipped. Names are read in English only to compare
            // them, while the order under test comes from the Arabic names.
            for (Object row : ((CertifCarsDistRecycleAdapter) brands.getAdapter()).getData()) {
                if (row instanceof CarMakeData) names.add(((CarMakeData) row).getName().get("En"));
            }
            // The backend answers these makes as toyota, nissan, kia (see MobileApiTest), so
            // passing shows the screen sorted them itself.
            assertEquals(List.of("Toyota", "Kia", "Nissan"), names);
        } finally {
            // The server is stopped even when an assertion fails, so later tests can start their
            // own.
            backend.stop();
        }
    }
}
