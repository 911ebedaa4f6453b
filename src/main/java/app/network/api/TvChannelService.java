/*
 * Retrofit contract for live TV. One call lists all categories with their channels; the other
 * pages through featured channels by page number. Both are keyed by the API-KEY header.
 */
package app.network.api;

import app.network.model.FeaturedChannel;
import app.network.model.TvCategory;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface TvChannelService {
    @GET("all_tv_channel_by_category")
    Call<List<TvCategory>> getTvCategories(@Header("API-KEY") String apiKey);

    @GET("featured_tv_channel")
    Call<List<FeaturedChannel>> getFeaturedChannels(@Header("API-KEY") String apiKey, @Query("page") int page);
}
