package app.download.internal;

import app.download.CancelRunnable;
import app.download.DownloadStatus;
import app.download.DownloadTask;
import app.download.core.DefaultExecutors;
import app.download.core.ExecutorHolder;
import app.files.DeleteFileRunnable;
import app.util.AdHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The downloads in progress or paused, by download id. Pause, resume and cancel act on them.
 */
public class DownloadQueue {

    public static DownloadQueue instance;

    public final Map<Integer, DownloadTask> requests = new ConcurrentHashMap<>();
    public final AtomicInteger sequence = new AtomicInteger();

    public static synchronized DownloadQueue getInstance() {
        if (instance == null) {
            instance = new DownloadQueue();
        }
        return instance;
    }

    /** Null when no such download is queued. */
    public DownloadStatus getStatus(int downloadId) {
        DownloadTask task = requests.get(downloadId);
        return task == null ? null : task.state;
    }

    /** The running FetchRunnable stops at its next chunk and delivers the pause. */
    public void pause(int downloadId) {
        DownloadTask task = requests.get(downloadId);
        if (task != null && task.state == DownloadStatus.RUNNING) {
            task.state = DownloadStatus.PAUSED;
        }
    }

    /** Goes on from the bytes the paused download already has. */
    public void resume(int downloadId) {
        DownloadTask task = requests.get(downloadId);
        if (task != null && task.state == DownloadStatus.PAUSED) {
            task.state = DownloadStatus.QUEUED;
            task.future = ExecutorHolder.getInstance().executors.downloadExecutor.submit(new FetchRunnable(task));
        }
    }

    /** Stops the download, delivers the cancel, then drops the task, its record and partial file. */
    public void cancel(int downloadId) {
        final DownloadTask task = requests.get(downloadId);
        if (task == null) {
            return;
        }
        task.state = DownloadStatus.CANCELLED;
        if (task.future != null) {
            task.future.cancel(true);
        }
        DefaultExecutors executors = ExecutorHolder.getInstance().executors;
        executors.callbackExecutor.execute(new CancelRunnable(task));
        executors.callbackExecutor.execute(() -> DownloadTask.reset(task));
        executors.backgroundExecutor.execute(new DeleteFileRunnable(downloadId, AdHelper.getTempPath(task.path, task.name)));
    }
}
