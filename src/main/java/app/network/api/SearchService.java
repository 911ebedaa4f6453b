/*
 * Retrofit contract for the search endpoint: it combines a keyword and type with range, TV
 * category, genre and country filters and returns a SearchResult.
 */
package app.network.api;

import app.network.model.SearchResult;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SearchService {
    /**
     * The five numeric filters are primitive ints, so every call sends all of them; none can be
     * left out by passing null.
     */
    @GET("search")
    Call<SearchResult> search(@Header("API-KEY") String apiKey,
                              @Query("q") String query,
                              @Query("type") String type,
                              @Query("range_to") int rangeTo,
                              @Query("range_from") int rangeFrom,
                              @Query("tv_category_id") int tvCategoryId,
                              @Query("genre_id") int genreId,
                              @Query("country_id") int countryId);
}
