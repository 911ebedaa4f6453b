package app.download;

/**
 * The listener slot for a download's pause (DownloadTask.pauseCallback). The runnables of
 * this package deliver the event by casting the listener to the app's class in that slot.
 */
public interface OnPauseListener {
}
