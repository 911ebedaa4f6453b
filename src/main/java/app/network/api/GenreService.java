/*
 * Retrofit contract that loads every genre from all_genre as a JSON array, sending the API key as
 * a header.
 */
package app.network.api;

import app.tvseries.model.api.Genre;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface GenreService {
    @GET("all_genre")
    Call<List<Genre>> getGenres(@Header("API-KEY") String apiKey);
}
