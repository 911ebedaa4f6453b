package app.tvseries.model.api;

import i.p.f.b0.b;

/**
 * Same keys as LiveEvent except tv_name and live_tv_id; here slug is a String and isPaid is text.
 */
public class LiveTv {

    @b("live_tv_id")
    public String liveTvId;
    @b("tv_name")
    public String tvName;
    @b("slug")
    public String slug;
    @b("description")
    public String description;
    @b("stream_from")
    public String streamFrom;
    @b("stream_label")
    public String streamLabel;
    @b("stream_url")
    public String streamUrl;
    @b("thumbnail_url")
    public String thumbnailUrl;
    @b("poster_url")
    public String posterUrl;
    @b("is_paid")
    public String isPaid;

}
