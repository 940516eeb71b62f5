/*
 * Robolectric tests of what the user sends from a new car's details and list screens: a review, a
 * contact-the-dealer request, a test drive booking, an installment request and feedback. A
 * DetailsBackend is created fresh for each test. Its stub records each posted body as a JsonObject
 * in created() lists, which the tests read once Screens.waitFor sees the expected count. Screens
 * come from NewCarsDetailsTest helpers, and every sheet is reached through sheet(), which idles
 * the main looper and takes the newest fragment's dialog. User requests are numbered in send
 * order, so request(n) depends on exactly n having been sent so far in the test.
 */
package co.raldeza.raldeza.activity.newCarsList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.Screens;
import co.raldeza.raldeza.activity.FinanceCalculator.FinanceCalculatorActivity;
import co.raldeza.raldeza.activity.login.LoginActivity;
import co.raldeza.raldeza.tools.RatingBarVectorFix;
import co.raldeza.raldeza.tools.Utility;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the user sends from a car's details: a review, and the requests to the dealer. */
@RunWith(RobolectricTestRunner.class)
public class NewCarRequestsTest {

    /**
     * Replaced in each test by start() and stopped in stop(), so no test sees another's recorded
     * requests.
     */
    private DetailsBackend backend;

    @Before
    public void start() {
        backend = new DetailsBackend();
        Utility.getInstance().setDataBykeyValue(RuntimeEnvironment.getApplication(), "appIntro", "true");
        Utility.getInstance().setDataBykeyValue(RuntimeEnvironment.getApplication(), "AppLang", "En");
        // The static language flag is set to match the stored "En", so messages compare against
        // the _en strings.
        Utility.setIsAr(false);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static void signIn() {
        // The sheets prefill the name from this user's first and last name, as the test-drive
        // check expects.
        Utility.getInstance().setDataBykeyValue(RuntimeEnvironment.getApplication(), "save_user",
                "{\"id\":\"user-1\",\"firstName\":\"Sara\",\"lastName\":\"Ahmad\",\"email\":\"sara@example.com\"}");
    }

    /** The bottom sheet that the screen shows last, once it is up. */
    private static Dialog sheet(FragmentActivity screen) {
        // Idling the main looper runs the pending fragment transaction, so a sheet just shown is
        // attached before the list is read.
        shadowOf(getMainLooper()).idle();
        List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
        // Only the newest fragment is taken, and it must be a DialogFragment. Any other kind fails
        // the cast.
        return ((DialogFragment) fragments.get(fragments.size() - 1)).getDialog();
    }

    private static void type(Dialog sheet, int field, String text) {
        ((EditText) sheet.findViewById(field)).setText(text);
    }

    /** Waits until the stand-in holds n user requests, and returns the last one. */
    private JsonObject request(int n) {
        // Index n - 1 is the nth request. Because the count must equal n, an extra request sent
        // earlier would keep the wait from succeeding.
        Screens.waitFor(() -> backend.stub.created("userRequests").size() == n);
        List<JsonObject> requests = backend.stub.created("userRequests");
        return requests.get(n - 1);
    }

    @Test
    public void aReviewReachesTheBackendWhenSignedInAndAsksToLogInOtherwise() {
        // Not signed in yet, so the review tap asks to log in first.
        NewCarsDetails details = NewCarsDetailsTest.fromPush("camry-gl");
        details.rateLyn.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // After signing in, the same tap opens the review dialog showing the saved user's name.
        signIn();
        details.rateLyn.performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        assertEquals("Sara Ahmad", ((TextView) review.findViewById(R.id.user_name)).getText().toString());
        ((RatingBarVectorFix) review.findViewById(R.id.review)).setProgress(4);
        review.findViewById(R.id.submit).performClick();
        Screens.waitFor(() -> backend.stub.created("carReviews").size() == 1);
        JsonObject sent = backend.stub.created("carReviews").get(0);
        assertEquals("camry-gl", sent.get("newCarID").getAsString());
        assertEquals("user-1", sent.get("userID").getAsString());
        assertEquals(4, sent.get("write").getAsInt());
        // The car's reviews now count it: the screen shows 5 where it showed 4.
        assertEquals("4 reviews", details.rateNumber.getText().toString());
        assertEquals("5 reviews", NewCarsDetailsTest.fromPush("camry-gl").rateNumber.getText().toString());
    }

    @Test
    public void contactingTheDealerSendsWhatTheUserFilledInAndRefusesAnEmptyForm() {
        NewCarsDetails details = NewCarsDetailsTest.fromPush("camry-gl");
        // The contact button is only used once the offer details are visible.
        Screens.waitFor(() -> details.offerDetails.getVisibility() == View.VISIBLE);
        details.contact_lyn.performClick();
        Dialog sheet = sheet(details);
        // An empty form shows the fill_user_requ dialog and posts nothing, as the zero count
        // confirms.
        sheet.findViewById(R.id.mSubmit).performClick();
        assertEquals(details.getString(R.string.fill_user_requ_en),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, backend.stub.created("userRequests").size());

        // A one-word name is refused with an error set on the name field, even though a phone
        // number is filled in.
        type(sheet, R.id.userName, "Sara");
        type(sheet, R.id.mobileNumber, "51234567");
        sheet.findViewById(R.id.mSubmit).performClick();
        assertEquals(details.getString(R.string.enter_your_firstName_en), ((EditText) sheet.findViewById(R.id.userName)).getError().toString());

        type(sheet, R.id.userName, "Sara Ahmad");
        type(sheet, R.id.note, "Evenings please");
        // Turning on mSendOffer makes the request "offer_interest" and adds the offer's id under
        // extraParams.
        sheet.findViewById(R.id.mSendOffer).performClick();
        sheet.findViewById(R.id.mSubmit).performClick();
        JsonObject sent = request(1);
        assertEquals("offer_interest", sent.get("neededAction").getAsString());
        assertEquals("camry-gl", sent.get("carID").getAsString());
        assertEquals("dealer-toyota", sent.get("dealerID").getAsString());
        assertEquals("Sara Ahmad", sent.get("requesterName").getAsString());
        assertEquals("51234567", sent.get("requesterPhone").getAsString());
        // The note is posted under notes keyed by language.
        assertEquals("Evenings please", sent.getAsJsonObject("notes").get("En").getAsString());
        assertEquals("co-camry-gl", sent.getAsJsonObject("extraParams").get("OfferId").getAsString());

        // A car with no dealer is asked about without one.
        details.contact_lyn.performClick();
        Dialog noDealer = sheet(details);
        // The dealer is cleared on the sheet's own car data, so the request is posted with a JSON
        // null dealerID.
        for (Fragment f : details.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentBottomSheetContactDealer) ((FragmentBottomSheetContactDealer) f).customNewCarData.setDealer(null);
        type(noDealer, R.id.userName, "Sara Ahmad");
        type(noDealer, R.id.mobileNumber, "51234567");
        noDealer.findViewById(R.id.mSubmit).performClick();
        assertTrue(request(2).get("dealerID").isJsonNull());

        // A sheet open when the screen is recreated (a rotation, say) closes.
        details.contact_lyn.performClick();
        sheet(details);
        assertTrue(Screens.sheetsOnceRecreated(details).isEmpty());
    }

    @Test
    public void aTestDriveAnInstallmentPlanAndFeedbackEachSendTheirRequest() {
        signIn();
        // A long press on a car of a list opens its action sheet, which books the test drive.
        NewCarsListActivity list = NewCarsDetailsTest.kiaCars();
        // A long press opens the car's action sheet, and its car item opens the test-drive sheet
        // read next.
        NewCarsDetailsTest.sportageRow(list).performLongClick();
        sheet(list).findViewById(R.id.car).performClick();
        Dialog sheet = sheet(list);
        assertEquals("Sara Ahmad", ((EditText) sheet.findViewById(R.id.et_name)).getText().toString());
        type(sheet, R.id.et_number, "61234567");
        sheet.findViewById(R.id.btn_request).performClick();
        JsonObject drive = request(1);
        assertEquals("driverequest", drive.get("neededAction").getAsString());
        assertEquals("dealer-kia", drive.get("dealerID").getAsString());
        assertEquals("user-1", drive.get("userID").getAsString());
        assertEquals("61234567", drive.get("requesterPhone").getAsString());

        NewCarsDetails details = NewCarsDetailsTest.fromPush("camry-gl");
        details.installment_lyn.performClick();
        Intent toCalculator = shadowOf(details).getNextStartedActivity();
        // The calculator is started by hand from the intent the details screen sent.
        FinanceCalculatorActivity calculator = Robolectric.buildActivity(FinanceCalculatorActivity.class, toCalculator).setup().get();
        RecyclerView providers = calculator.findViewById(R.id.recycle);
        Screens.waitFor(() -> providers.getAdapter() != null && providers.getAdapter().getItemCount() > 0);
        // A layout pass gives the providers' rows views, so findViewByPosition(0) is not null.
        NewCarsDetailsTest.layout(calculator);
        providers.getLayoutManager().findViewByPosition(0).findViewById(R.id.lyn).performClick();
        Dialog installment = sheet(calculator);
        type(installment, R.id.phoneNumber, "51234567");
        installment.findViewById(R.id.btn_send).performClick();
        JsonObject loan = request(2);
        assertEquals("requestloan", loan.get("neededAction").getAsString());
        assertEquals("camry-gl", loan.get("carID").getAsString());
        // The total is posted as the string "7900" under extraParams.
        assertEquals("7900", loan.getAsJsonObject("extraParams").get("totalAmount").getAsString());
        assertNotNull(loan.get("dealerID"));

        details.findViewById(R.id.feedLyn).performClick();
        Dialog feedback = sheet(details);
        type(feedback, R.id.userMobileFlet, "91234567");
        type(feedback, R.id.userComment, "Very clear page");
        feedback.findViewById(R.id.btnFletSubmit).performClick();
        JsonObject opinion = request(3);
        assertEquals("UserFeedback", opinion.get("neededAction").getAsString());
        assertEquals("Very clear page", opinion.getAsJsonObject("notes").get("En").getAsString());
        // Only the start of the name is checked: it must begin with the saved first name.
        assertTrue(opinion.get("requesterName").getAsString().startsWith("Sara"));

        // Sheets open when their screen is recreated (a rotation, say) close, and the screens stay.
        NewCarsDetailsTest.sportageRow(list).performLongClick();
        sheet(list).findViewById(R.id.car).performClick();
        sheet(list);
        assertTrue(Screens.sheetsOnceRecreated(list).isEmpty());
        providers.getLayoutManager().findViewByPosition(0).findViewById(R.id.lyn).performClick();
        sheet(calculator);
        assertTrue(Screens.sheetsOnceRecreated(calculator).isEmpty());
        details.findViewById(R.id.feedLyn).performClick();
        sheet(details);
        assertTrue(Screens.sheetsOnceRecreated(details).isEmpty());
    }
}
