package com.solvorix.ruserials.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solvorix.ruserials.R;

import app.tvseries.model.Work;
import i.app.core.utils.FilterOptions;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Builds, queues and records one download. The database row is keyed by the request id computed
 * here.
 */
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
        i.g.m.a logger = new i.g.m.a();

        Context appContext = manager.a_4;
        i.g.n.a config = i.g.n.a.f;
        config.a = 30000;
        config.b = 30000;
        config.c = "PRDownloader";
        config.d = logger;
        config.e = new i.g.k.a(appContext);
        i.g.j.a serviceLocator = i.g.j.a.a();
        ((i.g.j.b) serviceLocator.a).b.execute(new i.g.p.b(30));
        i.g.n.b.a();

        // The target directory is the base path plus the app name string. For example, base "/x/"
        // with name "App" gives "/x/App".
        String  dir = FilterOptions.getBasePath(manager.context) + manager.context.getResources().getString(R.string.app_name);
        DownloadWorkManager manager = this.manager;
        String requestUrl = url;
        String path = dir;
        String name = fileName;
        i.g.o.e_2 requestBuilder = new i.g.o.e_2(requestUrl, path, name);
        i.g.o.a request = new i.g.o.a(requestBuilder);

        request.o = new ProgressListener(this);
        request.p = new PauseListener(this);
        request.q = new StartListener(this);
        request.m = new CancelListener(this);
        request.n = new CompleteListener(this);

        String url = request.c;
        String path1 = request.d;
        String name1 = request.e;
        // the download id is derived from the MD5 of url, directory and file name
        String key = i.b.b.a.a.a(i.b.b.a.a.a(url).append(File.separator).append(path1), File.separator, name1);
        byte[] bytes = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            bytes = md5.digest(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }

        // Hex-encode the 16-byte MD5 digest into 32 lowercase characters. Each byte is masked to
        // 0..255 first, so byte -1 becomes "ff".
        StringBuilder hexString = new StringBuilder(bytes.length * 2);
        byte[] digestBytes = bytes;
        int length = bytes.length;

        for(int index = 0; index < length; ++index) {
            byte aByte = digestBytes[index];
            int v = aByte & 255;
            // Pad single-digit values: 10 alone would give "a", so it becomes "0a" and every byte
            // takes exactly two characters.
            if (v < 16) {
                hexString.append("0");
            }

            hexString.append(Integer.toHexString(v));
        }

        // The id is the int hashCode of the 32-character hex string. The same url, directory and
        // name always give the same id.
        request.r = hexString.toString().hashCode();

        i.g.n.b downloadManager = i.g.n.b.a();
        downloadManager.a.put(request.r, request);

        request.t = i.g.i_2.QUEUED;
        request.f = downloadManager.b.incrementAndGet();
        request.g_4 = ((i.g.j.b) i.g.j.a.a().a).a.submit(new i.g.n.c(request));

        // Stored on the worker so the duplicate check below, and anything else holding the worker,
        // can see which request it started.
        manager.downloadId = request.r;

        List<Work> workList = manager.dbHelper.getAllDownloads();
        boolean found = false;
        // A row is inserted only when no stored download already has this id, so starting the same
        // download again adds no second row.
        for (Work work : workList) {
            if (work.downloadId == manager.downloadId) {
                found = true;
            }
        }
        if (!found) {
            String work_id = FilterOptions.workId;
            DownloadWorkManager manager1 = manager;
            String url1 = this.url;
            String fileName = name;
            int download_id = manager1.downloadId;
            SQLiteDatabase db = manager1.dbHelper.getWritableDatabase(); // get db in write mode
            ContentValues  cv = new ContentValues();   // contains values to insert in database
            cv.put("work_id", work_id);
            cv.put("download_id", download_id);
            // Sizes and status start as null and the close flag as "false". Only the ids, url and
            // file name are known at this point.
            cv.put("total_size",(String) null);
            cv.put("download_size", (String) null);
            cv.put("url", url1);
            cv.put("file_name", fileName);
            cv.put("app_close_statuss", "false");
            cv.put("download_status", (String) null);

            db.insert("download_table", (String) null, cv);
            // The database handle is closed right after the single insert.
            db.close();
        }
    }
}
