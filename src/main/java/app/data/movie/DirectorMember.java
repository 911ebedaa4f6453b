/*
 * Gson model for one director entry in VideoDetail's director list; it reads the same four keys as
 * CastMember into same-named fields.
 */
package app.data.movie;

import com.google.gson.annotations.SerializedName;

public class DirectorMember {

    @SerializedName("star_id")
    public String starId;
    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;
    @SerializedName("image_url")
    public String imageUrl;

    /**
     * No args constructor for use in serialization
     * 
     */
    public DirectorMember() {
    }

}
