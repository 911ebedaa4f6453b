package app.download;

import com.solvorix.ruserials.service.ProgressListener;
import com.solvorix.ruserials.service.DownloadWorkManager;

/**
 * Delivers a download's progress: the worker keeps the bytes on disk and the whole size (which
 * PauseRunnable stores), and AppState's int tells the open screens the percent.
 */
public class ProgressRunnable implements Runnable {

    public final DownloadTask task;
    public final long downloadedSize, totalSize;

    public ProgressRunnable(DownloadTask task, long downloadedSize, long totalSize) {
        this.task = task;
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
    }

    @Override
    public void run() {
        // Only listener is read, and it holds the ProgressListener that DownloadRunnable sets.
        if (task.listener != null) {
            DownloadWorkManager manager = ((ProgressListener) task.listener).runnable.manager;
            manager.downloadedSize = downloadedSize;
            manager.totalSize = totalSize;
            manager.settings.downloadProgress.setValue((int) (downloadedSize * 100 / Math.max(1, totalSize)));
        }
    }
}
