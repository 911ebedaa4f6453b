/*
 * Shows the stored user's favorite titles as a three-column grid, one server page per request,
 * with the same sliding search bar, toolbar theming and optional ad banner as the genre screen.
 * onViewCreated binds views, reads userId, wires the scroll and refresh listener objects with this
 * fragment, and loads the first page unless offline. loadFavorites appends each page to the shared
 * items list. Both its callbacks clear loading and stop the spinners, and a failure steps page
 * back. The public fields page, loading and hasMore are the state the loader shares with the
 * listener objects.
 */
package app.ui.country;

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
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.ApiUrls;
import app.data.GridSpacingDecoration;
import app.network.api.FavoriteService;
import app.network.model.AdsConfig;
import app.database.SessionManager;
import app.tvseries.model.MovieItem;
import app.tvseries.model.Video;
import app.ui.adapter.GridAdapter;
import app.util.AdHelper;

import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Grid of favorite titles for the stored user, fetched one page per request. Scrolling and
 * pull-to-refresh are handled by FavoritesScrollListener and FavoritesRefreshListener, which both
 * receive this fragment.
 */
public class PagedListFragment extends Fragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public List<MovieItem> items = new ArrayList<>();
    public GridAdapter adapter;

    /**
     * Cleared by both callbacks of loadFavorites, so it turns false after every finished request,
     * whatever the outcome.
     */
    public boolean loading = false;
    /**
     * Number of the page most recently requested. It starts at 1, and the failure path steps it
     * back by one when it is above 1.
     */
    public int page = 1, scrolloffset = 0;
    public boolean hasMore = true, isSearchHidden = false, toolbarVisible = true;
    public ProgressBar progressBar;
    public ShimmerFrameLayout shimmerView;
    public TextView emptyText;
    public CoordinatorLayout coordinatorLayout;
    public MainActivity mainActivity;
    /**
     * Empty until onViewCreated sets it from AdHelper.getUserId, and it is sent with every
     * favorites request.
     */
    public String userId = "";
    public RelativeLayout adContainer;

    public LinearLayout searchLayout;
    public CardView searchBar;
    public ImageView btnMenu, searchIcon;
    public TextView toolbarTitle;

    public PagedListFragment() {
    }

    /**
     * The callbacks read the page field, not the page argument, to choose the empty state and to
     * step back after a failure, so callers should pass the field's current value.
     */
    public final void loadFavorites(String userId, int page) {
        FavoriteService favoriteService = AdHelper.getRetrofit().create(FavoriteService.class);
        Call<List<Video>> call = favoriteService.getFavorites("YOUR_API_KEY", userId, page);
        call.enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                // Only a 200 status adds rows; any other status is handled as a failure.
                if (response.code() == 200) {
                    // Rows are appended without clearing, so pages build up in order. A refresh
                    // must empty items itself before asking for page 1 again.
                    loading = false;
                    swipeRefresh.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                    // An empty first page shows the empty state with a fixed message. An empty
                    // later page only hides it and keeps the rows already shown.
                    if (response.body().size() == 0 && PagedListFragment.this.page == 1) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        emptyText.setText("Ничего не найдено");
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < response.body().size(); i++) {
                        MovieItem item = new MovieItem();
                        item.imageUrl = response.body().get(i).thumbnailUrl;
                        item.title = response.body().get(i).title;
                        item.quality = response.body().get(i).videoQuality;
                        // isTvSeries of exactly "0" marks a movie, and any other value is treated
                        // as a TV series.
                        if (response.body().get(i).isTvSeries.equals("0")) {
                            item.type = "movie";
                        } else {
                            item.type = "tvseries";
                        }
                        item.id = response.body().get(i).videoId;
                        items.add(item);
                    }
                    // notifyDataSetChanged redraws the whole grid even though only the new page's
                    // rows were added.
                    adapter.notifyDataSetChanged();
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<List<Video>> call, Throwable t) {
                // Also reached from onResponse for non-200 replies, so the cleanup and toast here
                // cover both cases.
                loading = false;
                progressBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
                // The activity kept from onCreateView still serves once the user has left the screen.
                Context context = mainActivity;
                LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                String msg = context.getString(R.string.fetch_error);
                Toast toast = new Toast(context);
                toast.setDuration(Toast.LENGTH_LONG);
                final View layout = inflater1.inflate(R.layout.toast_icon_text, null);
                TextView text = layout.findViewById(R.id.message);
                text.setText(msg);
                ImageView img = layout.findViewById(R.id.icon);
                img.setImageResource(R.drawable.ic_close);
                CardView card = layout.findViewById(R.id.parent_view);
                card.setCardBackgroundColor(context.getResources().getColor(R.color.red_600));

                toast.setView(layout);
                toast.show();
                // The empty state appears only on the first page. A failed later page keeps the
                // rows already loaded and shows just the toast.
                if (PagedListFragment.this.page == 1) {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
                // A failed later page is asked for again by the next scroll.
                if (PagedListFragment.this.page > 1) PagedListFragment.this.page--;
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_movies, null);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // btnMenu and searchIcon are assigned in onViewCreated, which runs before onStart in the
        // fragment lifecycle.
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.openDrawer();
            }
        });

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.openSearch();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getResources().getString(R.string.favorite));

        ApiUrls apiUrls = new ApiUrls();
        swipeRefresh = view.findViewById(R.id.swipe_layout);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        progressBar = view.findViewById(R.id.item_progress_bar);
        shimmerView = view.findViewById(R.id.shimmer_view_container);
        // startShimmer() is called before any request. Every exit path, whether offline or in either
        // callback, calls stopShimmer() and hides the view.
        shimmerView.startShimmer();
        emptyText = view.findViewById(R.id.tv_noitem);
        adContainer = view.findViewById(R.id.adView);
        searchLayout = view.findViewById(R.id.search_root_layout);
        searchBar = view.findViewById(R.id.search_bar);
        btnMenu = view.findViewById(R.id.bt_menu);
        toolbarTitle = view.findViewById(R.id.page_title_tv);
        searchIcon = view.findViewById(R.id.search_iv);

        userId = AdHelper.getUserId(getContext());
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The spacing is 0 here, with the same span count of 3 as the GridLayoutManager above.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, AdHelper.dpToPx(getActivity(), 0), true));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new GridAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);

        // The listener gets this fragment and can reach its public fields and loadFavorites.
        recyclerView.addOnScrollListener(new FavoritesScrollListener(this));

        // The refresh listener also gets the fragment, so any reload it starts goes through the
        // same fields and loadFavorites.
        swipeRefresh.setOnRefreshListener(new FavoritesRefreshListener(this));

        // getActiveNetworkInfo returns null when no network is active, so the null test comes
        // before isConnected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        // The first load uses page, which is still 1 on a fresh fragment.
        if (isConnected) {
            loadFavorites(userId, page);
        } else {
            emptyText.setText(getString(R.string.no_internet));
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }

        toolbarTitle.setText(getResources().getString(R.string.favorite));
        // Dark mode turns the title white and swaps the search card and icons for dark versions,
        // and otherwise the layout's colors stay.
        if (mainActivity.isDark) {
            toolbarTitle.setTextColor(mainActivity.getResources().getColor(R.color.white));
            searchBar.setCardBackgroundColor(mainActivity.getResources().getColor(R.color.black_window_light));
            btnMenu.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.ic_menu));
            searchIcon.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.ic_search_white));
        }

        // Banners appear only when adsEnable is exactly "1". "admob" matches in any case,
        // "startApp" and "fan" only exactly, and other values show none.
        AdsConfig config = new SessionManager(getContext()).getConfiguration().adsConfig;
        if (config.adsEnable.equals("1")) {
            if (config.mobileAdsNetwork.equalsIgnoreCase("admob")) {
                AdHelper.showAdmobBanner(mainActivity, adContainer);
            } else if (config.mobileAdsNetwork.equals("startApp")) {
                AdHelper.showStartAppBanner(mainActivity, adContainer);
            } else if (config.mobileAdsNetwork.equals("fan")) {
                AdHelper.showFanBanner(getContext(), adContainer);
            }
        }

    }

    // Slides the search bar out of view when hiding, back to its place when showing
    public static void animateSearchBar(PagedListFragment fragment, boolean hide) {
        // Moves only when isSearchHidden differs from hide. For example, hide true with the bar
        // shown slides it up by twice its height, -112 px for 56 px, and a second hide does
        // nothing.
        if ((!fragment.isSearchHidden || !hide) && (fragment.isSearchHidden || hide)) {
            fragment.isSearchHidden = hide;
            int v = hide ? -(2 * fragment.searchLayout.getHeight()) : 0;
            fragment.searchLayout.animate().translationY(v).setStartDelay(100).setDuration(300).start();
        }
    }

}
