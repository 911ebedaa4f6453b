/*
 * Gson maps a country from JSON with its id, name, slug, description, image and url, all kept as
 * strings.
 */
package app.tvseries.model.api;

import com.google.gson.annotations.SerializedName;

public class Country {

    @SerializedName("country_id")
    public String countryId;
    @SerializedName("name")
    public String name;
    @SerializedName("slug")
    public String slug;
    @SerializedName("description")
    public String description;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("url")
    public String url;

}
