/*
 * Hosts the app's main bottom navigation and swaps the tab content inside its own view.
 * onViewCreated reads the "dark" flag from the "push" preferences to make either the dark or the
 * light bar visible. It gives both bars the same mapping from positions 0 to 4 to a new tab
 * fragment, then opens the home tab. Every tab change goes through replaceFragment, which uses the
 * child fragment manager, so the tab fragments live in this fragment's fragment_container.
 */
package app.ui.country;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.LiveTvFragment;
import app.home.MoviesFragment;
import app.home.TvSeriesFragment;

import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;
import com.volcaniccoder.bottomify.BottomifyNavigationView;
import com.volcaniccoder.bottomify.OnNavigationItemChangeListener;

public class MainHomeFragment extends Fragment {
    public BottomifyNavigationView navigationView, lightNavigationView;
    public MainActivity mainActivity;

    public MainHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host is not a MainActivity, and onViewCreated
        // needs it to read the preferences.
        mainActivity = (MainActivity) getActivity();

        return inflater.inflate(R.layout.fragment_main_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigationView = view.findViewById(R.id.bottomify_nav);
        lightNavigationView = view.findViewById(R.id.bottomify_nav_light);
        LinearLayout searchBarLayout = view.findViewById(R.id.search_root_layout);

        // The "dark" flag defaults to false, which gives the light bar.
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("push", Context.MODE_PRIVATE);
        boolean isDarkTheme = sharedPreferences.getBoolean("dark", false);

        // Only one bar is made visible here. The other keeps the visibility the layout gives it,
        // yet both get listeners below.
        if (isDarkTheme) {
            navigationView.setVisibility(View.VISIBLE);
            navigationView.setBackgroundColor(getResources().getColor(R.color.black_window_light));
        } else {
            lightNavigationView.setVisibility(View.VISIBLE);
            lightNavigationView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Both bars start at index 0 to match the HomeFragment opened at the end of this method.
        navigationView.setActiveNavigationIndex(0);
        navigationView.setOnNavigationItemChangedListener(new OnNavigationItemChangeListener() {
            @Override
            public void onNavigationItemChanged(BottomifyNavigationView.NavigationItem bottomifyNavigationViewItem) {
                // Each change builds a new fragment instance, so a tab's state is not kept when
                // the user leaves it and comes back.
                switch (bottomifyNavigationViewItem.getPosition()) {
                    case 0:
                        replaceFragment(new app.home.HomeFragment());
                        break;
                    case 1:
                        replaceFragment(new MoviesFragment());
                        break;
                    case 2:
                        replaceFragment(new LiveTvFragment());
                        break;
                    case 3:
                        replaceFragment(new TvSeriesFragment());
                        break;
                    case 4:
                        replaceFragment(new PagedListFragment());
                        break;
                    // Positions other than 0 to 4 leave the current tab in place.
                    default:
                        break;
                }
            }
        });
        lightNavigationView.setActiveNavigationIndex(0);
        lightNavigationView.setOnNavigationItemChangedListener(new OnNavigationItemChangeListener() {
            @Override
            public void onNavigationItemChanged(BottomifyNavigationView.NavigationItem bottomifyNavigationViewItem) {
                switch (bottomifyNavigationViewItem.getPosition()) {
                    case 0:
                        replaceFragment(new app.home.HomeFragment());
                        break;
                    case 1:
                        replaceFragment(new MoviesFragment());
                        break;
                    case 2:
                        replaceFragment(new LiveTvFragment());
                        break;
                    case 3:
                        replaceFragment(new TvSeriesFragment());
                        break;
                    case 4:
                        replaceFragment(new PagedListFragment());
                        break;
                    default:
                        break;
                }
            }
        });
        // Opens the home tab at startup. This runs again whenever the view is recreated, replacing
        // whatever tab was shown.
        replaceFragment(new app.home.HomeFragment());
    }

    /**
     * Returns false and does nothing for null. Otherwise it schedules the replacement and returns
     * true.
     */
    public final boolean replaceFragment(Fragment fragment) {
        if (fragment != null) {
            // The child manager ties the tab fragments to this fragment's lifecycle rather than
            // the activity's.
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment, null);
            // commit schedules the transaction asynchronously, so the new fragment is not attached
            // yet when this method returns.
            fragmentTransaction.commit();
            return true;
        }
        return false;
    }

}
