/*
 * Gson maps a live TV channel from JSON: id, name, slug, description, stream source, label and
 * url, thumbnail, poster and paid flag, all as strings.
 */
package app.tvseries.model.api;

import com.google.gson.annotations.SerializedName;

public class LiveTv {

    @SerializedName("live_tv_id")
    public String liveTvId;
    @SerializedName("tv_name")
    public String tvName;
    @SerializedName("slug")
    public String slug;
    @SerializedName("description")
    public String description;
    @SerializedName("stream_from")
    public String streamFrom;
    @SerializedName("stream_label")
    public String streamLabel;
    @SerializedName("stream_url")
    public String streamUrl;
    @SerializedName("thumbnail_url")
    public String thumbnailUrl;
    @SerializedName("poster_url")
    public String posterUrl;
    @SerializedName("is_paid")
    public String isPaid;

}
