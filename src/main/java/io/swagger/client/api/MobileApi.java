/*
 * Turns each backend operation into a Volley request on one shared queue. Every public method
 * builds its query with query() or paged() and then calls get() or post(); these build the address
 * with url() and add an ApiRequest. ApiRequest writes the optional JSON body, decodes the answer
 * through JsonUtil into one object or a list of cls, and hands the result to the listener. Calls
 * return at once and answers arrive later, with no order kept between separate calls. A MobileApi
 * must be built before any call, because the shared queue is made there.
 */
package io.swagger.client.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import io.swagger.client.JsonUtil;
import io.swagger.client.model.OffersType;
import io.swagger.client.model.FinanceProviderData;
import io.swagger.client.model.CarMakeJsonData;
import io.swagger.client.model.CusttomDealerData;
import io.swagger.client.model.ALLCarMakeData;
import io.swagger.client.model.ALLCarModelData;
import io.swagger.client.model.AddressesData;
import io.swagger.client.model.CarMakeData;
import io.swagger.client.model.CarModelData;
import io.swagger.client.model.CountListDataAdvertismentData;
import io.swagger.client.model.CustomCarOfferData;
import io.swagger.client.model.CustomCarReviewData;
import io.swagger.client.model.CustomCarReviewsData;
import io.swagger.client.model.CustomCertifiedCarData;
import io.swagger.client.model.CustomNewCarData;
import io.swagger.client.model.CustomUserPreferencesItemsData;
import io.swagger.client.model.CustomUserRequestData;
import io.swagger.client.model.HesabeResponse;
import io.swagger.client.model.InsuranceRequestData;
import io.swagger.client.model.InsuranceResponseDetails;
import io.swagger.client.model.LogStatData;
import io.swagger.client.model.ModelBodyData;
import io.swagger.client.model.NotifcationAlertRequestData;
import io.swagger.client.model.NotificationMessageData;
import io.swagger.client.model.OfferRequestData;
import io.swagger.client.model.PerformPurshaseData;
import io.swagger.client.model.RaldezaDealData;
import io.swagger.client.model.RequestData;
import io.swagger.client.model.UserSearchHistoryData;
import io.swagger.client.model.UsersData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mobile backend's operations. Each one sends {base}/api/{operation}: reads as GET with their
 * parameters in the query, creates and updates as POST with the model as a JSON body. The answer
 * reaches the listener on the main thread, read through JsonUtil; a non-2xx status or a network
 * failure reaches the error listener.
 */
public class MobileApi {

  /** The backend's address, a setting; a loopback default. */
  public static final String BASE_PROPERTY = "raldeza.api.base";

  /**
   * Shared by every instance and made once; with NoCache, nothing is stored between calls.
   */
  private static RequestQueue requestQueue;

  public MobileApi() {
    // Locking on the class keeps two threads that construct at the same moment from making and
    // starting two queues.
    synchronized (MobileApi.class) {
      if (requestQueue == null) {
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        // Starts Volley's dispatch threads, which keep running because nothing here stops the
        // queue.
        requestQueue.start();
      }
    }
  }

  /**
   * One car by id, read as a single object; a null id is left out of the query.
   */
  public void carGetNewCarDetails(String id, Response.Listener<CustomNewCarData> listener, Response.ErrorListener errorListener) {
    get("carGetNewCarDetails", query("id", id), CustomNewCarData.class, false, listener, errorListener);
  }

  /**
   * One certified car by id, read as a single object.
   */
  public void carGetCertifiedCarDetails(String id, Response.Listener<CustomCertifiedCarData> listener, Response.ErrorListener errorListener) {
    get("carGetCertifiedCarDetails", query("id", id), CustomCertifiedCarData.class, false, listener, errorListener);
  }

  /**
   * The query order is the filter map, then userID, then pageIndex, pageSize, orderBy and
   * orderDirection; null arguments are left out.
   */
  public void carGetAllNewCars(Map<String, String> params, String userID, Integer pageIndex, Integer pageSize, String orderBy, String orderDirection,
                               Response.Listener<List<CustomNewCarData>> listener, Response.ErrorListener errorListener) {
    get("carGetAllNewCars", paged(params, pageIndex, pageSize, orderBy, orderDirection, "userID", userID), CustomNewCarData.class, true, listener, errorListener);
  }

