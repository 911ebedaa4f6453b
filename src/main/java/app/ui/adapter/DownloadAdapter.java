/*
 * Shows a list of MovieItem download options as rows, each with a title, a resolution followed by
 * a comma, and a file size. Tapping a row hands the adapter and that row's item to
 * DownloadClickListener. The isVertical flag, fixed in the constructor, picks one of two row
 * layouts when a holder is created. The holder looks up the same four view ids in either layout,
 * so both layouts need name, resolution_tv, size_tv and item_layout.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvorix.ruserials.R;

import app.tvseries.model.MovieItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter {
    public List<MovieItem> items = new ArrayList<>();
    public Context context;
    /**
     * Holds the view most recently inflated by onCreateViewHolder and is overwritten on each call.
     */
    public View currentView = null;
    public boolean isVertical = false;

    public DownloadAdapter(Context context, List<MovieItem> items, boolean isVertical) {
        this.context = context;
        // The list passed in replaces the default empty list, so getItemCount and onBindViewHolder
        // read the caller's list.
        this.items = items;
        this.isVertical = isVertical;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
        MovieItem item = this.items.get(position);
        downloadViewHolder.nameText.setText(item.title);
        // The trailing comma separates the resolution from the size text shown after it.
        downloadViewHolder.resolutionText.setText(item.resolution + ",");
        downloadViewHolder.sizeText.setText(item.fileSize);
        // A new listener is made on every bind, so a recycled row always carries the item now at
        // its position.
        downloadViewHolder.itemLayout.setOnClickListener(new DownloadClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isVertical)
            currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_download_item_vertical, parent, false);
        else
            currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_download_item, parent, false);
        return new DownloadViewHolder(this.currentView);
    }


    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView resolutionText;
        public TextView sizeText;
        public LinearLayout itemLayout;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.name);
            this.resolutionText = itemView.findViewById(R.id.resolution_tv);
            this.sizeText = itemView.findViewById(R.id.size_tv);
            this.itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }
}
