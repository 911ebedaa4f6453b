package app.data.movie;

import java.util.List;

import i.p.f.b0.b;

public class Episode {

    @b("episodes_id")
    public String episodesId;
    @b("episodes_name")
    public String episodesName;
    @b("stream_key")
    public String streamKey;
    @b("file_type")
    public String fileType;
    @b("file_url")
    public String fileUrl;
    @b("image_url")
    public String imageUrl;
    /**
     * Elements are untyped here, unlike VideoFile.subtitles, so callers must inspect each one; the
     * list is null until set.
     */
    @b("subtitle")
    public List<Object> subtitles = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Episode() {
    }

}
