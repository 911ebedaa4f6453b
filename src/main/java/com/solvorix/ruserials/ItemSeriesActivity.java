package com.solvorix.ruserials;

import app.network.api.TvSeriesService;
import app.ui.MovieListFallbackCallback;
import app.util.AdHelper;

/**
 * The paged grid of ItemMovieActivity, filled with TV series.
 */
public class ItemSeriesActivity extends ItemMovieActivity {

    @Override
    public void loadPage(int page) {
        AdHelper.getRetrofit().create(TvSeriesService.class).getTvSeries("YOUR_API_KEY", page)
                .enqueue(new MovieListFallbackCallback(this));
    }
}
