package app.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.solvorix.ruserials.R;
import com.solvorix.ruserials.service.DownloadWorkManager;
import com.solvorix.ruserials.service.CancelListener;

/**
 * Delivers the cancel callback of a download task.
 */
public class CancelRunnable implements Runnable {

    public final DownloadTask task;

    public CancelRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Only cancelCallback is read, and it must hold a
        // CancelListener or the cast throws. The task is
        // neither reset nor given a new state here.
        if(task.cancelCallback != null) {
            CancelListener cancelListener = (CancelListener)task.cancelCallback;
            DownloadWorkManager manager = cancelListener.runnable.manager;
            manager.downloading = false;
            // The cancelled download's row is removed before the toast is shown, and only when the
            // callback is set.
            manager.dbHelper.removeDownload(task.downloadId);
            Context context = cancelListener.runnable.manager.context;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG);
            View view = inflater.inflate(R.layout.toast_icon_text, null);
            ((TextView) view.findViewById(R.id.message)).setText("Download canceled");
            ((ImageView) view.findViewById(R.id.icon)).setImageResource(R.drawable.ic_done);
            ((CardView) view.findViewById(R.id.parent_view))
                    .setCardBackgroundColor(context.getResources().getColor(R.color.green_500));
            toast.setView(view);
            toast.show();
        }
    }
}
