/*
 * A stand-in for the app's backend, the mobile API that io.swagger.client.api.MobileApi (and
 * co.raldeza.raldeza.api.ApiInterface) talks to.
 * It is not the real service: a small HTTP server on loopback (JDK HttpServer and Gson) that
 * answers each operation at /api/{operation}, computing the answer from the request, the catalogue
 * in seed.json (the car finder's preference items, makes, models, bodies, trims, dealers, new and
 * certified cars, offers, finance providers, deals, insurance companies, governorates, reviews and
 * news, adverts) and what the app created before (users, requests, reviews, search history,
 * notifications, log stats, interests in cars), which it keeps in memory. A profile photo uploaded
 * in base64 is kept under a name of its own, which becomes the user's image, and is served at
 * /imgs/O/{name}; every other path answers one tiny PNG, so the images it names show. The purchase
 * operation never takes a payment: its payment link opens the gateway's error result, unpaid.
 * Run: BackendStub [port] (default 8091); the app reads its address from -Draldeza.api.base.
 */
package co.raldeza.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class BackendStub {

    /** A 1x1 grey PNG, answered for every image path but the stored photos'. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IAAAAASUVORK5CYII=");
    /** The page a payment link opens: nothing can be paid here, so it is the gateway's error result. */
    private static final String ERROR_RESULT = "/api/Mobile/ErrorResult";
    private static final byte[] UNPAID_PAGE = ("<html><body><h3>Payment not completed</h3>"
            + "<p>Nothing was charged: no payment can be made here.</p></body></html>").getBytes(StandardCharsets.UTF_8);
    /** Where the app asks for a user's photo by its name. */
    private static final String PHOTOS = "/imgs/O/";
    /** Keys that name another seed entry by id; a string under one of them becomes that entry. */
    private static final Map<String, String> REFERENCES = new HashMap<>();
    /** Query keys that page, order or identify rather than filter; a search keeps the rest. */
    private static final List<String> NOT_FILTERS = Arrays.asList("pageIndex", "pageSize", "orderBy", "orderDirection",
            "userID", "brandID", "ShowFullData", "RMakes", "RModels", "RCars");

    static {
        REFERENCES.put("make", "makes");
        REFERENCES.put("brand", "makes");
        REFERENCES.put("carMakeData", "makes");
        REFERENCES.put("model", "models");
        REFERENCES.put("modelBody", "bodies");
        REFERENCES.put("trim", "trims");
        REFERENCES.put("parentLevel", "userPreferencesItems");
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject seed;
    /** What the app created, by kind: users, insuranceRequests, offerRequests, userRequests, ... */
    private final Map<String, JsonArray> created = new HashMap<>();
    /** The uploaded profile photos' bytes, by the name given to each. */
    private final Map<String, byte[]> photos = new HashMap<>();
    private int sequence = 1000;

    private BackendStub(int port) throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream("/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String kind : seed.keySet()) {
            if (seed.get(kind).isJsonArray()) {
                for (JsonElement entry : seed.getAsJsonArray(kind)) {
                    resolve(entry);
                }
            }
        }
        created.put("users", seed.getAsJsonArray("users"));
        created.put("notifications", seed.getAsJsonArray("notifications"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** What the app created so far of one kind (for instance "userRequests", "carReviews"), for tests to read. */
    public List<JsonObject> created(String kind) {
        return kind(kind);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("Backend stand-in on http://127.0.0.1:" + stub.port());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals(ERROR_RESULT)) {
            send(exchange, 200, "text/html; charset=utf-8", UNPAID_PAGE);
            return;
        }
        if (!path.startsWith("/api/")) {
            byte[] photo = path.startsWith(PHOTOS) ? photos.get(path.substring(PHOTOS.length())) : null;
            send(exchange, 200, photo == null ? "image/png" : URLConnection.guessContentTypeFromName(path), photo == null ? PNG : photo);
            return;
        }
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        int status = 200;
        JsonElement answer;
        try {
            synchronized (this) {
                answer = answer(path.substring("/api/".length()), query, body.isEmpty() ? null : JsonParser.parseString(body));
            }
            if (answer == null) {
                status = 404;
                answer = message("Not found");
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = message(String.valueOf(e.getMessage()));
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** The answer to one operation, or null where what it names does not exist. */
    private JsonElement answer(String operation, Map<String, String> q, JsonElement body) {
        switch (operation) {
            case "carGetAllCarBrands":
                return page(list("makes"), q);
            case "carGetAllCarModel":
                return page(filter(list("models"), m -> within(q.get("Make"), text(m, "makeID"))), q);
            case "carGetAllCarModelByBrandID":
                return page(filter(list("models"), m -> text(m, "makeID").equals(q.get("brandID"))), q);
            case "carGetAllModelBody":
                return page(filter(list("bodies"), b -> q.get("Make") == null || bodiesOfMake(q.get("Make")).contains(text(b, "id"))), q);
            case "carGetAllNewCars":
                return search("newCars", "newcars", q);
            case "carGetAllCertifiedCars":
                return search("certifiedCars", "certified", q);
            case "carGetNewCarDetails":
                return byId(list("newCars"), q.get("id"));
            case "carGetCertifiedCarDetails":
                return byId(list("certifiedCars"), q.get("id"));
            case "carGetNewCarsByLifeStyle":
                return array(filter(list("newCars"), c -> tagged(c, q.get("LifeStyle"))));
            case "userPreferencesItemsGetAll":
                return array(list("userPreferencesItems"));
            case "carGetNewCarByModel":
                return array(filter(list("newCars"), c -> text(c, "model.id").equals(q.get("modelID"))));
            case "carGetCertifiedDistinctBrand":
                return array(filter(list("makes"), m -> !filter(list("certifiedCars"), c -> text(c, "make.id").equals(text(m, "id"))).isEmpty()));
            case "carGetCertifiedModelByBrand":
                return array(filter(list("models"), m -> !filter(list("certifiedCars"),
                        c -> text(c, "make.id").equals(q.get("makeID")) && text(c, "model.id").equals(text(m, "id"))).isEmpty()));
            case "carOffersGetAll":
                return carOffers(q.get("Car"));
            case "getAllRaldezaDeal":
                return page(filter(list("deals"), d -> published(d) && matchesOrEmpty(q.get("brandID"), text(d, "car.brandID"))
                        && matchesOrEmpty(q.get("modelID"), text(d, "car.modelID")) && matchesOrEmpty(q.get("carID"), text(d, "car.id"))), q);
            case "carReviewsGetAllCarReviews":
                return page(filter(list("reviews"), r -> within(q.get("Make"), text(r, "brand.id"))), q);
            case "dealerGetAllDealers":
                return array(list("dealers"));
            case "carGetAllDistBrands":
                return distBrands();
            case "financeProviderGetAll":
                return array(list("financeProviders"));
            case "addressGetAllGovernorates":
                return array(list("governorates"));
            case "offersTypeGetAll":
                return array(list("offersTypes"));
            case "advertismentGetAllAdvertisment":
                return adverts(q);
            case "apiMobileAPIGetNeighborhoodByGovernorateGet": {
                JsonObject governorate = byId(list("governorates"), q.get("id"));
                return governorate == null ? null : governorate.get("areas");
            }
            case "userGetByFireBase": {
                List<JsonObject> users = filter(kind("users"), u -> text(u, "fireBaseID").equals(q.get("firebaseID")));
                return users.isEmpty() ? new JsonObject() : users.get(0);
            }
            case "userCreateUser":
                return createUser(body.getAsJsonObject());
            case "userUpdateUser":
                return updateUser(body.getAsJsonObject());
            case "userSearchHistoryGetUserSearchHistory":
                return page(newestFirst(filter(kind("searchHistory"), h -> text(h, "userID").equals(q.get("UserID"))), "searchTime"), q);
            case "userSearchHistoryDeleteUserSearchHistory":
                return kind("searchHistory").remove(byId(kind("searchHistory"), q.get("id"))) ? new JsonPrimitive(q.get("id")) : null;
            case "requestGetAllRequest":
                return requests(q.get("UserID"));
            case "apiMobileAPIUserRequestCreatePost":
                return createUserRequest(body.getAsJsonObject());
            case "offerRequestCreateOfferRequest":
                return store("offerRequests", body.getAsJsonObject(), "OFR", "creationDate");
            case "insuranceRequestCreateInsuranceRequest":
                return store("insuranceRequests", body.getAsJsonObject(), "INS", "dateRequest");
            case "insuranceRequestGetAllResponseByInsuranceID":
                return insuranceResponses(q.get("id"));
            case "apiMobileAPIPerformPurchasePost":
                return purchase(body.getAsJsonObject());
            case "carReviewCreateCarReview":
                return review(body.getAsJsonObject());
            case "notifcationGetALLNotifByUserID":
                return array(newestFirst(filter(kind("notifications"), n -> text(n, "userID").equals(q.get("id"))), "creationDate"));
            case "notifcationCreateNotifcation":
                return alert(body.getAsJsonObject());
            case "careCounterSetCareCounter":
                return careCounter(q);
            case "logLogStat":
                created.computeIfAbsent("logStats", k -> new JsonArray()).addAll(body.getAsJsonArray());
                return new JsonPrimitive(String.valueOf(kind("logStats").size()));
            default:
                return null;
        }
    }

    // ---- catalogue

    /** A car search: the filtered page; a search made for a user is kept as their history. */
    private JsonElement search(String cars, String type, Map<String, String> q) {
        Map<String, String> filters = new LinkedHashMap<>(q);
        filters.keySet().removeAll(NOT_FILTERS);
        String user = q.get("userID");
        if (user != null && !user.isEmpty() && !filters.isEmpty()) {
            JsonObject history = new JsonObject();
            history.addProperty("id", "history-" + ++sequence);
            history.addProperty("userID", user);
            history.addProperty("type", type);
            history.add("parameters", gson.toJsonTree(filters));
            history.addProperty("searchTime", now());
            kind("searchHistory").add(history);
        }
        return page(filter(list(cars), c -> matches(c, q)), q);
    }

    private boolean matches(JsonObject car, Map<String, String> q) {
        String body = text(car, "trim.quickMainFacts.modelBody.id") + text(car, "technicalSpécifications.quickMainFacts.modelBody.id");
        double price = number(car, "price");
        double km = number(car, "usedKM");
        String keyWord = q.getOrDefault("KeyWord", "").toLowerCase(Locale.ROOT);
        String words = (text(car, "title.En") + " " + text(car, "title.Ar") + " " + text(car, "make.name.En") + " " + text(car, "model.name.En")).toLowerCase(Locale.ROOT);
        return within(q.get("Make"), text(car, "make.id")) && within(q.get("Model"), text(car, "model.id"))
                && within(q.get("Models"), text(car, "model.id")) && within(q.get("ModelBody"), body)
                && within(q.get("Year"), text(car, "modelYear"))
                && price >= bound(q, "StartPrice", "MinPrice", 0) && price <= bound(q, "EndPrice", "MaxPrice", Double.MAX_VALUE)
                && km >= bound(q, "StartMealage", null, 0) && km <= bound(q, "EndMealage", null, Double.MAX_VALUE)
                && words.contains(keyWord)
                && (!"true".equalsIgnoreCase(q.get("IsOffer")) || car.get("isInOffer").getAsBoolean())
                && (q.get("LifeStyle") == null || tagged(car, q.get("LifeStyle")));
    }

    /** Whether the car's trim carries the tag, or a tag with it among its child tags. */
    private static boolean tagged(JsonObject car, String tag) {
        JsonElement tags = car.has("trim") ? car.getAsJsonObject("trim").get("tags") : null;
        for (JsonElement element : tags == null ? new JsonArray() : tags.getAsJsonArray()) {
            JsonObject carTag = element.getAsJsonObject();
            if (text(carTag, "id").equals(tag) || byId(toList(carTag.getAsJsonArray("childTags")), tag) != null) {
                return true;
            }
        }
        return false;
    }

    private List<String> bodiesOfMake(String makes) {
        List<JsonObject> cars = list("newCars");
        cars.addAll(list("certifiedCars"));
        return filter(cars, c -> within(makes, text(c, "make.id"))).stream()
                .map(c -> text(c, "trim.quickMainFacts.modelBody.id") + text(c, "technicalSpécifications.quickMainFacts.modelBody.id"))
                .collect(Collectors.toList());
    }

    /** The car's offers, each finance company with its monthly instalments over one to five years. */
    private JsonObject carOffers(String carId) {
        JsonObject answer = new JsonObject();
        JsonArray specificDetails = new JsonArray();
        JsonArray offers = new JsonArray();
        JsonObject car = byId(list("newCars"), carId);
        for (JsonObject carOffer : filter(list("carOffers"), o -> text(o, "carID").equals(carId))) {
            for (JsonElement detail : carOffer.getAsJsonArray("specificDetails")) {
                JsonObject specific = new JsonObject();
                specific.add("specificDetails", detail);
                specificDetails.add(specific);
            }
            JsonObject offer = new JsonObject();
            offer.add("carOfferID", carOffer.get("carOfferID"));
            offer.add("offerDetails", carOffer.get("offerDetails"));
            JsonArray companies = new JsonArray();
            for (JsonElement providerId : carOffer.getAsJsonArray("financeCompanies")) {
                JsonObject provider = byId(list("financeProviders"), providerId.getAsString()).deepCopy();
                double amount = car == null ? 0 : number(car, "sellingPrice");
                double rate = number(provider, "profitValue") / 100;
                String[] years = {"oneYear", "twoYears", "threeYears", "fourYears", "fiveYears"};
                for (int year = 1; year <= years.length; year++) {
                    provider.addProperty(years[year - 1], money(amount * (1 + rate * year) / (12 * year)));
                }
                provider.addProperty("totalValue", money(amount * (1 + rate * 5)));
                provider.addProperty("installmentValue", money(amount * (1 + rate * 5) / 60));
                companies.add(provider);
            }
            offer.add("financeCompanies", companies);
            offers.add(offer);
        }
        answer.add("specificDetails", specificDetails);
        answer.add("offers", offers);
        return answer;
    }

    /** Each make with what the brand lists show: its models' count, whether it has cars and offers. */
    private JsonArray distBrands() {
        JsonArray brands = new JsonArray();
        for (JsonObject make : list("makes")) {
            String id = text(make, "id");
            List<JsonObject> cars = filter(list("newCars"), c -> text(c, "make.id").equals(id));
            JsonObject brand = make.deepCopy();
            brand.addProperty("key", id);
            brand.addProperty("isfeatured", make.has("isfeatured") && make.get("isfeatured").getAsBoolean());
            brand.addProperty("hasoffer", !filter(cars, c -> c.has("isInOffer") && c.get("isInOffer").getAsBoolean()).isEmpty());
            brand.addProperty("isEnabled", !cars.isEmpty());
            brand.addProperty("modelCount", String.valueOf(filter(list("models"), m -> text(m, "makeID").equals(id)).size()));
            brands.add(brand);
        }
        return brands;
    }

    private JsonObject adverts(Map<String, String> q) {
        List<JsonObject> adverts = filter(list("adverts"), a -> within(q.get("Location"), text(a, "location.id")));
        JsonObject answer = new JsonObject();
        answer.addProperty("count", adverts.size());
        answer.add("listData", page(adverts, q));
        return answer;
    }

    private boolean published(JsonObject deal) {
        String now = now();
        return deal.get("isPublished").getAsBoolean() && text(deal, "startPublishDate").compareTo(now) <= 0
                && text(deal, "endPublishDate").compareTo(now) >= 0;
    }

    /** Rates a new car: its review count and average take the new mark in. */
    private JsonElement review(JsonObject review) {
        JsonObject car = byId(list("newCars"), text(review, "newCarID"));
        if (car == null) {
            return null;
        }
        double count = number(car, "reviewCount");
        double average = (number(car, "reviewValue") * count + number(review, "write")) / (count + 1);
        car.addProperty("reviewCount", (int) count + 1);
        car.addProperty("reviewersCount", count + 1);
        car.addProperty("reviewValue", average);
        car.addProperty("reviewsValue", average);
        review.addProperty("id", "review-" + ++sequence);
        kind("carReviews").add(review);
        return review.get("id");
    }

    // ---- users and what they create

    private JsonObject createUser(JsonObject user) {
        if (text(user, "id").isEmpty()) {
            user.addProperty("id", "user-" + ++sequence);
        }
        kind("users").remove(byId(kind("users"), text(user, "id")));
        kind("users").add(user);
        return user;
    }

    private JsonObject updateUser(JsonObject changes) {
        JsonObject user = byId(kind("users"), text(changes, "id"));
        if (user != null) {
            for (String key : changes.keySet()) {
                user.add(key, changes.get(key));
            }
            // A photo sent in base64 (not an address, not a name kept here) is kept under a name of its own
            String image = text(user, "image");
            if (!image.isEmpty() && !image.startsWith("http") && !photos.containsKey(image)) {
                byte[] photo = Base64.getMimeDecoder().decode(image);
                String name = "photo-" + ++sequence + (photo[0] == (byte) 0x89 ? ".png" : ".jpg");
                photos.put(name, photo);
                user.addProperty("image", name);
            }
        }
        return user;
    }

    /** Keeps a request under a new code and answers the code. */
    private JsonElement store(String kind, JsonObject request, String prefix, String dateField) {
        request.addProperty("requestcode", prefix + "-" + ++sequence);
        request.addProperty(dateField, now());
        kind(kind).add(request);
        return request.get("requestcode");
    }

    private JsonElement createUserRequest(JsonObject custom) {
        JsonObject request = new JsonObject();
        request.add("userID", custom.get("userID"));
        request.add("neededAction", custom.get("neededAction"));
        request.add("carID", custom.get("carID"));
        request.add("dealerID", custom.get("dealerID"));
        for (String field : new String[] {"requesterName", "requesterMail", "requesterPhone", "notes", "extraParams"}) {
            request.add(field, custom.get(field));
        }
        return store("userRequests", request, "REQ", "requesterTime");
    }

    private JsonObject requests(String userId) {
        JsonObject answer = new JsonObject();
        answer.add("insuranceRequest", array(filter(kind("insuranceRequests"), r -> text(r, "customer.id").equals(userId))));
        answer.add("offerRequest", array(filter(kind("offerRequests"), r -> text(r, "user.id").equals(userId))));
        answer.add("userRequest", array(filter(kind("userRequests"), r -> text(r, "userID").equals(userId))));
        return answer;
    }

    /**
     * Each insurance company's quotation for the request's car: its rate of the car's value (the
     * new price of that make and model, 10% less for each year since registration), at least the
     * company's minimum.
     */
    private JsonObject insuranceResponses(String requestCode) {
        JsonObject request = null;
        for (JsonObject candidate : kind("insuranceRequests")) {
            if (text(candidate, "requestcode").equals(requestCode)) {
                request = candidate;
            }
        }
        if (request == null) {
            return null;
        }
        String brand = text(request, "brand");
        String model = text(request, "model");
        List<JsonObject> sameCars = filter(list("newCars"), c -> named(c.getAsJsonObject("make"), brand) && named(c.getAsJsonObject("model"), model));
        double value = sameCars.isEmpty() ? seed.get("insuranceDefaultCarValue").getAsDouble()
                : sameCars.stream().mapToDouble(c -> number(c, "price")).average().getAsDouble();
        int age = Math.max(0, Calendar.getInstance().get(Calendar.YEAR) - (int) number(request, "regYear"));
        value *= Math.pow(0.9, age);
        JsonObject carDetails = new JsonObject();
        carDetails.addProperty("makeName", brand);
        carDetails.addProperty("modelName", model);
        carDetails.add("trimName", request.get("trim"));
        carDetails.add("regYear", request.get("regYear"));
        carDetails.add("regNumber", request.get("regNumber"));
        JsonArray quotations = new JsonArray();
        for (JsonObject company : list("insuranceCompanies")) {
            JsonObject quotation = new JsonObject();
            quotation.addProperty("id", requestCode + "-" + text(company, "id"));
            quotation.add("nameCompany", company.get("nameCompany"));
            quotation.add("logoCompany", company.get("logoCompany"));
            quotation.addProperty("quotationValue", money(Math.max(number(company, "minimum"), value * number(company, "ratePercent") / 100)));
            quotation.add("freeItems", company.get("freeItems"));
            quotation.add("paidItems", company.get("paidItems"));
            quotations.add(quotation);
        }
        JsonElement requester = request.get("requesterDetails");
        if (requester != null && requester.getAsJsonObject().has("adresse")) {
            // The address numbers are whole numbers: 0 where the app gave none
            JsonObject address = requester.getAsJsonObject().getAsJsonObject("adresse");
            for (String number : Arrays.asList("builingNumber", "floorNumber", "houseNumber")) {
                if (!address.has(number)) {
                    address.addProperty(number, 0);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("carDetails", carDetails);
        answer.add("requesterDetails", requester);
        answer.add("insuranceResponseData", quotations);
        return answer;
    }

    /**
     * No payment can be made here: the payment link opens the gateway's error result for the
     * purchase's transaction. A deal item asking for more cars of a colour than the deal has is
     * answered as out of stock, with no link.
     */
    private JsonObject purchase(JsonObject purchase) {
        kind("purchases").add(purchase);
        String message = "PAYMENT_UNAVAILABLE";
        for (JsonElement element : purchase.has("purchaseItems") ? purchase.getAsJsonArray("purchaseItems") : new JsonArray()) {
            JsonObject item = element.getAsJsonObject();
            JsonObject deal = byId(list("deals"), text(item, "dealID"));
            if (deal != null) {
                String colour = text(item, "color");
                long stock = filter(toList(deal.getAsJsonArray("dealVins")), v -> colour.isEmpty() || colour.equalsIgnoreCase(text(v, "color"))).size();
                if (number(item, "quantity") > stock) {
                    message = "STK_NOT_AVAILBLE";
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("paymenturl", message.equals("STK_NOT_AVAILBLE") ? ""
                : "http://127.0.0.1:" + port() + ERROR_RESULT + "?PaymentId=" + text(purchase, "transId"));
        answer.addProperty("message", message);
        return answer;
    }

    /** Keeps a price alert and tells the user, in their notifications, which car it watches. */
    private JsonElement alert(JsonObject alert) {
        JsonObject car = byId(list("newCars"), text(alert, "carID"));
        if (car == null) {
            return null;
        }
        alert.addProperty("id", "alert-" + ++sequence);
        kind("alerts").add(alert);
        JsonObject notification = new JsonObject();
        notification.add("userID", alert.get("userID"));
        notification.addProperty("title", "Price alert");
        notification.addProperty("message", "We will tell you about offers on the " + text(car, "title.En") + ".");
        notification.addProperty("creationDate", now());
        kind("notifications").add(notification);
        return alert.get("id");
    }

    /** Keeps a user's interest in a new car, once a user; answers how many users it interests. */
    private JsonElement careCounter(Map<String, String> q) {
        String car = q.get("carID");
        if (byId(list("newCars"), car) == null) {
            return null;
        }
        List<JsonObject> interests = kind("careCounters");
        if (filter(interests, i -> text(i, "carID").equals(car) && text(i, "userID").equals(q.get("userID"))).isEmpty()) {
            JsonObject interest = new JsonObject();
            interest.addProperty("carID", car);
            interest.addProperty("userID", q.get("userID"));
            interest.addProperty("deviceID", q.get("deviceID"));
            interest.addProperty("creationDate", now());
            interests.add(interest);
        }
        return new JsonPrimitive(String.valueOf(filter(interests, i -> text(i, "carID").equals(car)).size()));
    }

    // ---- JSON helpers

    /** Replaces, in place, each reference by id with a copy of the entry it names. */
    private void resolve(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                resolve(child);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : new ArrayList<>(object.keySet())) {
                JsonElement value = object.get(key);
                if (REFERENCES.containsKey(key) && value.isJsonPrimitive()) {
                    JsonObject target = byId(list(REFERENCES.get(key)), value.getAsString());
                    if (target != null) {
                        value = target.deepCopy();
                        object.add(key, value);
                    }
                }
                resolve(value);
            }
        }
    }

    private List<JsonObject> list(String kind) {
        return toList(seed.getAsJsonArray(kind));
    }

    private List<JsonObject> kind(String kind) {
        return new JsonArrayList(created.computeIfAbsent(kind, k -> new JsonArray()));
    }

    private static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject entry : list) {
            if (text(entry, "id").equals(id)) {
                return entry;
            }
        }
        return null;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list, String dateField) {
        list.sort(Comparator.comparing((JsonObject entry) -> text(entry, dateField)).reversed());
        return list;
    }

    /** Orders by orderBy when given, then answers page pageIndex (from 1; 0 is the first too). */
    private static JsonArray page(List<JsonObject> list, Map<String, String> q) {
        String orderBy = q.getOrDefault("orderBy", "");
        if (!orderBy.isEmpty()) {
            Comparator<JsonObject> order = Comparator.comparing((JsonObject entry) -> text(entry, orderBy),
                    (a, b) -> a.matches("-?[0-9.]+") && b.matches("-?[0-9.]+") ? Double.compare(Double.parseDouble(a), Double.parseDouble(b)) : a.compareTo(b));
            list.sort("desc".equalsIgnoreCase(q.get("orderDirection")) ? order.reversed() : order);
        }
        int size = Integer.parseInt(q.getOrDefault("pageSize", "0"));
        int from = size <= 0 ? 0 : Math.max(0, Integer.parseInt(q.getOrDefault("pageIndex", "1")) - 1) * size;
        return array(list.subList(Math.min(from, list.size()), size <= 0 ? list.size() : Math.min(from + size, list.size())));
    }

    /** The text at a dotted path ("make.id"), "" where absent; an object or array as its JSON. */
    private static String text(JsonObject object, String path) {
        JsonElement element = object;
        for (String key : path.split("\\.")) {
            if (element == null || !element.isJsonObject()) {
                return "";
            }
            element = element.getAsJsonObject().get(key);
        }
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static double number(JsonObject object, String path) {
        String text = text(object, path);
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    /** True when no filter is given, else when the value is one of its comma-separated ids. */
    private static boolean within(String filter, String value) {
        return filter == null || filter.isEmpty() || Arrays.asList(filter.split(",")).contains(value);
    }

    private static boolean matchesOrEmpty(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    private static double bound(Map<String, String> q, String name, String otherName, double otherwise) {
        String value = q.containsKey(name) ? q.get(name) : otherName == null ? null : q.get(otherName);
        return value == null || value.isEmpty() ? otherwise : Double.parseDouble(value);
    }

    private static boolean named(JsonObject entry, String name) {
        return text(entry, "name.En").equalsIgnoreCase(name.trim()) || text(entry, "name.Ar").equals(name.trim());
    }

    private static double money(double amount) {
        return Math.round(amount * 1000) / 1000.0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        return message;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A live view of a kept JsonArray: adding or removing here changes the array. */
    private static class JsonArrayList extends AbstractList<JsonObject> {
        private final JsonArray array;

        JsonArrayList(JsonArray array) {
            this.array = array;
        }

        @Override
        public JsonObject get(int index) {
            return array.get(index).getAsJsonObject();
        }

        @Override
        public int size() {
            return array.size();
        }

        @Override
        public void add(int index, JsonObject element) {
            array.add(element);
        }

        @Override
        public JsonObject remove(int index) {
            return array.remove(index).getAsJsonObject();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
