package app.tvseries.model.api;

import i.p.f.b0.b;

import java.util.List;

/**
 * videos starts null, not empty, so check it before iterating.
 */
public class GenreFeature {

    @b("genre_id")
    public String genreId;
    @b("name")
    public String name;
    @b("slug")
    public String slug;
    @b("description")
    public String description;
    @b("url")
    public String url;
    @b("videos")
    public List<TvSeriesVideo> videos = null;

}