  /**
   * The same query shape as carGetAllNewCars, read as a list of certified cars.
   */
  public void carGetAllCertifiedCars(Map<String, String> params, String userID, Integer pageIndex, Integer pageSize, String orderBy, String orderDirection,
                                     Response.Listener<List<CustomCertifiedCarData>> listener, Response.ErrorListener errorListener) {
    get("carGetAllCertifiedCars", paged(params, pageIndex, pageSize, orderBy, orderDirection, "userID", userID), CustomCertifiedCarData.class, true, listener, errorListener);
  }

  /**
   * Returns a list, filtered only by one model id.
   */
  public void carGetNewCarByModel(String modelID, Response.Listener<List<CustomNewCarData>> listener, Response.ErrorListener errorListener) {
    get("carGetNewCarByModel", query("modelID", modelID), CustomNewCarData.class, true, listener, errorListener);
  }

  /**
   * A paged list with no named values of its own, only the filter map and the paging.
   */
  public void carGetAllCarBrands(Map<String, String> params, Integer pageIndex, Integer pageSize, String orderBy, String orderDirection,
                                 Response.Listener<List<ALLCarMakeData>> listener, Response.ErrorListener errorListener) {
    get("carGetAllCarBrands", paged(params, pageIndex, pageSize, orderBy, orderDirection), ALLCarMakeData.class, true, listener, errorListener);
  }

  /**
   * brandID comes after the filter map, so it replaces any brandID entry the map holds while
   * keeping that entry's place.
   */
  public void carGetAllCarModelByBrandID(Map<String, String> params, String brandID, Integer pageIndex, Integer pageSize, String orderBy, String orderDirection,
                                         Response.Listener<List<ALLCarModelData>> listener, Response.ErrorListener errorListener) {
    get("carGetAllCarModelByBrandID", paged(params, pageIndex, pageSize, orderBy, orderDirection, "brandID", brandID), ALLCarModelData.class, true, listener, errorListener);
  }

  /**
   * A paged list of models with only the filter map and the paging in the query.
   */
  public void carGetAllCarModel(Map<String, String> params, Integer pageIndex, Integer pageSize, String orderBy, String orderDirection,
                                Response.Listener<List<CarModelData>> listener, Response.ErrorListener errorListener) {
    get("carGetAllCarModel", paged(params, pageIndex, pageSize, orderBy, orderDirection), CarModelData.class, true, listener, errorListener);
  }

  /**
   * Same query shape as carGetAllModelBody's neighbours: filters, then paging, read as a list.
   */
  public void carGetAllModelBody(Map<String, String> params, Integer pageIndex, Integer pageSize, String orderBy, String orderDirection,
                                 Response.Listener<List<ModelBodyData>> listener, Response.ErrorListener errorListener) {
    get("carGetAllModelBody", paged(params, pageIndex, pageSize, orderBy, orderDirection), ModelBodyData.class, true, listener, errorListener);
  }

  /**
   * Takes no parameters, so the address ends at the operation name with no '?'.
   */
  public void carGetCertifiedDistinctBrand(Response.Listener<List<CarMakeData>> listener, Response.ErrorListener errorListener) {
    get("carGetCertifiedDistinctBrand", query(), CarMakeData.class, true, listener, errorListener);
  }

  /**
   * The models of certified cars for one make, as a list.
   */
  public void carGetCertifiedModelByBrand(String makeID, Response.Listener<List<CarModelData>> listener, Response.ErrorListener errorListener) {
    get("carGetCertifiedModelByBrand", query("makeID", makeID), CarModelData.class, true, listener, errorListener);
  }

  /**
   * Paged, but read as one CustomCarOfferData rather than as a list.
   */
  public void carOffersGetAll(Map<String, String> params, Integer pageIndex, Integer pageSize, String orderBy, String orderDirection,
                              Response.Listener<CustomCarOfferData> listener, Response.ErrorListener errorListener) {
    get("carOffersGetAll", paged(params, pageIndex, pageSize, orderBy, orderDirection), CustomCarOfferData.class, false, listener, errorListener);
  }

  /**
   * Takes no filter map; the three ids join the query only when they are not null, and they come
   * before the paging values.
   */
  public void getAllRaldezaDeal(String brandID, String modelID, String carID, Integer pageIndex, Integer pageSize, String orderBy, String orderDirection,
                                Response.Listener<List<RaldezaDealData>> listener, Response.ErrorListener errorListener) {
    get("getAllRaldezaDeal", paged(null, pageIndex, pageSize, orderBy, orderDirection, "brandID", brandID, "modelID", modelID, "carID", carID),
        RaldezaDealData.class, true, listener, errorListener);
  }

