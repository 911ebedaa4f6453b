/*
 * Runs one search built from the extras SearchActivity sets and shows the results in three
 * horizontal rows. onCreate titles the toolbar with the query and creates the movie, series and
 * channel adapters over the activity's own lists. It then starts the shimmer and enqueues the
 * search, handing this activity with its public lists, views and adapters to SearchResultCallback.
 * Taps on movie or series cards come back through onCardClick, which opens DetailsActivity.
 */
package com.solvorix.ruserials;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.network.api.SearchService;
import app.network.model.TvChannel;
import app.network.model.VideoItem;
import app.ui.SearchResultCallback;
import app.ui.adapter.CardAdapter;
import app.ui.adapter.LiveTvHomeAdapter;
import app.util.AdHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of SearchActivity's query and filters in three rows: movies, TV channels and series.
 * SearchResultCallback fills them; a tapped movie or series opens its details.
 */
public class SearchResultActivity extends AppCompatActivity implements CardAdapter.CardItemListener {

    public View progressLayout;
    public ShimmerFrameLayout loadingView;
    public View emptyView;
    public View movieLayout, channelLayout, seriesLayout;
    /**
     * These lists are handed to the adapters when they are created, so results must be added into
     * these instances for the rows to show them.
     */
    public List<VideoItem> movieList = new ArrayList<>();
    public List<TvChannel> channelList = new ArrayList<>();
    public List<VideoItem> seriesList = new ArrayList<>();
    public CardAdapter movieAdapter, seriesAdapter;
    public LiveTvHomeAdapter channelAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences = getSharedPreferences("push", MODE_PRIVATE);
        if (preferences.getBoolean("dark", false)) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        Intent intent = getIntent();
        String query = intent.getStringExtra("q");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(query);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressLayout = findViewById(R.id.search_progress_layout);
        loadingView = findViewById(R.id.shimmer_view_container);
        emptyView = findViewById(R.id.search_empty_tv);
        movieLayout = findViewById(R.id.search_movie_layout);
        channelLayout = findViewById(R.id.search_channel_layout);
        seriesLayout = findViewById(R.id.search_series_layout);

        movieAdapter = new CardAdapter(movieList, this);
        // Both card rows report taps to this activity. The channel adapter gets no click listener
        // here.
        movieAdapter.clickListener = this;
        seriesAdapter = new CardAdapter(seriesList, this);
        seriesAdapter.clickListener = this;
        channelAdapter = new LiveTvHomeAdapter(this, channelList);
        setRow(R.id.search_movie_rv, movieAdapter);
        setRow(R.id.search_channel_rv, channelAdapter);
        setRow(R.id.search_series_rv, seriesAdapter);

        // The shimmer starts before the request is queued, so the placeholder is visible while the
        // search runs.
        loadingView.startShimmer();
        SearchService service = AdHelper.getRetrofit().create(SearchService.class);
        // Arguments follow the service's order: query, the fixed type "all", range_to before
        // range_from, then category, genre and country. Each missing int extra defaults to 0, the
        // value SearchActivity sends for any.
        service.search("YOUR_API_KEY", query, "all", intent.getIntExtra("range_to", 0),
                intent.getIntExtra("range_from", 0), intent.getIntExtra("tv_category_id", 0),
                intent.getIntExtra("genre_id", 0), intent.getIntExtra("country_id", 0))
                .enqueue(new SearchResultCallback(this));
    }

    /**
     * Shared setup for the three rows. Each row gets its own horizontal LinearLayoutManager,
     * because a layout manager can belong to only one RecyclerView.
     */
    public void setRow(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCardClick(VideoItem video) {
        Intent intent = new Intent(this, DetailsActivity.class);
        // Only an isTvseries value of "1" opens as a series; "0", any other value or null opens as
        // a movie. Calling equals on the literal avoids a null check.
        intent.putExtra("vType", "1".equals(video.isTvseries) ? "tvseries" : "movie");
        intent.putExtra("id", video.videosId);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
