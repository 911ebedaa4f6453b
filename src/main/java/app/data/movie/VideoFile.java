package app.data.movie;

import java.util.List;

import i.p.f.b0.b;

public class VideoFile {

    @b("video_file_id")
    public String videoFileId;
    @b("label")
    public String label;
    @b("stream_key")
    public String streamKey;
    @b("file_type")
    public String fileType;
    @b("file_url")
    public String fileUrl;
    /**
     * Typed as Subtitle, unlike Episode.subtitles; null until set, so check before iterating.
     */
    @b("subtitle")
    public List<Subtitle> subtitles = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VideoFile() {
    }

}
