/*
 * Tests sign-up against the BackendServer. The signUp helper fills name, email and password on a
 * fresh SignUpActivity and taps sign up without waiting, so each test then waits on the started
 * activity or a toast. The tests cover a new account, an email the seed already holds, and server
 * errors at two points of the flow.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.answerNotFound;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.waitUntil;
import static com.solvorix.ruserials.AccountTestSupport.awaitStarted;
import static com.solvorix.ruserials.AccountTestSupport.awaitToast;
import static com.solvorix.ruserials.AccountTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.database.SessionManager;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private BackendServer server;
    /**
     * This is the same application object the activities run in, so the SessionManager and shared
     * preferences read here see what the sign-up stored.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SignUpActivity signUp(String name, String email, String password) {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.nameField.setText(name);
        activity.emailField.setText(email);
        activity.passwordField.setText(password);
        activity.findViewById(R.id.signup).performClick();
        return activity;
    }

    @Test
    public void signsUpStoresTheUserAndOpensMain() throws Exception {
        signUp("Новый", "new@example.com", "secret3");
        assertEquals(MainActivity.class.getName(), awaitStarted());
        SessionManager session = new SessionManager(app);
        // A new account is stored as the session user with an inactive subscription, and its email
        // is also written to the login_status preferences.
        assertEquals("new@example.com", session.getUser().email);
        assertEquals("inactive", session.getSubscription().status);
        assertEquals("new@example.com", app.getSharedPreferences("login_status", Context.MODE_PRIVATE).getString("email", null));
    }

    @Test
    public void takenEmailShowsTheServerMessage() throws Exception {
        SignUpActivity activity = signUp("Другой", "free@example.com", "x");
        assertEquals("Email already exists.", awaitToast());
        assertFalse(activity.loadingDialog.isShowing());
        assertNull(new SessionManager(app).getUser());
    }

    @Test
    public void aServerErrorOnTheSignUpOrOnTheSubscriptionCheckClosesTheDialog() throws Exception {
        answerNotFound(server);
        SignUpActivity refused = signUp("Новый", "new@example.com", "secret3");
        // The refused sign-up is matched only on the start of its message, while the later failure
        // must show something_went_wrong exactly.
        assertTrue(awaitToast().startsWith("Что-то пошло не так."));
        assertFalse(refused.loadingDialog.isShowing());

        // the sign-up goes to the server; the subscription check that follows gets a 404
        System.setProperty("app.base.url", server.baseUrl());
        SignUpActivity unchecked = signUp("Новый", "new@example.com", "secret3");
        answerNotFound(server);
        waitUntil(() -> !unchecked.loadingDialog.isShowing());
        assertEquals(app.getString(R.string.something_went_wrong), toastText());
    }
}
