/*
 * Shows PackageItem entries as one-line rows and hands the tapped item to an optional
 * PackageClickListener. Each row's text joins the prefix given at construction with the item's
 * number and title.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.model.PackageItem;
import com.solvorix.ruserials.R;

import java.util.List;

public class PackageAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<PackageItem> items;
    /**
     * Public field set after construction, and taps are ignored while it is null.
     */
    public PackageClickListener clickListener;
    /**
     * Example: prefix "Season", number 2 and title "Winter" show as "Season 2 - Winter".
     */
    public String prefix;

    public PackageAdapter(Context context, List<PackageItem> packages, String prefix){
       this.context = context;
       this.items = packages;
       this.prefix = prefix;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.layout_package_item_2, parent, false);
        PackageViewHolder pvh = new PackageViewHolder(v);

        return pvh;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        PackageViewHolder pvh = (PackageViewHolder) holder;

        PackageItem pItem = items.get(position);

        // A null entry leaves the recycled row's earlier text in place.
        if(pItem != null){

            pvh.nameText.setText(prefix + " " + pItem.number +" - " + pItem.title);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public LinearLayout container;

        public PackageViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.linear_layout);
            nameText = itemView.findViewById(R.id.package_tv);

            // Set once per holder. The item is looked up by the holder's adapter position at tap
            // time, so the listener follows whichever row the holder shows now.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        PackageItem pItem = items.get(getAdapterPosition());
                        clickListener.onPackageClick(pItem);
                    }
                }
            });

        }
    }

    public interface PackageClickListener {
        void onPackageClick(PackageItem pItem);
    }
}
