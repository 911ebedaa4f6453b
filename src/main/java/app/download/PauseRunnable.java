/*
 * Records a pause of a download. When the task's pauseCallback is a PauseListener, it clears the
 * manager's downloading flag, broadcasts a "pause" status, and saves the current sizes, the paused
 * status and the file name to the stored entry. Unlike the completion step, it leaves the task's
 * listeners and queue entry in place.
 */
package app.download;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.tvseries.data.model.DownloadEntry;

import com.solvorix.ruserials.service.DownloadRunnable;
import com.solvorix.ruserials.service.DownloadWorkManager;
import com.solvorix.ruserials.service.PauseListener;

public class PauseRunnable implements Runnable {

    public final DownloadTask mTask;

    public PauseRunnable(DownloadTask task) { this.mTask = task; }

    @Override
    public void run() {
        // Only pauseCallback is read, and it must hold a
        // PauseListener or the cast throws.
        if(this.mTask.pauseCallback != null) {
            PauseListener pauseListener = (PauseListener)this.mTask.pauseCallback;
            pauseListener.runnable.manager.downloading = false;
            Intent intent = new Intent("startPauseFeedbackStatus");
            intent.putExtra("result", -1);
            intent.putExtra("downloadId", pauseListener.runnable.manager.downloadId);
            intent.putExtra("status", "pause");
            LocalBroadcastManager.getInstance(pauseListener.runnable.manager.context).sendBroadcast(intent);
            DownloadWorkManager manager = pauseListener.runnable.manager;
            DownloadEntry entry = manager.dbHelper.getDownload(manager.downloadId);
            // Sizes are kept as strings, built by joining onto an empty string. For example,
            // 1048576 becomes "1048576".
            entry.downloadedSize = "" + pauseListener.runnable.manager.downloadedSize;
            entry.totalSize = "" + pauseListener.runnable.manager.totalSize;
            entry.status = "paused";
            entry.completed = "false";
            DownloadRunnable runnable = pauseListener.runnable;
            entry.fileName = runnable.fileName;
            // The entry is written back only after every field is set, so one update stores them
            // all.
            runnable.manager.dbHelper.updateDownload(entry);
        }
    }
}
