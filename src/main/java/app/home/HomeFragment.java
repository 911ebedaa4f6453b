/*
 * Builds the home screen. onViewCreated finds the views and gives each recycler an adapter that
 * wraps one of the fragment's own list fields. It then checks connectivity and calls
 * loadHomeContent, which fetches the home payload asynchronously and appends slider, genre,
 * country, TV, movie, series and genre-section rows into those same lists before notifying each
 * adapter. The swipe-refresh listener is the only place the lists are emptied before a reload.
 * Scrolling slides the search bar away and back, onStart and onPause start and stop the loading
 * shimmer, and onViewCreated ends by requesting ad consent and showing banners from the stored ads
 * configuration.
 */
package app.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.ads.consent.ConsentInformation;

import app.util.AdHelper;

import app.network.api.HomeService;
import app.network.model.AdsConfig;

import app.ui.adapter.CountryAdapter;
import app.ui.adapter.GenreAdapter;
import app.ui.adapter.GenreSectionAdapter;
import app.ui.adapter.MovieAdapter;
import app.ui.adapter.ShowList;
import app.ui.adapter.ContentAdapter;

import app.database.SessionManager;
import consent.helper.ConsentManager;
import consent.helper.ConsentUpdateListener;

import app.tvseries.model.MovieItem;
import app.tvseries.model.Section;
import app.tvseries.model.api.Country;
import app.tvseries.model.api.Genre;
import app.tvseries.model.api.GenreFeature;
import app.tvseries.model.api.HomeData;
import app.tvseries.model.api.LiveTv;
import app.tvseries.model.api.Slider;
import app.tvseries.model.api.TvSeriesItem;
import app.tvseries.model.api.TvSeriesVideo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment{
    /**
     * Replaced in onViewCreated by an instance built from the attached context, and the
     * configuration flags used in this class are read after that point.
     */
    public SessionManager appConfig = new SessionManager(getContext());
    public ArrayList<MovieItem> items = new ArrayList<>();
    /**
     * Each adapter is built over one of these exact list objects, so loadHomeContent fills them in
     * place and only calls notifyDataSetChanged. Assigning a new list object to one of these
     * fields would detach it from its adapter.
     */
    public List<MovieItem> movies = new ArrayList<>();
    public List<MovieItem> tvItems = new ArrayList<>();
    public List<MovieItem> tvSeriesItems = new ArrayList<>();
    public List<MovieItem> genreItems = new ArrayList<>();
    public List<MovieItem> countryItems = new ArrayList<>();
    /**
     * Each Section is one genre row holding its own item list; categoryAdapter stacks the sections
     * vertically.
     */
    public List<Section> categories = new ArrayList<>();
    /**
     * Works as the empty or error state: every failure path makes it visible and hides scrollView,
     * and a successful load does the reverse.
     */
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout searchRootLayout;
    public TextView noItemText, pageTitleText;
    public Button moreTvButton, moreSeriesButton, moreMovieButton;
    public CardView searchBar;
    public ImageView menuButton, searchIcon;
    public RecyclerView tvRecycler, movieRecycler, tvSeriesRecycler, categoryRecycler, genreRecycler, countryRecycler;
    public GenreAdapter genreAdapter;
    public CountryAdapter countryAdapter;
    public SwipeRefreshLayout swipeLayout;
    public NestedScrollView scrollView;
    public MovieAdapter movieAdapter;
    public MovieAdapter tvSeriesAdapter;
    public ContentAdapter tvAdapter;
    public GenreSectionAdapter categoryAdapter;
    public ShimmerFrameLayout shimmerContainer;
    public RelativeLayout genreLayout, countryLayout, adViewLayout, adView1Layout;
    /**
     * Current state of searchRootLayout, read by toggleSearchBar so that repeated scroll events in
     * the same direction do not restart the animation.
     */
    public boolean searchBarHidden = false;
    /**
     * Created in each onViewCreated and cancelled in onPause; a cancelled java.util.Timer cannot
     * take new tasks.
     */
    public Timer timer;
    public CardSliderViewPager sliderPager;
    public View sliderLayout;
    /**
     * Cached in onCreateView and used for the drawer, search, the dark-theme flag and the consent
     * context. The cast requires the host activity to be a MainActivity.
     */
    public MainActivity mainActivity;


    /**
     * Hiding moves searchRootLayout up by twice its height, and showing moves it back to 0, with a
     * 100 ms delay and a 300 ms animation. Example: a height of 64 px hides it at translationY
     * -128.
     */
    public static void toggleSearchBar(HomeFragment fragment, boolean hide) {
        // The two guards return when the requested state already holds, so only a change of
        // direction starts an animation.
        if (fragment.searchBarHidden && hide)
            return;
        if (!fragment.searchBarHidden && !hide)
            return;
        fragment.searchBarHidden = hide;
        int distance = hide ? -(2 * fragment.searchRootLayout.getHeight()) : 0;
        fragment.searchRootLayout.animate().translationY(distance).setStartDelay(100).setDuration(300).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before onViewCreated and onStart, which both dereference mainActivity.
        mainActivity = (MainActivity) getActivity();
        // Inflated without a parent; the fragment framework attaches the returned view.
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startShimmer in onStart, so the placeholder animation runs only while the
        // fragment is visible.
        shimmerContainer.stopShimmer();
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are set again on every start, and each call replaces the previous listener.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.openDrawer();
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.openSearch();
            }
        });
        // Restarts the shimmer after a pause. Once content has loaded the container is GONE, so
        // this only animates a hidden view.
        shimmerContainer.startShimmer();
    }



    public final void loadHomeContent(){
        // Retrofit's enqueue delivers callbacks on the Android main thread, which is why the
        // callback touches views and adapter lists directly.
        HomeService homeService = AdHelper.getRetrofit().create(HomeService.class);
        Call<HomeData> homeDataCall = homeService.getHomeContent("YOUR_API_KEY");
        homeDataCall.enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // takes the error branch.
                if (response.code() == 200) {
                    // Success swaps the shimmer and the error view for scrollView first, so each
                    // row appears as its adapter is notified.
                    swipeLayout.setRefreshing(false);
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    coordinatorLayout.setVisibility(View.GONE);

                    /*    slider layout   */
                    Slider slider= response.body().slider;
                    // sliderType "disable", in any case, hides the slider. For any other value the
                    // slider stays visible, and the pager receives an adapter over the slides in
                    // every case.
                    if (slider.sliderType.equalsIgnoreCase("disable"))
                        sliderLayout.setVisibility(View.GONE);
                    else if (slider.sliderType.equalsIgnoreCase("movie")) {

                    }
                    else if (slider.sliderType.equalsIgnoreCase("image")) {


                    }
                    ShowList sliderAdapter = new ShowList(slider.slides);
                    sliderPager.setAdapter(sliderAdapter);
                    sliderAdapter.notifyDataSetChanged();

                    /*    slider layout   */


                    /*    putting all Genre to adapter    */

                    if (appConfig.getConfiguration().appConfig.genreVisible) {
                        // Gated by the same genreVisible flag that makes genreLayout visible in
                        // onViewCreated, so genre items are built only for a shown row.
                        for (int i = 0; i < response.body().allGenre.size(); i++) {
                            Genre genre = response.body().allGenre.get(i);
                            MovieItem item = new MovieItem();
                            item.id = genre.genreId;
                            item.title = genre.name;
                            item.imageUrl = genre.imageUrl;
                            genreItems.add(item);
                        }
                        genreAdapter.notifyDataSetChanged();
                    }
                    /*    putting all Genre to adapter    */

                    /*    putting all Country to adapter    */
                    if (appConfig.getConfiguration().appConfig.countryVisible) {
                        // Same pattern as the genre row, gated by countryVisible.
                        for (int i = 0; i < response.body().allCountry.size(); i++) {
                            Country country = response.body().allCountry.get(i);
                            MovieItem item = new MovieItem();
                            item.id = country.countryId;
                            item.title = country.name;
                            item.imageUrl = country.imageUrl;
                            countryItems.add(item);
                        }
                        countryAdapter.notifyDataSetChanged();
                    }
                    /*    putting all Country to adapter    */


                    /*  putting all tv to adapter   */
                    for (int i = 0; i < response.body().featuredTvChannel.size(); i++) {
                        LiveTv tv = response.body().featuredTvChannel.get(i);
                        MovieItem items = new MovieItem();
                        items.imageUrl = tv.posterUrl;
                        items.title = tv.tvName;
                        items.type = "tv";
                        items.id = tv.liveTvId;
                        items.isPaid = tv.isPaid;
                        tvItems.add(items);
                    }
                    tvAdapter.notifyDataSetChanged();
                    /*  putting all tv to adapter   */

                    /*    putting all movies to adapter    */
                    for (int i = 0; i < response.body().latestMovies.size(); i++) {
                        app.tvseries.model.api.Movie movie = response.body().latestMovies.get(i);
                        MovieItem items = new MovieItem();
                        items.imageUrl = movie.thumbnailUrl;
                        items.title = movie.title;
                        items.type = "movie";
                        items.releaseDate = movie.release;
                        items.quality = movie.videoQuality;
                        items.id = movie.videosId;
                        items.isPaid = movie.isPaid;
                        movies.add(items);
                    }
                    movieAdapter.notifyDataSetChanged();
                    /*    putting all movies to adapter    */


                    /*    putting all tv series to adapter    */
                    for (int i = 0; i < response.body().latestTvseries.size(); i++) {
                        TvSeriesItem tvSeries = response.body().latestTvseries.get(i);
                        MovieItem items = new MovieItem();
                        items.imageUrl = tvSeries.thumbnailUrl;
                        items.title = tvSeries.title;
                        items.type = "tvseries";
                        items.releaseDate = tvSeries.release;
                        items.quality = tvSeries.videoQuality;
                        items.id = tvSeries.videosId;
                        items.isPaid = tvSeries.isPaid;
                        tvSeriesItems.add(items);
                    }
                    tvSeriesAdapter.notifyDataSetChanged();
                    /*    putting all tv series to adapter    */


                    /*        putting all category genre to adapter   */
                    for (int i = 0; i < response.body().featuresGenreAndMovie.size(); i++) {
                        GenreFeature feature = response.body().featuresGenreAndMovie.get(i);
                        Section section = new Section();
                        section.title= feature.name;
                        section.subtitle = feature.genreId;
                        ArrayList<MovieItem> sectionItem = new ArrayList<>();
                        for (int k=0;k<feature.videos.size();k++){
                            TvSeriesVideo items = feature.videos.get(k);
                            MovieItem item = new MovieItem();
                            item.id = items.videosId;
                            item.title = items.title;
                            item.isPaid = items.isPaid;
                            // isTvSeries is a string flag. Exactly "0" gives "movie", and any
                            // other value, for example "1", gives "tvseries".
                            if (items.isTvSeries.equals("0"))
                                item.type = "movie";
                            else
                                item.type = "tvseries";
                            item.releaseDate = items.release;
                            item.quality = items.videoQuality;

                            item.imageUrl = items.thumbnailUrl;
                            sectionItem.add(item);
                        }
                         section.items= sectionItem;

                        categories.add(section);
                        // The adapter is notified after each section is appended, so rows show up
                        // one by one.
                        categoryAdapter.notifyDataSetChanged();

                    }
                    /*        putting all category genre to adapter   */
                } else {
                    // A non-200 response shows the error view, and the lists keep whatever they
                    // held; after a refresh they are empty.
                    swipeLayout.setRefreshing(false);
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HomeData> call,  Throwable t) {
                swipeLayout.setRefreshing(false);
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }
        });
    }

        @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Rebinds the session manager to the context available now that the view exists.
        appConfig = new SessionManager(getContext());
        adViewLayout = v.findViewById(R.id.adView);
        adView1Layout = v.findViewById(R.id.adView1);
        moreSeriesButton = v.findViewById(R.id.btn_more_series);
        moreTvButton = v.findViewById(R.id.btn_more_tv);
        moreMovieButton = v.findViewById(R.id.btn_more_movie);
        shimmerContainer = v.findViewById(R.id.shimmer_view_container);
        noItemText = v.findViewById(R.id.tv_noitem);
        coordinatorLayout = v.findViewById(R.id.coordinator_lyt);
        swipeLayout = v.findViewById(R.id.swipe_layout);
        scrollView = v.findViewById(R.id.scrollView);
        sliderLayout = v.findViewById(R.id.slider_layout);
        genreRecycler = v.findViewById(R.id.genre_rv);
        countryRecycler = v.findViewById(R.id.country_rv);
        genreLayout = v.findViewById(R.id.genre_layout);
        countryLayout = v.findViewById(R.id.country_layout);
        sliderPager = v.findViewById(R.id.c_viewPager);
        searchRootLayout = v.findViewById(R.id.search_root_layout);
        searchBar = v.findViewById(R.id.search_bar);
        menuButton = v.findViewById(R.id.bt_menu);
        pageTitleText = v.findViewById(R.id.page_title_tv);
        searchIcon = v.findViewById(R.id.search_iv);
        // Genre and country rows become visible only when they are enabled in the stored
        // configuration; loadHomeContent checks the same flags before filling them.
        if (appConfig.getConfiguration().appConfig.genreVisible) {
            genreLayout.setVisibility(View.VISIBLE);
        }

        if (appConfig.getConfiguration().appConfig.countryVisible) {
            countryLayout.setVisibility(View.VISIBLE);
        }
        pageTitleText.setText(getResources().getString(R.string.home));
        // The dark theme swaps the title colour, the search-bar background and both icons;
        // otherwise the layout defaults stay.
        if (mainActivity.isDark) {
            pageTitleText.setTextColor(mainActivity.getResources().getColor(R.color.white));
            searchBar.setCardBackgroundColor(mainActivity.getResources().getColor(R.color.black_window_light));
            menuButton.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.ic_menu));
            searchIcon.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.ic_search_white));
        }


        // A fresh timer is needed for each created view, because onPause cancels the previous one.
        timer = new Timer();
        // Each "more" button opens a full listing activity through its own listener class, which
        // holds this fragment.
        moreMovieButton.setOnClickListener(new MoviesClickListener(this));
        moreTvButton.setOnClickListener(new TvClickListener(this));
        moreSeriesButton.setOnClickListener(new SeriesClickListener(this));

        /*    genre and country recycler declaration and adapter assign    */
        genreRecycler.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        genreRecycler.setHasFixedSize(true);
        genreRecycler.setNestedScrollingEnabled(false);
        // Adapters receive the list fields themselves, so later appends and clears are reflected
        // after a notify.
        genreAdapter = new GenreAdapter(getActivity(), genreItems, "genre","home");
        genreRecycler.setAdapter(genreAdapter);

        countryRecycler.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        countryRecycler.setHasFixedSize(true);
        countryRecycler.setNestedScrollingEnabled(false);
        countryAdapter = new CountryAdapter(getActivity(), countryItems, "home");
        countryRecycler.setAdapter(countryAdapter);
        /*    genre and country recycler declaration and adapter assign    */

        /*    tv recycler declaration and adapter assign    */
        tvRecycler = v.findViewById(R.id.recyclerViewTv);
        tvRecycler.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        tvRecycler.setHasFixedSize(true);
        tvRecycler.setNestedScrollingEnabled(false);
        tvAdapter = new ContentAdapter(getContext(), tvItems, "MainActivity");
        tvRecycler.setAdapter(tvAdapter);
        /*    tv recycler declaration and adapter assign    */


        /*    movie recycler declaration and adapter assign    */
        movieRecycler = v.findViewById(R.id.recyclerView);
        movieRecycler.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        movieRecycler.setHasFixedSize(true);
        movieRecycler.setNestedScrollingEnabled(false);
        movieAdapter = new MovieAdapter(getContext(), movies);
        movieRecycler.setAdapter(movieAdapter);
        /*    movie recycler declaration and adapter assign    */


        /*    tv series recycler declaration and adapter assign    */
        tvSeriesRecycler = v.findViewById(R.id.recyclerViewTvSeries);
        tvSeriesRecycler.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        tvSeriesRecycler.setHasFixedSize(true);
        tvSeriesRecycler.setNestedScrollingEnabled(false);
        tvSeriesAdapter = new MovieAdapter(getActivity(), tvSeriesItems);
        tvSeriesRecycler.setAdapter(tvSeriesAdapter);
        /*    tv series recycler declaration and adapter assign    */

        /*    category by genre recycler declaration and adapter assign    */
        categoryRecycler = v.findViewById(R.id.recyclerView_by_genre);
        // Genre sections use a default vertical layout manager, unlike the horizontal rows above.
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        categoryRecycler.setHasFixedSize(true);
        categoryRecycler.setNestedScrollingEnabled(false);
        categoryAdapter = new GenreSectionAdapter(getContext(), categories);
        categoryRecycler.setAdapter(categoryAdapter);
        /*    category by genre recycler declaration and adapter assign    */

        /*    shimmer initial starting    */
        shimmerContainer.startShimmer();
        /*    shimmer initial starting    */


        /*    check interne connectivity   */
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected)
            loadHomeContent();
        else {
            noItemText.setText(getString(R.string.no_internet));
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }
        /*    check interne connectivity   */


                /*    refresh swipe layout   */
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                /*    remove all view from recycler and data from list   */
                movieRecycler.removeAllViews();
                tvRecycler.removeAllViews();
                tvSeriesRecycler.removeAllViews();
                categoryRecycler.removeAllViews();
                genreRecycler.removeAllViews();
                countryRecycler.removeAllViews();
                genreItems.clear();
                countryItems.clear();
                movies.clear();
                tvSeriesItems.clear();
                items.clear();
                tvItems.clear();
                categories.clear();


                 /*  check interne connectivity   */
                ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                if (isConnected) {
                    loadHomeContent();
                } else {

                    // When offline, the spinner is stopped here too, because no network callback
                    // will run to stop it.
                    noItemText.setText(getString(R.string.no_internet));
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                }
                /*  check interne connectivity   */
            }
        });
                /*    refresh swipe layout   */

        /*    nestedscroll layout   */
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrolly, int oldScrollX, int oldScrolly) {
                // Scrolling up shows the search bar and scrolling down hides it; an unchanged
                // offset does nothing.
                if (scrolly < oldScrolly) {
                    toggleSearchBar(HomeFragment.this, false);
                }
                if (scrolly > oldScrolly) {
                    toggleSearchBar(HomeFragment.this, true);
                }
            }
        });
        /*    nestedscroll layout   */


        AdsConfig adsConfigInitial = new SessionManager(getContext()).getConfiguration().adsConfig;
        //admob
        new ConsentManager();
        // The consent manager is bound to the host activity and published through its static
        // instance field. Its publisher ids become the single app id from the stored ads config.
        ConsentManager mConsentManager = new ConsentManager(mainActivity);
        ConsentManager.instance = mConsentManager;
        mConsentManager.privacyUrl = "http://site.example/policy/";
        String[] publisherIds = mConsentManager.publisherIds = new String[]{adsConfigInitial.admobAppId};
        ConsentInformation consentInformation = mConsentManager.consentInformation;
        ConsentUpdateListener updateListener = new ConsentUpdateListener(mConsentManager);
        // Logging only: it notes a test device, or else prints the hashed device id that can
        // register this device for test ads.
        if (consentInformation.isTestDevice()) {
            Log.i("ConsentInformation", "This request is sent from a test device.");
        } else {
            String deviceId = consentInformation.getHashedDeviceId();
            Log.i("ConsentInformation", "Use ConsentInformation.getInstance(context).addTestDevice(\""
                    + deviceId + "\") to get test ads on this device.");
        }
        // Asynchronous; the outcome goes to updateListener, which holds the consent manager.
        consentInformation.requestConsentInfoUpdate(publisherIds, updateListener);
        //Admob

        AdsConfig adsConfig = new SessionManager(getContext()).getConfiguration().adsConfig;

        // Banners appear only when adsEnable equals "1". The network name is matched
        // case-insensitively: "admob" and "fan" fill both ad slots, "startApp" fills only the
        // first, and any other name shows none.
        if (adsConfig.adsEnable.equals("1")){
            if (adsConfig.mobileAdsNetwork.equalsIgnoreCase("admob")) {
                AdHelper.showAdmobBanner(getContext(),adViewLayout);
                AdHelper.showAdmobBanner(getContext(),adView1Layout);
            }
            else if (adsConfig.mobileAdsNetwork.equalsIgnoreCase("startApp")) {
                AdHelper.showStartAppBanner(getContext(),adViewLayout);
            }
            else if (adsConfig.mobileAdsNetwork.equalsIgnoreCase("fan")) {
                AdHelper.showFanBanner(getContext(),adViewLayout);
                AdHelper.showFanBanner(getContext(),adView1Layout);
            }
        }
    }


}
