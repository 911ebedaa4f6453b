package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.logIn;
import static app.home.BrowseTestSupport.row;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.RuntimeEnvironment;

import app.database.SessionManager;
import app.util.AdHelper;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PurchasePlanActivityTest {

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

    /** Opens a paid movie; without a subscription it finishes and asks for the subscription screen. */
    private static Intent openPaidMovie() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("vType", "movie").putExtra("id", "2");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        waitUntil(details::isFinishing);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void anUnpaidPurchaseLeavesPremiumItemsLocked() throws Exception {
        logIn("free@example.com", "secret2");
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class, openPaidMovie())
                .setup().get();
        waitUntil(() -> subscription.statusText.length() > 0 && subscription.noHistoryText.getVisibility() == View.VISIBLE);
        assertEquals("Нет активной подписки", subscription.statusText.getText().toString());

        subscription.findViewById(R.id.subscription_plans_bt).performClick();
        PurchasePlanActivity plans = Robolectric.buildActivity(PurchasePlanActivity.class,
                shadowOf(subscription).getNextStartedActivity()).setup().get();
        waitUntil(() -> plans.progressBar.getVisibility() == View.GONE);
        assertEquals(3, plans.packages.size());
        View plan = row(plans.recyclerView, 0).itemView;
        assertEquals("$ 4.99 - Monthly", ((TextView) plan.findViewById(R.id.package_tv)).getText().toString());

        plan.findViewById(R.id.linear_layout).performClick();
        waitUntil(plans::isFinishing);
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(plans).getNextStartedActivity().getComponent().getClassName());
        assertEquals("success", new SessionManager(plans).getSubscription().status);
        assertFalse(AdHelper.isSubscribed(plans));
        openPaidMovie();
    }
}
