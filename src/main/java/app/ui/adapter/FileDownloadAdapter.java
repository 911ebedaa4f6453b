/*
 * Shows ongoing file downloads (Work items), each with a name, a progress bar, an "x MB / y MB"
 * amount, a status text, and play/pause and close icons. This class only renders the rows; actions
 * go to an optional FileDownloadListener. Taps on the two icons call onPlayPauseClick or
 * onCloseClick, and every bind calls onItemBound. Each call also passes the adapter's holders
 * list, which grows as rows are bound, so the listener can reach rows other than the one tapped.
 * While the public listener field is null, taps and binds report nothing.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvorix.ruserials.R;

import app.tvseries.model.Work;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FileDownloadAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Work> items;
    /**
     * Appended to on every bind. This class never removes entries from it.
     */
    public ArrayList<FileDownloadViewHolder> holders = new ArrayList<>();

    /**
     * Public and set from outside. Each use checks it for null first.
     */
    public FileDownloadListener listener;

    public FileDownloadAdapter(List<Work> items, Context context, boolean isVertical) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context, not the parent's.
        return new FileDownloadViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_file_download_item, parent, false));
    }

    public class FileDownloadViewHolder extends RecyclerView.ViewHolder {
        public TextView amountText;
        public ImageView closeIcon;
        public TextView fileNameText;
        public ImageView playPauseIcon;
        public ProgressBar progressBar;
        public TextView statusText;

        public FileDownloadViewHolder(View itemView) {
            super(itemView);
            this.fileNameText = itemView.findViewById(R.id.file_name_tv);
            this.playPauseIcon = itemView.findViewById(R.id.play_pause_iv);
            this.closeIcon = itemView.findViewById(R.id.close_iv);
            this.amountText = itemView.findViewById(R.id.download_amount_tv);
            this.progressBar = itemView.findViewById(R.id.progressBarOne);
            this.statusText = itemView.findViewById(R.id.download_status_tv);
            // The position is read when the tap happens, not at bind, so it follows inserts and
            // removals. While a layout is pending it is RecyclerView.NO_POSITION (-1): the tap is
            // then ignored.
            this.playPauseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (FileDownloadAdapter.this.listener != null && FileDownloadViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        FileDownloadAdapter.this.listener.onPlayPauseClick(FileDownloadViewHolder.this.getAdapterPosition(), FileDownloadViewHolder.this.getOuter().items.get(FileDownloadViewHolder.this.getAdapterPosition()), FileDownloadViewHolder.this.playPauseIcon, FileDownloadViewHolder.this.getOuter().holders);
                    }
                }
            });
            this.closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (FileDownloadAdapter.this.listener != null && FileDownloadViewHolder.this.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Like the play/pause tap, the close tap passes playPauseIcon, so the
                        // listener can change that image from either action.
                        FileDownloadAdapter.this.listener.onCloseClick(FileDownloadViewHolder.this.getAdapterPosition(), FileDownloadViewHolder.this.getOuter().items.get(FileDownloadViewHolder.this.getAdapterPosition()), FileDownloadViewHolder.this.playPauseIcon, FileDownloadViewHolder.this.getOuter().holders);
                    }
                }
            });
        }

        /**
         * Returns the enclosing adapter, the same instance as FileDownloadAdapter.this. The click
         * handlers use it to read items and holders.
         */
        final FileDownloadAdapter getOuter() {
            return FileDownloadAdapter.this;
        }
    }

    /**
     * All three callbacks receive the holders list as it stands at the moment of the call.
     */
    public interface FileDownloadListener {
        void onCloseClick(int position, Work work, ImageView playPauseIcon, List<FileDownloadViewHolder> holders);

        void onItemBound(int position, Work work, List<FileDownloadViewHolder> holders);

        void onPlayPauseClick(int position, Work work, ImageView playPauseIcon, List<FileDownloadViewHolder> holders);
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileDownloadViewHolder fileDownloadViewHolder = (FileDownloadViewHolder) holder;
        this.holders.add(fileDownloadViewHolder);
        Work item = this.items.get(position);
        fileDownloadViewHolder.fileNameText.setText(item.fileName);
        // Progress is only filled when status, downloadedSize and totalSize are all non-null. Otherwise
        // the row is reset, so a recycled row keeps none of its earlier values.
        if (!(item.status == null || item.downloadedSize == null || item.totalSize == null)) {
            // downloadedSize and totalSize are parsed as byte counts and must be numeric, or Double.parseDouble
            // throws NumberFormatException. They are converted to KB so the int bar fits: 3 GB is
            // 3,221,225,472 bytes, above Integer.MAX_VALUE, but only 3,145,728 KB.
            double downloadedBytes = Double.parseDouble(item.downloadedSize) / 1024.0d;
            double totalBytes = Double.parseDouble(item.totalSize) / 1024.0d;
            // Max and progress are both in KB. For example, a 512 MB total gives a max of 524,288.
            fileDownloadViewHolder.progressBar.setMax((int) totalBytes);
            fileDownloadViewHolder.progressBar.setProgress((int) downloadedBytes);
            // Locale.US keeps '.' as the decimal separator so parseDouble can read the result
            double downloadedMb = Double.parseDouble(String.format(Locale.US, "%.1f", downloadedBytes / 1024.0d));
            double totalMb = Double.parseDouble(String.format(Locale.US, "%.1f", totalBytes / 1024.0d));
            fileDownloadViewHolder.amountText.setText(downloadedMb + " MB / " + totalMb + " MB");
            fileDownloadViewHolder.statusText.setText(item.status);
            fileDownloadViewHolder.playPauseIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_play_circle_tranparent));
        } else {
            // The max is left unchanged. With progress at 0 the bar shows empty whatever the max
            // is.
            fileDownloadViewHolder.progressBar.setProgress(0);
            fileDownloadViewHolder.amountText.setText("");
            fileDownloadViewHolder.statusText.setText("");
            fileDownloadViewHolder.playPauseIcon.setImageResource(R.drawable.ic_play_circle_tranparent);
        }
        // onItemBound runs after all the row's views are set, so anything it changes on the row
        // takes effect over the values above.
        if (this.listener != null) {
            this.listener.onItemBound(position, item, this.holders);
        }
    }
}
