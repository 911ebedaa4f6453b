package app.network.api;

import android.net.Uri;
import app.network.model.DataResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ProfileService {
    @FormUrlEncoded
    @POST("update_profile")
    Call<DataResponse> updateProfile(@Header("API-KEY") String apiKey,
                                     @Field("id") String id,
                                     @Field("name") String name,
                                     @Field("email") String email,
                                     @Field("password") String password,
                                     @Field("photo") Uri photo,
                                     @Field("gender") String gender);
}
