/*
 * Robolectric tests that call MobileApi against a fresh BackendStub on a free loopback port,
 * started anew for each test, so what one test creates never reaches another. Every call goes
 * through deliver, which hands the operation a success and an error listener and pumps the main
 * looper until one of them fires. answer then expects a success, and error expects a VolleyError.
 * Expected values follow from the backend's seed catalogue and from its own computations: paging,
 * filters, instalments, quotations and review averages.
 */
package io.swagger.client.api;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import co.raldeza.stub.BackendStub;
import io.swagger.client.model.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

/** Each group of MobileApi operations, through the real client, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MobileApiTest {

    private BackendStub backend;
    private final MobileApi api = new MobileApi();

    @Before
    public void startBackend() {
        // Port 0 lets the operating system pick a free port, which port() reads back to build the
        // base address the client is pointed at.
        backend = BackendStub.start(0);
        System.setProperty(MobileApi.BASE_PROPERTY, "http://127.0.0.1:" + backend.port());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void catalogueIsFilteredByWhatTheAppSends() {
        // Taken as page index 0 and size 300. The backend clamps index minus one at 0, so this is
        // the first page, with all four makes in seed order.
        List<ALLCarMakeData> makes = answer((ok, error) -> api.carGetAllCarBrands(params(), 0, 300, "", "", ok, error));
        assertEquals(Arrays.asList("toyota", "nissan", "kia", "lexus"), makes.stream().map(ALLCarMakeData::getId).collect(Collectors.toList()));
        // Page 2 of size 3 starts at (2 - 1) * 3 = 3, so of the four makes only the fourth, lexus,
        // is on it.
        List<ALLCarMakeData> secondPage = answer((ok, error) -> api.carGetAllCarBrands(params(), 2, 3, "", "", ok, error));
        assertEquals("lexus", secondPage.get(0).getId());
        // Make filters models by their makeID. The value may list several ids separated by commas.
        List<CarModelData> models = answer((ok, error) -> api.carGetAllCarModel(params("Make", "toyota"), 0, 100, "", "", ok, error));
        assertEquals(Arrays.asList("camry", "landcruiser"), models.stream().map(CarModelData::getId).collect(Collectors.toList()));
        // Bodies are kept when their id appears on one of kia's new or certified cars, not by a
        // field of the body itself.
        List<ModelBodyData> bodies = answer((ok, error) -> api.carGetAllModelBody(params("Make", "kia"), 0, 100, "", "", ok, error));
        assertEquals(Arrays.asList("suv", "hatchback"), bodies.stream().map(ModelBodyData::getId).collect(Collectors.toList()));

        // Price bounds are inclusive on both ends. The null user means this search is not recorded
        // in search history.
        List<CustomNewCarData> cars = answer((ok, error) ->
                api.carGetAllNewCars(params("Make", "toyota", "StartPrice", "5000", "EndPrice", "10000"), null, 0, 1000, "", "", ok, error));
        assertEquals(Arrays.asList("camry-gl", "camry-hybrid"), cars.stream().map(CustomNewCarData::getId).collect(Collectors.toList()));
        // Make and trim come back as whole objects, because the backend replaced their id
        // references with copies of the seed entries when it loaded.
        CustomNewCarData car = answer((ok, error) -> api.carGetNewCarDetails("landcruiser-gxr", ok, error));
        assertEquals("Toyota", car.getMake().getName().get("En"));
        assertEquals("suv", car.getTrim().getQuickMainFacts().getModelBody().getId());
        List<CustomNewCarData> variants = answer((ok, error) -> api.carGetNewCarByModel("sportage", ok, error));
        assertEquals(2, variants.size());

        // Count is the number of adverts before paging, five, while listData holds only the
        // requested page of two.
        CountListDataAdvertismentData adverts = answer((ok, error) -> api.advertismentGetAllAdvertisment(params(), 1, 2, "", "", ok, error));
        assertEquals(5, adverts.getCount().intValue());
        assertEquals(2, adverts.getListData().size());
    }

    @Test
    public void certifiedCarsComeWithTheirOwnMakesAndModels() {
        // Only makes that have at least one certified car, in the makes' seed order, so lexus is
        // left out.
        List<CarMakeData> makes = answer((ok, error) -> api.carGetCertifiedDistinctBrand(ok, error));
        assertEquals(Arrays.asList("toyota", "nissan", "kia"), makes.stream().map(CarMakeData::getId).collect(Collectors.toList()));
        // Only the nissan models that have a certified car, not every nissan model.
        List<CarModelData> models = answer((ok, error) -> api.carGetCertifiedModelByBrand("nissan", ok, error));
        assertEquals(Collections.singletonList("patrol"), models.stream().map(CarModelData::getId).collect(Collectors.toList()));
        // Year takes several values separated by commas, and EndMealage is an inclusive upper
        // bound on usedKM.
        List<CustomCertifiedCarData> cars = answer((ok, error) ->
                api.carGetAllCertifiedCars(params("Year", "2021,2022", "EndMealage", "50000"), null, 0, 100, "", "", ok, error));
        assertEquals(Arrays.asList("cert-camry-2021", "cert-sportage-2022"), cars.stream().map(CustomCertifiedCarData::getId).collect(Collectors.toList()));
        CustomCertifiedCarData car = answer((ok, error) -> api.carGetCertifiedCarDetails("cert-patrol-2020", ok, error));
        assertEquals(61000.0, car.getUsedKM(), 0);
    }

    @Test
    public void usersTheirRequestsAndSearchesAreKept() {
        // An unknown Firebase id answers an empty object rather than an error, so the id read from
        // it is null.
        UsersData unknown = answer((ok, error) -> api.userGetByFireBase("firebase-new", ok, error));
        assertNull(unknown.getId());
        UsersData user = new UsersData();
        user.setFireBaseID("firebase-new");
        user.setFirstName("Ali");
        // No id is sent, so the backend assigns one from its counter. The later lookup by Firebase
        // id must find that same user.
        UsersData createdUser = answer((ok, error) -> api.userCreateUser(user, ok, error));
        UsersData found = answer((ok, error) -> api.userGetByFireBase("firebase-new", ok, error));
        assertEquals(createdUser.getId(), found.getId());
        found.setPhone("+96550000002");
        // The update copies every field sent over the kept user, so the phone set on the fetched
        // copy comes back.
        UsersData updated = answer((ok, error) -> api.userUpdateUser(found, ok, error));
        assertEquals("+96550000002", updated.getPhone());

        CustomUserRequestData testDrive = new CustomUserRequestData();
        testDrive.setUserID(found.getId());
        testDrive.setCarID("camry-gl");
        testDrive.setNeededAction("TestDrive");
        // The call answers only the new request code, REQ- followed by the backend's counter. The
        // request itself is checked later through the listing by user.
        String requestCode = answer((ok, error) -> api.apiMobileAPIUserRequestCreatePost(testDrive, ok, error));
        OfferRequestData offerRequest = new OfferRequestData();
        LightUserData requester = new LightUserData();
        requester.setId(found.getId());
        offerRequest.setUser(requester);
        offerRequest.setDealerID("dealer-toyota");
        // The offer request is tied to the user only through its nested user id, which is what the
        // request listing filters on.
        String offerCode = answer((ok, error) -> api.offerRequestCreateOfferRequest(offerRequest, ok, error));
        RequestData requests = answer((ok, error) -> api.requestGetAllRequest(params("UserID", found.getId()), 0, 100, "", "", ok, error));
        assertEquals(requestCode, requests.getUserRequest().get(0).getRequestcode());
        assertEquals("TestDrive", requests.getUserRequest().get(0).getNeededAction());
        assertEquals(offerCode, requests.getOfferRequest().get(0).getRequestcode());
        // The backend is fresh for this test and no insurance request was made, so that list is
        // empty.
        assertTrue(requests.getInsuranceRequest().isEmpty());

        // Passing the user id together with a real filter makes the backend record the search.
        // Make=kia is kept as its parameters, while the paging keys are left out.
        List<CustomNewCarData> kias = answer((ok, error) -> api.carGetAllNewCars(params("Make", "kia"), found.getId(), 0, 1000, "", "", ok, error));
        assertEquals(3, kias.size());
        List<UserSearchHistoryData> history = answer((ok, error) ->
                api.userSearchHistoryGetUserSearchHistory(params("UserID", found.getId()), 0, 100, "", "", ok, error));
        // History is listed newest first, and this user has made only this one search.
        assertEquals("newcars", history.get(0).getType());
        assertEquals("kia", history.get(0).getParameters().get("Make"));
        // Delete answers the removed id. An unknown id would answer 404 instead, which answer
        // turns into a failure.
        String deleted = answer((ok, error) -> api.userSearchHistoryDeleteUserSearchHistory(history.get(0).getId(), ok, error));
        assertEquals(history.get(0).getId(), deleted);
        List<UserSearchHistoryData> afterDelete = answer((ok, error) ->
                api.userSearchHistoryGetUserSearchHistory(params("UserID", found.getId()), 0, 100, "", "", ok, error));
        assertTrue(afterDelete.isEmpty());
    }

    @Test
    public void insuranceRequestGetsEachCompanysQuotation() {
        // Areas are nested in the governorate's entry. An unknown governorate id answers 404.
        List<AddressesData> areas = answer((ok, error) -> api.apiMobileAPIGetNeighborhoodByGovernorateGet("gov-hawalli", ok, error));
        assertEquals(Arrays.asList("Salmiya", "Jabriya"), areas.stream().map(AddressesData::getEnglishName).collect(Collectors.toList()));

        InsuranceRequestData request = new InsuranceRequestData();
        request.setBrand("Toyota");
        request.setModel("Camry");
        request.setTrim("GL");
        // A car registered this year is zero years old, so its value is not reduced by the 10% a
        // year.
        request.setRegYear(Calendar.getInstance().get(Calendar.YEAR));
        LightUserData customer = new LightUserData();
        customer.setId("user-1");
        request.setCustomer(customer);
        String code = answer((ok, error) -> api.insuranceRequestCreateInsuranceRequest(request, ok, error));
        // Quotations are looked up by the code the create call answered, so the two calls must run
        // in this order.
        InsuranceResponseDetails responses = answer((ok, error) -> api.insuranceRequestGetAllResponseByInsuranceID(code, ok, error));
        // The two new Camrys average 8850 KD: 2.5% and 2% of it.
        assertEquals(221.25, responses.getInsuranceResponseData().get(0).getQuotationValue(), 0.001);
        // The backend takes the larger of a company's minimum and its rate share (8850 * 2 / 100 =
        // 177 here), so both companies' minimums lie at or below these values.
        assertEquals(177.0, responses.getInsuranceResponseData().get(1).getQuotationValue(), 0.001);
        RequestData requests = answer((ok, error) -> api.requestGetAllRequest(params("UserID", "user-1"), 0, 100, "", "", ok, error));
        assertEquals(code, requests.getInsuranceRequest().get(0).getRequestcode());
    }

    @Test
    public void dealsAndCarOffersAndAnUnpaidPurchase() {
        // Empty filters match every deal, but only deals published and inside their publish window
        // are listed, and two are current.
        List<RaldezaDealData> deals = answer((ok, error) -> api.getAllRaldezaDeal("", "", "", 1, 100, "", "", ok, error));
        assertEquals(2, deals.size());
        // A non-empty brand id keeps only deals whose car has that brand, here the one Sportage
        // deal.
        List<RaldezaDealData> kiaDeals = answer((ok, error) -> api.getAllRaldezaDeal("kia", "", "", 1, 100, "", "", ok, error));
        assertEquals("deal-sportage", kiaDeals.get(0).getId());

        CustomCarOfferData offers = answer((ok, error) ->
                api.carOffersGetAll(params("Car", "camry-gl", "Brand", "toyota", "Model", "camry"), 0, 100, "", "", ok, error));
        FinanceProviderData gulf = offers.getOffers().get(0).getFinanceCompanies().get(0);
        // 7600 KD at 3.5% a year, over twelve months.
        assertEquals(655.5, gulf.getOneYear(), 0.001);
        assertEquals(2, offers.getOffers().get(0).getOfferDetails().size());

        PurchaseItemsData item = new PurchaseItemsData();
        item.setDealID("deal-camry");
        item.setColor("#FFFFFF");
        item.setQuantity(1);
        PerformPurshaseData purchase = new PerformPurshaseData();
        purchase.setUserID("user-1");
        purchase.setPurchaseItems(new ArrayList<>(Collections.singletonList(item)));
        HesabeResponse payment = answer((ok, error) -> api.apiMobileAPIPerformPurchasePost(purchase, ok, error));
        // The link is only given when every item's quantity is within the deal's VINs of that
        // colour. An out-of-stock item would give an empty link.
        assertTrue(payment.getPaymenturl().contains("/api/Mobile/ErrorResult?PaymentId="));
    }

    @Test
    public void reviewsRatingsNotificationsAndStats() {
        // With no Make filter, every review is listed.
        List<CustomCarReviewsData> reviews = answer((ok, error) -> api.carReviewsGetAllCarReviews(params(), 0, 100, "", "", ok, error));
        assertEquals(3, reviews.size());
        CustomCarReviewData rating = new CustomCarReviewData();
        rating.setNewCarID("picanto-lx");
        rating.setUserID("user-1");
        rating.setWrite(4);
        // The answer is the new review's id, review- followed by the backend's counter.
        String reviewId = answer((ok, error) -> api.carReviewCreateCarReview(rating, ok, error));
        assertTrue(reviewId.startsWith("review-"));
        // Count 1 after one mark means picanto-lx had none before, so its average is (0 * 0 + 4) /
        // 1 = 4.
        CustomNewCarData rated = answer((ok, error) -> api.carGetNewCarDetails("picanto-lx", ok, error));
        assertEquals(1, rated.getReviewCount().intValue());
        assertEquals(4.0, rated.getReviewValue().doubleValue(), 0);

        NotifcationAlertRequestData alert = new NotifcationAlertRequestData();
        alert.setUserID("user-1");
        alert.setCarID("camry-gl");
        // An alert for a car that exists is kept and adds a notification for its user. An unknown
        // car answers 404.
        String alertId = answer((ok, error) -> api.notifcationCreateNotifcation(alert, ok, error));
        assertTrue(alertId.startsWith("alert-"));
        // Notifications come newest first, so the one the alert just added, naming the car's
        // English title, leads the list.
        List<NotificationMessageData> notifications = answer((ok, error) -> api.notifcationGetALLNotifByUserID("user-1", ok, error));
        assertEquals(2, notifications.size());
        assertTrue(notifications.get(0).getMessage().contains("Toyota Camry GL"));

        LogStatData stat = new LogStatData();
        stat.setAction("pageView");
        // The answer is how many log stats the backend has kept, as text. This is the first one,
        // so it is 1.
        String kept = answer((ok, error) -> api.logLogStat(new ArrayList<>(Collections.singletonList(stat)), ok, error));
        assertEquals("1", kept);
    }

    @Test
    public void errorsReachTheErrorListener() {
        // An unknown car id makes the backend answer 404, which Volley passes to the error
        // listener with the response attached. The cast fits the untyped listener to the
        // operation's signature.
        VolleyError notFound = error((ok, error) -> api.carGetNewCarDetails("no-such-car", (Response.Listener<CustomNewCarData>) ok, error));
        assertEquals(404, notFound.networkResponse.statusCode);
        // With the server stopped nothing listens on the port, so the request fails before any
        // response arrives.
        backend.stop();
        VolleyError down = error((ok, error) -> api.carGetAllCarBrands(params(), 0, 300, "", "", (Response.Listener<List<ALLCarMakeData>>) ok, error));
        assertTrue(down instanceof NoConnectionError);
    }

    /**
     * Builds a query map from alternating names and values. An odd count throws
     * ArrayIndexOutOfBoundsException on the last name, and a repeated name keeps its last value.
     */
    private static Map<String, String> params(String... namesAndValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }

    /** Sends the call and loops the main looper, where Volley delivers, until it answers. */
    private static Object deliver(BiConsumer<Response.Listener<Object>, Response.ErrorListener> call) {
        // One-element arrays let the listener lambdas write results that the loop below reads.
        Object[] result = new Object[1];
        boolean[] done = new boolean[1];
        call.accept(response -> {
            result[0] = response;
            done[0] = true;
        }, error -> {
            result[0] = error;
            done[0] = true;
        });
        // A 30 s deadline makes a call that never answers fail with "no answer" instead of hanging
        // the test.
        long end = System.currentTimeMillis() + 30000;
        while (!done[0] && System.currentTimeMillis() < end) {
            // Runs what Volley posted to the main looper, where it calls the listeners. The short
            // sleep gives its network thread time between passes.
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure.
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer", done[0]);
        return result[0];
    }

    @SuppressWarnings("unchecked")
    private static <T> T answer(BiConsumer<Response.Listener<T>, Response.ErrorListener> call) {
        // The cast goes through a wildcard because Listener<Object> cannot be cast to Listener<T>
        // directly. It is unchecked, so a wrong T only shows up where the caller uses the result.
        Object result = deliver((ok, error) -> call.accept((Response.Listener<T>) (Response.Listener<?>) ok, error));
        // Any VolleyError fails the test and keeps the error as the cause, so the HTTP failure
        // shows in the report.
        if (result instanceof VolleyError) {
            throw new AssertionError("error answer", (VolleyError) result);
        }
        return (T) result;
    }

    private static VolleyError error(BiConsumer<Response.Listener<?>, Response.ErrorListener> call) {
        Object result = deliver((ok, error) -> call.accept(ok, error));
        // A success here fails the test, naming what came back.
        assertTrue("expected an error, got " + result, result instanceof VolleyError);
        return (VolleyError) result;
    }
}
