package com.solvorix.ruserials.service;

import i.g.f_2;

/**
 * Listener holding the DownloadRunnable that created it; attached to its request.
 */
public class ProgressListener implements f_2 {
    public final DownloadRunnable runnable;

    public ProgressListener(DownloadRunnable runnable) {
        this.runnable = runnable;
    }
}
