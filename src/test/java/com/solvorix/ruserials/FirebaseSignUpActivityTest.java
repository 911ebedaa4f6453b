/*
 * Drives the sign-up screen against the stub backend. A uid plus a phone number should log in,
 * store the user and open MainActivity. A missing uid or a 404 from the server must hide the
 * progress bar and leave no stored user and no started screen. setUp starts the server and
 * tearDown stops it around every test.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.answerNotFound;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.waitUntil;
import static com.solvorix.ruserials.AccountTestSupport.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.database.SessionManager;
import app.network.model.AuthResponse;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FirebaseSignUpActivityTest {

    private BackendServer server;
    /**
     * Application context, shared by the session and preference checks.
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

    @Test
    public void phoneSignInStoresTheUserAndOpensMain() throws Exception {
        FirebaseSignUpActivity activity = Robolectric.buildActivity(FirebaseSignUpActivity.class).setup().get();
        activity.uidField.setText("firebase-uid-7");
        activity.phoneField.setText("+79001234567");
        activity.findViewById(R.id.signin).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted());
        AuthResponse user = new SessionManager(app).getUser();
        // The stored user's name is expected to be the phone number that was entered, not the uid.
        assertEquals("+79001234567", user.name);
        // The false default makes the assertion fail if the flag was never written as true.
        assertTrue(app.getSharedPreferences("login_status", Context.MODE_PRIVATE).getBoolean("login_status", false));
    }

    @Test
    public void anEmptyTokenFailsAndStopsTheProgress() throws Exception {
        FirebaseSignUpActivity activity = Robolectric.buildActivity(FirebaseSignUpActivity.class).setup().get();
        activity.phoneField.setText("+79001234567");
        activity.findViewById(R.id.signin).performClick();
        // With no uid set, the request is expected to fail. The progress bar turning GONE is the
        // sign that handling has ended, after which nothing may have been started or stored.
        waitUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(new SessionManager(app).getUser());
    }

    @Test
    public void aServerErrorStopsTheProgressWithAMessage() throws Exception {
        // The stub server answers 404, so sign-in must end with the generic error_toast text
        // instead of opening a screen.
        answerNotFound(server);
        FirebaseSignUpActivity activity = Robolectric.buildActivity(FirebaseSignUpActivity.class).setup().get();
        activity.uidField.setText("firebase-uid-8");
        activity.phoneField.setText("+79001234568");
        activity.findViewById(R.id.signin).performClick();
        waitUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.error_toast), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
