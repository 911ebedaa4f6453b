package app.data.movie;

import i.p.f.b0.b;

public class MovieSummary {

    @b("videos_id")
    public String videosId;
    @b("title")
    public String title;
    @b("slug")
    public String slug;
    @b("runtime")
    public String runtime;
    @b("video_quality")
    public String videoQuality;
    @b("poster_url")
    public String posterUrl;
    /**
     * Held as a String, not a boolean, so compare its text rather than testing truth.
     */
    @b("is_paid")
    public String isPaid;
    @b("description")
    public String description;
    /**
     * genre and country are single Strings here, while VideoDetail holds lists of Genre and
     * Country.
     */
    @b("genre")
    public String genre;
    @b("country")
    public String country;
    @b("thumbnail_url")
    public String thumbnailUrl;
    @b("release")
    public String release;

    /**
     * No args constructor for use in serialization
     * 
     */
    public MovieSummary() {
    }

}
