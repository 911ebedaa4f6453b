/*
 * Checks where ContentAccessClickListener sends a logged-in user without a subscription when the
 * stored configuration makes login mandatory. A paid item must open SubscriptionActivity and a
 * free one DetailsActivity. The tap helper builds a bare activity, a ContentAdapter with no items
 * and a listener for one MovieItem, then fires the click and returns the intent that activity
 * started.
 */
package app.ui.adapter;

import static app.home.BrowseTestSupport.logIn;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.SubscriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.database.SessionManager;
import app.network.model.ConfigResponse;
import app.tvseries.model.MovieItem;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentAccessClickListenerTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        ConfigResponse config = storeConfig();
        // The config saved by storeConfig is changed and saved again, so the listener reads
        // mandatoryLogin as true.
        config.appConfig.mandatoryLogin = true;
        new SessionManager(RuntimeEnvironment.getApplication()).saveConfiguration(config);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * isPaid is a string, "1" for a paid item and "0" for a free one, as the item field holds it.
     */
    private static Intent tap(String isPaid) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MovieItem item = new MovieItem();
        item.id = "2";
        item.type = "movie";
        item.isPaid = isPaid;
        // onClick gets a null view; in these tests the item's fields and the adapter decide where
        // the tap leads.
        new ContentAccessClickListener(new ContentAdapter(screen, new ArrayList<>(), "MainActivity"), item).onClick(null);
        // Each tap uses a fresh activity, so the next started intent belongs to that tap alone.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aPaidItemSendsAUserWithoutSubscriptionToSubscribeAndAFreeItemOpens() throws Exception {
        // The free account's session is stored before either tap.
        logIn("free@example.com", "secret2");

        assertEquals(SubscriptionActivity.class.getName(), tap("1").getComponent().getClassName());
        assertEquals(DetailsActivity.class.getName(), tap("0").getComponent().getClassName());
    }
}
