/*
 * Retrofit contract for account deactivation: one form-encoded POST to deactivate_account. It
 * sends user id, password and reason as fields and the API key as a header, and parses the reply
 * into a DataResponse.
 */
package app.network.api;

import app.network.model.DataResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AccountService {
    @FormUrlEncoded
    @POST("deactivate_account")
    Call<DataResponse> deactivateAccount(@Field("id") String userId,
                                         @Field("password") String password,
                                         @Field("reason") String reason,
                                         @Header("API-KEY") String apiKey);
}
