/*
 * Gson model for a user's subscription status, package title and expiry date text.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

/** Subscription status model */
public class SubscriptionStatus {
    @SerializedName("status")
    public String status;

    @SerializedName("package_title")
    public String packageTitle;

    @SerializedName("expire_date")
    public String expireDate;

    /**
     * Without SerializedName, Gson still fills this field from a JSON key named expireMillis;
     * otherwise it stays 0 until code sets it.
     */
    public long expireMillis;
}