  /**
   * Paged reviews, read as a list.
   */
  public void carReviewsGetAllCarReviews(Map<String, String> params, Integer pageIndex, Integer pageSize, String orderBy, String orderDirection,
                                         Response.Listener<List<CustomCarReviewsData>> listener, Response.ErrorListener errorListener) {
    get("carReviewsGetAllCarReviews", paged(params, pageIndex, pageSize, orderBy, orderDirection), CustomCarReviewsData.class, true, listener, errorListener);
  }

  /**
   * Paged, read as one CountListDataAdvertismentData object.
   */
  public void advertismentGetAllAdvertisment(Map<String, String> params, Integer pageIndex, Integer pageSize, String orderBy, String orderDirection,
                                             Response.Listener<CountListDataAdvertismentData> listener, Response.ErrorListener errorListener) {
    get("advertismentGetAllAdvertisment", paged(params, pageIndex, pageSize, orderBy, orderDirection), CountListDataAdvertismentData.class, false, listener, errorListener);
  }

  /**
   * The neighbourhoods of one governorate id, as a list.
   */
  public void apiMobileAPIGetNeighborhoodByGovernorateGet(String id, Response.Listener<List<AddressesData>> listener, Response.ErrorListener errorListener) {
    get("apiMobileAPIGetNeighborhoodByGovernorateGet", query("id", id), AddressesData.class, true, listener, errorListener);
  }

  /**
   * Looks up one user by the given firebaseID and reads the answer as a single object.
   */
  public void userGetByFireBase(String firebaseID, Response.Listener<UsersData> listener, Response.ErrorListener errorListener) {
    get("userGetByFireBase", query("firebaseID", firebaseID), UsersData.class, false, listener, errorListener);
  }

  /**
   * A POST with the user serialized by JsonUtil as the body and an empty query; the answer is read
   * back as a UsersData.
   */
  public void userCreateUser(UsersData usersData, Response.Listener<UsersData> listener, Response.ErrorListener errorListener) {
    post("userCreateUser", query(), usersData, UsersData.class, false, listener, errorListener);
  }

  /**
   * Sends the same kind of request as userCreateUser, under another operation name.
   */
  public void userUpdateUser(UsersData usersData, Response.Listener<UsersData> listener, Response.ErrorListener errorListener) {
    post("userUpdateUser", query(), usersData, UsersData.class, false, listener, errorListener);
  }

  /**
   * Paged search history, read as a list.
   */
  public void userSearchHistoryGetUserSearchHistory(Map<String, String> params, Integer pageIndex, Integer pageSize, String orderBy, String orderDirection,
                                                    Response.Listener<List<UserSearchHistoryData>> listener, Response.ErrorListener errorListener) {
    get("userSearchHistoryGetUserSearchHistory", paged(params, pageIndex, pageSize, orderBy, orderDirection), UserSearchHistoryData.class, true, listener, errorListener);
  }

  /**
   * A POST with the id in the query and no body; the answer is read as a String through JsonUtil.
   */
  public void userSearchHistoryDeleteUserSearchHistory(String id, Response.Listener<String> listener, Response.ErrorListener errorListener) {
    post("userSearchHistoryDeleteUserSearchHistory", query("id", id), null, String.class, false, listener, errorListener);
  }

  /**
   * Paged, read as one RequestData object.
   */
  public void requestGetAllRequest(Map<String, String> params, Integer pageIndex, Integer pageSize, String orderBy, String orderDirection,
                                   Response.Listener<RequestData> listener, Response.ErrorListener errorListener) {
    get("requestGetAllRequest", paged(params, pageIndex, pageSize, orderBy, orderDirection), RequestData.class, false, listener, errorListener);
  }

  /**
   * Create calls like this one send the model as the JSON body with an empty query and read the
   * answer as a String.
   */
  public void apiMobileAPIUserRequestCreatePost(CustomUserRequestData userRequestData, Response.Listener<String> listener, Response.ErrorListener errorListener) {
    post("apiMobileAPIUserRequestCreatePost", query(), userRequestData, String.class, false, listener, errorListener);
  }

  public void offerRequestCreateOfferRequest(OfferRequestData offerRequestData, Response.Listener<String> listener, Response.ErrorListener errorListener) {
    post("offerRequestCreateOfferRequest", query(), offerRequestData, String.class, false, listener, errorListener);
  }

  public void insuranceRequestCreateInsuranceRequest(InsuranceRequestData insuranceRequestData, Response.Listener<String> listener, Response.ErrorListener errorListener) {
    post("insuranceRequestCreateInsuranceRequest", query(), insuranceRequestData, String.class, false, listener, errorListener);
  }

