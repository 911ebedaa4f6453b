/*
 * Gson reads a genre with its id, name, slug, description and url, plus its videos; videos stays
 * null when the key is absent.
 */
package app.tvseries.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenreFeature {

    @SerializedName("genre_id")
    public String genreId;
    @SerializedName("name")
    public String name;
    @SerializedName("slug")
    public String slug;
    @SerializedName("description")
    public String description;
    @SerializedName("url")
    public String url;
    @SerializedName("videos")
    public List<TvSeriesVideo> videos = null;

}
