/*
 * Retrofit contract that fetches the app configuration with one GET to config, keyed by the
 * API-KEY header.
 */
package app.network.api;

import app.network.model.ConfigResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ConfigService {
    @GET("config")
    Call<ConfigResponse> getConfig(@Header("API-KEY") String apiKey);
}
