/*
 * Gson reads a serializable video from JSON with id, title, description, slug, release, runtime,
 * quality, thumbnail and poster. isTvSeries and isPaid stay strings exactly as sent, so code
 * reading them compares text, not booleans.
 */
package app.tvseries.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Video implements Serializable {

    @SerializedName("videos_id")
    public String videoId;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("slug")
    public String slug;
    @SerializedName("release")
    public String release;
    @SerializedName("is_tvseries")
    public String isTvSeries;
    @SerializedName("runtime")
    public String runtime;
    @SerializedName("video_quality")
    public String videoQuality;
    @SerializedName("thumbnail_url")
    public String thumbnailUrl;
    @SerializedName("poster_url")
    public String posterUrl;
    @SerializedName("is_paid")
    public String isPaid;

}
