/*
 * Drives the reply screen under Robolectric against the BackendServer from startServer. A
 * logged-in user opens the thread for comment 1 of video 1 and posts a reply, then posts again
 * after answerNotFound(server) to check the error path. setUp gives each test a server and a
 * Picasso singleton, and tearDown stops the server.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.answerNotFound;
import static app.home.BrowseTestSupport.logIn;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.waitUntil;
import static com.solvorix.ruserials.AccountTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplyActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = startServer();
        // A plain Application runs these tests, so the image loader MyAppClass installs is set here.
        try {
            // Picasso.setSingletonInstance throws IllegalStateException once a singleton exists,
            // as it does for later tests in the same JVM. That case is swallowed and the existing
            // instance is kept.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aReplyIsPostedAndListed() throws Exception {
        logIn("paid@example.com", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplyActivity.class)
                .putExtra("commentId", "1").putExtra("videoId", "1");
        ReplyActivity activity = Robolectric.buildActivity(ReplyActivity.class, intent).setup().get();
        // The screen fills its list asynchronously, so the test polls until the list holds its
        // first entry before typing.
        waitUntil(() -> activity.comments.size() == 1);

        activity.commentInput.setText("Me too");
        activity.findViewById(R.id.reply_send_btn).performClick();
        // A successful send appends the reply as the second entry and empties the input, and both
        // are checked after the wait.
        waitUntil(() -> activity.comments.size() == 2);
        assertEquals("Me too", activity.comments.get(1).text);
        assertEquals("", activity.commentInput.getText().toString());

        // a reply the server answers with an error status shows an error and keeps the text
        ShadowToast.reset();
        answerNotFound(server);
        activity.commentInput.setText("Again");
        activity.findViewById(R.id.reply_send_btn).performClick();
        assertEquals(activity.getString(R.string.something_went_wrong), awaitToast());
        assertEquals("Again", activity.commentInput.getText().toString());
    }
}
