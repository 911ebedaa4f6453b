package com.solvorix.ruserials.service;

import i.g.e_2;

/**
 * Listener holding the DownloadRunnable that created it; attached to its request.
 */
public class CancelListener implements e_2 {
    public final DownloadRunnable runnable;

    public CancelListener(DownloadRunnable runnable) {
        this.runnable = runnable;
    }
}
