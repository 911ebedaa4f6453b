/*
 * Covers the movie list screen in three cases. A genre list's first card opens the details screen.
 * The all-movies list pages on scroll and resets on refresh. A country with no movies shows the
 * empty view. Every test runs against the stub server, with the config stored in setUp. The counts
 * asserted are those the stub serves.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.click;
import static app.home.BrowseTestSupport.nextStarted;
import static app.home.BrowseTestSupport.row;
import static app.home.BrowseTestSupport.scrollToEnd;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ItemMovieActivityTest {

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

    /**
     * Builds the activity with id and title extras. type is added only when it is non-null, so the
     * all-movies test leaves both id and type out.
     */
    private static ItemMovieActivity open(String id, String title, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemMovieActivity.class)
                .putExtra("id", id).putExtra("title", title);
        if (type != null) {
            intent.putExtra("type", type);
        }
        return Robolectric.buildActivity(ItemMovieActivity.class, intent).setup().get();
    }

    @Test
    public void listsAGenreAndOpensAnItem() throws Exception {
        ItemMovieActivity activity = open("1", "Action", "genre");
        waitUntil(() -> activity.movieItems.size() == 6);
        assertEquals("Action", activity.getSupportActionBar().getTitle().toString());
        View card = row(activity.recyclerView, 0).itemView;
        assertEquals("Case Files", ((TextView) card.findViewById(R.id.name)).getText().toString());

        click(card.findViewById(R.id.lyt_parent));
        Intent details = nextStarted(activity);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // A genre item is expected to open details as vType "tvseries" with id "15".
        assertEquals("tvseries", details.getStringExtra("vType"));
        assertEquals("15", details.getStringExtra("id"));
    }

    @Test
    public void allMoviesPageAndRefreshToTheFirstPage() throws Exception {
        ItemMovieActivity activity = open(null, "Movies", null);
        // The first page brings 10 items. Scrolling to the end loads page 2, which adds 2 for 12.
        // A further scroll moves page to 3, yet the count stays 12 and the empty view stays
        // hidden, so an empty later page must not clear the list.
        waitUntil(() -> activity.movieItems.size() == 10);
        scrollToEnd(activity.recyclerView);
        waitUntil(() -> activity.movieItems.size() == 12 && !activity.isLoading);
        scrollToEnd(activity.recyclerView);
        waitUntil(() -> activity.page == 3 && !activity.isLoading);
        assertEquals(12, activity.movieItems.size());
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, as a swipe would.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(activity.swipeRefresh, "mListener");
        refresh.onRefresh();
        // page drops back to 1 at once, before the reload arrives. The list then holds only the
        // first page's 10 items, so a refresh replaces the list rather than appending to it.
        assertEquals(1, activity.page);
        waitUntil(() -> activity.movieItems.size() == 10 && !activity.swipeRefresh.isRefreshing());
    }

    @Test
    public void aCountryWithoutMoviesShowsTheEmptyView() throws Exception {
        ItemMovieActivity activity = open("99", "Nowhere", "country");
        // loadingView going GONE marks the end of loading for country 99, which has no movies.
        waitUntil(() -> activity.loadingView.getVisibility() == View.GONE);
        assertEquals(0, activity.movieItems.size());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }
}
