/*
 * Gson model for the full details of one movie or series; it references, directly or through
 * Season and VideoFile, every other model in this package. writer and cast_and_crew stay untyped
 * Object lists. Every list starts null and stays null when its key is missing, so callers must
 * check before iterating. Flags such as is_tvseries, is_paid and enable_download are Strings, not
 * booleans, so they are compared as text.
 */
package app.data.movie;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VideoDetail {

    @SerializedName("videos_id")
    public String videosId;
    @SerializedName("title")
    public String title;
    @SerializedName("slug")
    public String slug;
    @SerializedName("description")
    public String description;
    @SerializedName("release")
    public String release;
    @SerializedName("director")
    public List<DirectorMember> directors = null;
    @SerializedName("writer")
    public List<Object> writers = null;
    @SerializedName("cast")
    public List<CastMember> cast = null;
    @SerializedName("runtime")
    public String runtime;
    @SerializedName("video_quality")
    public String videoQuality;
    @SerializedName("is_tvseries")
    public String isTvSeries;
    @SerializedName("is_paid")
    public String isPaid;
    @SerializedName("enable_download")
    public String enableDownload;
    @SerializedName("thumbnail_url")
    public String thumbnailUrl;
    @SerializedName("poster_url")
    public String posterUrl;
    @SerializedName("download_links")
    public List<DownloadLink> downloadLinks = null;
    @SerializedName("videos")
    public List<VideoFile> videos = null;
    @SerializedName("genre")
    public List<Genre> genres = null;
    @SerializedName("country")
    public List<Country> countries = null;
    @SerializedName("cast_and_crew")
    public List<Object> castAndCrew = null;
    /**
     * related_movie and related_tvseries share the MovieSummary shape, so one list renderer can
     * serve both.
     */
    @SerializedName("related_movie")
    public List<MovieSummary> relatedMovies = null;
    @SerializedName("season")
    public List<Season> seasons = null;
    @SerializedName("related_tvseries")
    public List<MovieSummary> relatedTvSeries = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VideoDetail() {
    }

}
