/*
 * Shows a three-column grid of TV channels that are fetched page by page from TvChannelService and
 * turned into MovieItem entries. onCreate picks the theme from stored preferences, wires the grid,
 * loads page 1 if a network is up, and shows a banner chosen by the stored ads configuration. The
 * scroll listener, the pull-to-refresh listener and the callbacks in loadPage share the page
 * counter, the loading flag and itemList, which is the same list the adapter draws from. Scrolling
 * moves the counter forward, refreshing resets it to 1, and a failed request moves it back.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AdHelper;

import app.data.GridSpacingDecoration;
import app.ui.adapter.ChannelGridAdapter;
import app.tvseries.model.MovieItem;
import app.network.api.TvChannelService;
import app.network.model.FeaturedChannel;
import app.network.model.AdsConfig;
import app.database.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemTVActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public List<MovieItem> itemList = new ArrayList<>();
    public ChannelGridAdapter mAdapter;
    public ProgressBar progressBar;
    public boolean loading = false;
    public int page=1;
    public CoordinatorLayout coordinatorLayout;
    public SwipeRefreshLayout swipeLayout;
    public TextView noItemText;
    public RelativeLayout adViewContainer;
    public ShimmerFrameLayout mShimmerViewContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and setContentView so the layout inflates
        // with it; the "dark" flag in the "push" preferences defaults to false (light).
        SharedPreferences mSharedPreferenceManager = getSharedPreferences("push", MODE_PRIVATE);
        boolean isDarkModeOn = mSharedPreferenceManager.getBoolean("dark",false);
        if(isDarkModeOn){
            setTheme(R.style.AppThemeDark);
        }else {
            setTheme(R.style.AppThemeLight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_tv);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Only the light theme gets the primary-colored toolbar; dark mode keeps the theme's own
        // toolbar color.
        if(!isDarkModeOn) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "id");
        bundle.putString("item_name", "tv_activity");
        bundle.putString("content_type", "activity");
        mFirebaseAnalytics.logEvent( "select_content", bundle);
        adViewContainer = findViewById(R.id.adView);
        progressBar = findViewById(R.id.item_progress_bar);
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // The shimmer placeholder runs until the first response, a failure, or the offline branch
        // below stops and hides it.
        mShimmerViewContainer.startShimmer();
        coordinatorLayout =  findViewById(R.id.coordinator_lyt);
        swipeLayout =  findViewById(R.id.swipe_layout);
        noItemText =  findViewById(R.id.tv_noitem);
        int mNoOfColumns = 3;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, mNoOfColumns));
        // The spacing decoration uses the same column count as the layout manager, with 12dp
        // converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, AdHelper.dpToPx(this, 12), true));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter keeps a reference to itemList, and loadPage appends to that same list before
        // calling notifyDataSetChanged, so the list must be changed in place rather than replaced.
        mAdapter = new ChannelGridAdapter(this, itemList);
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load the next page once the list can't scroll further down
                if (!recyclerView.canScrollVertically(1)) {
                    // The page number is incremented before the request; a failed page takes it
                    // back, so the next scroll requests that page again.
                    if(!loading) {
                        page++;
                        loading=true;
                        progressBar.setVisibility(View.VISIBLE);
                        loadPage(page);
                    }
                }
            }
        });

        // When no network is active, getActiveNetworkInfo gives null, which counts as offline. In
        // that case no request is sent, the no-internet text is set and the empty-state container
        // is shown in place of the shimmer.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if(isConnected){
            loadPage(page);
        }else {
            noItemText.setText(getString(R.string.no_internet));
            mShimmerViewContainer.stopShimmer();
            mShimmerViewContainer.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }

        // A refresh resets the counter to 1 and clears the list before reloading. Page 1 therefore
        // replaces the old content rather than being appended after, for example, pages 1–3
        // already loaded.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                coordinatorLayout.setVisibility(View.GONE);
                page=1;
                itemList.clear();
                recyclerView.removeAllViews();
                mAdapter.notifyDataSetChanged();
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = networkInfo != null && networkInfo.isConnected();
                if(isConnected){
                    loadPage(page);
                }else {
                    noItemText.setText(getString(R.string.no_internet));
                    mShimmerViewContainer.stopShimmer();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Banners appear only when adsEnable is exactly "1". "admob" is matched
        // case-insensitively, "startApp" and "fan" must match exactly, and any other network name
        // shows no banner.
        AdsConfig mAdsConfig = new SessionManager(this).getConfiguration().adsConfig;
        if (mAdsConfig.adsEnable.equals("1")) {
            if (mAdsConfig.mobileAdsNetwork.equalsIgnoreCase("admob")){
                AdHelper.showAdmobBanner(this, adViewContainer);
            } else if (mAdsConfig.mobileAdsNetwork.equals("startApp")){
                AdHelper.showStartAppBanner(this, adViewContainer);
            } else if (mAdsConfig.mobileAdsNetwork.equals("fan")) {
                AdHelper.showFanBanner(this, adViewContainer);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call builds the service and enqueues the request asynchronously. The callbacks read the
     * field page, not this parameter, when deciding on the empty state and the rollback.
     */
    public final void loadPage(int page) {

        TvChannelService mService = AdHelper.getRetrofit().create(TvChannelService.class);
        mService.getFeaturedChannels("YOUR_API_KEY", page).enqueue(new Callback<List<FeaturedChannel>>()
        {
            @Override
            public void onResponse(Call<List<FeaturedChannel>> call, Response<List<FeaturedChannel>> response)
            {
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // takes the error branch.
                if(response.code() ==200) {
                    loading = false;
                    progressBar.setVisibility(View.GONE);
                    mShimmerViewContainer.stopShimmer();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    // An empty first page shows the empty-state container. An empty later page
                    // just adds nothing, so the grid stays as it was.
                    if (response.body().size() == 0 && ItemTVActivity.this.page==1){
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                    }
                    // Each FeaturedChannel becomes a MovieItem with title, image, id and type
                    // "tv", appended after the items already loaded.
                    for (int i = 0; i < response.body().size(); i++) {
                        FeaturedChannel channel = response.body().get(i);
                        MovieItem item = new MovieItem();
                        item.title= channel.title;
                        item.imageUrl = channel.imageUrl;
                        item.type = "tv";
                        item.id= channel.id;
                        itemList.add(item);
                    }
                    mAdapter.notifyDataSetChanged();
                }else {
                    loading = false;
                    mShimmerViewContainer.stopShimmer();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    // The empty state is shown only when page 1 fails; later pages fail quietly
                    // and keep what is on screen.
                    if (ItemTVActivity.this.page==1){
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    }
                    // Rollback example: a scroll moves page from 2 to 3 and the request fails, so
                    // page returns to 2 and the next scroll to the bottom asks for 3 again. Page 1
                    // is never decremented, so the counter stays at 1 or more.
                    if (ItemTVActivity.this.page > 1) ItemTVActivity.this.page--;
                }
            }

            @Override
            public void onFailure(Call<List<FeaturedChannel>> call, Throwable t)
            {
                // A transport failure is handled the same way as a non-200 response: flags
                // cleared, indicators hidden, page rolled back past 1.
                loading = false;
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                if (ItemTVActivity.this.page==1){
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
                if (ItemTVActivity.this.page > 1) ItemTVActivity.this.page--;
            }

        });
    }
}
