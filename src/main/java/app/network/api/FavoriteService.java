/*
 * Retrofit contract for a user's favorites: a paged listing plus check, add and remove calls. All
 * four are GET requests that send the API key as a header and the user id as a query parameter.
 * The three single-video calls add videos_id and return a StatusResponse.
 */
package app.network.api;

import app.network.model.StatusResponse;
import app.tvseries.model.Video;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Retrofit service for favorites list endpoints
 */
public interface FavoriteService {
    /**
     * page is a primitive int sent as a query value, so each page of Video items is a separate
     * request.
     */
    @GET("favorite")
    Call<List<Video>> getFavorites(@Header("API-KEY") String apiKey,
                                   @Query("user_id") String userId,
                                   @Query("page") int page);

    @GET("verify_favorite_list")
    Call<StatusResponse> verifyFavorite(@Header("API-KEY") String apiKey,
                                        @Query("user_id") String userId,
                                        @Query("videos_id") String videoId);

    @GET("remove_favorite")
    Call<StatusResponse> removeFavorite(@Header("API-KEY") String apiKey,
                                        @Query("user_id") String userId,
                                        @Query("videos_id") String videoId);

    /**
     * Adding, like removing, goes through GET, so the change rides on the query string rather than
     * a form body.
     */
    @GET("add_favorite")
    Call<StatusResponse> addFavorite(@Header("API-KEY") String apiKey,
                                     @Query("user_id") String userId,
                                     @Query("videos_id") String videoId);
}
