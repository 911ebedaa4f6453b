package app.download;

/**
 * The listener slot for a download's start and resume (DownloadTask.startCallback). The runnables of
 * this package deliver the event by casting the listener to the app's class in that slot.
 */
public interface OnStartListener {
}
