/*
 * Gson maps each JSON key to its field, so the price key lands in number, kept as text.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

/** One subscription plan of all_package. */
public class PackageItem {
    @SerializedName("plan_id")
    public String planId;

    @SerializedName("title")
    public String title;

    @SerializedName("price")
    public String number;
}
