/*
 * Gson reads the home payload: a slider, plus lists of countries, genres, featured channels,
 * latest movies, latest series and genre features. Each list stays null when its key is missing.
 */
package app.tvseries.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeData {

    @SerializedName("slider")
    public Slider slider;
    @SerializedName("all_country")
    public List<Country> allCountry = null;
    @SerializedName("all_genre")
    public List<Genre> allGenre = null;
    @SerializedName("featured_tv_channel")
    public List<LiveTv> featuredTvChannel = null;
    @SerializedName("latest_movies")
    public List<Movie> latestMovies = null;
    @SerializedName("latest_tvseries")
    public List<TvSeriesItem> latestTvseries = null;
    @SerializedName("features_genre_and_movie")
    public List<GenreFeature> featuresGenreAndMovie = null;

}