  /**
   * One insurance request's responses, read as a single object.
   */
  public void insuranceRequestGetAllResponseByInsuranceID(String id, Response.Listener<InsuranceResponseDetails> listener, Response.ErrorListener errorListener) {
    get("insuranceRequestGetAllResponseByInsuranceID", query("id", id), InsuranceResponseDetails.class, false, listener, errorListener);
  }

  /**
   * The answer is read as a HesabeResponse object rather than a String.
   */
  public void apiMobileAPIPerformPurchasePost(PerformPurshaseData performPurshaseData, Response.Listener<HesabeResponse> listener, Response.ErrorListener errorListener) {
    post("apiMobileAPIPerformPurchasePost", query(), performPurshaseData, HesabeResponse.class, false, listener, errorListener);
  }

  public void carReviewCreateCarReview(CustomCarReviewData carReviewData, Response.Listener<String> listener, Response.ErrorListener errorListener) {
    post("carReviewCreateCarReview", query(), carReviewData, String.class, false, listener, errorListener);
  }

  /**
   * The notifications for one user id, as a list.
   */
  public void notifcationGetALLNotifByUserID(String id, Response.Listener<List<NotificationMessageData>> listener, Response.ErrorListener errorListener) {
    get("notifcationGetALLNotifByUserID", query("id", id), NotificationMessageData.class, true, listener, errorListener);
  }

  public void notifcationCreateNotifcation(NotifcationAlertRequestData notifcationAlertRequestData, Response.Listener<String> listener, Response.ErrorListener errorListener) {
    post("notifcationCreateNotifcation", query(), notifcationAlertRequestData, String.class, false, listener, errorListener);
  }

  /**
   * The whole list is sent as one JSON body through JsonUtil.serialize.
   */
  public void logLogStat(List<LogStatData> logStatData, Response.Listener<String> listener, Response.ErrorListener errorListener) {
    post("logLogStat", query(), logStatData, String.class, false, listener, errorListener);
  }

  /**
   * The lookup lists from here to the end of the operations take no parameters and are read as
   * lists.
   */
  public void dealerGetAllDealers(Response.Listener<List<CusttomDealerData>> listener, Response.ErrorListener errorListener) {
    get("dealerGetAllDealers", query(), CusttomDealerData.class, true, listener, errorListener);
  }

  public void carGetAllDistBrands(Response.Listener<List<CarMakeJsonData>> listener, Response.ErrorListener errorListener) {
    get("carGetAllDistBrands", query(), CarMakeJsonData.class, true, listener, errorListener);
  }

  public void financeProviderGetAll(Response.Listener<List<FinanceProviderData>> listener, Response.ErrorListener errorListener) {
    get("financeProviderGetAll", query(), FinanceProviderData.class, true, listener, errorListener);
  }

  public void addressGetAllGovernorates(Response.Listener<List<AddressesData>> listener, Response.ErrorListener errorListener) {
    get("addressGetAllGovernorates", query(), AddressesData.class, true, listener, errorListener);
  }

  public void offersTypeGetAll(Response.Listener<List<OffersType>> listener, Response.ErrorListener errorListener) {
    get("offersTypeGetAll", query(), OffersType.class, true, listener, errorListener);
  }

  /**
   * All three ids go in the query, with nulls left out; nothing goes in the body.
   */
  public void careCounterSetCareCounter(String deviceID, String userID, String carID, Response.Listener<String> listener, Response.ErrorListener errorListener) {
    post("careCounterSetCareCounter", query("deviceID", deviceID, "userID", userID, "carID", carID), null, String.class, false, listener, errorListener);
  }

  public void userPreferencesItemsGetAll(Response.Listener<List<CustomUserPreferencesItemsData>> listener, Response.ErrorListener errorListener) {
    get("userPreferencesItemsGetAll", query(), CustomUserPreferencesItemsData.class, true, listener, errorListener);
  }

