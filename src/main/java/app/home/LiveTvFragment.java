/*
 * Shows live TV categories in a vertical list that is loaded with one request. Around the list are
 * a shimmer placeholder, an empty or error view, pull-to-refresh, an optional banner ad and a
 * search header that can slide away. onCreateView stores the host MainActivity. onViewCreated
 * finds every view, wires the RecyclerView and calls loadChannels only when a network is
 * connected. onStart then attaches the menu and search clicks to buttons found in onViewCreated.
 * loadChannels appends a successful reply to the channels list the adapter was built over, and
 * every outcome hides all the loading indicators.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.network.model.AdsConfig;
import app.network.model.TvCategory;
import app.network.api.TvChannelService;
import app.util.AdHelper;
import app.ui.adapter.LiveTvAdapter;
import app.data.ApiUrls;
import app.database.SessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LiveTvFragment extends Fragment {


    public RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter in onViewCreated; loadChannels appends each successful
     * reply to it.
     */
    public List<TvCategory> channels = new ArrayList<>();


    public LiveTvAdapter adapter;
    public int scrollDelta = 0;

    public ProgressBar progressBar;
    public boolean searchVisible = true;

    public ShimmerFrameLayout shimmerView;
    public CoordinatorLayout noItemLayout;
    public TextView noItemText;
    public SwipeRefreshLayout swipeRefresh;

    public RelativeLayout adContainer;
    public MainActivity activity;
    public CardView searchBar;
    public ImageView menuButton,searchButton;
    public TextView titleText;
    public LinearLayout searchRoot;

    /**
     * Holds the header's current animated position. Only animateSearchRoot reads and writes this
     * flag; searchVisible is a separate field.
     */
    public boolean searchHidden = false;
    /**
     * Slides the search header up out of view or back to its place. The two guards make a repeated
     * request a no-op, so the animation does not restart. Hiding moves it by twice its measured
     * height: a 56 px header goes to -112. Showing returns it to 0. The move starts after 100 ms
     * and lasts 300 ms.
     */
    public static void animateSearchRoot(LiveTvFragment fragment, boolean hide) {
        if (fragment.searchHidden && hide) return; // Already hidden
        if (!fragment.searchHidden && !hide) return; // Already visible

        // The flag flips before the animation starts, so a second identical call during the 300 ms
        // run already returns early.
        fragment.searchHidden = hide;
        int targetY = hide ? -fragment.searchRoot.getHeight() * 2 : 0; // Custom height multiplier

        fragment.searchRoot.animate()
                .translationY(targetY)
                .setStartDelay(100)
                .setDuration(300)
                .start();
    }

    /**
     * Asks for all categories in one asynchronous call, with no paging. Each outcome stops the
     * refresh spinner, the progress bar and the shimmer before it shows rows or the error view.
     */
    public final void loadChannels() {
        AdHelper.getRetrofit().create(TvChannelService.class).getTvCategories("1970e3147477622").enqueue(new Callback<List<TvCategory>>() {
            @Override
            public void onResponse(Call<List<TvCategory>> call, Response<List<TvCategory>> response) {
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
                // Only status 200 counts as success. The body is appended first, and the empty
                // view appears only if the list is still empty afterwards; for example, an empty
                // reply on the first load gives size 0.
                if(response.code()==200 ){
                    channels.addAll(response.body());
                    if (channels.size() == 0) {
                        noItemLayout.setVisibility(View.VISIBLE);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    // Any other status shows the shared error text in the empty view and also a
                    // long custom toast.
                    swipeRefresh.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                    noItemLayout.setVisibility(View.VISIBLE);
                    noItemText.setText(activity.getString(R.string.something_went_text));
                    // The toast message is a fixed literal, separate from the string resource used
                    // for the empty view.
                    final String errorstr="Что-то пошло не так...";
                    // The text and toast use the activity captured in onCreateView, which still
                    // serves once the user has left the screen.
                    Context context = activity;
                    // The toast uses the toast_icon_text layout rather than plain text, so its
                    // message, close icon and red card color are each set on the inflated views.
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    android.widget.Toast toast = new android.widget.Toast(context);

                    toast.setDuration(android.widget.Toast.LENGTH_LONG);
                    View layout = inflater.inflate(R.layout.toast_icon_text, null);
                    TextView text = layout.findViewById(R.id.message);
                    text.setText(errorstr);
                    ImageView imageView = layout.findViewById(R.id.icon);
                    imageView.setImageResource(R.drawable.ic_close);
                    CardView cardView = layout.findViewById(R.id.parent_view);
                    cardView.setCardBackgroundColor(context.getResources().getColor(R.color.red_600));
                    toast.setView(layout);
                    toast.show();
                }
            }

            @Override
            public void onFailure(Call<List<TvCategory>> call, Throwable t) {
                // Network or parsing errors arrive here instead of onResponse. The screen ends in
                // the same error state as a non-200 reply, but without the toast, and the stack
                // trace goes to the log.
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
                noItemLayout.setVisibility(View.VISIBLE);
                noItemText.setText(activity.getString(R.string.something_went_text));
                t.printStackTrace();
            }
        });
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_livetv, null);
        // The host must be MainActivity or this cast throws. The stored reference serves the
        // drawer, search, ads, resources and the dark-theme check.
        activity = (MainActivity) getActivity();
        return view;
    }

    /**
     * Runs after onViewCreated, so both buttons are already found. Each start sets the listeners
     * again, replacing the earlier ones.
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
        adContainer = view.findViewById(R.id.adView);
        ApiUrls apiUrls = new ApiUrls();
        shimmerView = view.findViewById(R.id.shimmer_view_container);
        // The shimmer runs until the offline branch below or a loadChannels callback stops it.
        shimmerView.startShimmer();
        progressBar = view.findViewById(R.id.item_progress_bar);
        swipeRefresh = view.findViewById(R.id.swipe_layout);
        noItemLayout = view.findViewById(R.id.coordinator_lyt);
        noItemText = view.findViewById(R.id.tv_noitem);
        searchRoot=view.findViewById(R.id.search_root_layout);
        searchBar = view.findViewById(R.id.search_bar);
        menuButton=view.findViewById(R.id.bt_menu);
        titleText = view.findViewById(R.id.page_title_tv);
        searchButton = view.findViewById(R.id.search_iv);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter is built over the same channels list that loadChannels appends to, and is
        // redrawn through notifyDataSetChanged.
        adapter = new LiveTvAdapter(activity, channels);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new LiveTvScrollListener(this));

        boolean isNetAvail = false;
        // getActiveNetworkInfo gives null when no network is active, so null and not connected
        // both count as offline. Offline, no request is made and the empty view shows the
        // no-internet text.
        ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        isNetAvail = (networkInfo != null && networkInfo.isConnected());
        if (isNetAvail) {
            loadChannels();
        } else {
            noItemText.setText(getString(R.string.no_internet));
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
            noItemLayout.setVisibility(View.VISIBLE);
        }

        swipeRefresh.setOnRefreshListener(new LiveTvRefreshListener(this));

        // Ads show only when adsEnable is exactly "1". The network name, in any letter case, then
        // picks one of three banner helpers, and any other name leaves adContainer empty.
        AdsConfig ads = new SessionManager(getContext()).getConfiguration().adsConfig;
        if (ads.adsEnable.equals("1")) {
            if (ads.mobileAdsNetwork.equalsIgnoreCase("admob")) {
                AdHelper.showAdmobBanner(activity, adContainer);
            } else if (ads.mobileAdsNetwork.equalsIgnoreCase("startApp")) {
                AdHelper.showStartAppBanner(activity, adContainer);
            } else if (ads.mobileAdsNetwork.equalsIgnoreCase("fan")) {
                AdHelper.showFanBanner(activity, adContainer);
            }
        }

        titleText.setText(getResources().getString(R.string.live_tv));
        // Dark theme recolors only the title, the search card and the two icons; the light theme
        // keeps the layout's own look.
        if(activity.isDark) {
            titleText.setTextColor(activity.getResources().getColor(R.color.white));
            searchBar.setCardBackgroundColor(activity.getResources().getColor(R.color.black_window_light));
            menuButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_menu));
            searchButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_search_white));
        }
    }

}
