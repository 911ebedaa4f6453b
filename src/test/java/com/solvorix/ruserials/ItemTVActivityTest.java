/*
 * Checks the TV channel list. The stub server supplies three featured channels. A scroll to the
 * end loads page 2 without adding items. A tap on the first channel opens the details screen with
 * vType "tv" and id "1".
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ItemTVActivityTest {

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
    public void listsFeaturedChannelsPagesAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemTVActivity.class).putExtra("title", "ТВ");
        ItemTVActivity activity = Robolectric.buildActivity(ItemTVActivity.class, intent).setup().get();
        waitUntil(() -> activity.itemList.size() == 3);
        View card = row(activity.recyclerView, 0).itemView;
        assertEquals("Stub News 24", ((TextView) card.findViewById(R.id.name)).getText().toString());

        scrollToEnd(activity.recyclerView);
        // The test waits for page to reach 2 and for loading to clear, so the count check sees the
        // finished load. That load must leave the 3 items as they were.
        waitUntil(() -> activity.page == 2 && !activity.loading);
        assertEquals(3, activity.itemList.size());

        // card still refers to the first row's view, captured before the scroll, and that view is
        // what gets clicked.
        click(card.findViewById(R.id.lyt_parent));
        Intent details = nextStarted(activity);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("tv", details.getStringExtra("vType"));
        assertEquals("1", details.getStringExtra("id"));
    }
}
