/*
 * Retrofit contract that posts a signed-in identity to the firebase_auth endpoint. The three
 * methods share one path and differ only in the form fields they send. The phone variant sends uid
 * and phone; the other two send uid, email, name and image_url. Each returns an AuthResponse.
 */
package app.network.api;

import android.net.Uri;
import app.network.model.AuthResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FirebaseAuthService {
    @FormUrlEncoded
    @POST("firebase_auth")
    Call<AuthResponse> authenticateWithPhone(@Header("API-KEY") String apiKey,
                                             @Field("uid") String uid,
                                             @Field("phone") String phoneNumber);

    /**
     * image is a Uri; Retrofit's built-in conversion for form fields uses its toString, so
     * image_url carries the Uri's text form.
     */
    @FormUrlEncoded
    @POST("firebase_auth")
    Call<AuthResponse> authenticateWithEmail(@Header("API-KEY") String apiKey,
                                             @Field("uid") String uid,
                                             @Field("email") String email,
                                             @Field("name") String name,
                                             @Field("image_url") Uri image);

    /**
     * Sends the same fields as authenticateWithEmail, with name declared before email; parameter
     * order only changes the order of fields in the encoded body.
     */
    @FormUrlEncoded
    @POST("firebase_auth")
    Call<AuthResponse> saveFirebaseUser(@Header("API-KEY") String apiKey,
                                        @Field("uid") String uid,
                                        @Field("name") String name,
                                        @Field("email") String email,
                                        @Field("image_url") Uri image);
}
