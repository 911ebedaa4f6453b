/*
 * Serializable Gson model of a video entry in search result lists. It holds the id, title and
 * description, slug, release and runtime, series and quality flags, paid flag and image URLs.
 * Every field, flags included, is a String taken as received.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A minimal representation of a video item used by various lists.
 */
public class VideoItem implements Serializable {
    @SerializedName("videos_id")
    public String videosId;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("slug")
    public String slug;

    @SerializedName("release")
    public String release;

    @SerializedName("runtime")
    public String runtime;

    /**
     * is_tvseries arrives as text, so callers compare its string value rather than reading a
     * boolean.
     */
    @SerializedName("is_tvseries")
    public String isTvseries;

    @SerializedName("video_quality")
    public String videoQuality;

    @SerializedName("thumbnail_url")
    public String thumbnailUrl;

    @SerializedName("poster_url")
    public String posterUrl;

    /**
     * isPaid is also text, and it is the one field toString does not print.
     */
    @SerializedName("is_paid")
    public String isPaid;

    @Override
    public String toString() {
        // Wraps each field in single quotes after its name; a null field prints as null because
        // string concatenation turns null into that text.
        return "CommonModel{" +
                "videosId='" + videosId + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", slug='" + slug + '\'' +
                ", release='" + release + '\'' +
                ", runtime='" + runtime + '\'' +
                ", isTvseries='" + isTvseries + '\'' +
                ", videoQuality='" + videoQuality + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", posterUrl='" + posterUrl + '\'' +
                '}';
    }
}
