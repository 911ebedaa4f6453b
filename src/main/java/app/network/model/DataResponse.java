/*
 * Gson model for replies made of a status string and a data string, used by the deactivation and
 * profile update calls.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Generic status/data response.
 */
public class DataResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public String data;
}
