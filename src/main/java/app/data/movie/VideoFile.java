/*
 * Gson model for one playable file of a video, giving its stream key, file type and URL. Unlike
 * Episode, its subtitle list is typed, so entries arrive as Subtitle objects.
 */
package app.data.movie;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VideoFile {

    @SerializedName("video_file_id")
    public String videoFileId;
    @SerializedName("label")
    public String label;
    @SerializedName("stream_key")
    public String streamKey;
    @SerializedName("file_type")
    public String fileType;
    @SerializedName("file_url")
    public String fileUrl;
    @SerializedName("subtitle")
    public List<Subtitle> subtitles = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VideoFile() {
    }

}
