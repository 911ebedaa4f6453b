/*
 * Fills a three-column grid with movies one page at a time. onCreate reads the id and type extras,
 * builds the grid over movieItems, and requests page 1 if a network is connected, otherwise it
 * shows the offline view. page and isLoading are shared by the scroll listener and the refresh
 * listener. Scrolling to the end requests the next page unless a load is marked in progress, and a
 * refresh starts over from page 1 with an empty list. loadPage picks the service call and callback
 * from type.
 */
package com.solvorix.ruserials;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.data.GridSpacingDecoration;
import app.network.api.MovieService;
import app.tvseries.model.MovieItem;
import app.ui.MovieListCallback;
import app.ui.MovieListFallbackCallback;
import app.ui.adapter.GridAdapter;
import app.util.AdHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged three-column grid of movies: all movies, or those of one genre or country when the extra
 * "type" is "genre" or "country" with that one's "id". The page callbacks fill movieItems.
 */
public class ItemMovieActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * The same list is given to GridAdapter and is cleared in place on refresh, so the adapter
     * must be notified after any change.
     */
    public List<MovieItem> movieItems = new ArrayList<>();
    public GridAdapter adapter;
    public ProgressBar progressBar;
    public ShimmerFrameLayout loadingView;
    public SwipeRefreshLayout swipeRefresh;
    public View emptyView;
    public TextView noItemText;
    /**
     * While true, the scroll listener requests no further page.
     */
    public boolean isLoading = false;
    /**
     * Starts at 1, is incremented before each next-page request, and is reset to 1 on refresh.
     */
    public int page = 1;
    /**
     * Both are null when the extras are absent; a null type falls through to the unfiltered movie
     * list.
     */
    public String id, type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences = getSharedPreferences("push", MODE_PRIVATE);
        boolean isDarkModeOn = preferences.getBoolean("dark", false);
        if (isDarkModeOn) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_tv);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The primary color is applied to the toolbar only in the light theme.
        if (!isDarkModeOn) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        progressBar = findViewById(R.id.item_progress_bar);
        loadingView = findViewById(R.id.shimmer_view_container);
        loadingView.startShimmer();
        emptyView = findViewById(R.id.coordinator_lyt);
        swipeRefresh = findViewById(R.id.swipe_layout);
        noItemText = findViewById(R.id.tv_noitem);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Three spans with 0 dp spacing, matching the three-column layout manager.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, AdHelper.dpToPx(this, 0), true));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new GridAdapter(this, movieItems);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the bottom is reached, and also when the
                // list is too short to scroll. This runs on every scroll-state change, so
                // isLoading is what stops a second request.
                if (!recyclerView.canScrollVertically(1) && !isLoading) {
                    // For example, at page 1 reaching the bottom requests page 2, and no page 3 is
                    // requested while isLoading stays true. No connectivity check is made on this
                    // path.
                    page++;
                    isLoading = true;
                    progressBar.setVisibility(View.VISIBLE);
                    loadPage(page);
                }
            }
        });

        if (isConnected()) {
            loadPage(page);
        } else {
            showOffline();
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                emptyView.setVisibility(View.GONE);
                page = 1;
                // The old items are dropped before page 1 is requested again, so the new results
                // do not append to stale ones.
                movieItems.clear();
                adapter.notifyDataSetChanged();
                if (isConnected()) {
                    loadPage(page);
                } else {
                    showOffline();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Stops the shimmer and ends any refresh spinner so the empty view with the no-internet text
     * is all that shows.
     */
    public void showOffline() {
        noItemText.setText(getString(R.string.no_internet));
        loadingView.stopShimmer();
        loadingView.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Requests one page; the callback appends it to movieItems.
     */
    public void loadPage(int page) {
        MovieService service = AdHelper.getRetrofit().create(MovieService.class);
        // Comparing the literal to type avoids a NullPointerException when type is null. "genre"
        // and "country" use MovieListCallback, and any other value uses the unfiltered call with
        // MovieListFallbackCallback.
        if ("genre".equals(type)) {
            service.getMoviesByGenre("YOUR_API_KEY", id, page).enqueue(new MovieListCallback(this));
        } else if ("country".equals(type)) {
            service.getMoviesByCountry("YOUR_API_KEY", id, page).enqueue(new MovieListCallback(this));
        } else {
            service.getMovies("YOUR_API_KEY", page).enqueue(new MovieListFallbackCallback(this));
        }
    }
}
