/*
 * Checks the country list opened from the drawer. Tiles load from the stub backend, and a tap
 * opens ItemMovieActivity with the country's id, its title and the type "country". A failed reply
 * that arrives after the screen was left must not crash and must show the empty view. Replies
 * arrive off the test thread, so waitUntil holds the asserts until the list has its items.
 */
package app.ui.country;

import static app.home.BrowseTestSupport.nextStarted;
import static app.home.BrowseTestSupport.drawerItem;
import static app.home.BrowseTestSupport.leftBeforeAFailure;
import static app.home.BrowseTestSupport.shown;
import static app.home.BrowseTestSupport.row;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.solvorix.ruserials.ItemMovieActivity;
import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CountryFragmentTest {

    /**
     * A fresh server per test, stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        storeConfig();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCountryTileOpensThatCountrysMovies() throws Exception {
        MainActivity activity = drawerItem("ic_country");
        CountryFragment countries = shown(activity, CountryFragment.class);
        // The stub has three countries; waiting on the list size keeps the row read after binding.
        waitUntil(() -> countries.countries.size() == 3);
        // Index 2, the third tile, is France, whose id in the stub is "3".
        View tile = row(countries.recyclerView, 2).itemView;
        assertEquals("France", ((TextView) tile.findViewById(R.id.genre_name_tv)).getText().toString());

        // The click goes to item_layout inside the tile, not to the tile's root view.
        tile.findViewById(R.id.item_layout).performClick();
        Intent list = nextStarted(activity);
        assertEquals(ItemMovieActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("3", list.getStringExtra("id"));
        assertEquals("France", list.getStringExtra("title"));
        assertEquals("country", list.getStringExtra("type"));
    }

    @Test
    public void aFailureAfterTheScreenIsLeftIsTakenWithoutACrash() throws Exception {
        // leftBeforeAFailure gets the drawer item, the fragment class and a getter for the shimmer
        // view. The test passes only if no exception escapes.
        CountryFragment left = leftBeforeAFailure("ic_country", CountryFragment.class, f -> f.shimmerView);
        // The empty view is visible on the fragment that was left, so the failure was still
        // handled.
        assertEquals(View.VISIBLE, left.coordinatorLayout.getVisibility());
    }
}
