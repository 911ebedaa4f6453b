/*
 * Retrofit contract for one item's details: a GET to single_details with type and id as query
 * parameters, returning a VideoDetail, with the API key in the API-KEY header.
 */
package app.network.api;

import app.data.movie.VideoDetail;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface DetailsService {
    @GET("single_details")
    Call<VideoDetail> getSingleDetails(@Header("API-KEY") String key,
                                                @Query("type") String type,
                                                @Query("id") String id);
}
