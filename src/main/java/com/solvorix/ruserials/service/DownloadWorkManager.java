package com.solvorix.ruserials.service;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import g.j0.e_2;

import i.app.core.database.SessionManager;
import i.app.core.settings.AppSettings;
import i.app.core.utils.FilterOptions;

/**
 * Worker that hands the download itself to a plain thread; fields are filled in d() before that
 * thread starts, and the thread reads them.
 */
public class DownloadWorkManager extends Worker {
    public boolean finished;

    public AppSettings settings;
    public Context context;
    public SessionManager dbHelper;
    public String workId;
    public int downloadId;
    public long startTime;
    public long lastUpdate;

    public DownloadWorkManager(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @Override
    public void a() {

    }
    @Override
    public ListenableWorker.a d() {
        dbHelper = new SessionManager(context);

        workId = FilterOptions.workId;

        settings = AppSettings.getInstance();

        e_2 inputData = b_3.b;
        String url = inputData.a("url");
        // the directory is read but the download path is built from the app settings
        inputData.a("dir");
        String fileType = inputData.a("fileName");

        // The worker returns success as soon as this thread is started, without waiting for the
        // download to finish.
        new Thread(new DownloadRunnable(this, url,fileType)).start();

        return new ListenableWorker.a.c();
    }
}
