/*
 * Gson model for entries of the config reply's tv_category list; unlike TvCategory, it carries
 * name, status and slug but no channels.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

/** TV category info */
public class TvCategoryInfo {
    @SerializedName("live_tv_category_id")
    public String id;

    @SerializedName("live_tv_category")
    public String name;

    @SerializedName("live_tv_category_desc")
    public String description;

    @SerializedName("status")
    public String status;

    @SerializedName("slug")
    public String slug;
}
