package com.solvorix.ruserials.service;

import app.download.DownloadEventListener;

/**
 * Listener holding the DownloadRunnable that created it; attached to its request.
 */
public class ProgressListener implements DownloadEventListener {
    public final DownloadRunnable runnable;

    public ProgressListener(DownloadRunnable runnable) {
        this.runnable = runnable;
    }
}