  /** Name-value pairs in order; a null value is left out of the query. */
  private static Map<String, String> query(String... namesAndValues) {
    // LinkedHashMap keeps insertion order, so the query string follows the order of the arguments.
    Map<String, String> query = new LinkedHashMap<String, String>();
    // Reads name-value pairs, and a trailing name with no value is ignored. query("id", null)
    // yields an empty map, so the address gets no query string.
    for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
      if (namesAndValues[i + 1] != null) {
        query.put(namesAndValues[i], namesAndValues[i + 1]);
      }
    }
    return query;
  }

  /** The caller's filter entries, then the named values, then the paging and ordering. */
  private static Map<String, String> paged(Map<String, String> params, Integer pageIndex, Integer pageSize, String orderBy, String orderDirection,
                                           String... namesAndValues) {
    // A later put with the same key replaces the value but keeps the first place: a filter map
    // holding pageSize "5", called with pageSize 20, sends pageSize=20 where the map's entry
    // stood.
    Map<String, String> query = new LinkedHashMap<String, String>();
    if (params != null) {
      for (Map.Entry<String, String> entry : params.entrySet()) {
        // Null filter values are dropped, because url() passes every value to URLEncoder.encode as
        // a string.
        if (entry.getValue() != null) {
          query.put(entry.getKey(), entry.getValue());
        }
      }
    }
    query.putAll(query(namesAndValues));
    // Integers become their decimal text; absent ones are left out.
    query.putAll(query("pageIndex", pageIndex == null ? null : pageIndex.toString(), "pageSize", pageSize == null ? null : pageSize.toString(),
        "orderBy", orderBy, "orderDirection", orderDirection));
    return query;
  }

  private <T> void get(String operation, Map<String, String> query, Class cls, boolean isList,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
    // A GET sends no body; cls and isList tell ApiRequest how to read the answer.
    requestQueue.add(new ApiRequest<T>(Request.Method.GET, url(operation, query), null, cls, isList, listener, errorListener));
  }

  private <T> void post(String operation, Map<String, String> query, Object body, Class cls, boolean isList,
                        Response.Listener<T> listener, Response.ErrorListener errorListener) {
    // Serializes the body here, on the caller's thread, before queuing; a null body sends a POST
    // with no content.
    String json = body == null ? null : JsonUtil.serialize(body);
    requestQueue.add(new ApiRequest<T>(Request.Method.POST, url(operation, query), json, cls, isList, listener, errorListener));
  }

  private static String url(String operation, Map<String, String> query) {
    // The base address is read from the system properties on every call, so a changed setting
    // applies to later calls; without the setting, the loopback default is used.
    StringBuilder url = new StringBuilder(System.getProperty(BASE_PROPERTY, "http://127.0.0.1:8091")).append("/api/").append(operation);
    char separator = '?';
    try {
      for (Map.Entry<String, String> entry : query.entrySet()) {
        // Names and values are form-encoded as UTF-8: the query {id: "a b"} on operation x gives
        // {base}/api/x?id=a+b.
        url.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        separator = '&';
      }
    } catch (UnsupportedEncodingException e) {
      // Java always supports UTF-8, so in practice this line is not reached.
      throw new IllegalStateException(e);
    }
    return url.toString();
  }

  /** One call: sends the JSON body, if any, and reads the answer into cls (or a list of it). */
  private static class ApiRequest<T> extends Request<T> {
    private final String body;
    /**
     * A raw Class, so the element type is checked only when the listener receives T.
     */
    private final Class cls;
    private final boolean isList;
    private final Response.Listener<T> listener;

    ApiRequest(int method, String url, String body, Class cls, boolean isList, Response.Listener<T> listener, Response.ErrorListener errorListener) {
      super(method, url, errorListener);
      this.body = body;
      this.cls = cls;
      this.isList = isList;
      this.listener = listener;
      // Caching is switched off on each request as well as through the queue's NoCache. The retry
      // policy below sets a 10-second timeout, zero retries and a backoff of 1, so a single
      // timeout sends the call to the error listener.
      setShouldCache(false);
      // A create must not be sent twice when an answer is slow.
      setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
    }

    @Override
    public String getBodyContentType() {
      // Declares the JSON body as UTF-8, matching the encoding getBody uses.
      return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
      // Null means no body is written.
      return body == null ? null : body.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
      try {
        // Decodes with the charset named in the Content-Type header, or UTF-8 when none is given.
        String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        // isList picks a list of cls or a single cls; both are read through JsonUtil.
        T result = isList ? JsonUtil.<T>deserializeToList(json, cls) : JsonUtil.<T>deserializeToObject(json, cls);
        return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
      } catch (UnsupportedEncodingException | RuntimeException e) {
        // A decoding failure becomes a ParseError, which Volley passes to the error listener
        // instead of the response listener.
        return Response.error(new ParseError(e));
      }
    }

    @Override
    protected void deliverResponse(T response) {
      // Volley calls this on the main thread, and only for answers that parsed.
      listener.onResponse(response);
    }
  }
}
