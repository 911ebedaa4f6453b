/*
 * Retrofit contract for paged movie lists. Every call sends the API key as a header and a page
 * number as a query parameter, and returns a list of TvSeriesVideo. The filtered variants add a
 * genre or country id under the same query name, id.
 */
package app.network.api;

import app.tvseries.model.api.TvSeriesVideo;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface MovieService {
    @GET("movies")
    Call<List<TvSeriesVideo>> getMovies(@Header("API-KEY") String apiKey, @Query("page") int page);

    /**
     * genreId here and countryId below both go out as id, so only the path tells the server which
     * filter applies.
     */
    @GET("content_by_genre_id")
    Call<List<TvSeriesVideo>> getMoviesByGenre(@Header("API-KEY") String apiKey,
                                               @Query("id") String genreId,
                                               @Query("page") int page);

    @GET("content_by_country_id")
    Call<List<TvSeriesVideo>> getMoviesByCountry(@Header("API-KEY") String apiKey,
                                                 @Query("id") String countryId,
                                                 @Query("page") int page);
}
