/*
 * Gson model for one episode inside a Season, holding its stream source and image. The subtitle
 * key maps to a list typed only as Object, so each entry must be inspected or cast before use.
 */
package app.data.movie;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Episode {

    @SerializedName("episodes_id")
    public String episodesId;
    @SerializedName("episodes_name")
    public String episodesName;
    @SerializedName("stream_key")
    public String streamKey;
    @SerializedName("file_type")
    public String fileType;
    @SerializedName("file_url")
    public String fileUrl;
    @SerializedName("image_url")
    public String imageUrl;
    /**
     * Stays null, not empty, when the JSON has no subtitle key.
     */
    @SerializedName("subtitle")
    public List<Object> subtitles = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Episode() {
    }

}
