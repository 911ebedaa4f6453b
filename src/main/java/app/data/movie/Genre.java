package app.data.movie;

import i.p.f.b0.b;

/**
 * Same id, name and url shape as Country in this package.
 */
public class Genre {

    @b("genre_id")
    public String genreId;
    @b("name")
    public String name;
    @b("url")
    public String url;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Genre() {
    }

}
