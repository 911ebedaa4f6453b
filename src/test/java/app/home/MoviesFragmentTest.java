/*
 * Checks MoviesFragment, the movies tab, in three setups: against the stub backend, against a
 * backend that answers every path with an empty array, and on a device with no network. Against
 * the stub backend, it covers paging as the list reaches its end, pull to refresh back to page 1,
 * and opening a movie. Each paging step waits on both the item count and the loading flag, so the
 * next scroll starts only once the previous page is in.
 */
package app.home;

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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MoviesFragmentTest {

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
        MainActivity activity = tab(1);
        MoviesFragment movies = shown(activity, MoviesFragment.class);
        // The first page holds 10 movies. Its first card is The Last Signal II, with an image set.
        waitUntil(() -> movies.movies.size() == 10);
        View card = row(movies.recyclerView, 0).itemView;
        assertEquals("The Last Signal II", ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertNotNull(((ImageView) card.findViewById(R.id.image)).getDrawable());

        // the bottom of the list asks for page 2, then for an empty page 3 that keeps the list
        scrollToEnd(movies.recyclerView);
        // Page 2 adds two movies, so 10 + 2 = 12, and page becomes 2.
        waitUntil(() -> movies.movies.size() == 12 && !movies.loading);
        assertEquals(2, movies.page);
        scrollToEnd(movies.recyclerView);
        // Page 3 comes back empty. The page counter still moves to 3 and the list stays at 12.
        // Because the list is not empty, the no-item layout stays hidden.
        waitUntil(() -> movies.page == 3 && !movies.loading);
        assertEquals(12, movies.movies.size());
        assertEquals(View.GONE, movies.noItemLayout.getVisibility());

        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(movies.swipeRefresh, "mListener");
        // Refresh drops the later pages, so the list returns to the first 10 and page returns to
        // 1.
        refresh.onRefresh();
        waitUntil(() -> movies.movies.size() == 10 && !movies.swipeRefresh.isRefreshing());
        assertEquals(1, movies.page);

        click(row(movies.recyclerView, 0).itemView.findViewById(R.id.lyt_parent));
        Intent details = nextStarted(activity);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("movie", details.getStringExtra("vType"));
        // The first movie's id, 12, is passed to DetailsActivity as the id extra.
        assertEquals("12", details.getStringExtra("id"));
    }

    @Test
    public void emptyFirstPageShowsTheEmptyView() throws Exception {
        // A local server that answers every path with 200 and an empty JSON array. The config was
        // already stored from the stub backend in setUp, so switching the base URL here affects
        // only the requests made afterwards.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "[]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        System.setProperty("app.base.url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        try {
            MoviesFragment movies = shown(tab(1), MoviesFragment.class);
            // The shimmer going GONE marks the end of the first load. With nothing loaded, the
            // no-item layout is shown.
            waitUntil(() -> movies.shimmerView.getVisibility() == View.GONE);
            assertEquals(0, movies.movies.size());
            assertEquals(View.VISIBLE, movies.noItemLayout.getVisibility());
        } finally {
            // Stopped with no delay even if an assertion fails. The stub backend from setUp is
            // still stopped in tearDown.
            empty.stop(0);
        }
    }

    @Test
    public void offlineShowsTheMessageInsteadOfLoading() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the tab shows the no_internet text in its empty view. The check
        // needs no wait, so the message is already in place as soon as the tab is shown.
        shadowOf(cm).setActiveNetworkInfo(null);
        MoviesFragment movies = shown(tab(1), MoviesFragment.class);
        assertEquals(View.VISIBLE, movies.noItemLayout.getVisibility());
        assertEquals(movies.getString(R.string.no_internet), movies.noItemText.getText().toString());
    }
}
