package app.data.movie;

import com.google.gson.annotations.SerializedName;

/**
 * Same id, name and url shape as Country in this package.
 */
public class Genre {

    @SerializedName("genre_id")
    public String genreId;
    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Genre() {
    }

}
