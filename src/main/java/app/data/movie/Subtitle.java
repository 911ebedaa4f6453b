package app.data.movie;

import i.p.f.b0.b;

public class Subtitle {

    @b("subtitle_id")
    public String subtitleId;
    /**
     * videosId and videoFileId carry the same keys as the ids in VideoDetail and VideoFile.
     */
    @b("videos_id")
    public String videosId;
    @b("video_file_id")
    public String videoFileId;
    @b("language")
    public String language;
    @b("kind")
    public String kind;
    @b("url")
    public String url;
    @b("srclang")
    public String srclang;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Subtitle() {
    }

}
