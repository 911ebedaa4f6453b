/*
 * Cancel callback for one download, keeping the DownloadRunnable that registered it.
 */
package com.solvorix.ruserials.service;

import app.download.OnCancelListener;

public class CancelListener implements OnCancelListener {
    public final DownloadRunnable runnable;

    public CancelListener(DownloadRunnable runnable) {
        this.runnable = runnable;
    }
}
