/*
 * Shows TV series in a three-column grid filled page by page from a Retrofit service.
 * onViewCreated finds the views, sets up the grid and adapter, and checks connectivity. It then
 * either starts the first request or shows the no-internet state, places a banner ad chosen from
 * the stored session configuration, and recolours the header when the host activity is dark.
 * loadTvSeries runs the request asynchronously, and its callback turns each returned series into a
 * MovieItem, appends it to items and refreshes the adapter. The scroll and refresh listeners
 * receive the fragment itself, and its public fields such as page and loading hold the state the
 * callback updates.
 */
package app.home;

import retrofit2.Callback;
import retrofit2.Response;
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

import app.network.api.TvSeriesService;
import app.network.model.AdsConfig;
import app.util.AdHelper;
import app.database.SessionManager;
import app.tvseries.model.MovieItem;
import app.tvseries.model.api.TvSeriesVideo;
import app.ui.adapter.GridAdapter;
import app.data.ApiUrls;
import app.data.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class TvSeriesFragment extends Fragment {

  /**
   * Grows across pages, because every successful response appends to it and nothing in this class
   * clears it; it is handed to the adapter when the grid is built.
   */
  public List<MovieItem> items = new ArrayList<>();

  public MainActivity activity;

  public RecyclerView recyclerView;

  public GridAdapter adapter;
  public ProgressBar progressBar;
  public ShimmerFrameLayout shimmerView;

  /**
   * Every outcome of a request resets loading to false. page starts at 1 and is read by the
   * request callback to choose the empty state and to step back after a failed later page.
   */
  public boolean loading = false;
  public int page = 1;
  public int offset = 0;
  public SwipeRefreshLayout swipeRefresh;
  public CoordinatorLayout coordinatorLayout;
  public TextView noItemText;
  public boolean showSearch = true;

  public RelativeLayout adContainer;
  public LinearLayout searchLayout;

  public CardView searchBar;

  public ImageView menuButton;
  public ImageView searchButton;
  public TextView titleText;


  /**
   * Fragments are recreated through a public no-argument constructor, so setup happens in the
   * lifecycle methods instead.
   */
  public TvSeriesFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The host must be a MainActivity, or this cast throws ClassCastException.
    activity = (MainActivity) getActivity();
    View root = inflater.inflate(R.layout.fragment_tvseries, null);
    return root;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The buttons are only found in onViewCreated, which the fragment lifecycle runs before
    // onStart, so they are already set here.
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

    new ApiUrls();

    adContainer = view.findViewById(R.id.adView);

    progressBar = view.findViewById(R.id.item_progress_bar);
    shimmerView = view.findViewById(R.id.shimmer_view_container);
    // The shimmer stands in for content until the first response arrives or the offline branch
    // below stops it.
    shimmerView.startShimmer();

    swipeRefresh = view.findViewById(R.id.swipe_layout);
    coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
    noItemText = view.findViewById(R.id.tv_noitem);
    searchLayout = view.findViewById(R.id.search_root_layout);
    searchBar = view.findViewById(R.id.search_bar);

    menuButton = view.findViewById(R.id.bt_menu);
    titleText = view.findViewById(R.id.page_title_tv);
    searchButton = view.findViewById(R.id.search_iv);

    recyclerView = view.findViewById(R.id.recyclerView);
    // Three columns per row; the spacing decoration is built for the same column count with 0 dp
    // spacing.
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    recyclerView.addItemDecoration(new GridSpacingDecoration(3, AdHelper.dpToPx(getActivity(), 0), true));
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);

    adapter = new GridAdapter(getContext(), items);
    recyclerView.setAdapter(adapter);
    // Both listeners are given this fragment so they can reach its public fields and methods.
    recyclerView.addOnScrollListener(new SeriesScrollListener(this));

    ConnectivityManager cm =
        (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // A null active network counts as offline, just like a network that is not connected.
    boolean connected = activeNetwork != null && activeNetwork.isConnected();
    if (connected) {
      // The first request uses the field's starting value, page 1.
      loadTvSeries(page);


    } else {
      //If no internet connection
      noItemText.setText(this.getResources().getString(R.string.no_internet));
      shimmerView.stopShimmer();
      shimmerView.setVisibility(View.GONE);
      coordinatorLayout.setVisibility(View.VISIBLE);

    }

    swipeRefresh.setOnRefreshListener(new SeriesRefreshListener(this));

     /*
    Load Ads Network Type
     */
    SessionManager session = new SessionManager(getContext());
    AdsConfig adsConfig = session.getConfiguration().adsConfig;

    /* Load an Advertisement */
    if (adsConfig.adsEnable.equals("1")) {
      // Banners appear only when adsEnable is exactly "1". The first network name is matched
      // ignoring case and the other two exactly, so an unknown name shows no banner.
      if (adsConfig.mobileAdsNetwork.equalsIgnoreCase("admob")) {
        AdHelper.showAdmobBanner(activity, adContainer);
      } else if (adsConfig.mobileAdsNetwork.equals("startApp")) {
        AdHelper.showStartAppBanner(activity, adContainer);
      } else if (adsConfig.mobileAdsNetwork.equals("fan")) {
        AdHelper.showFanBanner(getContext(), adContainer);
      }

    }


    titleText.setText(this.getResources().getString(R.string.tv_series));

    // Only the dark theme changes colours and icons here; otherwise the layout's own values stay.
    if (activity.isDark) {
      titleText.setTextColor(activity.getResources().getColor(R.color.white));

      searchBar.setCardBackgroundColor(activity.getResources().getColor(R.color.black_window_light));
      menuButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_menu));
      searchButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_search_white));

    }
  }

  /**
   * Starts false, matching a search bar that is on screen at its resting position.
   */
  public boolean searchHidden = false;

  /**
   * Moves searchLayout up when hide is true and back to 0 when false. searchHidden stores the last
   * hide value.
   */
  public static void animateSearchBar(TvSeriesFragment fragment, final boolean hide) {
    // Asking for the state the bar is already in returns early, so repeated scroll events do not
    // restart the animation.
    if (fragment.searchHidden && hide || !fragment.searchHidden && !hide) {
      return;
    }
    fragment.searchHidden = hide;
    // For a search layout 60 px tall, hiding moves it to -120 px, twice its height above its
    // place; showing moves it back to 0.
    int moveY = hide ? -(2 * fragment.searchLayout.getHeight()) : 0;
    fragment.searchLayout.animate().translationY(moveY).setStartDelay(100).setDuration(300).start();

  }

  /**
   * The argument only picks the page that is requested. The callback reads the field page instead,
   * so the field must already hold the page being loaded. Retrofit runs enqueue off the main
   * thread and delivers the callback on the Android main thread, which lets it touch the views
   * directly.
   */
  public final void loadTvSeries(int page) {
    //Function to connect and get JSON
    TvSeriesService api = AdHelper.getRetrofit().create(TvSeriesService.class);
    final Call<List<TvSeriesVideo>> call = api.getTvSeries("YOUR_API_KEY", page);

    call.enqueue(new Callback<List<TvSeriesVideo>>() {
      @Override
      public void onResponse(Call<List<TvSeriesVideo>> call, Response<List<TvSeriesVideo>> response) {
        // Only HTTP 200 counts as success; any other status, such as 404 or 500, falls to the
        // error branch.
        if (response.code() == 200) {
          loading = false;
          progressBar.setVisibility(View.GONE);
          shimmerView.stopShimmer();
          shimmerView.setVisibility(View.GONE);
          swipeRefresh.setRefreshing(false);

          // The empty state shows only when the first page returns nothing; an empty later page
          // adds no rows and hides it.
          if (response.body().size() == 0 && TvSeriesFragment.this.page == 1) {
            coordinatorLayout.setVisibility(View.VISIBLE);
          } else {
            coordinatorLayout.setVisibility(View.GONE);
          }
          // Each series becomes a grid item tagged "tvseries", carrying its id, title, thumbnail,
          // release and quality.
          for (int i = 0; i < response.body().size(); i++) {
            app.tvseries.model.api.TvSeriesVideo v = response.body().get(i);
            MovieItem item = new MovieItem();
            item.imageUrl = v.thumbnailUrl;
            item.title = v.title;
            item.type = "tvseries";
            item.releaseDate = v.release;
            item.quality = v.videoQuality;
            item.id = v.videosId;
            items.add(item);
          }
          // A full data-set refresh redraws the grid with all pages loaded so far.
          adapter.notifyDataSetChanged();
        } else {
          // Error cleanup matches the success path, so spinners stop whatever the status. For
          // example, a failed page 3 sets the field back to 2.
          loading = false;
          progressBar.setVisibility(View.GONE);
          shimmerView.stopShimmer();
          shimmerView.setVisibility(View.GONE);
          swipeRefresh.setRefreshing(false);
          if (TvSeriesFragment.this.page == 1) {
            coordinatorLayout.setVisibility(View.VISIBLE);
          }
          // A failed later page is asked for again by the next scroll.
          if (TvSeriesFragment.this.page > 1) TvSeriesFragment.this.page--;
        }

      }

      @Override
      public void onFailure(Call<List<TvSeriesVideo>> call, Throwable t) {
        // A transport failure gets the same cleanup and page rollback as a non-200 response.
        loading = false;
        progressBar.setVisibility(View.GONE);
        shimmerView.stopShimmer();
        shimmerView.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        if (TvSeriesFragment.this.page == 1) {
          coordinatorLayout.setVisibility(View.VISIBLE);
        }
        if (TvSeriesFragment.this.page > 1) TvSeriesFragment.this.page--;

      }
    });


  }


}
