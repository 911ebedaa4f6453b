/*
 * Runs the completion step of a download task. When its callback is a CompleteListener, it deletes
 * the manager's download row, shows a green "Download Completed" toast and posts true to the
 * settings' downloadCompleted value. The task's listeners are then cleared and it leaves the queue
 * in every case.
 */
package app.download;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.solvorix.ruserials.R;
import com.solvorix.ruserials.service.CompleteListener;
import com.solvorix.ruserials.service.DownloadWorkManager;

public class CompletionRunnable implements Runnable {

    public final DownloadTask task;

    public CompletionRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            // callback must hold a CompleteListener, or this cast throws ClassCastException.
            CompleteListener completeListener = (CompleteListener)task.callback;
            DownloadWorkManager manager = completeListener.runnable.manager;
            SQLiteOpenHelper dbHelper = manager.dbHelper;
            // The row to delete is chosen by the manager's downloadId, not by task.downloadId.
            int downloadId = manager.downloadId;
            String query = "DELETE FROM download_table WHERE download_id=" + downloadId;
            dbHelper.getWritableDatabase().execSQL(query);
            Context context = completeListener.runnable.manager.context;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG);
            View view = inflater.inflate(R.layout.toast_icon_text, null);
            ((TextView) view.findViewById(R.id.message)).setText("Download Completed");
            ((ImageView) view.findViewById(R.id.icon)).setImageResource(R.drawable.ic_done);
            ((CardView) view.findViewById(R.id.parent_view))
                    .setCardBackgroundColor(context.getResources().getColor(R.color.green_500));
            toast.setView(view);
            toast.show();
            completeListener.runnable.manager.settings.downloadCompleted.postValue(true);
        }
        // Runs even when callback is null, so the task always loses its listeners and leaves the
        // queue.
        DownloadTask.reset(task);
    }
}
