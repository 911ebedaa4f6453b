/*
 * Sets up the shared download components and builds a download task for the worker's URL and file
 * name. It registers the task in the download queue and records it in the app's download table
 * before the fetch starts. The task id comes from an MD5 of URL, directory and name, so the same
 * three values always give the same id. The worker's downloadId is set to that id and looked up
 * among the stored downloads, so an existing row is not inserted again. Each listener gets this
 * runnable as its back-reference, and the fetch runs through FetchRunnable on the download
 * executor.
 */
package com.solvorix.ruserials.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solvorix.ruserials.R;

import app.data.FilterOptions;
import app.download.DownloadRequest;
import app.download.DownloadStatus;
import app.download.DownloadTask;
import app.download.core.ExecutorHolder;
import app.download.database.DownloadDatabase;
import app.download.internal.DownloadComponents;
import app.download.internal.DownloadQueue;
import app.download.internal.FetchRunnable;
import app.files.DeleteFilesRunnable;
import app.tvseries.model.Work;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class DownloadRunnable implements Runnable {
    public final String url;
    public final DownloadWorkManager manager;
    public final String fileName;

    public DownloadRunnable(DownloadWorkManager manager, String url, String fileName) {
        this.url = url;
        this.manager = manager;
        this.fileName = fileName;
    }
    @Override
    public void run() {
        Context appContext = manager.getApplicationContext();
        DownloadComponents config = DownloadComponents.instance;
        // These settings are written into the shared DownloadComponents instance on every run, so
        // they apply to every download that uses it.
        config.readTimeout = 30000;
        config.connectTimeout = 30000;
        config.userAgent = "PRDownloader";
        config.database = new DownloadDatabase(appContext);
        ExecutorHolder serviceLocator = ExecutorHolder.getInstance();
        // Queued on the background executor before the request is built. It runs independently of
        // this download.
        serviceLocator.executors.backgroundExecutor.execute(new DeleteFilesRunnable(30));
        DownloadQueue.getInstance();

        // The app name is appended straight onto the download directory, and no separator is added
        // here.
        String  dir = FilterOptions.getDownloadDirectory(manager.context) + manager.context.getResources().getString(R.string.app_name);
        DownloadRequest requestBuilder = new DownloadRequest(url, dir, fileName);
        DownloadTask request = new DownloadTask(requestBuilder);

        request.startCallback = new StartListener(this);
        request.pauseCallback = new PauseListener(this);
        request.cancelCallback = new CancelListener(this);
        request.listener = new ProgressListener(this);
        request.callback = new CompleteListener(this);

        String url = request.url;
        String path = request.path;
        String name = request.name;
        // the download id is derived from the MD5 of url, directory and file name
        String key = new StringBuilder(url).append(File.separator).append(path).append(File.separator).append(name).toString();
        // Example: with File.separator "/", url "u", path "/d" and name "f", the hashed key is
        // "u//d/f".
        byte[] bytes = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            bytes = md5.digest(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5 and UTF-8, so these handlers only rewrap
            // checked exceptions.
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }

        StringBuilder hexString = new StringBuilder(bytes.length * 2);
        byte[] digestBytes = bytes;
        int length = bytes.length;

        for(int index = 0; index < length; ++index) {
            byte aByte = digestBytes[index];
            int v = aByte & 255;
            // A byte below 16 gets a leading zero so that every byte becomes two hex digits. For
            // example, 0x0a becomes "0a", and the 16-byte digest becomes 32 characters.
            if (v < 16) {
                hexString.append("0");
            }

            hexString.append(Integer.toHexString(v));
        }

        // The id is the String hashCode of the hex digest, so the same key always gives the same
        // int.
        request.downloadId = hexString.toString().hashCode();

        DownloadQueue downloadManager = DownloadQueue.getInstance();
        downloadManager.requests.put(request.downloadId, request);

        request.state = DownloadStatus.QUEUED;
        // The sequence number comes from the queue's shared counter, which is incremented once per
        // queued request.
        request.sequenceNumber = downloadManager.sequence.incrementAndGet();

        // Set before the lookup because the loop below compares stored rows against this field.
        manager.downloadId = request.downloadId;

        List<Work> workList = manager.dbHelper.getAllDownloads();
        boolean found = false;
        // The loop does not stop early. Any row with this id sets found.
        for (Work work : workList) {
            if (work.downloadId == manager.downloadId) {
                found = true;
            }
        }
        if (!found) {
            String work_id = FilterOptions.workId;
            int download_id = manager.downloadId;
            SQLiteDatabase db = manager.dbHelper.getWritableDatabase(); // get db in write mode
            ContentValues  cv = new ContentValues();   // contains values to insert in database
            cv.put("work_id", work_id);
            cv.put("download_id", download_id);
            // Sizes and status start as null, and the close status is stored as the string
            // "false".
            cv.put("total_size",(String) null);
            cv.put("download_size", (String) null);
            cv.put("url", this.url);
            cv.put("file_name", fileName);
            cv.put("app_close_statuss", "false");
            cv.put("download_status", (String) null);

            // A null nullColumnHack is enough because cv always holds values.
            db.insert("download_table", (String) null, cv);
        }
        // Started once its row is stored: the start callback reads and rewrites that row.
        request.future = ExecutorHolder.getInstance().executors.downloadExecutor.submit(new FetchRunnable(request));
    }
}
