/*
 * Retrofit contract for a user's subscriptions. Both GETs send the API key as a header and user_id
 * as a query parameter. One returns the current status, the other the active and inactive history.
 */
package app.network.api;

import app.network.model.SubscriptionHistory;
import app.network.model.SubscriptionStatus;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface SubscriptionService {
    @GET("check_user_subscription_status")
    Call<SubscriptionStatus> getSubscriptionStatus(@Header("API-KEY") String apiKey, @Query("user_id") String userId);

    @GET("subscription_history")
    Call<SubscriptionHistory> getSubscriptionHistory(@Header("API-KEY") String apiKey, @Query("user_id") String userId);
}
