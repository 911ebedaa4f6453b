package com.solvorix.ruserials.service;

import i.g.c;

/**
 * Listener holding the DownloadRunnable that created it; attached to its request.
 */
public class CompleteListener implements c {
    public final DownloadRunnable runnable;

    public CompleteListener(DownloadRunnable runnable) {
        this.runnable = runnable;
    }
}
