/*
 * Checks two paths of the main screen, with the stub server running and the config stored. A
 * drawer entry opens DownloadsActivity, and the back button asks for confirmation before
 * finishing.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.row;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static com.solvorix.ruserials.AccountTestSupport.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
    public void drawerItemOpensTheScreenItsKeyNames() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openDrawer();
        RecyclerView list = activity.findViewById(R.id.nav_recycler);
        // Row 7 of the drawer list is expected to be the downloads entry. The click goes to its
        // item_layout child, so the order of drawer entries decides which screen opens.
        row(list, 7).itemView.findViewById(R.id.item_layout).performClick();
        assertEquals(DownloadsActivity.class.getName(), awaitStarted());
    }

    @Test
    public void backAsksAndExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        // Back does not finish at once. It shows a dialog, and the test taps that dialog's exit_bt
        // before checking that the activity is finishing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_bt).performClick();
        assertTrue(activity.isFinishing());
    }
}
