/*
 * Shows movies and series in a three-column grid that loads page by page. Around the grid are a
 * shimmer placeholder, an empty view, pull-to-refresh, an optional banner ad and a search header
 * that slides away on scroll. onViewCreated finds the views, attaches MoviesScrollListener and
 * MoviesRefreshListener, and loads page 1 only when a network is connected. Paging runs through
 * the public page and loading fields. The scroll listener raises page and sets loading before it
 * calls loadMovies, and the refresh listener resets page to 1 and clears movies. The loadMovies
 * callbacks clear loading and step page back when a later page fails.
 */
package app.home;

import retrofit2.Callback;
import retrofit2.Call;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.network.model.AdsConfig;
import app.network.api.MovieService;
import app.util.AdHelper;
import app.tvseries.model.MovieItem;
import app.tvseries.model.api.TvSeriesVideo;
import app.ui.adapter.GridAdapter;
import app.data.ApiUrls;
import app.data.GridSpacingDecoration;
import app.database.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MoviesFragment extends Fragment {

    /**
     * True while a page request is pending. MoviesScrollListener starts no new request until a
     * loadMovies callback sets it back to false.
     */
    public boolean loading = false;
    public ProgressBar progressBar;

    public RecyclerView recyclerView;

    public List<MovieItem> movies = new ArrayList<>();

    public GridAdapter adapter;
    /**
     * Number of the last page requested, starting at 1. The scroll listener raises it before each
     * request, and a failure past page 1 lowers it again.
     */
    public int page = 1;

    public ShimmerFrameLayout shimmerView;
    public CoordinatorLayout noItemLayout;
    public TextView noItemText;
    public SwipeRefreshLayout swipeRefresh;

    public RelativeLayout adContainer;

    public MainActivity activity;
    public CardView searchBar;
    public LinearLayout searchRoot;
    public ImageView menuButton,searchButton;
    public TextView titleText;

    /**
     * Pixels scrolled toward the next header toggle. MoviesScrollListener toggles the header once
     * this passes 20 in either direction, then resets it to 0.
     */
    public int scrollDelta = 0;
    /**
     * searchVisible is the scroll listener's record of the header, and searchHidden is what
     * animateSearchRoot guards on. Each toggle flips both.
     */
    public boolean searchVisible = true;
    public boolean searchHidden = false;
    /**
     * Does nothing when the header is already in the requested state. Otherwise it moves the
     * header up by twice its height (a 60 px header goes to -120) or back to 0, over 300 ms after
     * a 100 ms delay.
     */
    public static void animateSearchRoot(MoviesFragment fragment, boolean hide) {
        if (fragment.searchHidden && hide) return; // Already hidden
        if (!fragment.searchHidden && !hide) return; // Already visible

        fragment.searchHidden = hide;
        int targetY = hide ? -fragment.searchRoot.getHeight() * 2 : 0; // Custom height multiplier

        fragment.searchRoot.animate()
                .translationY(targetY)
                .setStartDelay(100)
                .setDuration(300)
                .start();
    }
    /**
     * Fetches one page and appends it to the grid. The parameter only picks the page to request.
     * The callbacks check the field MoviesFragment.this.page, which the parameter shadows, as the
     * field stands when the reply arrives.
     */
    public final void loadMovies(int page) {
        AdHelper.getRetrofit().create(MovieService.class).getMovies("1970e3147477622", page).enqueue(new Callback<List<TvSeriesVideo>>() {
            @Override
            public void onResponse(Call<List<TvSeriesVideo>> call, Response<List<TvSeriesVideo>> response) {
                // The body is read before the status check but used only on 200, since a
                // non-success reply has no parsed body.
                List<TvSeriesVideo> videos=response.body();
                if (response.code()==200) {
                    loading = false;
                    progressBar.setVisibility(View.GONE);
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    // an empty first page shows the empty view
                    if (videos.size() == 0 && MoviesFragment.this.page == 1) {
                        noItemLayout.setVisibility(View.VISIBLE);
                    } else {
                        noItemLayout.setVisibility(View.GONE);
                    }
                    // Each video becomes a MovieItem. An isTvSeries value of "1" sets the type to
                    // tvseries, and any other value sets it to movie.
                    for (int i = 0; i < videos.size(); i++) {
                        TvSeriesVideo video = videos.get(i);
                        MovieItem item = new MovieItem();
                        item.imageUrl = video.thumbnailUrl;
                        item.title = video.title;
                        item.quality = video.videoQuality;
                        item.type = "movie";
                        item.releaseDate = video.release;
                        if (video.isTvSeries.equals("1")) {
                            item.type = "tvseries";
                        } else {
                            item.type = "movie";
                        }
                        item.id = video.videosId;
                        movies.add(item);
                    }
                    // The grid is redrawn once after the whole page is appended, not once per
                    // item.
                    adapter.notifyDataSetChanged();
                }else{
                    // A non-200 reply keeps the rows already shown. Only a failed first page
                    // brings up the empty view.
                    loading = false;
                    progressBar.setVisibility(View.GONE);
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    if (MoviesFragment.this.page == 1) {
                        noItemLayout.setVisibility(View.VISIBLE);
                    }
                    // A failed later page is asked for again by the next scroll.
                    if (MoviesFragment.this.page > 1) MoviesFragment.this.page--;
                }
            }

            @Override
            public void onFailure(Call<List<TvSeriesVideo>> call, Throwable t) {
                // A network failure is handled like a non-200 reply. Clearing loading lets the
                // next bottom scroll start a request. On page 1 the empty view shows, and on page
                // 3 the field drops back to 2.
                loading = false;
                progressBar.setVisibility(View.GONE);
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (MoviesFragment.this.page == 1) {
                    noItemLayout.setVisibility(View.VISIBLE);
                }
                if (MoviesFragment.this.page > 1) MoviesFragment.this.page--;
            }
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_movies, null);
        // The host must be MainActivity or this cast throws. The reference is used for the drawer,
        // search, ads and the dark-theme check.
        activity = (MainActivity) getActivity();
        return view;
    }

    /**
     * Runs after onViewCreated has found both buttons. Each start replaces the previous click
     * listeners.
     */
    @Override
    public void onStart() {
        super.onStart();
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openDrawer();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openSearch();
            }
        });
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ApiUrls apiUrls = new ApiUrls();

        adContainer = view.findViewById(R.id.adView);
        progressBar = view.findViewById(R.id.item_progress_bar);
        shimmerView = view.findViewById(R.id.shimmer_view_container);
        // The shimmer runs until the offline branch below or a loadMovies callback stops it.
        shimmerView.startShimmer();
        swipeRefresh = view.findViewById(R.id.swipe_layout);
        noItemLayout = view.findViewById(R.id.coordinator_lyt);
        noItemText = view.findViewById(R.id.tv_noitem);
        searchRoot=view.findViewById(R.id.search_root_layout);
        searchBar = view.findViewById(R.id.search_bar);
        menuButton=view.findViewById(R.id.bt_menu);
        titleText = view.findViewById(R.id.page_title_tv);
        searchButton = view.findViewById(R.id.search_iv);

        recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(mLayoutManager);
        // spanCount repeats the three columns given to the GridLayoutManager, because the
        // decoration receives the count separately.
        int spanCount = 3;
        int spacing = AdHelper.dpToPx(getActivity(), 0);
        boolean includeEdge = true;
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, includeEdge));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new GridAdapter(getContext(), movies);
        recyclerView.setAdapter(adapter);
        // The listener reads and writes page, loading, progressBar and the search fields. Those
        // views are already found at this point.
        recyclerView.addOnScrollListener(new MoviesScrollListener(this));

        final boolean[] isNetAvail = {false};
        ConnectivityManager connMgr = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null active network and a network that is not connected both take the offline branch,
        // which makes no request.
        if (networkInfo != null && networkInfo.isConnected()) {
            isNetAvail[0] = true;
        }
        if (isNetAvail[0]) {
            // page is still 1 here, so this reply decides whether the empty view shows.
            loadMovies(page);
        } else {
            noItemText.setText(getResources().getString(R.string.no_internet));
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
            noItemLayout.setVisibility(View.VISIBLE);
        }

        swipeRefresh.setOnRefreshListener(new MoviesRefreshListener(this));

        AdsConfig ads = new SessionManager(getContext()).getConfiguration().adsConfig;
        // admob is matched in any letter case, but startApp and fan must match exactly. Any other
        // value shows no banner.
        if (ads.adsEnable.equals("1")) {
            if (ads.mobileAdsNetwork.equalsIgnoreCase("admob")) {
                AdHelper.showAdmobBanner(activity, adContainer);
            } else if (ads.mobileAdsNetwork.equals("startApp")) {
                AdHelper.showStartAppBanner(activity, adContainer);
            }else if(ads.mobileAdsNetwork.equals("fan")) {
                AdHelper.showFanBanner(getContext(), adContainer);
            }
        }

        titleText.setText(getResources().getString(R.string.movie));
        // Dark theme recolors only the title, the search card and the two icons.
        if(activity.isDark) {
            titleText.setTextColor(activity.getResources().getColor(R.color.white));
            searchBar.setCardBackgroundColor(activity.getResources().getColor(R.color.black_window_light));
            menuButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_menu));
            searchButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_search_white));
        }
    }

}
