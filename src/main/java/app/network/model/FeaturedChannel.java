package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A live TV channel of featured_tv_channel and of TvCategory.channels. */
public class FeaturedChannel implements Serializable {
    @SerializedName("live_tv_id")
    public String id;

    @SerializedName("tv_name")
    public String title;

    @SerializedName("thumbnail_url")
    public String imageUrl;
}
