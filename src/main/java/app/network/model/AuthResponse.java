package app.network.model;

import com.google.gson.annotations.SerializedName;

/** Reply of login, signup and firebase_auth: the status and the logged-in user. */
public class AuthResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("id")
    public String id;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("image_url")
    public String photo;

    @SerializedName("gender")
    public String gender;
}
