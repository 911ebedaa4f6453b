package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.network.model.AuthResponse;
import app.network.model.ConfigResponse;
import app.network.model.SubscriptionStatus;
import app.tvseries.data.model.DownloadEntry;
import app.tvseries.model.Work;

/**
 * The app's one local store. session_table keeps the logged-in user, the subscription status and
 * the config reply, each as its JSON under a key; download_table keeps the downloads the download
 * worker started.
 */
public class SessionManager extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "session.db";
    public static final int DATABASE_VERSION = 1;

    public static final String USER = "user";
    public static final String SUBSCRIPTION = "subscription";
    public static final String CONFIG = "config";

    public final Gson gson = new Gson();

    public SessionManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE session_table (name TEXT PRIMARY KEY, data TEXT)");
        db.execSQL("CREATE TABLE download_table (id INTEGER PRIMARY KEY AUTOINCREMENT, work_id TEXT,"
                + " download_id INTEGER, total_size TEXT, download_size TEXT, url TEXT, file_name TEXT,"
                + " app_close_statuss TEXT, download_status TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS session_table");
        db.execSQL("DROP TABLE IF EXISTS download_table");
        onCreate(db);
    }

    public void put(String name, Object value) {
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        cv.put("data", gson.toJson(value));
        getWritableDatabase().insertWithOnConflict("session_table", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public <T> T get(String name, Class<T> type) {
        try (Cursor c = getReadableDatabase().query("session_table", new String[]{"data"}, "name=?",
                new String[]{name}, null, null, null)) {
            return c.moveToFirst() ? gson.fromJson(c.getString(0), type) : null;
        }
    }

    public void remove(String name) {
        getWritableDatabase().delete("session_table", "name=?", new String[]{name});
    }

    /** Replaces the stored user with this login. */
    public void saveUser(AuthResponse user) {
        put(USER, user);
    }

    /** The logged-in user, or null when nobody is logged in. */
    public AuthResponse getUser() {
        return get(USER, AuthResponse.class);
    }

    public void clearUser() {
        remove(USER);
    }

    /** Number of stored users: 0 or 1. */
    public long getCount() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "session_table", "name=?", new String[]{USER});
    }

    /** Replaces the stored subscription status. */
    public void saveSubscription(SubscriptionStatus status) {
        put(SUBSCRIPTION, status);
    }

    /** The stored subscription status, or null when none is stored. */
    public SubscriptionStatus getSubscription() {
        return get(SUBSCRIPTION, SubscriptionStatus.class);
    }

    public void clearSubscription() {
        remove(SUBSCRIPTION);
    }

    /** Replaces the stored config reply. */
    public void saveConfiguration(ConfigResponse config) {
        put(CONFIG, config);
    }

    /** The stored config reply, or null before the first one arrived. */
    public ConfigResponse getConfiguration() {
        return get(CONFIG, ConfigResponse.class);
    }

    /**
     * Every stored download. The download list reads the downloaded bytes from downloadedSize, the total
     * bytes from totalSize and the status text from status.
     */
    public List<Work> getAllDownloads() {
        List<Work> works = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("download_table", null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                Work work = new Work();
                work.id = c.getInt(c.getColumnIndexOrThrow("id"));
                work.workId = c.getString(c.getColumnIndexOrThrow("work_id"));
                work.downloadId = c.getInt(c.getColumnIndexOrThrow("download_id"));
                work.fileName = c.getString(c.getColumnIndexOrThrow("file_name"));
                work.downloadedSize = c.getString(c.getColumnIndexOrThrow("download_size"));
                work.totalSize = c.getString(c.getColumnIndexOrThrow("total_size"));
                work.status = c.getString(c.getColumnIndexOrThrow("download_status"));
                works.add(work);
            }
        }
        return works;
    }

    /** The row of this download; an empty entry with this id when there is none. */
    public DownloadEntry getDownload(int downloadId) {
        DownloadEntry entry = new DownloadEntry();
        entry.downloadId = downloadId;
        try (Cursor c = getReadableDatabase().query("download_table", null, "download_id=?",
                new String[]{String.valueOf(downloadId)}, null, null, null)) {
            if (c.moveToFirst()) {
                entry.completed = c.getString(c.getColumnIndexOrThrow("app_close_statuss"));
                entry.downloadedSize = c.getString(c.getColumnIndexOrThrow("download_size"));
                entry.totalSize = c.getString(c.getColumnIndexOrThrow("total_size"));
                entry.status = c.getString(c.getColumnIndexOrThrow("download_status"));
                entry.fileName = c.getString(c.getColumnIndexOrThrow("file_name"));
            }
        }
        return entry;
    }

    public void updateDownload(DownloadEntry entry) {
        ContentValues cv = new ContentValues();
        cv.put("app_close_statuss", entry.completed);
        cv.put("download_size", entry.downloadedSize);
        cv.put("total_size", entry.totalSize);
        cv.put("download_status", entry.status);
        cv.put("file_name", entry.fileName);
        getWritableDatabase().update("download_table", cv, "download_id=?", new String[]{String.valueOf(entry.downloadId)});
    }

    /** Removes the row of this download only. */
    public void removeDownload(int downloadId) {
        getWritableDatabase().delete("download_table", "download_id=?", new String[]{String.valueOf(downloadId)});
    }

    public void clearDownloads() {
        getWritableDatabase().delete("download_table", null, null);
    }
}
