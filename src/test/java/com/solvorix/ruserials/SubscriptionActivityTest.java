/*
 * Opens the subscription screen as the main menu's ic_subscription item does, for the seeded paid
 * user. It checks the active plan's status line, the list of past plans and the button to the
 * plans screen.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.logIn;
import static app.home.BrowseTestSupport.row;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AdHelper;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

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
    public void showsTheActiveSubscriptionAndThePastOnes() throws Exception {
        logIn("paid@example.com", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openItem("ic_subscription");
        Intent intent = shadowOf(main).getNextStartedActivity();
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        // The wait covers both the history adapter being set and the status text being filled, so
        // neither assertion reads a screen that is still loading.
        waitUntil(() -> activity.historyRecycler.getAdapter() != null && activity.statusText.length() > 0);

        assertEquals("Подписка «Monthly» действует до 2099-12-31", activity.statusText.getText().toString());
        // AdHelper.isSubscribed, read with this activity as context, must agree with the active
        // plan.
        assertEquals(true, AdHelper.isSubscribed(activity));
        View history = row(activity.historyRecycler, 0).itemView;
        assertEquals("Weekly", ((TextView) history.findViewById(R.id.plan_tv)).getText().toString());
        assertEquals("2023-03-08", ((TextView) history.findViewById(R.id.to_tv)).getText().toString());
        // The history holds only the one past plan, not the active Monthly one.
        assertEquals(1, activity.historyRecycler.getAdapter().getItemCount());

        activity.findViewById(R.id.subscription_plans_bt).performClick();
        // The plans button starts PurchasePlanActivity; only the intent is checked, not the
        // screen.
        assertEquals(PurchasePlanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
