/*
 * Retrofit contract for profile updates, sent as a multipart POST to update_profile that returns a
 * DataResponse.
 */
package app.network.api;

import app.network.model.DataResponse;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ProfileService {
    /**
     * Each named part takes a RequestBody the caller builds. photo is a MultipartBody.Part with no
     * name in its annotation, so the part must carry its own form-data headers. Retrofit skips
     * null parts, which lets a call leave the photo out.
     */
    @Multipart
    @POST("update_profile")
    Call<DataResponse> updateProfile(@Header("API-KEY") String apiKey,
                                     @Part("id") RequestBody id,
                                     @Part("name") RequestBody name,
                                     @Part("email") RequestBody email,
                                     @Part("password") RequestBody password,
                                     @Part MultipartBody.Part photo,
                                     @Part("gender") RequestBody gender);
}
