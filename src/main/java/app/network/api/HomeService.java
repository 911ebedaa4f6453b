/*
 * Retrofit contract that fetches the home screen content from home_content_for_android as one
 * HomeData object, keyed by the API-KEY header.
 */
package app.network.api;

import app.tvseries.model.api.HomeData;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface HomeService {
    @GET("home_content_for_android")
    Call<HomeData> getHomeContent(@Header("API-KEY") String apiKey);
}
