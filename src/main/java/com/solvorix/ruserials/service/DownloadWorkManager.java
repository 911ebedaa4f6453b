package com.solvorix.ruserials.service;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.work.Data;

import app.data.FilterOptions;
import app.database.SessionManager;
import app.state.AppState;

/**
 * Worker that hands the download itself to a plain thread; fields are filled in doWork() before
 * that thread starts, and the thread reads them.
 */
public class DownloadWorkManager extends Worker {
    public boolean downloading;

    public AppState settings;
    public Context context;
    public SessionManager dbHelper;
    public String workId;
    public int downloadId;
    public long downloadedSize;
    public long totalSize;

    public DownloadWorkManager(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @Override
    public void onStopped() {

    }
    @Override
    public ListenableWorker.Result doWork() {
        dbHelper = new SessionManager(context);

        workId = FilterOptions.workId;

        settings = AppState.getInstance();

        Data inputData = getInputData();
        String url = inputData.getString("url");
        // the directory is read but the download path is built from the app settings
        inputData.getString("dir");
        String fileName = inputData.getString("fileName");

        // The worker returns success as soon as this thread is started, without waiting for the
        // download to finish.
        new Thread(new DownloadRunnable(this, url,fileName)).start();

        return ListenableWorker.Result.success();
    }
}
