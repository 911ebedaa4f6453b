package com.solvorix.ruserials.service;

import app.download.OnStartListener;

/**
 * Listener holding the DownloadRunnable that created it; attached to its request.
 */
public class StartListener implements OnStartListener {
    public final DownloadRunnable runnable;

    public StartListener(DownloadRunnable runnable) {
        this.runnable = runnable;
    }
}
