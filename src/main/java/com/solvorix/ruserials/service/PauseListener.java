package com.solvorix.ruserials.service;

import app.download.OnPauseListener;

/**
 * Listener holding the DownloadRunnable that created it; attached to its request.
 */
public class PauseListener implements OnPauseListener {
    public final DownloadRunnable runnable;

    public PauseListener(DownloadRunnable runnable) {
        this.runnable = runnable;
    }
}
