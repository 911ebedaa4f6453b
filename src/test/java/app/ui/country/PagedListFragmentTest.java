/*
 * Checks PagedListFragment as tab 4 shows it for the logged-in user. The paid account has two
 * favourites, which page, refresh and open details. The free account has none and gets the
 * nothing-found text. A not-found reply ends the loading state, also after the screen is left.
 * Every test logs in first, so the tab asks for that user's list.
 */
package app.ui.country;

import static app.home.BrowseTestSupport.answerNotFound;
import static app.home.BrowseTestSupport.click;
import static app.home.BrowseTestSupport.leftBeforeAFailure;
import static app.home.BrowseTestSupport.logIn;
import static app.home.BrowseTestSupport.nextStarted;
import static app.home.BrowseTestSupport.tab;
import static app.home.BrowseTestSupport.shown;
import static app.home.BrowseTestSupport.row;
import static app.home.BrowseTestSupport.scrollToEnd;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PagedListFragmentTest {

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
    public void showsTheUsersFavouritesPagesRefreshesAndOpensOne() throws Exception {
        // Logging in comes before tab(4), so the first request is made for this account.
        logIn("paid@example.com", "secret1");
        MainActivity activity = tab(4);
        PagedListFragment favourites = shown(activity, PagedListFragment.class);
        // The paid account has two favourites in the stub's data.
        waitUntil(() -> favourites.items.size() == 2);
        View card = row(favourites.recyclerView, 0).itemView;
        assertEquals("Harbor Lights", ((TextView) card.findViewById(R.id.name)).getText().toString());

        // page 2 is empty: the two favourites stay
        scrollToEnd(favourites.recyclerView);
        // Both conditions are needed: page turns 2 before the reply, and loading clears only once
        // it is handled.
        waitUntil(() -> favourites.page == 2 && !favourites.loading);
        assertEquals(2, favourites.items.size());
        assertEquals(View.GONE, favourites.coordinatorLayout.getVisibility());

        // The listener is taken from the private field of the SwipeRefreshLayout, so the refresh
        // runs without a gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(favourites.swipeRefresh, "mListener");
        refresh.onRefresh();
        // The refresh puts page back to 1 at once, before any reply comes back.
        assertEquals(1, favourites.page);
        waitUntil(() -> favourites.items.size() == 2 && !favourites.swipeRefresh.isRefreshing());

        click(row(favourites.recyclerView, 0).itemView.findViewById(R.id.lyt_parent));
        Intent details = nextStarted(activity);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("tvseries", details.getStringExtra("vType"));
        // Row 0, "Harbor Lights", opens as a tvseries with id 13.
        assertEquals("13", details.getStringExtra("id"));
    }

    @Test
    public void noFavouritesShowsNothingFound() throws Exception {
        logIn("free@example.com", "secret2");
        PagedListFragment favourites = shown(tab(4), PagedListFragment.class);
        // A list that stays empty can't be awaited by size, so the hidden shimmer marks the end of
        // the first load.
        waitUntil(() -> favourites.shimmerView.getVisibility() == View.GONE);
        assertEquals(0, favourites.items.size());
        assertEquals(View.VISIBLE, favourites.coordinatorLayout.getVisibility());
        // The empty view carries the app's nothing-found text.
        assertEquals("Ничего не найдено", favourites.emptyText.getText().toString());
    }

    @Test
    public void aServerErrorEndsTheLoadingAlsoAfterTheScreenIsLeft() throws Exception {
        logIn("paid@example.com", "secret1");
        // Set before the tab opens, so the very first request fails.
        answerNotFound(server);
        PagedListFragment favourites = shown(tab(4), PagedListFragment.class);
        waitUntil(() -> favourites.shimmerView.getVisibility() == View.GONE);
        // loading is false again, so a later scroll or refresh can still ask for data.
        assertFalse(favourites.loading);
        assertEquals(View.VISIBLE, favourites.coordinatorLayout.getVisibility());

        // The returned fragment is not used; the call only has to finish without a crash.
        leftBeforeAFailure("ic_favorite", PagedListFragment.class, f -> f.shimmerView);
    }
}
