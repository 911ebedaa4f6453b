package app.data.movie;

import i.p.f.b0.b;

public class DownloadLink {

    @b("download_link_id")
    public String downloadLinkId;
    @b("videos_id")
    public String videosId;
    @b("label")
    public String label;
    @b("resolution")
    public String resolution;
    @b("file_size")
    public String fileSize;
    @b("download_url")
    public String downloadUrl;
    /**
     * This is a primitive boolean, so it is false until set, unlike the String flags elsewhere in
     * this package.
     */
    @b("in_app_download")
    public boolean inAppDownload;

    /**
     * No args constructor for use in serialization
     * 
     */
    public DownloadLink() {
    }

}
