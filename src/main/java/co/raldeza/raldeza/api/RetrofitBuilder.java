/*
 * Builds a new Retrofit instance on every call; nothing is cached.
 */
package co.raldeza.raldeza.api;

import io.swagger.client.JsonUtil;
import io.swagger.client.api.MobileApi;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of ApiInterface, on the same backend address as MobileApi (the
 * raldeza.api.base setting), reading answers with the API models' Gson (their date format).
 */
public class RetrofitBuilder {
    public static Retrofit getRetrofitInstance() {
        // Retrofit rejects a base URL without a trailing slash, so one is appended. With it,
        // relative paths such as api/carGetNewCarsByLifeStyle are added after the whole address
        // instead of replacing its last segment.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(MobileApi.BASE_PROPERTY, "http://127.0.0.1:8091") + "/")
                .addConverterFactory(GsonConverterFactory.create(JsonUtil.getGson()))
                .build();
    }
}
