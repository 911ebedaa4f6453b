package com.solvorix.ruserials;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.FilterOptions;
import app.database.SessionManager;
import app.download.DownloadStatus;
import app.download.internal.DownloadQueue;
import app.tvseries.model.Download;
import app.tvseries.model.Work;
import app.ui.adapter.DownloadHistoryAdapter;
import app.ui.adapter.FileDownloadAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads: the running ones from download_table, paused, resumed and cancelled through the
 * download library, and the finished files of the download directory, opened in a viewer.
 */
public class DownloadsActivity extends AppCompatActivity implements FileDownloadAdapter.FileDownloadListener {

    public FileDownloadAdapter fileDownloadAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false) ? R.style.AppThemeDark : R.style.AppThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        setSupportActionBar(findViewById(R.id.downloads_toolbar));
        getSupportActionBar().setTitle(R.string.downloads_title);

        fileDownloadAdapter = new FileDownloadAdapter(new SessionManager(this).getAllDownloads(), this, true);
        fileDownloadAdapter.listener = this;
        RecyclerView running = findViewById(R.id.running_downloads_rv);
        running.setLayoutManager(new LinearLayoutManager(this));
        running.setAdapter(fileDownloadAdapter);

        List<Download> finished = new ArrayList<>();
        File[] files = new File(FilterOptions.getDownloadDirectory(this) + getString(R.string.app_name)).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (!file.getName().endsWith(".temp")) {
                Download download = new Download();
                download.url = FileProvider.getUriForFile(this, "com.solvorix.ruserials.downloads", file).toString();
                download.fileName = file.getName();
                download.totalBytes = file.length();
                // DownloadHistoryAdapter shows this as the file's date.
                download.downloadedBytes = file.lastModified();
                finished.add(download);
            }
        }
        RecyclerView history = findViewById(R.id.finished_downloads_rv);
        history.setLayoutManager(new LinearLayoutManager(this));
        history.setAdapter(new DownloadHistoryAdapter(this, finished));
    }

    @Override
    public void onPlayPauseClick(int i, Work work, ImageView imageView, List<FileDownloadAdapter.FileDownloadViewHolder> list) {
        DownloadQueue queue = DownloadQueue.getInstance();
        if (queue.getStatus(work.downloadId) == DownloadStatus.PAUSED) {
            queue.resume(work.downloadId);
        } else {
            queue.pause(work.downloadId);
        }
    }

    @Override
    public void onCloseClick(int i, Work work, ImageView imageView, List<FileDownloadAdapter.FileDownloadViewHolder> list) {
        DownloadQueue.getInstance().cancel(work.downloadId);
        fileDownloadAdapter.items.remove(i);
        fileDownloadAdapter.notifyItemRemoved(i);
    }

    @Override
    public void onItemBound(int i, Work work, List<FileDownloadAdapter.FileDownloadViewHolder> list) {
    }
}
