/*
 * Exercises the email login screen against the stub backend. A right password stores the user and
 * the subscription status and opens MainActivity. A refused login shows the server's message. A
 * malformed email or an empty password is rejected on the device. A 404 on either the login or the
 * subscription check closes the progress dialog with the error text. logIn builds a fresh
 * activity, fills both fields and taps sign in, leaving the outcome to each test.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.answerNotFound;
import static app.home.BrowseTestSupport.startServer;
import static com.solvorix.ruserials.AccountTestSupport.awaitStarted;
import static com.solvorix.ruserials.AccountTestSupport.awaitToast;
import static com.solvorix.ruserials.AccountTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.database.SessionManager;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginActivity logIn(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.emailField.setText(email);
        activity.passwordField.setText(password);
        activity.signInButton.performClick();
        return activity;
    }

    @Test
    public void logsInStoresUserAndSubscriptionAndOpensMain() throws Exception {
        // A correct password for this account must store both the user and an "active"
        // subscription before MainActivity opens.
        logIn("paid@example.com", "secret1");
        assertEquals(MainActivity.class.getName(), awaitStarted());
        SessionManager session = new SessionManager(app);
        assertEquals("paid@example.com", session.getUser().email);
        assertEquals("active", session.getSubscription().status);
        assertTrue(app.getSharedPreferences("login_status", Context.MODE_PRIVATE).getBoolean("login_status", false));
    }

    @Test
    public void refusedLoginShowsTheServerMessage() throws Exception {
        LoginActivity activity = logIn("paid@example.com", "wrong");
        // The toast text is the server's message, not one of the app's strings.
        assertEquals("Email or password is wrong.", awaitToast());
        assertFalse(activity.progressDialog.isShowing());
        assertNull(new SessionManager(app).getUser());
    }

    @Test
    public void badEmailIsRefusedOnTheDevice() {
        LoginActivity activity = logIn("paid.example.com", "secret1");
        // The toast is read without waiting, so the check has to run on the click itself; the
        // progress dialog must stay closed.
        assertEquals("Введите верный e-mail", toastText());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void emptyPasswordIsRefusedOnTheDevice() {
        LoginActivity activity = logIn("paid@example.com", "");
        assertEquals("Введите пароль", toastText());
        assertFalse(activity.progressDialog.isShowing());
        // No screen may have been started from the application either.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aServerErrorOnTheLoginOrOnTheSubscriptionCheckClosesTheDialog() throws Exception {
        answerNotFound(server);
        LoginActivity refused = logIn("paid@example.com", "secret1");
        assertEquals(app.getString(R.string.error_toast), awaitToast());
        assertFalse(refused.progressDialog.isShowing());

        // the login goes to the server; the subscription check that follows gets a 404
        ShadowToast.reset();
        // For the second login, the app.base.url system property is set to this server's base URL.
        System.setProperty("app.base.url", server.baseUrl());
        LoginActivity unchecked = logIn("paid@example.com", "secret1");
        answerNotFound(server);
        assertEquals(app.getString(R.string.error_toast), awaitToast());
        assertFalse(unchecked.progressDialog.isShowing());
        // The failed check must leave no subscription stored, even though the login itself went
        // through.
        assertNull(new SessionManager(app).getSubscription());
    }
}
