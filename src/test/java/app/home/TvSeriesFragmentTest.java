/*
 * Checks the series tab of the main screen against a stub backend: paging, pull-to-refresh,
 * opening details, and what a failed page does. Each test opens tab 3 and finds the shown
 * TvSeriesFragment. Replies arrive off the test thread, so the test polls the fragment's public
 * fields (items, page, loading) with waitUntil before it asserts anything.
 */
package app.home;

import static app.home.BrowseTestSupport.answerNotFound;
import static app.home.BrowseTestSupport.click;
import static app.home.BrowseTestSupport.nextStarted;
import static app.home.BrowseTestSupport.tab;
import static app.home.BrowseTestSupport.shown;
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
public class TvSeriesFragmentTest {

    /**
     * Each test starts its own server in setUp and stops it in tearDown, so a reply changed by
     * answerNotFound lasts for one test only.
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
    public void pagesRefreshesAndOpensDetails() throws Exception {
        MainActivity activity = tab(3);
        TvSeriesFragment series = shown(activity, TvSeriesFragment.class);
        // The stub's first page holds three series; waiting on the size keeps row reads from
        // running before the list is bound.
        waitUntil(() -> series.items.size() == 3);
        View card = row(series.recyclerView, 0).itemView;
        assertEquals("Case Files", ((TextView) card.findViewById(R.id.name)).getText().toString());

        // page 2 is empty: the three series stay and the empty view stays hidden
        scrollToEnd(series.recyclerView);
        // page reaches 2 before the request ends, so loading must also be false before the result
        // of page 2 can be judged.
        waitUntil(() -> series.page == 2 && !series.loading);
        assertEquals(3, series.items.size());
        assertEquals(View.GONE, series.coordinatorLayout.getVisibility());

        // The listener is read from the SwipeRefreshLayout's private field, so a refresh runs
        // without a swipe gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(series.swipeRefresh, "mListener");
        refresh.onRefresh();
        // page is back to 1 as soon as onRefresh returns, before any reply arrives.
        assertEquals(1, series.page);
        waitUntil(() -> series.items.size() == 3 && !series.swipeRefresh.isRefreshing());

        click(row(series.recyclerView, 0).itemView.findViewById(R.id.lyt_parent));
        Intent details = nextStarted(activity);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("tvseries", details.getStringExtra("vType"));
        // Row 0, "Case Files", carries id 15 in the stub's data.
        assertEquals("15", details.getStringExtra("id"));
    }

    @Test
    public void aFailedPageIsAskedForAgainByTheNextScroll() throws Exception {
        TvSeriesFragment series = shown(tab(3), TvSeriesFragment.class);
        waitUntil(() -> series.items.size() == 3);

        // From here on the server answers not-found, so the request for page 2 fails.
        answerNotFound(server);
        scrollToEnd(series.recyclerView);
        waitUntil(() -> !series.loading);
        // page stays at 1 after the failure, so the next scroll asks for page 2 again.
        assertEquals(1, series.page);
        assertEquals(3, series.items.size());
    }
}
