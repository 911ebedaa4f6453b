/*
 * Gson maps a genre from JSON with its id, name, slug, description, image and url, all kept as
 * strings.
 */
package app.tvseries.model.api;

import com.google.gson.annotations.SerializedName;

public class Genre {

    @SerializedName("genre_id")
    public String genreId;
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
