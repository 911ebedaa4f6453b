package app.tvseries.model.api;

import i.p.f.b0.b;

public class Genre {

    @b("genre_id")
    public String genreId;
    @b("name")
    public String name;
    @b("slug")
    public String slug;
    @b("description")
    public String description;
    @b("image_url")
    public String imageUrl;
    @b("url")
    public String url;

}
