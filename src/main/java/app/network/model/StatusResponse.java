/*
 * Serializable Gson model for status-and-message replies, returned by the favorite check, add and
 * remove calls.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Generic status/message response.
 */
public class StatusResponse implements Serializable {
    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;
}
