/*
 * Lists finished downloads (Download records), showing each file's name, a size in the largest
 * whole unit and a formatted time, and opens the file through OpenVideoClickListener on tap.
 * onCreateViewHolder inflates layout_download_history with the adapter's own context.
 * HistoryViewHolder looks up the four views that onBindViewHolder fills.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvorix.ruserials.R;

import app.tvseries.model.Download;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DownloadHistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Download> items;

    public DownloadHistoryAdapter(Context context, List<Download> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView fileNameText;
        public TextView fileSizeText;
        /**
         * Hides the inherited ViewHolder.itemView field. Inside this class the name means the
         * RelativeLayout with id item_view, which gets the click listener, not the row root.
         */
        public RelativeLayout itemView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.fileNameText = itemView.findViewById(R.id.file_name_tv);
            this.fileSizeText = itemView.findViewById(R.id.file_size_tv);
            this.dateText = itemView.findViewById(R.id.date_tv);
            this.itemView = itemView.findViewById(R.id.item_view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        Download item = this.items.get(position);
        historyViewHolder.fileNameText.setText(item.fileName);
        long fileSize = item.totalBytes;
        String unit;
        // The ranges step by powers of 1024 and use integer division, so the figure is rounded
        // down. For example, 1,572,864 bytes is 1,048,576 + 524,288 and shows as 1 MB, not 1.5. A
        // negative value matches no range and falls to the last branch, shown as plain bytes.
        if (fileSize >= 0 && fileSize < 1024) {
            unit = fileSize + " B";
        } else if (fileSize >= 1024 && fileSize < 1048576) {
            unit = (fileSize / 1024) + " KB";
        } else if (fileSize >= 1048576 && fileSize < 1073741824) {
            unit = (fileSize / 1048576) + " MB";
        } else if (fileSize >= 1073741824 && fileSize < 1099511627776L) {
            unit = (fileSize / 1073741824) + " GB";
        } else if (fileSize >= 1099511627776L) {
            unit = (fileSize / 1099511627776L) + " TB";
        } else {
            unit = fileSize + " Bytes";
        }
        historyViewHolder.fileSizeText.setText(new StringBuilder().append("Size: ").append(unit).toString());
        // The pattern gives day, month and two-digit year, then 12-hour time with an AM/PM marker.
        // It is formatted in the device's default locale and time zone.
        historyViewHolder.dateText.setText(new SimpleDateFormat("dd/MM/yy hh:mm a").format(new Date(item.downloadedBytes)));
        // Each bind attaches a fresh listener holding this row's Download.
        historyViewHolder.itemView.setOnClickListener(new OpenVideoClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_download_history, parent, false));
    }
}
