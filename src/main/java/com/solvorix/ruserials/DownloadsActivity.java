/*
 * Shows two lists, the downloads stored in download_table and the finished files on disk, and
 * keeps both current while the screen is open. The running list is rebuilt by loadRunning, which
 * takes each database row and overwrites its status and sizes from the matching live task in
 * DownloadQueue. load rebuilds the finished list from the directory listing and also calls
 * loadRunning. A local broadcast and the progress observer trigger loadRunning, and a completion
 * triggers load. Row clicks go through the FileDownloadListener callbacks, which pause, resume or
 * cancel through DownloadQueue.
 */
package com.solvorix.ruserials;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.FilterOptions;
import app.database.SessionManager;
import app.download.DownloadStatus;
import app.download.DownloadTask;
import app.download.internal.DownloadQueue;
import app.state.AppState;
import app.tvseries.model.Download;
import app.tvseries.model.Work;
import app.ui.adapter.DownloadHistoryAdapter;
import app.ui.adapter.FileDownloadAdapter;

import com.solvorix.ruserials.service.ProgressListener;
import com.solvorix.ruserials.service.DownloadWorkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads: the running ones from download_table, paused, resumed and cancelled through the
 * download library, and the finished files of the download directory, opened in a viewer. The open
 * screen follows the downloads: their start and pause broadcasts, progress and completion.
 */
public class DownloadsActivity extends AppCompatActivity implements FileDownloadAdapter.FileDownloadListener {

    /**
     * Its items list is replaced on every loadRunning, so a row removed by onCloseClick stays gone
     * only until the next reload.
     */
    public FileDownloadAdapter fileDownloadAdapter;
    public RecyclerView history;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only reacts while the activity
     * exists.
     */
    public final BroadcastReceiver startPauseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadRunning();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated views use
        // it.
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false) ? R.style.AppThemeDark : R.style.AppThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        setSupportActionBar(findViewById(R.id.downloads_toolbar));
        getSupportActionBar().setTitle(R.string.downloads_title);

        fileDownloadAdapter = new FileDownloadAdapter(new ArrayList<>(), this, true);
        fileDownloadAdapter.listener = this;
        RecyclerView running = findViewById(R.id.running_downloads_rv);
        running.setLayoutManager(new LinearLayoutManager(this));
        running.setAdapter(fileDownloadAdapter);
        history = findViewById(R.id.finished_downloads_rv);
        history.setLayoutManager(new LinearLayoutManager(this));
        // load sets the history adapter and fills fileDownloadAdapter through loadRunning, so both
        // views and the adapter must already exist here.
        load();

        LocalBroadcastManager.getInstance(this).registerReceiver(startPauseReceiver, new IntentFilter("startPauseFeedbackStatus"));
        // Every progress value re-reads all rows from the database, not just the one that changed.
        AppState.getInstance().downloadProgress.observe(this, percent -> loadRunning());
        AppState.getInstance().downloadCompleted.observe(this, completed -> load());
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(startPauseReceiver);
        super.onDestroy();
    }

    /** Lists the running downloads and the finished files of the download directory. */
    public void load() {
        loadRunning();
        List<Download> finished = new ArrayList<>();
        // The app name is appended directly to the directory string with no separator added here;
        // listFiles returns null if the path is not a readable directory, and that case yields an
        // empty history.
        File[] files = new File(FilterOptions.getDownloadDirectory(this) + getString(R.string.app_name)).listFiles();
        for (File file : files == null ? new File[0] : files) {
            // Files whose names end in ".temp" are left out of the history.
            if (!file.getName().endsWith(".temp")) {
                Download download = new Download();
                // getUriForFile throws IllegalArgumentException if the file lies outside the paths
                // configured for this authority.
                download.url = FileProvider.getUriForFile(this, "com.solvorix.ruserials.downloads", file).toString();
                download.fileName = file.getName();
                download.totalBytes = file.length();
                // DownloadHistoryAdapter shows this as the file's date.
                download.downloadedBytes = file.lastModified();
                finished.add(download);
            }
        }
        // A new adapter is built on each call instead of updating the old one.
        history.setAdapter(new DownloadHistoryAdapter(this, finished));
    }

    /**
     * Lists the rows of download_table, a running one with its worker's sizes; start, pause and
     * progress change only these.
     */
    public void loadRunning() {
        fileDownloadAdapter.items = new SessionManager(this).getAllDownloads();
        for (Work work : fileDownloadAdapter.items) {
            // Rows with no live task, or whose task is not RUNNING, keep the values read from the
            // database.
            DownloadTask task = DownloadQueue.getInstance().requests.get(work.downloadId);
            if (task != null && task.state == DownloadStatus.RUNNING && task.listener != null) {
                // The listener must be a ProgressListener, otherwise the cast throws
                // ClassCastException.
                DownloadWorkManager manager = ((ProgressListener) task.listener).runnable.manager;
                // FileDownloadAdapter reads the state from quality and the sizes from status and fileUrl.
                work.status = "running";
                // The sizes are stored as decimal strings; for example, 1048576 downloaded bytes
                // becomes "1048576".
                work.downloadedSize = "" + manager.downloadedSize;
                work.totalSize = "" + manager.totalSize;
            }
        }
        // A full refresh is used because the whole list was replaced.
        fileDownloadAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayPauseClick(int i, Work work, ImageView imageView, List<FileDownloadAdapter.FileDownloadViewHolder> list) {
        DownloadQueue queue = DownloadQueue.getInstance();
        // Only PAUSED leads to resume; any other status reported for the id leads to pause.
        if (queue.getStatus(work.downloadId) == DownloadStatus.PAUSED) {
            queue.resume(work.downloadId);
        } else {
            queue.pause(work.downloadId);
        }
    }

    @Override
    public void onCloseClick(int i, Work work, ImageView imageView, List<FileDownloadAdapter.FileDownloadViewHolder> list) {
        DownloadQueue.getInstance().cancel(work.downloadId);
        // i must be a valid index into items. The row is dropped locally at once, without waiting
        // for a reload.
        fileDownloadAdapter.items.remove(i);
        fileDownloadAdapter.notifyItemRemoved(i);
    }

    /** A running row offers pause; the adapter has given it the play icon. */
    @Override
    public void onItemBound(int i, Work work, List<FileDownloadAdapter.FileDownloadViewHolder> list) {
        if ("running".equals(work.status)) {
            // The icon goes on the last holder in the adapter's list, so an empty list would throw
            // IndexOutOfBoundsException.
            list.get(list.size() - 1).playPauseIcon.setImageResource(R.drawable.ic_pause_circle);
        }
    }
}
