package app.tvseries.model.api;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps one series from JSON; the TV series grid reads its id, title, release, quality and
 * thumbnail into MovieItem. isTvSeries and isPaid stay strings, as sent.
 */
public class TvSeriesVideo {

    @SerializedName("videos_id")
    public String videosId;
    @SerializedName("title")
    public String title;
    @SerializedName("slug")
    public String slug;
    @SerializedName("description")
    public String description;
    @SerializedName("release")
    public String release;
    @SerializedName("is_tvseries")
    public String isTvSeries;
    @SerializedName("is_paid")
    public String isPaid;
    @SerializedName("runtime")
    public String runtime;
    @SerializedName("video_quality")
    public String videoQuality;
    @SerializedName("thumbnail_url")
    public String thumbnailUrl;
    @SerializedName("poster_url")
    public String posterUrl;

}
