package com.solvorix.ruserials.service;

import app.download.OnStartListener;

/**
 * Listener holding the DownloadRunnable that created it; attached to its request.
 */
public class ProgressListener implements OnStartListener {
    public final DownloadRunnable runnable;

    public ProgressListener(DownloadRunnable runnable) {
        this.runnable = runnable;
    }
}
