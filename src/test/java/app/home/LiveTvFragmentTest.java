/*
 * Checks LiveTvFragment, the live TV tab. Each category row holds its own nested list of channels,
 * a channel opens DetailsActivity as a tv item, and refresh clears and refills the categories. A
 * second test leaves the screen while its requests hang, then lets them fail, to run the error
 * path on a fragment that is no longer attached.
 */
package app.home;

import static app.home.BrowseTestSupport.click;
import static app.home.BrowseTestSupport.leftBeforeAFailure;
import static app.home.BrowseTestSupport.nextStarted;
import static app.home.BrowseTestSupport.tab;
import static app.home.BrowseTestSupport.shown;
import static app.home.BrowseTestSupport.row;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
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
public class LiveTvFragmentTest {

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
    public void showsCategoriesWithChannelsRefreshesAndOpensAChannel() throws Exception {
        // Tab 2 of the bottom bar is live TV.
        MainActivity activity = tab(2);
        LiveTvFragment liveTv = shown(activity, LiveTvFragment.class);
        // channels counts the category rows, of which there are three. The first, News, holds two
        // channels.
        waitUntil(() -> liveTv.channels.size() == 3);

        View news = row(liveTv.recyclerView, 0).itemView;
        assertEquals("News", ((TextView) news.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView channels = news.findViewById(R.id.recyclerView);
        assertEquals(2, channels.getAdapter().getItemCount());
        // row also lays out the nested list, so its first channel view is bound before its name is
        // read.
        View channel = row(channels, 0).itemView;
        assertEquals("Stub News 24", ((TextView) channel.findViewById(R.id.name)).getText().toString());

        click(channel.findViewById(R.id.lyt_parent));
        Intent details = nextStarted(activity);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("tv", details.getStringExtra("vType"));
        assertEquals("1", details.getStringExtra("id"));

        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(liveTv.swipeRefresh, "mListener");
        // Refresh empties the categories at once. The wait then needs both the three rows back and
        // the spinner stopped.
        refresh.onRefresh();
        assertEquals(0, liveTv.channels.size());
        waitUntil(() -> liveTv.channels.size() == 3 && !liveTv.swipeRefresh.isRefreshing());
    }

    @Test
    public void aFailureAfterTheScreenIsLeftShowsTheErrorTextWithoutACrash() throws Exception {
        // The drawer item ic_live_tv opens the screen and the movies tab replaces it. Only after
        // that do the requests fail with 500, and the loading view turning GONE marks that the
        // failure was handled.
        LiveTvFragment left = leftBeforeAFailure("ic_live_tv", LiveTvFragment.class, f -> f.shimmerView);
        // The error text is still written into the detached fragment's view, and reaching this
        // check shows that no crash happened.
        assertEquals("Что-то пошло не так", left.noItemText.getText().toString());
    }
}
