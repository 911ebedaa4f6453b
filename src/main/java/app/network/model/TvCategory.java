/*
 * Serializable Gson model for one live TV category and its channels, as returned by
 * TvChannelService.getTvCategories.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * TV category with its channels.
 */
public class TvCategory implements Serializable {
    @SerializedName("live_tv_category_id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    /**
     * Channels reuse FeaturedChannel, the same type the featured channel listing returns.
     */
    @SerializedName("channels")
    public List<FeaturedChannel> channels = null;
}
