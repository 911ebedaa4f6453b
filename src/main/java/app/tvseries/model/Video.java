package app.tvseries.model;

import i.p.f.b0.b;

import java.io.Serializable;

/**
 * Serializable so it can be put into a Bundle. isTvSeries and isPaid are strings, not booleans, so
 * compare their text.
 */
public class Video implements Serializable {

    @b("videos_id")
    public String videoId;
    @b("title")
    public String title;
    @b("description")
    public String description;
    @b("slug")
    public String slug;
    @b("release")
    public String release;
    @b("is_tvseries")
    public String isTvSeries;
    @b("runtime")
    public String runtime;
    @b("video_quality")
    public String videoQuality;
    @b("thumbnail_url")
    public String thumbnailUrl;
    @b("poster_url")
    public String posterUrl;
    @b("is_paid")
    public String isPaid;

}
