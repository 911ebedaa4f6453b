package app.download.internal;

import app.download.database.DownloadDatabase;

/**
 * The library's settings: default timeouts in milliseconds, the default user agent, and the record
 * store of started downloads.
 */
public class DownloadComponents {

    public static final DownloadComponents instance = new DownloadComponents();

    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public DownloadDatabase database;

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public DownloadDatabase getDatabase() {
        return database;
    }
}
