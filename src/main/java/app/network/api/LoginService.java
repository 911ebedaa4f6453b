/*
 * Retrofit contract for email login: a form-encoded POST to login that sends email and password as
 * fields and the API key as a header, answered with an AuthResponse.
 */
package app.network.api;

import app.network.model.AuthResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginService {
    @FormUrlEncoded
    @POST("login")
    Call<AuthResponse> login(@Header("API-KEY") String apiKey,
                             @Field("email") String email,
                             @Field("password") String password);
}
