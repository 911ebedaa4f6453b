/*
 * Runs on the download executor, and DownloadQueue.resume submits a new one for a paused task. The
 * task's fields hold all progress, so a later run continues from where this one stopped. State
 * changes made by DownloadQueue are seen only between chunks. Every callback is posted to the main
 * thread through the callback executor, and an IOException goes to the task's onFailure.
 */
package app.download.internal;

import app.download.CompletionRunnable;
import app.download.DownloadError;
import app.download.DownloadStatus;
import app.download.DownloadTask;
import app.download.PauseRunnable;
import app.download.ProgressRunnable;
import app.download.core.ExecutorHolder;
import app.io.RandomAccessWriter;
import app.util.AdHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * Fetches a task's URL over HTTP into its partial file, from the bytes it already has, and renames
 * the file when it is whole. It reports the start, progress (at each percent), pause, completion and
 * failure; a cancelled task just stops. task.downloadedBytes counts the bytes written and
 * task.totalBytes the whole size.
 */
public class FetchRunnable implements Runnable {

    public final DownloadTask task;

    public FetchRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.state = DownloadStatus.RUNNING;
        task.resume();
        File tempFile = new File(AdHelper.getTempPath(task.path, task.name));
        HttpURLConnection connection = null;
        RandomAccessWriter writer = null;
        Executor callbacks = ExecutorHolder.getInstance().executors.callbackExecutor;
        try {
            new File(task.path).mkdirs();
            // The record is saved before connecting, so a run that fails at any later step still
            // leaves its row and partial file listed.
            DownloadComponents.instance.getDatabase().save(task.downloadId, task.path, task.name);
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            connection.setConnectTimeout(task.connectTimeout);
            connection.setReadTimeout(task.readTimeout);
            connection.setRequestProperty("User-Agent", task.userAgent != null ? task.userAgent : DownloadComponents.instance.userAgent);
            // Asks only for the bytes not yet on disk; with 5000 bytes already fetched the header
            // is "bytes=5000-".
            if (task.downloadedBytes > 0) {
                connection.setRequestProperty("Range", "bytes=" + task.downloadedBytes + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + task.url);
            }
            if (code == HttpURLConnection.HTTP_OK) {
                // The whole file comes, also when a range was asked for.
                task.downloadedBytes = 0;
            }
            // With 1000 bytes already fetched and a content length of 9000, the total is 10000. An
            // unknown length comes back as -1, and the Math.max(1, ...) guards below keep the
            // percent math from dividing by zero or a negative number.
            task.totalBytes = task.downloadedBytes + connection.getContentLengthLong();
            writer = new RandomAccessWriter(tempFile);
            // Writing starts at the first missing byte, or at 0 after a 200 reply, which
            // overwrites the partial file from its start.
            writer.seek(task.downloadedBytes);
            InputStream input = connection.getInputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                // The state is checked after a read but before writing it, so the chunk read after
                // a pause is dropped and not counted, and the next Range request asks for it
                // again.
                if (task.state != DownloadStatus.RUNNING) {
                    break;
                }
                writer.write(buffer, 0, read);
                long percent = task.downloadedBytes * 100 / Math.max(1, task.totalBytes);
                task.downloadedBytes += read;
                // Progress is posted only when the whole percent changes: 950 of 10000 is 9, and
                // after 100 more bytes 1050 gives 10, so one ProgressRunnable is queued.
                if (task.downloadedBytes * 100 / Math.max(1, task.totalBytes) != percent) {
                    callbacks.execute(new ProgressRunnable(task, task.downloadedBytes, task.totalBytes));
                }
            }
            // Data is forced to disk before the pause or completion branch, so downloadedBytes
            // matches what the file holds.
            writer.flushAndSync();
            if (task.state == DownloadStatus.PAUSED) {
                // The pause stores the bytes on disk, so they are reported first.
                callbacks.execute(new ProgressRunnable(task, task.downloadedBytes, task.totalBytes));
                callbacks.execute(new PauseRunnable(task));
            } else if (task.state == DownloadStatus.RUNNING) {
                // Closed and nulled before the rename, so the finally block does not close it a
                // second time.
                writer.close();
                writer = null;
                if (!tempFile.renameTo(new File(task.path, task.name))) {
                    throw new IOException("Cannot rename " + tempFile);
                }
                // The record is removed only after a successful rename; a failed rename throws
                // first and keeps the row.
                DownloadComponents.instance.getDatabase().remove(task.downloadId);
                task.state = DownloadStatus.COMPLETED;
                callbacks.execute(new CompletionRunnable(task));
            }
        } catch (IOException e) {
            task.onFailure(new DownloadError(e));
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
