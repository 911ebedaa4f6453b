/*
 * Drives DetailsActivity under Robolectric against a stub backend started for each test, and
 * checks what each content kind ("movie", "tvseries", "tv") loads and what taps on its server,
 * episode, subtitle, favourite and comment controls do to the player and the lists. Every test
 * opens the screen through open and then polls with waitUntil, because the screen's data arrives
 * after setup returns. Player state is read by reflection: prepared fetches the last prepared
 * source and address turns it into a string a regex can match. Paid-content tests first log in and
 * store a subscription status through SessionManager, because the screen reads that stored status
 * when it opens.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.answerNotFound;
import static app.home.BrowseTestSupport.logIn;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.waitUntil;
import static com.solvorix.ruserials.AccountTestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import app.database.SessionManager;
import app.network.api.SubscriptionService;
import app.network.model.SubscriptionStatus;
import app.ui.adapter.CommentAdapter;
import app.ui.adapter.EpisodeAdapter;
import app.ui.adapter.ServerAdapter;
import app.util.AdHelper;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailsActivityTest {

    /**
     * A new stub backend for each test, started in setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = startServer();
        // A plain Application runs these tests, so the image loader MyAppClass installs is set here.
        try {
            // setSingletonInstance throws IllegalStateException when a singleton is already
            // installed, for example by an earlier test in the same run, so that case is swallowed
            // and the existing instance is kept.
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static DetailsActivity open(String type, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("vType", type).putExtra("id", id);
        // setup() runs create, start and resume, so the screen's requests are already under way
        // when this returns; callers must wait for their results.
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /** The first RecyclerView under root. */
    private static RecyclerView recycler(View root) {
        // Depth-first, in child order; returns the first match or null. The tests use it to find a
        // dialog's list by its type.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView.ViewHolder row(RecyclerView recyclerView, int position) throws Exception {
        // A holder exists only after the adapter has data and the list has laid out that position,
        // so this waits first; the second lookup returns that same holder.
        waitUntil(() -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** The source the player stand-in was last prepared with. */
    private static Object prepared(DetailsActivity activity) {
        // Reads the player's "mediaSource" field by reflection, so the tests see exactly the
        // object the screen prepared.
        return ReflectionHelpers.getField(activity.player, "mediaSource");
    }

    private static String address(Object source) {
        // HLS sources get the prefix "hls" and every other source is cast to ExtractorMediaSource
        // with the prefix "file". Any other type throws ClassCastException, which is why the
        // subtitle test casts the merged source itself.
        if (source instanceof HlsMediaSource) {
            return "hls " + ((HlsMediaSource) source).uri;
        }
        return "file " + ((ExtractorMediaSource) source).uri;
    }

    private static DetailsActivity playFirstMovieServer() throws Exception {
        DetailsActivity activity = open("movie", "1");
        // Movie 1's title shows that its details have loaded, so the watch button has servers to
        // offer; the server dialog is then taken as the latest dialog right after the click.
        waitUntil(() -> "The Last Signal".equals(activity.titleView.getText().toString()));
        activity.findViewById(R.id.details_watch_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView servers = recycler(dialog.getWindow().getDecorView());
        ((ServerAdapter.ServerViewHolder) row(servers, 0)).cardView.performClick();
        return activity;
    }

    @Test
    public void movieOpensWithItsDataAndAServerTapPlaysIt() throws Exception {
        DetailsActivity activity = playFirstMovieServer();

        // These counts are what the backend returns for movie 1: two sections and two cast
        // members.
        assertEquals(2, activity.sectionItems.size());
        assertEquals(View.VISIBLE, activity.downloadSection.getVisibility());
        assertEquals(2, activity.castList.size());
        // The regex accepts any host and port, so it only checks that a progressive file source
        // was built for the backend's sample.mp4.
        assertTrue(address(prepared(activity)).matches("file http.*/files/sample\\.mp4"));
        // playerLayout and isPlaying are static fields of DetailsActivity, so they are read from
        // the class rather than from this activity.
        assertEquals(View.VISIBLE, DetailsActivity.playerLayout.getVisibility());
        assertTrue(DetailsActivity.isPlaying);
    }

    @Test
    public void seriesOpensWithItsSeasonsAndAnEpisodeTapPlaysIt() throws Exception {
        DetailsActivity activity = open("tvseries", "13");
        waitUntil(() -> activity.seasonSpinner.getCount() == 2);
        assertEquals("Harbor Lights", activity.titleView.getText().toString());

        activity.seasonSpinner.setSelection(1);
        // The adapter's items are compared by identity with season 2's shortVideos, which proves
        // the list was rebound to the chosen season and not just refreshed with the old data.
        waitUntil(() -> activity.episodesRecycler.getAdapter() != null
                && ((EpisodeAdapter) activity.episodesRecycler.getAdapter()).items == activity.sectionItems.get(1).shortVideos);
        ((EpisodeAdapter.EpisodeViewHolder) row(activity.episodesRecycler, 1)).rippleLayout.getChildAt(0).performClick();

        // The first argument is the failure message, so a failed match prints the address that was
        // actually prepared.
        assertTrue(address(prepared(activity)), address(prepared(activity)).matches("hls http.*/files/live\\.m3u8"));
    }

    /** Logs a seeded user in and stores the subscription status the server gives that user. */
    private static SubscriptionStatus subscribe(String email, String password) throws Exception {
        logIn(email, password);
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // Asks the subscription endpoint through the app's own Retrofit client and stores the
        // reply with saveSubscription, so the screen later reads the same status it would have
        // stored itself.
        SubscriptionStatus status = AdHelper.getRetrofit().create(SubscriptionService.class)
                .getSubscriptionStatus("k", session.getUser().userId).execute().body();
        session.saveSubscription(status);
        return status;
    }

    @Test
    public void tvChannelOpensAndPlaysItsStreamWithoutVideoCommentsOrFavourite() throws Exception {
        logIn("paid@example.com", "secret1");
        DetailsActivity activity = open("tv", "1");
        // The player exists only once the channel's stream has been chosen, so its creation marks
        // the moment the screen is ready.
        waitUntil(() -> activity.player != null);

        assertEquals("Stub News 24", activity.titleView.getText().toString());
        assertTrue(address(prepared(activity)).matches("hls http.*/files/live\\.m3u8"));
        // pulling to refresh binds the playing server's row again without restarting its stream
        Object stream = prepared(activity);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(activity.swipeRefresh, "mListener")).onRefresh();
        // Waits until the refreshed server list has bound its first row again; assertSame then
        // shows the player still holds the very same source object, so the stream was not prepared
        // again.
        row(activity.findViewById(R.id.details_tv_server_rv), 0);
        assertSame(stream, prepared(activity));
        // The sleep and the idle let any late replies reach the main looper first, so the GONE
        // checks run after those replies instead of before them.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.details_comments_layout).getVisibility());
        assertEquals(View.GONE, activity.favoriteButton.getVisibility());
        assertTrue(activity.comments.isEmpty());
    }

    @Test
    public void aPaidChannelPlaysOnlyForASubscriber() throws Exception {
        DetailsActivity guest = open("tv", "2");
        // Without a login, paid channel 2 closes the screen and starts SubscriptionActivity in its
        // place.
        waitUntil(guest::isFinishing);
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // Runs any work still posted to the main looper, so a player created late would be caught
        // by the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, guest.player);

        subscribe("paid@example.com", "secret1");
        DetailsActivity subscriber = open("tv", "2");
        waitUntil(() -> subscriber.player != null);
        assertEquals("World Sports HD", subscriber.titleView.getText().toString());
    }

    @Test
    public void aStoredSubscriptionPastItsDateOpensNoPaidMovie() throws Exception {
        SubscriptionStatus status = subscribe("paid@example.com", "secret1");
        String current = status.expireDate;
        // LocalDate.toString gives the ISO year-month-day form, and yesterday's date makes the
        // stored subscription expired while the user stays logged in.
        status.expireDate = LocalDate.now().minusDays(1).toString();
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.saveSubscription(status);

        DetailsActivity activity = open("movie", "2");
        waitUntil(activity::isFinishing);
        assertEquals(null, activity.player);
        // The status is asked of the server again.
        waitUntil(() -> current.equals(session.getSubscription().expireDate));
    }

    @Test
    public void aChosenSubtitleIsAddedToThePlayingVideo() throws Exception {
        DetailsActivity activity = playFirstMovieServer();
        Object video = prepared(activity);
        activity.findViewById(R.id.details_subtitle_btn).performClick();
        RecyclerView subtitles = recycler(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        row(subtitles, 0).itemView.performClick();

        // After a subtitle is chosen the player is prepared again with a merged source: index 0 is
        // the same video source as before and index 1 is the subtitle track for en.vtt.
        MergingMediaSource merged = (MergingMediaSource) prepared(activity);
        assertEquals(video, merged.mediaSources[0]);
        assertTrue(((SingleSampleMediaSource) merged.mediaSources[1]).uri.toString().endsWith("/files/en.vtt"));
        assertFalse(activity.subtitleDialog.isShowing());
    }

    @Test
    public void aFavouriteIsVerifiedRemovedAndAdded() throws Exception {
        logIn("paid@example.com", "secret1");
        DetailsActivity activity = open("movie", "1");
        // The favourite button appears only after the server has answered whether this item is a
        // favourite; for this user and movie 1 it is.
        waitUntil(() -> activity.favoriteButton.getVisibility() == View.VISIBLE);
        assertTrue(activity.isFavorite);

        // Each click toggles the favourite on the server, and the flag changes only after the
        // reply arrives, hence the waits.
        activity.favoriteButton.performClick();
        waitUntil(() -> !activity.isFavorite);
        activity.favoriteButton.performClick();
        waitUntil(() -> activity.isFavorite);
    }

    @Test
    public void aCommentIsPostedAndListedAndItsReplyLabelOpensReplies() throws Exception {
        logIn("free@example.com", "secret2");
        DetailsActivity activity = open("movie", "1");
        // Movie 1 starts with one comment from the backend, so a posted comment becomes index 1.
        waitUntil(() -> activity.comments.size() == 1);

        activity.commentInput.setText("Nice film");
        activity.findViewById(R.id.details_comment_send_btn).performClick();
        waitUntil(() -> activity.comments.size() == 2);
        assertEquals("Nice film", activity.comments.get(1).text);
        assertEquals("", activity.commentInput.getText().toString());

        ((CommentAdapter.CommentViewHolder) row((RecyclerView) activity.container, 0)).replyView.performClick();
        // Tapping the reply label of the first comment opens ReplyActivity with the comment's id
        // and the video's id.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("commentId"));
        assertEquals("1", next.getStringExtra("videoId"));

        // a comment the server answers with an error status shows an error and keeps the text
        ShadowToast.reset();
        // Toasts were reset just before this, so awaitToast waits for the toast this post causes
        // instead of returning an older one.
        answerNotFound(server);
        activity.commentInput.setText("Again");
        activity.findViewById(R.id.details_comment_send_btn).performClick();
        assertEquals(activity.getString(R.string.something_went_wrong), awaitToast());
        assertEquals("Again", activity.commentInput.getText().toString());
    }

    @Test
    public void aPaidItemSendsAUserWithoutSubscriptionToSubscribe() throws Exception {
        logIn("free@example.com", "secret2");
        DetailsActivity activity = open("movie", "2");
        // A free account counts as having no subscription, so paid movie 2 redirects just as it
        // does for a guest.
        waitUntil(activity::isFinishing);

        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, activity.player);
    }
}
