/*
 * Completion callback for one download, keeping the DownloadRunnable that registered it.
 */
package com.solvorix.ruserials.service;

import app.download.OnDownloadListener;

public class CompleteListener implements OnDownloadListener {
    public final DownloadRunnable runnable;

    public CompleteListener(DownloadRunnable runnable) {
        this.runnable = runnable;
    }
}
