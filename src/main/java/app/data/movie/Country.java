package app.data.movie;

import com.google.gson.annotations.SerializedName;

/**
 * This is not the Country type CountryFragment loads; that one comes from app.tvseries.model.api.
 */
public class Country {

    @SerializedName("country_id")
    public String countryId;
    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Country() {
    }

}
