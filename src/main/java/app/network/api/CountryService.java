/*
 * Retrofit contract that loads the full country list from all_country as a JSON array of Country
 * objects, with the API key sent as a header.
 */
package app.network.api;

import app.tvseries.model.api.Country;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface CountryService {
    @GET("all_country")
    Call<List<Country>> getCountries(@Header("API-KEY") String apiKey);
}
