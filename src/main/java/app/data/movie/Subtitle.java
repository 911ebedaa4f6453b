/*
 * Gson model for one subtitle track inside a VideoFile, carrying the ids of its video and video
 * file alongside its language fields, all read as strings.
 */
package app.data.movie;

import com.google.gson.annotations.SerializedName;

public class Subtitle {

    @SerializedName("subtitle_id")
    public String subtitleId;
    @SerializedName("videos_id")
    public String videosId;
    @SerializedName("video_file_id")
    public String videoFileId;
    @SerializedName("language")
    public String language;
    @SerializedName("kind")
    public String kind;
    @SerializedName("url")
    public String url;
    @SerializedName("srclang")
    public String srclang;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Subtitle() {
    }

}
