package app.tvseries.model.api;

import i.p.f.b0.b;

/**
 * Carries the same keys as TvSeriesItem and, unlike TvSeriesVideo, has no is_tvseries key.
 */
public class Movie {

    @b("videos_id")
    public String videosId;
    @b("title")
    public String title;
    @b("slug")
    public String slug;
    @b("description")
    public String description;
    @b("release")
    public String release;
    @b("is_paid")
    public String isPaid;
    @b("runtime")
    public String runtime;
    @b("video_quality")
    public String videoQuality;
    @b("thumbnail_url")
    public String thumbnailUrl;
    @b("poster_url")
    public String posterUrl;

}
