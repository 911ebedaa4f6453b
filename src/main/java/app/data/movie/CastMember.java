package app.data.movie;

import i.p.f.b0.b;

/**
 * Same fields and keys as DirectorMember, including star_id for starId.
 */
public class CastMember {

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
    public CastMember() {
    }

}
