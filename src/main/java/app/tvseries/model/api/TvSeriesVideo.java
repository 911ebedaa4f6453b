package app.tvseries.model.api;

import i.p.f.b0.b;

/**
 * TvSeriesFragment copies only videosId, title, release, videoQuality and thumbnailUrl into
 * MovieItem; the other fields are not copied.
 */
public class TvSeriesVideo {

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
    @b("is_tvseries")
    public String isTvSeries;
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
