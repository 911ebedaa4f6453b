/*
 * Retrofit contract that records a payment through store_payment_info. Plan id, user id, paid
 * amount, payment info and method all go as string form fields, with the API key as a header. The
 * reply is parsed as a SubscriptionStatus.
 */
package app.network.api;

import app.network.model.SubscriptionStatus;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PaymentService {
    /**
     * paid_amount is a String, so the caller fixes its text format before the call.
     */
    @FormUrlEncoded
    @POST("store_payment_info")
    Call<SubscriptionStatus> storePaymentInfo(@Header("API-KEY") String apiKey,
                                         @Field("plan_id") String planId,
                                         @Field("user_id") String userId,
                                         @Field("paid_amount") String amount,
                                         @Field("payment_info") String paymentInfo,
                                         @Field("payment_method") String method);
}
