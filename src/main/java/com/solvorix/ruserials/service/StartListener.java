package com.solvorix.ruserials.service;

import i.g.b;

/**
 * Listener holding the DownloadRunnable that created it; attached to its request.
 */
public class StartListener implements b {
    public final DownloadRunnable runnable;

    public StartListener(DownloadRunnable runnable) {
        this.runnable = runnable;
    }
}
