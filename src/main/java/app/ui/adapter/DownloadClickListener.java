/*
 * Handles a tap on a download row in one of two ways, chosen by item.inAppDownload. For in-app
 * downloads it builds a file name from the title and the URL's extension. If that name already
 * exists under the download directory, it shows a red toast. Otherwise it queues a one-time
 * DownloadWorkManager job with the URL, a directory and the file name as input, and stores the job
 * id in FilterOptions.workId. For other items it hands the URL to whichever app handles
 * ACTION_VIEW.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.tvseries.model.MovieItem;
import app.data.FilterOptions;
import com.solvorix.ruserials.R;
import com.solvorix.ruserials.service.DownloadWorkManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class DownloadClickListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final MovieItem item;

    public DownloadClickListener(DownloadAdapter adapter, MovieItem movieItem) {
        this.adapter = adapter;
        item = movieItem;
    }

    @Override
    public void onClick(View v) {

        if(item.inAppDownload) {

            String title = item.title;
            String videoLink = item.url;

            String newName = title.toString();
            Random random = new Random();
            int randNum = random.nextInt(99);

            // A null or empty URL makes the in-app branch do nothing, with no message shown.
            if (videoLink != null && !videoLink.isEmpty()) {

                // getDownloadDirectory's result is joined directly to app_name with no separator added
                // here.
                String directory = FilterOptions.getDownloadDirectory(adapter.context) + adapter.context.getResources().getString(R.string.app_name);
                // The extension is everything from the last dot in the URL. If the URL has no dot,
                // lastIndexOf gives -1 and substring throws. Example: title "Ep 1: Start" with a
                // URL ending "video.mp4" gives "Ep_1__Start.mp4", because spaces, colons and both
                // slash kinds become underscores.
                String fileName = (newName + videoLink.substring(videoLink.lastIndexOf('.'))).replaceAll(" ", "_").replaceAll(":", "_").replaceAll("[/\\\\]", "_");

                File downloadFile = new File(directory, fileName);

                // if file exists
                if (downloadFile.exists()) {

                    Context context = adapter.context;
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    Toast toast = new Toast(context);
                    toast.setDuration(Toast.LENGTH_LONG);

                    // Inflated with a null parent, so the root's layout parameters from the XML
                    // are not applied.
                    View toastView = inflater.inflate(R.layout.toast_icon_text, null);
                    TextView messageView = toastView.findViewById(R.id.message);
                    messageView.setText("File already exist.");
                    ImageView icon = toastView.findViewById(R.id.icon);
                    icon.setImageResource(R.drawable.ic_close);
                    CardView cardView = toastView.findViewById(R.id.parent_view);
                    cardView.setCardBackgroundColor(context.getResources().getColor(R.color.red_600));

                    toast.setView(toastView);
                    toast.show();
                }
                else {

                    String cacheDownloadDir = adapter.context.getExternalCacheDir().toString();

                    Map<String, Object> map = new HashMap<>();
                    map.put("url", videoLink);
                    map.put("dir", cacheDownloadDir);
                    map.put("fileName", fileName);
                    // The map becomes the work request's input data under the keys url, dir and
                    // fileName.
                    Data data = new Data(map);
                    Data.toByteArrayInternal(data);

                    // queue the download as a background work request
                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadWorkManager.class);
                    builder.setInputData(data);
                    WorkRequest task = builder.build();
                    // Holds only the latest request's id, so each new tap overwrites it.
                    FilterOptions.workId = task.getId().toString();
                    WorkManager workManager = WorkManager.getInstance(adapter.context);
                    if (workManager == null) {
                        throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
                    }
                    workManager.enqueue(task);
                }
            }
        }
        else {

            // Uri.parse accepts any string. startActivity throws ActivityNotFoundException if no
            // installed app handles the resulting ACTION_VIEW intent.
            String downloadLink = item.url;
            Intent externalIntent = new Intent(Intent.ACTION_VIEW);
            externalIntent.setData(Uri.parse(downloadLink));
            adapter.context.startActivity(externalIntent);

        }
    }
}
