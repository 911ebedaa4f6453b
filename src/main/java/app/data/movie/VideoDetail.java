package app.data.movie;

import java.util.List;

import i.p.f.b0.b;

public class VideoDetail {

    @b("videos_id")
    public String videosId;
    @b("title")
    public String title;
    @b("slug")
    public String slug;
    @b("description")
    public String description;
    @b("release")
    public String release;
    /**
     * Every list field starts null and stays null until set, so null-check before iterating
     * instead of assuming an empty list.
     */
    @b("director")
    public List<DirectorMember> directors = null;
    /**
     * writers and castAndCrew have untyped elements, unlike the typed lists around them.
     */
    @b("writer")
    public List<Object> writers = null;
    @b("cast")
    public List<CastMember> cast = null;
    @b("runtime")
    public String runtime;
    @b("video_quality")
    public String videoQuality;
    /**
     * isTvSeries, isPaid and enableDownload are Strings, not booleans, so compare their text.
     */
    @b("is_tvseries")
    public String isTvSeries;
    @b("is_paid")
    public String isPaid;
    @b("enable_download")
    public String enableDownload;
    @b("thumbnail_url")
    public String thumbnailUrl;
    @b("poster_url")
    public String posterUrl;
    @b("download_links")
    public List<DownloadLink> downloadLinks = null;
    @b("videos")
    public List<VideoFile> videos = null;
    @b("genre")
    public List<Genre> genres = null;
    @b("country")
    public List<Country> countries = null;
    @b("cast_and_crew")
    public List<Object> castAndCrew = null;
    @b("related_movie")
    public List<MovieSummary> relatedMovies = null;
    @b("season")
    public List<Season> seasons = null;
    @b("related_tvseries")
    public List<MovieSummary> relatedTvSeries = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VideoDetail() {
    }

}
