/*
 * Gson model for one cast entry in a video's details; each public field is filled from the JSON
 * key named in its annotation.
 */
package app.data.movie;

import com.google.gson.annotations.SerializedName;

public class CastMember {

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
    public CastMember() {
    }

}
