/*
 * Serializable Gson model for one live TV channel in search results: name, description, slug,
 * stream source, URL and label, plus thumbnail and poster URLs.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TvChannel implements Serializable {

    @SerializedName("live_tv_id")
    public String id;

    @SerializedName("tv_name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("slug")
    public String slug;

    /**
     * This class does not override toString, so SearchResult's text form shows channels only by
     * class name and hash.
     */
    @SerializedName("stream_from")
    public String streamFrom;

    @SerializedName("stream_url")
    public String streamUrl;

    @SerializedName("stream_label")
    public String streamLabel;

    @SerializedName("thumbnail_url")
    public String thumbnailUrl;

    @SerializedName("poster_url")
    public String posterUrl;
}
