/*
 * Gson maps a movie from JSON: id, title, slug, description, release, paid flag, runtime, quality,
 * thumbnail and poster, all kept as strings.
 */
package app.tvseries.model.api;

import com.google.gson.annotations.SerializedName;

public class Movie {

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
