/*
 * Shows every genre from the server as a three-column grid with pull-to-refresh, a search bar that
 * slides away on scroll, and an optional ad banner. onCreateView keeps the host MainActivity.
 * onViewCreated binds the views, builds the adapter over the shared items list, and either calls
 * loadGenres or shows the no-internet state. onStart wires the menu and search buttons. loadGenres
 * refills items from the reply and notifies the adapter, and every outcome, including the offline
 * branch, stops the shimmer placeholder. The scroll listener and animateSearchBar share
 * scrolloffset, isSearchShowing and isSearchHidden to decide when the bar moves.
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
import app.network.api.GenreService;
import app.network.model.AdsConfig;
import app.database.SessionManager;
import app.tvseries.model.MovieItem;
import app.tvseries.model.api.Genre;
import app.ui.adapter.GenreAdapter;
import app.util.AdHelper;

import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenreFragment extends Fragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The adapter is built over this same list object, so loadGenres and the refresh listener
     * change it in place and then notify the adapter rather than handing over a new list.
     */
    public List<MovieItem> items = new ArrayList<>();
    public GenreAdapter adapter;

    public ShimmerFrameLayout shimmerView;
    public TextView emptyText;
    public CoordinatorLayout coordinatorLayout;
    public MainActivity mainActivity;
    public RelativeLayout adContainer;
    public LinearLayout searchLayout;
    public CardView searchBar;
    public ImageView btnMenu, searchIcon;
    public TextView toolbarTitle;
    /**
     * Scroll distance in pixels gathered toward the next search-bar toggle. The scroll listener
     * resets it to 0 each time it hides or shows the bar.
     */
    public int scrolloffset = 0;
    /**
     * The scroll listener uses isSearchShowing to pick a direction. animateSearchBar keeps its own
     * isSearchHidden guard, so a repeated request for the current state does nothing.
     */
    public boolean isSearchShowing = true, isSearchHidden = false;

    public GenreFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host activity is not a MainActivity, and every
        // later use of mainActivity relies on it.
        mainActivity = (MainActivity) getActivity();
        return inflater.inflate(R.layout.layout_country, container, false);
    }

    @Override
    public void onStart() {
        // btnMenu and searchIcon are assigned in onViewCreated, which the fragment lifecycle runs
        // before onStart, so they are non-null here.
        super.onStart();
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

    /**
     * Loads every genre into items; each reply replaces the list, so overlapping loads show every
     * genre once. The error toast uses the activity kept from onCreateView, which still serves once
     * the user has left the screen.
     */
    public final void loadGenres() {
        // A new service proxy is built from the shared Retrofit instance on each load, and enqueue
        // runs the request off the main thread with callbacks delivered back to it.
        GenreService genreService = AdHelper.getRetrofit().create(GenreService.class);
        Call<List<Genre>> call = genreService.getGenres("YOUR_API_KEY");
        call.enqueue(new Callback<List<Genre>>() {
            @Override
            public void onResponse(Call<List<Genre>> call, Response<List<Genre>> response) {
                // Only status 200 fills the list. Any other status falls through to the else
                // branch, which shows the same error toast and empty state as a network failure.
                if (response.code() == 200) {
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    // An empty reply shows the coordinator layout as the empty state, and a
                    // non-empty reply hides it.
                    if (response.body().size() == 0) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                    }
                    // Clearing first means the grid shows exactly the latest reply. For example,
                    // 12 genres returned after a previous 12 still leave 12 rows.
                    items.clear();
                    for (int i = 0; i < response.body().size(); i++) {
                        Genre genre = response.body().get(i);
                        MovieItem item = new MovieItem();
                        item.id = genre.genreId;
                        item.title = genre.name;
                        item.imageUrl = genre.imageUrl;
                        items.add(item);
                    }
                    // notifyDataSetChanged redraws the whole grid because the list was rebuilt
                    // rather than edited item by item.
                    adapter.notifyDataSetChanged();
                } else {
                    swipeRefresh.setRefreshing(false);
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                    Context context = mainActivity;
                    LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    String msg = context.getString(R.string.fetch_error);
                    // The toast uses a custom view inflated from toast_icon_text: the fetch_error
                    // text, a close icon, and a red_600 card background.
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
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<Genre>> call, Throwable t) {
                // Runs when the request could not complete at all, such as a network error. It
                // hides the spinner and shimmer, then shows the same red toast and empty state as
                // the non-200 branch.
                swipeRefresh.setRefreshing(false);
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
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
                coordinatorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    // Slides the search bar out of view when hiding, back to its place when showing
    public static void animateSearchBar(GenreFragment fragment, boolean hide) {
        // The condition holds only when isSearchHidden differs from hide. For example,
        // isSearchHidden false and hide true gives (true) && (true), so the bar moves.
        // isSearchHidden true and hide true gives (false || false), so nothing happens.
        if ((!fragment.isSearchHidden || !hide) && (fragment.isSearchHidden || hide)) {
            fragment.isSearchHidden = hide;
            // Hiding shifts the bar up by twice its own height, for example -112 px for a 56 px
            // bar, and showing returns it to offset 0.
            int v = hide ? -(2 * fragment.searchLayout.getHeight()) : 0;
            // The animation starts after 100 ms and lasts 300 ms, and translationY moves the drawn
            // bar without changing its layout.
            fragment.searchLayout.animate().translationY(v).setStartDelay(100).setDuration(300).start();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getResources().getString(R.string.genre));
        adContainer = view.findViewById(R.id.adView);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        shimmerView = view.findViewById(R.id.shimmer_view_container);
        swipeRefresh = view.findViewById(R.id.swipe_layout);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyText = view.findViewById(R.id.tv_noitem);
        searchLayout = view.findViewById(R.id.search_root_layout);
        searchBar = view.findViewById(R.id.search_bar);
        btnMenu = view.findViewById(R.id.bt_menu);
        toolbarTitle = view.findViewById(R.id.page_title_tv);
        searchIcon = view.findViewById(R.id.search_iv);

        toolbarTitle.setText(getContext().getResources().getString(R.string.genre));

        // In dark mode the title turns white and the search card and icons are swapped for
        // dark-background versions. Otherwise the layout's own colors stay.
        if (mainActivity.isDark) {
            toolbarTitle.setTextColor(mainActivity.getResources().getColor(R.color.white));
            searchBar.setCardBackgroundColor(mainActivity.getResources().getColor(R.color.black_window_light));
            btnMenu.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.ic_menu));
            searchIcon.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.ic_search_white));
        }

        // Three columns, and the same span count of 3 is passed to GridSpacingDecoration on the
        // next line, so both should change together.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, AdHelper.dpToPx(getActivity(), 10), true));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new GenreAdapter(mainActivity, items, "genre", "");
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Hide or show the search bar once the scroll in one direction passes 20 px
                if (scrolloffset > 20 && isSearchShowing) {
                    animateSearchBar(GenreFragment.this, true);
                    isSearchShowing = false;
                    scrolloffset = 0;
                } else if (scrolloffset < -20 && !isSearchShowing) {
                    animateSearchBar(GenreFragment.this, false);
                    isSearchShowing = true;
                    scrolloffset = 0;
                }
                // Only scrolling that could flip the state adds to the offset: downward while the
                // bar shows, upward while it is hidden. The check above runs before the add, so
                // with the bar showing, dy 15 then 10 gives an offset of 25, and the bar hides on
                // the following scroll event.
                if ((isSearchShowing && dy > 0) || (!isSearchShowing && dy < 0)) {
                    scrolloffset += dy;
                }
            }
        });

        ApiUrls apiUrls = new ApiUrls();
        // startShimmer() runs before the connectivity check; both the offline branch and every callback path
        // call stopShimmer().
        shimmerView.startShimmer();
        // getActiveNetworkInfo returns null when no network is active, so the null test comes
        // before isConnected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();

        if (isConnected) {
            loadGenres();
        } else {
            // Offline, no request is made, so this branch itself stops the shimmer and shows the
            // empty state with the no-internet text.
            emptyText.setText(getString(R.string.no_internet));
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and the adapter notified before reloading, so the grid is
                // empty while the genres load again.
                coordinatorLayout.setVisibility(View.GONE);
                // removeAllViews drops the child views at once, together with the cleared list,
                // before the reload begins.
                recyclerView.removeAllViews();
                items.clear();
                adapter.notifyDataSetChanged();
                // Connectivity is checked again on every pull, because the state may have changed
                // since the screen opened.
                ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = networkInfo != null && networkInfo.isConnected();

                if (isConnected) {
                    loadGenres();
                } else {
                    emptyText.setText(getString(R.string.no_internet));
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                    // No callback will run on this branch, so the refresh spinner must be stopped
                    // here or it would keep spinning.
                    swipeRefresh.setRefreshing(false);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }

            }
        });

        // Ads show only when adsEnable is exactly "1". "admob" is matched in any case, while
        // "startApp" and "fan" must match exactly, and any other value shows no banner.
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

}
