package app.tvseries.data.model;

/**
 * One row of download_table: completed is its app_close_statuss column, the sizes are byte counts
 * as text.
 */
public class DownloadEntry {
    public int downloadId;
    public String completed;
    public String downloadedSize;
    public String totalSize;
    public String status;
    public String fileName;
}
