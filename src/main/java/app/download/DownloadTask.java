/*
 * Holds one download's request settings, progress counters and listener slots, and delivers its
 * failure and resume callbacks on the callback executor from ExecutorHolder. The listener slots
 * are read through casts to the service's CompleteListener and StartListener, which reach the
 * DownloadWorkManager for its context, database helper and flags. A failure marks the task FAILED,
 * shows a red toast, drops the stored row and then resets the task. A resume reports a start
 * through a local broadcast, marks the stored entry as not completed and shows a green toast.
 * reset is the common end step: it clears every callback slot and removes the task from the
 * DownloadQueue by downloadId.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.download.core.ExecutorHolder;
import app.download.internal.DownloadComponents;
import app.download.internal.DownloadQueue;
import app.tvseries.data.model.DownloadEntry;

import com.solvorix.ruserials.R;
import com.solvorix.ruserials.service.CompleteListener;
import com.solvorix.ruserials.service.DownloadWorkManager;
import com.solvorix.ruserials.service.StartListener;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

public class DownloadTask {

    public int downloadId;
    public String url;
    public String path;
    public String name;
    public HashMap<String, List<String>> headers;
    public Object tag;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;

    public OnProgressListener progressListener;
    public DownloadStatus state;
    public Future future;

    public int sequenceNumber;
    public long downloadedBytes, totalBytes;
    public DownloadEventListener listener;
    public OnDownloadListener callback;
    public OnStartListener startCallback;
    public OnPauseListener pauseCallback;
    public OnCancelListener cancelCallback;

    public DownloadTask(DownloadRequest request) {
        this.url = request.url;
        this.path = request.path;
        this.name = request.name;
        this.headers = request.headers;
        this.progressListener = request.progressListener;
        this.tag = request.tag;
        // A timeout of 0 in the request means unset, so the shared default from DownloadComponents
        // is used. For example, a connectTimeout of 0 takes getConnectTimeout(), while 15000 is
        // kept as is.
        this.connectTimeout = request.connectTimeout == 0 ? DownloadComponents.instance.getConnectTimeout() : request.connectTimeout;
        this.readTimeout = request.readTimeout == 0? DownloadComponents.instance.getReadTimeout(): request.readTimeout;
        this.userAgent = request.userAgent;
    }

    /**
     * Does nothing for a task that is already CANCELLED, so a cancel is not turned into a failure.
     * Otherwise the state changes at once on the caller's thread, and the user-facing work is
     * posted to the callback executor.
     */
    public void onFailure(final DownloadError error) {
        if (this.state != DownloadStatus.CANCELLED) {
            this.state = DownloadStatus.FAILED;
            ExecutorHolder.getInstance().executors.callbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if(callback != null) {
                        // callback must hold a
                        // CompleteListener, or this cast
                        // throws ClassCastException.
                        CompleteListener completeListener = (CompleteListener)callback;
                        error.exception.printStackTrace();
                        Context context = completeListener.runnable.manager.context;
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        Toast toast = new Toast(context);
                        toast.setDuration(Toast.LENGTH_LONG);
                        View view = inflater.inflate(R.layout.toast_icon_text, null);
                        ((TextView) view.findViewById(R.id.message))
                                .setText("\u0427\u0442\u043e-\u0442\u043e \u043f\u043e\u0448\u043b\u043e \u043d\u0435 \u0442\u0430\u043a");
                        ((ImageView) view.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
                        ((CardView) view.findViewById(R.id.parent_view))
                                .setCardBackgroundColor(context.getResources().getColor(R.color.red_600));
                        toast.setView(view);
                        toast.show();
                        // The failed download's row is removed only when a callback was set.
                        completeListener.runnable.manager.dbHelper.removeDownload(downloadId);
                    }

                    // reset runs whether or not a callback was set, so a failed task always leaves
                    // the queue and loses its listeners.
                    reset(DownloadTask.this);
                }
            });
        }
    }

    /**
     * Unlike onFailure, this leaves state unchanged and never resets the task. It only reports the
     * start, and only while the task is not CANCELLED.
     */
    public void resume() {
        if (this.state != DownloadStatus.CANCELLED) {
            ExecutorHolder.getInstance().executors.callbackExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if(startCallback != null) {
                        // startCallback must hold a
                        // StartListener, or this cast
                        // throws ClassCastException.
                        StartListener startListener = (StartListener)startCallback;
                        startListener.runnable.manager.downloading = true;
                        Intent intent = new Intent("startPauseFeedbackStatus");
                        // The broadcast uses the same action as PauseRunnable and is told apart by
                        // status "start" versus "pause". Only this start broadcast carries
                        // fileName.
                        intent.putExtra("result", -1);
                        intent.putExtra("downloadId", startListener.runnable.manager.downloadId);
                        intent.putExtra("status", "start");
                        intent.putExtra("fileName", startListener.runnable.fileName);
                        LocalBroadcastManager.getInstance(startListener.runnable.manager.context).sendBroadcast(intent);
                        DownloadWorkManager manager = startListener.runnable.manager;
                        // The entry is looked up by the manager's downloadId and written back with
                        // completed set to "false".
                        DownloadEntry entry = manager.dbHelper.getDownload(manager.downloadId);
                        entry.completed = "false";
                        startListener.runnable.manager.dbHelper.updateDownload(entry);
                        Context context = startListener.runnable.manager.context;
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        Toast toast = new Toast(context);
                        toast.setDuration(Toast.LENGTH_LONG);
                        View view = inflater.inflate(R.layout.toast_icon_text, null);
                        ((TextView) view.findViewById(R.id.message)).setText("Download started.");
                        ((ImageView) view.findViewById(R.id.icon)).setImageResource(R.drawable.ic_done);
                        ((CardView) view.findViewById(R.id.parent_view))
                                .setCardBackgroundColor(context.getResources().getColor(R.color.green_500));
                        toast.setView(view);
                        toast.show();
                    }
                }
            });
        }
    }

    /**
     * Clears the five listener slots but not progressListener, state, future or the byte counters.
     * The queue's requests entry is removed by the task's downloadId.
     */
    public static void reset(DownloadTask task) {
        task.listener = null;
        task.callback = null;
        task.startCallback = null;
        task.pauseCallback = null;
        task.cancelCallback = null;
        DownloadQueue.getInstance().requests.remove(task.downloadId);
    }
}
