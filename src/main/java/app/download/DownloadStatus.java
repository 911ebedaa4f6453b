/*
 * The states of a DownloadTask, which DownloadQueue and FetchRunnable assign.
 */
package app.download;

public enum DownloadStatus {
    QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED
}
