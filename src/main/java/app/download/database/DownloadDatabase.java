/*
 * Keeps one row per download id in its own SQLite file, holding the directory, the file name and
 * the time the row was last saved. FetchRunnable saves the row when a fetch begins and removes it
 * once the finished file is renamed, so the rows that remain belong to fetches that never
 * completed. getDownloads picks out those rows that are older than a cutoff.
 */
package app.download.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the downloads that have a partial file, so that those left unfinished can be cleaned up.
 */
public class DownloadDatabase extends SQLiteOpenHelper {

    public DownloadDatabase(Context context) {
        super(context, "downloads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE downloads (id INTEGER PRIMARY KEY, dir_path TEXT, file_name TEXT,"
                + " last_modified_at INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every record instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS downloads");
        onCreate(db);
    }

    /** Adds the download, or marks it as touched now when it is already there. */
    public void save(int id, String dirPath, String fileName) {
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("dir_path", dirPath);
        cv.put("file_name", fileName);
        cv.put("last_modified_at", System.currentTimeMillis());
        // CONFLICT_REPLACE deletes any old row with this id and inserts the new one, so each save
        // for an id resets last_modified_at to now.
        getWritableDatabase().insertWithOnConflict("downloads", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void remove(int id) {
        getWritableDatabase().delete("downloads", "id=?", new String[]{String.valueOf(id)});
    }

    /** The downloads not touched for the given number of days. */
    public List<DownloadModel> getDownloads(int days) {
        // The 24L makes the product a long, so large day counts cannot overflow int; for days 7
        // the cutoff is now minus 604,800,000 ms.
        long before = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000;
        List<DownloadModel> models = new ArrayList<>();
        // The comparison is strict, so a row saved exactly at the cutoff time is not returned.
        try (Cursor c = getReadableDatabase().query("downloads", null, "last_modified_at<?",
                new String[]{String.valueOf(before)}, null, null, null)) {
            while (c.moveToNext()) {
                DownloadModel model = new DownloadModel();
                model.id = c.getInt(c.getColumnIndexOrThrow("id"));
                model.dirPath = c.getString(c.getColumnIndexOrThrow("dir_path"));
                model.fileName = c.getString(c.getColumnIndexOrThrow("file_name"));
                models.add(model);
            }
        }
        return models;
    }
}
