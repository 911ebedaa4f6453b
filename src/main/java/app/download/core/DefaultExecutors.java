package app.download.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads run on downloadExecutor, clean-ups on backgroundExecutor, and every callback to the app
 * on the main thread through callbackExecutor.
 */
public class DefaultExecutors {
    public final ExecutorService downloadExecutor = Executors.newFixedThreadPool(3);
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public final Executor callbackExecutor = new Handler(Looper.getMainLooper())::post;
}
