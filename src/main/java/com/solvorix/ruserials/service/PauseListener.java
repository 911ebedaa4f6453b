package com.solvorix.ruserials.service;

import i.g.d;

/**
 * Listener holding the DownloadRunnable that created it; attached to its request.
 */
public class PauseListener implements d {
    public final DownloadRunnable runnable;

    public PauseListener(DownloadRunnable runnable) {
        this.runnable = runnable;
    }
}
