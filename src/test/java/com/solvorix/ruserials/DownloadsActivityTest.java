/*
 * Tests the in-app download flow from start to finish. A local HttpServer serves one 64 KiB file
 * in gated steps, so each test can freeze a download partway through, and WorkManager is replaced
 * by one whose executors run work on the calling thread. Downloads are started the way a
 * details-screen link starts them. Each test then reads state from the rows in DownloadsActivity
 * and from download_table, pauses, resumes, cancels or finishes a download by opening the gates,
 * and compares the saved bytes with the served ones. DownloadQueue is shared across tests, so
 * tearDown opens both gates and waits for the queue to drain before stopping the server.
 */
package com.solvorix.ruserials;

import static org.junit.Assert.assertArrayEquals;
import static com.solvorix.ruserials.AccountTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.data.FilterOptions;
import app.database.SessionManager;
import app.download.internal.DownloadQueue;
import app.tvseries.model.MovieItem;
import app.ui.adapter.DownloadAdapter;
import app.ui.adapter.DownloadClickListener;
import app.ui.adapter.FileDownloadAdapter;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {

    /**
     * 65536 bytes, so a progress bar in KiB runs from 0 to 64 and the first 16384-byte chunk shows
     * as 16.
     */
    private static final byte[] CONTENT = new byte[64 * 1024];

    /**
     * A latch of one opens once and stays open for the rest of the test; gate releases the rest of
     * a whole-file response and rangeGate releases range responses.
     */
    private final CountDownLatch gate = new CountDownLatch(1);
    private final CountDownLatch rangeGate = new CountDownLatch(1);
    private HttpServer server;
    private Application app;
    private File dir;

    @Before
    public void setUp() throws Exception {
        // The last byte differs from the rest, so a file whose tail was written from the wrong
        // offset no longer equals CONTENT even when its length is right.
        Arrays.fill(CONTENT, (byte) 7);
        CONTENT[CONTENT.length - 1] = 9;
        // Sends the first 16 KiB of a whole-file request, then the rest once the gate opens; a
        // range request gets its part once the range gate opens.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            // Keeps only the digits of the header, so "bytes=16384-" gives from = 16384, status
            // 206 and a length of 65536 - 16384 = 49152; with no header the status is 200 and the
            // length is the full 65536.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            ex.sendResponseHeaders(range == null ? 200 : 206, CONTENT.length - from);
            try (OutputStream out = ex.getResponseBody()) {
                if (range == null) {
                    out.write(CONTENT, 0, 16 * 1024);
                    // The flush makes the first chunk reach the client before the handler blocks,
                    // so the download can report progress 16 while it waits.
                    out.flush();
                    gate.await();
                    // After the gate opens, the same response continues from byte 16384, so the
                    // client receives each byte exactly once.
                    from = 16 * 1024;
                } else {
                    // A resumed download gets nothing until the test opens rangeGate, which lets
                    // the test see the resumed row before it completes.
                    rangeGate.await();
                }
                out.write(CONTENT, from, CONTENT.length - from);
            } catch (Exception ignored) {
            }
        });
        // Each request on its own thread, so one download waiting at a gate holds up no other.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Finished files and their ".temp" partial files appear here, and the tests check both by
        // name.
        dir = new File(FilterOptions.getDownloadDirectory(app) + "RuSerials");
        // Both executors run each task inline on the calling thread, so enqueued download work
        // starts without a background scheduler.
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run)
                .setDefaultProcessName(app.getPackageName()).build();
        // Installed as the delegate so the app's WorkManager lookups return this instance for the
        // rest of the test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    @After
    public void tearDown() throws InterruptedException {
        // Opening both gates lets every blocked handler finish its response, so downloads that are
        // still running can complete and leave the queue.
        gate.countDown();
        rangeGate.countDown();
        // Downloads a test leaves running end before the next test, which shares the download queue.
        waitFor(() -> {
            // Idles on each poll so main-thread work posted by finishing downloads runs and can
            // empty the queue.
            idle();
            return DownloadQueue.getInstance().requests.isEmpty();
        });
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times at 10 ms, about ten seconds, and then asserts, so a condition
        // that never holds fails the test instead of hanging it.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a download of the file at this path as a details screen link does. */
    private void tapLink(String title, String path) {
        MovieItem link = new MovieItem();
        link.title = title;
        link.url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        link.inAppDownload = true;
        // Uses a throwaway empty adapter and passes no view; the listener starts the download from
        // the link's url and title.
        new DownloadClickListener(new DownloadAdapter(app, new ArrayList<>(), false), link).onClick(null);
    }

    /** Starts a download of the served file as a details screen link does; it runs until the gate. */
    private void startDownload(String title) throws InterruptedException {
        tapLink(title, "/files/film.mp4");
        // WorkManager may post the worker's start to the main thread after the tap returns.
        waitFor(() -> {
            idle();
            // A row in download_table together with the ".temp" file means the worker has started
            // and is blocked at the gate after the first chunk, for example "Paused.mp4" with
            // "Paused.mp4.temp".
            return status(title + ".mp4") != null && new File(dir, title + ".mp4.temp").exists();
        });
    }

    /** The download row's close flag, status and sizes, or null when there is no row. */
    private String status(String fileName) {
        try (SessionManager db = new SessionManager(app);
             Cursor c = db.getReadableDatabase().rawQuery("SELECT app_close_statuss, download_status, download_size, total_size"
                     + " FROM download_table WHERE file_name=?", new String[]{fileName})) {
            // Joins the four columns with slashes, for example "false/paused/16384/65536": close
            // flag, status, bytes downloaded, total bytes.
            return c.moveToFirst() ? c.getString(0) + "/" + c.getString(1) + "/" + c.getString(2) + "/" + c.getString(3) : null;
        }
    }

    private FileDownloadAdapter.FileDownloadViewHolder runningRow(DownloadsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.running_downloads_rv);
        // The list is measured and laid out by hand so holders exist for the adapter's current
        // data; the result is null when position 0 has no holder.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return (FileDownloadAdapter.FileDownloadViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    /** The running row once it is laid out again, when it shows this status. */
    private FileDownloadAdapter.FileDownloadViewHolder rowWhen(DownloadsActivity activity, String status) throws Exception {
        waitFor(() -> {
            idle();
            FileDownloadAdapter.FileDownloadViewHolder row = runningRow(activity);
            // Lays the list out again on every poll, because a reload replaces the rows and an old
            // holder would keep showing the old status.
            return row != null && status.equals(row.statusText.getText().toString());
        });
        return runningRow(activity);
    }

    @Test
    public void progressReachesTheRowAndPauseAndResumeChangeIt() throws Exception {
        startDownload("Paused");
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        FileDownloadAdapter.FileDownloadViewHolder row = rowWhen(activity, "running");
        assertEquals("Paused.mp4", row.fileNameText.getText().toString());
        // 65536 bytes / 1024 = 64, so the bar counts KiB.
        assertEquals(64, row.progressBar.getMax());
        waitFor(() -> {
            idle();
            return runningRow(activity).progressBar.getProgress() == 16;
        });

        row.playPauseIcon.performClick();
        gate.countDown();
        row = rowWhen(activity, "paused");
        // The pause tap came before the gate opened, so the rest of that response is not counted:
        // the row stays at 16 and the database holds 16384 of 65536 bytes.
        assertEquals(16, row.progressBar.getProgress());
        assertEquals("false/paused/16384/65536", status("Paused.mp4"));

        row.playPauseIcon.performClick();
        // The resumed row shows "running" at 16 while its range request waits at rangeGate; once
        // that opens, the row leaves the running list and the file matches CONTENT.
        assertEquals(16, rowWhen(activity, "running").progressBar.getProgress());
        rangeGate.countDown();
        waitFor(() -> {
            idle();
            return activity.fileDownloadAdapter.getItemCount() == 0;
        });
        assertArrayEquals(CONTENT, Files.readAllBytes(new File(dir, "Paused.mp4").toPath()));
    }

    @Test
    public void aCompletedDownloadMovesToTheFinishedList() throws Exception {
        startDownload("Done");
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        rowWhen(activity, "running");

        gate.countDown();
        RecyclerView finished = activity.findViewById(R.id.finished_downloads_rv);
        waitFor(() -> {
            idle();
            // On completion the row moves from the running adapter to the finished list.
            return activity.fileDownloadAdapter.getItemCount() == 0 && finished.getAdapter().getItemCount() == 1;
        });
        assertArrayEquals(CONTENT, Files.readAllBytes(new File(dir, "Done.mp4").toPath()));
    }

    @Test
    public void closeTapCancelsTheDownloadAndClearsItsRowAndPartialFile() throws Exception {
        startDownload("Cancelled");
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();

        runningRow(activity).closeIcon.performClick();
        idle();
        // After one idle the close tap has already removed both the database row and the list row.
        assertNull(status("Cancelled.mp4"));
        assertEquals(0, activity.fileDownloadAdapter.getItemCount());
        waitFor(() -> !new File(dir, "Cancelled.mp4.temp").exists());
        gate.countDown();
        // The gate opens only after the cancel, and the pause gives any leftover write time to
        // happen, so the checks show that no final file appears and the queue is empty.
        Thread.sleep(100);
        assertFalse(new File(dir, "Cancelled.mp4").exists());
        assertTrue(DownloadQueue.getInstance().requests.isEmpty());
    }

    @Test
    public void aFailedOrCancelledDownloadRemovesOnlyItsOwnRow() throws Exception {
        startDownload("Kept");
        // The server has no context for /missing/, so this request fails and the app shows its
        // error toast.
        tapLink("Missing", "/missing/film.mp4");
        waitFor(() -> {
            idle();
            return "Что-то пошло не так".equals(toastText());
        });
        // The failed download leaves no row behind, while the download still waiting at the gate
        // keeps its own row.
        assertNull(status("Missing.mp4"));
        assertNotNull(status("Kept.mp4"));

        startDownload("Cancelled");
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        runningRow(activity);
        RecyclerView list = activity.findViewById(R.id.running_downloads_rv);
        // With two downloads running, only the row named "Cancelled.mp4" among the first two
        // positions is closed, so the check shows that "Kept.mp4" survives another row's cancel.
        for (int i = 0; i < 2; i++) {
            FileDownloadAdapter.FileDownloadViewHolder row = (FileDownloadAdapter.FileDownloadViewHolder) list.findViewHolderForAdapterPosition(i);
            if ("Cancelled.mp4".equals(row.fileNameText.getText().toString())) {
                row.closeIcon.performClick();
            }
        }
        idle();
        assertNull(status("Cancelled.mp4"));
        assertNotNull(status("Kept.mp4"));
    }

    @Test
    public void tapsWhileAProgressTickRefreshesTheListAreIgnored() throws Exception {
        startDownload("Tapped");
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        FileDownloadAdapter.FileDownloadViewHolder row = rowWhen(activity, "running");

        // each progress tick reloads the list; until it is laid out again its rows have no position
        activity.loadRunning();
        row.playPauseIcon.performClick();
        row.closeIcon.performClick();
        assertEquals("Tapped.mp4", rowWhen(activity, "running").fileNameText.getText().toString());
        assertNotNull(status("Tapped.mp4"));
    }

    @Test
    public void finishedFileIsListedWithItsSizeAndOpensInAViewer() throws Exception {
        dir.mkdirs();
        Files.write(new File(dir, "Done.mp4").toPath(), new byte[2048]);
        // A ".temp" partial file sits next to the finished file, and the count of 1 shows the
        // finished list skips it.
        Files.write(new File(dir, "Running.mp4.temp").toPath(), new byte[10]);
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.finished_downloads_rv);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView size = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.file_size_tv);
        // 2048 bytes are shown as "Size: 2 KB".
        assertEquals("Size: 2 KB", size.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_view).performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals("content://com.solvorix.ruserials.downloads/downloads/RuSerials/Done.mp4", viewer.getDataString());
        // The viewer gets a content URI for the file together with the read-grant flag, so the
        // other app can open it.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
