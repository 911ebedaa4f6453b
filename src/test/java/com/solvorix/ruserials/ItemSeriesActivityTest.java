/*
 * Opens the series list with only a title extra and waits for the stub server's three series. It
 * then checks that tapping the first card, "Case Files", starts the details screen as a "tvseries"
 * item with id "15". setUp starts the server and stores the config before the test, and tearDown
 * stops the server.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.click;
import static app.home.BrowseTestSupport.nextStarted;
import static app.home.BrowseTestSupport.row;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ItemSeriesActivityTest {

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
    public void listsTheSeriesAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemSeriesActivity.class).putExtra("title", "TV Series");
        ItemSeriesActivity activity = Robolectric.buildActivity(ItemSeriesActivity.class, intent).setup().get();
        // The list fills asynchronously, so the test waits for the count instead of asserting
        // right after setup.
        waitUntil(() -> activity.movieItems.size() == 3);
        View card = row(activity.recyclerView, 0).itemView;
        assertEquals("Case Files", ((TextView) card.findViewById(R.id.name)).getText().toString());

        click(card.findViewById(R.id.lyt_parent));
        Intent details = nextStarted(activity);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The expected vType and id are the same as for the "Case Files" card in the genre list of
        // ItemMovieActivityTest.
        assertEquals("tvseries", details.getStringExtra("vType"));
        assertEquals("15", details.getStringExtra("id"));
    }
}
