package app.data.movie;

import i.p.f.b0.b;

/**
 * This is not the Country type CountryFragment loads; that one comes from app.tvseries.model.api.
 */
public class Country {

    @b("country_id")
    public String countryId;
    @b("name")
    public String name;
    @b("url")
    public String url;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Country() {
    }

}
