/*
 * Gson model for the short form of a title, as listed in VideoDetail's related movies and related
 * TV series. Every field, including runtime, release and is_paid, is kept as a String, so numeric
 * or flag checks must parse or compare text.
 */
package app.data.movie;

import com.google.gson.annotations.SerializedName;

public class MovieSummary {

    @SerializedName("videos_id")
    public String videosId;
    @SerializedName("title")
    public String title;
    @SerializedName("slug")
    public String slug;
    @SerializedName("runtime")
    public String runtime;
    @SerializedName("video_quality")
    public String videoQuality;
    @SerializedName("poster_url")
    public String posterUrl;
    @SerializedName("is_paid")
    public String isPaid;
    @SerializedName("description")
    public String description;
    @SerializedName("genre")
    public String genre;
    @SerializedName("country")
    public String country;
    @SerializedName("thumbnail_url")
    public String thumbnailUrl;
    @SerializedName("release")
    public String release;

    /**
     * No args constructor for use in serialization
     * 
     */
    public MovieSummary() {
    }

}
