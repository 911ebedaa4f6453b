/*
 * Shows the countries as a three-column grid loaded through CountryService, with a search bar that
 * slides away while the user scrolls down. onCreateView stores the hosting MainActivity;
 * onViewCreated finds the views, wires the grid, the scroll listener, pull-to-refresh and a banner
 * ad, and starts the first load when a network is up; onStart then attaches the menu and search
 * clicks. loadCountries turns each Country reply into a MovieItem in the countries list given to
 * the adapter and then notifies it. A shimmer placeholder shows until a reply, a failure or the
 * offline check ends it.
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

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.network.api.CountryService;
import app.network.model.AdsConfig;
import app.util.AdHelper;
import app.database.SessionManager;
import app.tvseries.model.MovieItem;
import app.tvseries.model.api.Country;
import app.ui.adapter.CountryAdapter;
import app.data.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryFragment extends Fragment {

    public RecyclerView recyclerView;
    public CountryAdapter adapter;
    /**
     * The same list object is passed to CountryAdapter; in this class it is only cleared and
     * refilled, never reassigned.
     */
    public List<MovieItem> countries = new ArrayList<>();
    /**
     * Made visible for empty results, errors and the offline state, and hidden while a refresh
     * runs or when results are present.
     */
    public CoordinatorLayout coordinatorLayout;
    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout shimmerView;
    public TextView noItemText;
    public RelativeLayout adContainer;
    public ImageView menuButton,searchButton;
    public TextView titleText;
    public CardView searchBar;
    /**
     * Set in onCreateView; onViewCreated, onStart's listeners and the load callbacks all read it
     * afterwards.
     */
    public MainActivity mainActivity;
    /**
     * Sum of dy in the direction that would flip the search bar; once it passes 20 pixels either
     * way the bar toggles and the sum goes back to 0.
     */
    public int scrollOffset = 0;
    /**
     * toolbarVisible is what the scroll listener believes; toolbarHidden is what animateToolbar
     * last applied, and lets it ignore repeat requests.
     */
    public boolean toolbarVisible = true, toolbarHidden = false;
    public LinearLayout searchRoot;



    // Slides the search bar out of view when hide is true, back into place otherwise
    public static void animateToolbar(CountryFragment fragment, boolean hide) {

        // These two checks drop calls that ask for the state already applied, so repeated scroll
        // events start no duplicate animations.
        if(fragment.toolbarHidden && hide) return;

        if(!fragment.toolbarHidden && !hide) return;

        // toolbarHidden is set before the animation starts and is
        // never cleared when the animation ends.
        fragment.toolbarHidden = hide;

        float finalValue = 0;

        if(hide){
            // Moves the bar up by twice its height, e.g. a 60 px bar ends at -120 px; showing
            // animates back to 0, its untranslated place.
            finalValue = -(fragment.searchRoot.getHeight() * 2);
        }

        fragment.searchRoot.animate().translationY(finalValue).setStartDelay(100).setDuration(300).start();

    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public CountryFragment() {
        // Required empty public constructor
    }


    /**
     * Keeps the activity reference before any view work; onViewCreated reads mainActivity.isDark
     * and onStart's listeners call it, both after this runs. The cast assumes the host is
     * MainActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mainActivity=(MainActivity)getActivity();
        return inflater.inflate(R.layout.layout_country, container, false);
    }

    /**
     * Runs after onViewCreated, so menuButton and searchButton are already found; the listeners
     * are set again on each start, replacing the previous ones.
     */
    @Override
    public void onStart(){
        super.onStart();
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.openDrawer();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.openSearch();
            }
        });
    }

    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);

        getActivity().setTitle(getResources().getString(R.string.country));

        adContainer=view.findViewById(R.id.adView);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        swipeRefresh = view.findViewById(R.id.swipe_layout);
        shimmerView = view.findViewById(R.id.shimmer_view_container);
        noItemText = view.findViewById(R.id.tv_noitem);

        searchRoot = view.findViewById(R.id.search_root_layout);

        searchBar = view.findViewById(R.id.search_bar);
        menuButton = view.findViewById(R.id.bt_menu);
        titleText = view.findViewById(R.id.page_title_tv);
        searchButton = view.findViewById(R.id.search_iv);

        titleText.setText(getContext().getResources().getString(R.string.country));

        // Dark theme swaps the title colour, bar background and icons; in light theme the layout's
        // own values stay.
        if(mainActivity.isDark){
            titleText.setTextColor(mainActivity.getResources().getColor(R.color.white));
            searchBar.setCardBackgroundColor(mainActivity.getResources().getColor(R.color.black_window_light));
            menuButton.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.ic_menu));
            searchButton.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.ic_search_white));
        }

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        // The 10 dp spacing is converted to pixels for the current screen density before it
        // reaches the decoration.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, AdHelper.dpToPx(getActivity(), 10), true));
        // Tells RecyclerView that item changes do not alter its own size, so it can skip relayout
        // of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CountryAdapter(mainActivity,countries,"");
        recyclerView.setAdapter(adapter);

        // The threshold is checked before the new dy is added, so the toggle fires on the callback
        // after the sum passes 20: with dy 8, 8, 8 the sum reaches 24, and the fourth callback
        // hides the bar and resets it. While the bar is visible only downward dy counts, and while
        // hidden only upward, so small moves the other way do not cancel the sum.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if(scrollOffset > 20 && toolbarVisible){
                    animateToolbar(CountryFragment.this,true);
                    toolbarVisible = false;
                    scrollOffset = 0;
                }else if(scrollOffset < -20 && !toolbarVisible){
                    animateToolbar(CountryFragment.this,false);
                    toolbarVisible = true;
                    scrollOffset = 0;
                }

                if((toolbarVisible && dy > 0) || (!toolbarVisible && dy < 0)){
                    scrollOffset = scrollOffset + dy;
                }

            }
        });


        // The placeholder runs until loadCountries' callbacks or the offline branch below stop it.
        shimmerView.startShimmer();
        ConnectivityManager cm =

                (ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);



        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // first.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        boolean isConnected = activeNetwork != null &&

                activeNetwork.isConnected();

        if (isConnected) {
            loadCountries();
        }else{
            // Offline on first open: the no-internet text replaces the placeholder and no request
            // is sent; pull-to-refresh can try again.
            noItemText.setText(getString(R.string.no_internet));
            shimmerView.stopShimmer();
            shimmerView.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the empty-state layout so an old message does not show while the reload
                // runs.
                coordinatorLayout.setVisibility(View.GONE);
                recyclerView.removeAllViews();
                // Cleared first so the grid is empty while the countries load again.
                countries.clear();
                adapter.notifyDataSetChanged();
                ConnectivityManager cm =

                        (ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);



                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                boolean isConnected = activeNetwork != null &&

                        activeNetwork.isConnected();
                if (isConnected) {
                    loadCountries();
                }else{
                    noItemText.setText(getString(R.string.no_internet));
                    shimmerView.stopShimmer();
                    shimmerView.setVisibility(View.GONE);
                    // The gesture started the spinner, so the offline path must stop it here; on a
                    // load, loadCountries' callbacks stop it instead.
                    swipeRefresh.setRefreshing(false);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        /*Banner Ads*/
        SessionManager sessionManager=new SessionManager(getContext());
        AdsConfig adsConfig = sessionManager.getConfiguration().adsConfig;

        // Ads show only when adsEnable is exactly "1"; the network name then picks the banner,
        // with "admob" matched in any case but "startApp" and "fan" only exactly, and any other
        // name shows no banner.
        if (adsConfig.adsEnable.equals("1")) {
            if (adsConfig.mobileAdsNetwork.equalsIgnoreCase("admob")) {
                AdHelper.showAdmobBanner(getContext(),adContainer);
            } else if (adsConfig.mobileAdsNetwork.equals("startApp")) {
                AdHelper.showStartAppBanner(getContext(),adContainer);
            } else if (adsConfig.mobileAdsNetwork.equals("fan")) {
                AdHelper.showFanBanner(getContext(),adContainer);
            }
        }
    }

    /**
     * This fetches asynchronously, and Retrofit delivers the callbacks on the main thread. Each
     * reply replaces countries, so overlapping loads show every country once. The error toast uses
     * the activity kept from onCreateView, which still serves once the user has left the screen.
     */
    public final void loadCountries() {

        // A new CountryService proxy is created for each load.
        AdHelper.getRetrofit().create(CountryService.class).getCountries("YOUR_API_KEY").enqueue(new Callback<List<Country>>() {
            @Override
            public void onResponse(Call<List<Country>> call, Response<List<Country>> response) {
               // Only status 200 counts as success; any other code, such as 404 or 500, goes to
               // the error branch with a toast, while onFailure handles requests that got no
               // response.
               if(response.code() == 200){
                   shimmerView.stopShimmer();
                   shimmerView.setVisibility(View.GONE);
                   swipeRefresh.setRefreshing(false);
                   // Decided before the items are rebuilt: with zero countries the grid stays
                   // empty and the coordinator layout shows in its place.
                   if(response.body().size() == 0){
                       coordinatorLayout.setVisibility(View.VISIBLE);
                   }else{
                       coordinatorLayout.setVisibility(View.GONE);
                   }
                   countries.clear();
                   // Copies only id, name and image URL into MovieItem, the type the adapter
                   // takes; e.g. a reply of 3 countries leaves exactly 3 items.
                   for(int i=0;i < response.body().size();i++) {
                       Country model = response.body().get(i);
                       MovieItem item=new MovieItem();
                       item.id=model.countryId;
                       item.title=model.name;
                       item.imageUrl=model.imageUrl;
                       countries.add(item);
                   }
                   // One full rebind after the loop instead of a notification per item.
                   adapter.notifyDataSetChanged();
               }else{
                   swipeRefresh.setRefreshing(false);
                   shimmerView.stopShimmer();
                   shimmerView.setVisibility(View.GONE);
                   // Error toast: a custom view with a close icon on a red card, shown for
                   // LENGTH_LONG.
                   Context context = mainActivity;
                   LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                   String toastMessage = context.getString(R.string.fetch_error);
                   Toast toast=new Toast(context);
                   toast.setDuration(Toast.LENGTH_LONG);
                   View layout = inflater.inflate(R.layout.toast_icon_text, null);
                   TextView text = layout.findViewById(R.id.message);
                   text.setText(toastMessage);
                   ImageView icon=layout.findViewById(R.id.icon);
                   icon.setImageResource(R.drawable.ic_close);
                   CardView parentView = layout.findViewById(R.id.parent_view);
                   parentView.setCardBackgroundColor(context.getResources().getColor(R.color.red_600));
                   toast.setView(layout);
                   toast.show();
                   // Shows the empty-state layout so the screen is not blank after a failed load;
                   // on a refresh the old items were already cleared before the request.
                   coordinatorLayout.setVisibility(View.VISIBLE);
               }
            }

            @Override
            public void onFailure(Call<List<Country>> call, Throwable t) {
                // Reached when no usable response arrives, such as a network error or a reply that
                // cannot be converted; it resets the same views as the non-200 branch and shows
                // the same toast.
                swipeRefresh.setRefreshing(false);
                shimmerView.stopShimmer();
                shimmerView.setVisibility(View.GONE);
                Context context = mainActivity;
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                String toastMessage = context.getString(R.string.fetch_error);
                Toast toast=new Toast(context);
                toast.setDuration(Toast.LENGTH_LONG);
                View layout = inflater.inflate(R.layout.toast_icon_text, null);
                TextView text = layout.findViewById(R.id.message);
                text.setText(toastMessage);

                ImageView icon=layout.findViewById(R.id.icon);
                icon.setImageResource(R.drawable.ic_close);
                CardView parentView = layout.findViewById(R.id.parent_view);
                parentView.setCardBackgroundColor(context.getResources().getColor(R.color.red_600));
                toast.setView(layout);
                toast.show();
                coordinatorLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
