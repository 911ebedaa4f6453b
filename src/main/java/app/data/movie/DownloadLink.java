/*
 * Gson model for one download option of a video, filled field by field from the annotated JSON
 * keys. Size and resolution stay text as sent; only in_app_download is read as a boolean, false
 * when the key is missing.
 */
package app.data.movie;

import com.google.gson.annotations.SerializedName;

public class DownloadLink {

    @SerializedName("download_link_id")
    public String downloadLinkId;
    @SerializedName("videos_id")
    public String videosId;
    @SerializedName("label")
    public String label;
    @SerializedName("resolution")
    public String resolution;
    @SerializedName("file_size")
    public String fileSize;
    @SerializedName("download_url")
    public String downloadUrl;
    @SerializedName("in_app_download")
    public boolean inAppDownload;

    /**
     * No args constructor for use in serialization
     * 
     */
    public DownloadLink() {
    }

}
