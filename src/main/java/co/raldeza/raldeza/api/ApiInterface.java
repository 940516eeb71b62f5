/*
 * Declares the single Retrofit call, built through RetrofitBuilder.
 */
package co.raldeza.raldeza.api;

import java.util.List;

import io.swagger.client.model.CustomNewCarData;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The backend operations that the car finder calls through Retrofit, beside MobileApi: the new
 * cars that suit a lifestyle chosen in the preference steps.
 */
public interface ApiInterface {
    /**
     * The path has no leading slash, so it resolves below the base URL. The id goes out as the
     * LifeStyle query value, which Retrofit omits when it is null.
     */
    @GET("api/carGetNewCarsByLifeStyle")
    Call<List<CustomNewCarData>> CarsList(@Query("LifeStyle") String lifeStyleId);
}
