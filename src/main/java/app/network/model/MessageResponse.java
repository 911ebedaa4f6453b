package app.network.model;

import com.google.gson.annotations.SerializedName;

/** Message response for password reset */
public class MessageResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;
}
