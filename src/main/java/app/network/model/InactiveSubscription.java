/*
 * Gson fills each field from the JSON key in its annotation, and the dates stay as the strings the
 * server sends.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

/** A past subscription of subscription_history. */
public class InactiveSubscription {
    @SerializedName("plan")
    public String plan;

    @SerializedName("purchase_date")
    public String purchaseDate;

    @SerializedName("from_date")
    public String fromDate;

    @SerializedName("to_date")
    public String toDate;
}
