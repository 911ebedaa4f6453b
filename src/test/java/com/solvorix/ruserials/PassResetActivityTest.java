/*
 * Submits a password reset against the stub backend. It checks that the server's own message is
 * shown as a toast, or a generic error on a 404, with the progress dialog closed afterwards in
 * both cases.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.answerNotFound;
import static app.home.BrowseTestSupport.startServer;
import static com.solvorix.ruserials.AccountTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PassResetActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a fresh activity, fills the email field and taps reset_bt, then returns before the
     * answer arrives; callers wait for the toast.
     */
    private static PassResetActivity reset(String email) {
        PassResetActivity activity = Robolectric.buildActivity(PassResetActivity.class).setup().get();
        activity.emailField.setText(email);
        activity.findViewById(R.id.reset_bt).performClick();
        return activity;
    }

    @Test
    public void showsTheServerAnswer() throws Exception {
        PassResetActivity activity = reset("free@example.com");
        assertEquals("A password reset link was sent to free@example.com.", awaitToast());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aServerErrorClosesTheDialogWithAMessage() throws Exception {
        answerNotFound(server);
        PassResetActivity activity = reset("free@example.com");
        // Only the fixed opening of the error text is compared, not the whole message.
        assertTrue(awaitToast().startsWith("Что-то пошло не так."));
        assertFalse(activity.progressDialog.isShowing());
    }
}
