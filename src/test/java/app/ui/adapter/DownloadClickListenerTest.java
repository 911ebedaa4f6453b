/*
 * Checks what happens when a row of DownloadAdapter is tapped. An in-app link goes through a
 * WorkManager worker into DownloadQueue, writes the file and a download_table row, and both the
 * row and the queue entry are cleared on completion or failure. Any other link becomes an
 * ACTION_VIEW intent. The helpers click a one-row adapter and step the main looper only until the
 * worker has queued its request. waitFor then polls background progress, and row reads the status
 * straight from the database. Idling the main looper afterwards delivers the held callbacks that
 * finish or fail the download.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.data.FilterOptions;
import app.database.SessionManager;
import app.download.DownloadStatus;
import app.download.internal.DownloadQueue;
import app.state.AppState;
import app.tvseries.model.MovieItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadClickListenerTest {

    private BackendServer server;
    private Application app;
    private File dir;

    @Before
    public void setUp() {
        // Port 0 lets the server pick a free port; the link URLs are built from server.port().
        server = BackendServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // The folder where in-app downloads are expected: the download directory followed by
        // "RuSerials".
        dir = new File(FilterOptions.getDownloadDirectory(app) + "RuSerials");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the link's row as DetailsActivity shows it. */
    static void tapLink(MovieItem link) {
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadAdapter adapter = new DownloadAdapter(details, Collections.singletonList(link), false);
        // The FrameLayout only serves as a parent for inflation; 0 is the view type.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(adapter.context), 0);
        adapter.onBindViewHolder(holder, 0);
        ((DownloadAdapter.DownloadViewHolder) holder).itemLayout.performClick();
    }

    static MovieItem link(String title, String url, boolean inApp) {
        MovieItem item = new MovieItem();
        item.title = title;
        item.url = url;
        item.inAppDownload = inApp;
        return item;
    }

    /** Polls for up to 10 s; the main thread's tasks don't run meanwhile. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 1000 tries of 10 ms give the 10 s bound.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        // Checking once more turns a timeout into a test failure.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Runs the main thread's tasks one at a time until the worker, which WorkManager starts there,
     * has queued its download; the download's own callbacks stay queued.
     */
    static void startWork() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        waitFor(() -> {
            // A task runs only while the queue is empty. Once the request is queued, no more
            // main-thread tasks run, and the download's callbacks stay pending until the test
            // idles the looper.
            if (DownloadQueue.getInstance().requests.isEmpty() && !main.isIdle()) {
                main.runOneTask();
            }
            return !DownloadQueue.getInstance().requests.isEmpty();
        });
    }

    /** The download row's app_close_statuss, or null when there is no row. */
    static String row(String fileName) {
        // Each call opens its own SessionManager and cursor and closes both, so repeated polling
        // leaves nothing open.
        try (SessionManager db = new SessionManager(RuntimeEnvironment.getApplication());
             Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT app_close_statuss FROM download_table WHERE file_name=?", new String[]{fileName})) {
            // moveToFirst is false when no row matches, so null means the row was removed or never
            // written.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void inAppLinkFetchesTheFileAndTheRowFollowsStartAndCompletion() throws Exception {
        tapLink(link("Sample", "http://127.0.0.1:" + server.port() + "/files/sample.mp4", true));
        startWork();
        File file = new File(dir, "Sample.mp4");
        // The row still reads "false" here because the completion callbacks wait on the main
        // looper.
        waitFor(() -> file.exists() && "false".equals(row("Sample.mp4")));

        // Running the held main-thread tasks delivers completion: the row goes, the flag is set
        // and the queue empties.
        shadowOf(Looper.getMainLooper()).idle();
        // The stub serves sample.mp4 as 256 × 1024 = 262144 bytes.
        assertEquals(256 * 1024, file.length());
        assertNull(row("Sample.mp4"));
        assertTrue(AppState.getInstance().downloadCompleted.getValue());
        assertTrue(DownloadQueue.getInstance().requests.isEmpty());
    }

    @Test
    public void failedDownloadClearsTheRowsAndLeavesTheQueue() throws Exception {
        tapLink(link("Missing", "http://127.0.0.1:" + server.port() + "/files/missing.mp4", true));
        startWork();
        waitFor(() -> row("Missing.mp4") != null
                && DownloadQueue.getInstance().requests.values().iterator().next().state == DownloadStatus.FAILED);

        shadowOf(Looper.getMainLooper()).idle();
        assertNull(row("Missing.mp4"));
        assertTrue(DownloadQueue.getInstance().requests.isEmpty());
        // No partial file is left behind.
        assertFalse(new File(dir, "Missing.mp4").exists());
    }

    @Test
    public void otherLinkOpensInAViewer() {
        tapLink(link("Mirror", "https://mirror.example/film.mp4", false));

        // The viewer intent is read from the application's shadow, not from the details activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://mirror.example/film.mp4", intent.getDataString());
    }
}
