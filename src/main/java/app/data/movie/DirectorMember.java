package app.data.movie;

import i.p.f.b0.b;

/**
 * Field layout mirrors CastMember, including the star_id key for starId.
 */
public class DirectorMember {

    @b("star_id")
    public String starId;
    @b("name")
    public String name;
    @b("url")
    public String url;
    @b("image_url")
    public String imageUrl;

    /**
     * No args constructor for use in serialization
     * 
     */
    public DirectorMember() {
    }

}
