/*
 * Retrofit contract that fetches one page of TV series from tvseries as a list of TvSeriesVideo,
 * with the API key as a header.
 */
package app.network.api;

import app.tvseries.model.api.TvSeriesVideo;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface TvSeriesService {
    @GET("tvseries")
    Call<List<TvSeriesVideo>> getTvSeries(@Header("API-KEY") String apiKey, @Query("page") int page);
}
