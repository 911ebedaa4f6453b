package app.tvseries.model.api;

import i.p.f.b0.b;

import java.util.List;

/**
 * Every list starts null rather than empty, and slider has no default, so check each for null
 * before use.
 */
public class HomeData {

    @b("slider")
    public Slider slider;
    @b("all_country")
    public List<Country> allCountry = null;
    @b("all_genre")
    public List<Genre> allGenre = null;
    @b("featured_tv_channel")
    public List<LiveTv> featuredTvChannel = null;
    @b("latest_movies")
    public List<Movie> latestMovies = null;
    @b("latest_tvseries")
    public List<TvSeriesItem> latestTvseries = null;
    @b("features_genre_and_movie")
    public List<GenreFeature> featuresGenreAndMovie = null;

}
