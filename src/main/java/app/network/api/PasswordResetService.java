/*
 * Retrofit contract that requests a password reset: a form-encoded POST to password_reset with
 * only the email field, answered by a status and message in a MessageResponse.
 */
package app.network.api;

import app.network.model.MessageResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PasswordResetService {
    @FormUrlEncoded
    @POST("password_reset")
    Call<MessageResponse> resetPassword(@Header("API-KEY") String apiKey, @Field("email") String email);
}
