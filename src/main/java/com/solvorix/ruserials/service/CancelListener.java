package com.solvorix.ruserials.service;

import app.download.DownloadEventListener;

/**
 * Listener holding the DownloadRunnable that created it; attached to its request.
 */
public class CancelListener implements DownloadEventListener {
    public final DownloadRunnable runnable;

    public CancelListener(DownloadRunnable runnable) {
        this.runnable = runnable;
    }
}
