/*
 * Walks the purchase flow against the stub backend. Without a subscription, a paid movie sends the
 * user to the subscription screen, and its plans button leads to the plan list. Tapping the first
 * plan reports nothing or reports a payment, depending on whether u.paidForTests is set. The
 * unpaid case must leave the movie locked. The paid case must send the payment to the server and
 * store the server's subscription status.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.logIn;
import static app.home.BrowseTestSupport.row;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.database.SessionManager;
import app.network.model.SubscriptionStatus;
import app.util.AdHelper;
import i.p.c.e.q.i_2;
import i.p.c.e.q.k_2;
import i.p.c.e.q.u;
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
        // u.paidForTests is static, so it is cleared after every test to keep one test's value out
        // of the next.
        u.paidForTests = null;
        server.stop();
    }

    /** Opens a paid movie; without a subscription it finishes and asks for the subscription screen. */
    private static Intent openPaidMovie() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("vType", "movie").putExtra("id", "2");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The details screen finishes by itself when the movie is locked, so the test waits for
        // that before reading the started intent.
        waitUntil(details::isFinishing);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the plans and taps the first one. */
    private static PurchasePlanActivity tapFirstPlan(Intent intent) throws Exception {
        PurchasePlanActivity plans = Robolectric.buildActivity(PurchasePlanActivity.class, intent).setup().get();
        // The progress bar going GONE marks the plan list as loaded. The stub offers three plans,
        // and the first is 4.99 monthly.
        waitUntil(() -> plans.progressBar.getVisibility() == View.GONE);
        assertEquals(3, plans.packages.size());
        View plan = row(plans.recyclerView, 0).itemView;
        assertEquals("$ 4.99 - Monthly", ((TextView) plan.findViewById(R.id.package_tv)).getText().toString());
        plan.findViewById(R.id.linear_layout).performClick();
        return plans;
    }

    @Test
    public void anUnpaidPlanReportsNothingAndLeavesPremiumItemsLocked() throws Exception {
        logIn("free@example.com", "secret2");
        SubscriptionActivity subscription = Robolectric.buildActivity(SubscriptionActivity.class, openPaidMovie())
                .setup().get();
        // The status text being filled and the no-history text being visible together mark the
        // subscription screen as loaded for an account with no purchase.
        waitUntil(() -> subscription.statusText.length() > 0 && subscription.noHistoryText.getVisibility() == View.VISIBLE);
        assertEquals("Нет активной подписки", subscription.statusText.getText().toString());

        subscription.findViewById(R.id.subscription_plans_bt).performClick();
        PurchasePlanActivity plans = tapFirstPlan(shadowOf(subscription).getNextStartedActivity());
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().endsWith("The payment was not made."));
        // The short sleep gives a pending finish time to happen before the test checks that none
        // did.
        Thread.sleep(200);
        assertFalse(plans.isFinishing());
        assertTrue(server.payments().isEmpty());
        assertFalse(AdHelper.isSubscribed(plans));
        // Opening the paid movie again must still lead to the subscription screen, which the
        // helper asserts.
        openPaidMovie();
    }

    @Test
    public void aPaymentIsReportedAndTheServersStatusIsStored() throws Exception {
        logIn("paid@example.com", "secret1");
        // With this value set, tapping the plan is expected to report a payment and finish the
        // plan screen.
        u.paidForTests = new i_2("paid@example.com", null, null, new k_2(1, "tok_visa_4242"), "txn-1", null, "{}", null);
        PurchasePlanActivity plans = tapFirstPlan(new Intent(RuntimeEnvironment.getApplication(), PurchasePlanActivity.class));
        waitUntil(plans::isFinishing);

        JsonObject payment = server.payments().get(0);
        // The token and the method number handed over above must come back as payment_info and
        // payment_method, and the amount must be the first plan's 4.99.
        assertEquals("tok_visa_4242", payment.get("payment_info").getAsString());
        assertEquals("1", payment.get("payment_method").getAsString());
        assertEquals("4.99", payment.get("paid_amount").getAsString());
        SubscriptionStatus status = new SessionManager(plans).getSubscription();
        assertEquals("active", status.status);
        // The stored status must be "active" and carry a non-empty expiry date.
        assertFalse(status.expireDate.isEmpty());
    }
}
