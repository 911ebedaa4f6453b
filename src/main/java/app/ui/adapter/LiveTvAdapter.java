/*
 * Vertical list of live TV categories, where each row holds a title and its own horizontal
 * RecyclerView of channel cards. Binding a category builds a new horizontal LinearLayoutManager
 * and a new ChannelCardAdapter over category.channels and installs both on the row's inner list.
 * Each bind therefore resets that inner list and its animation state. The per-row more button is
 * hidden when the holder is created.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvorix.ruserials.R;

import app.network.model.TvCategory;

import java.util.List;

public class LiveTvAdapter
        extends RecyclerView.Adapter {

    public Context          context;
    public List<TvCategory> categories;

    public LiveTvAdapter(Context context, List<TvCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        TvCategory category = categories.get(position);
        // A null category leaves the recycled row showing the previous category's title and
        // channels.
        if (category != null) {
            viewHolder.categoryTitle.setText(category.title);

            // A fresh layout manager is needed on each bind, because a LinearLayoutManager can be
            // attached to only one RecyclerView at a time.
            LinearLayoutManager linearLayout = new LinearLayoutManager(context);
            linearLayout.setOrientation(RecyclerView.HORIZONTAL);

            ChannelCardAdapter channelsAdapter =
                    new ChannelCardAdapter(context, category.channels);

            viewHolder.itemsRecycler.setLayoutManager(linearLayout);
            viewHolder.itemsRecycler.setAdapter(channelsAdapter);
            // Fixed size tells the inner list that changes to its items do not alter its own
            // dimensions, which saves a full relayout on each update.
            viewHolder.itemsRecycler.setHasFixedSize(true);

        }
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater
                        .from(context)
                        .inflate(R.layout.layout_livetv_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView     categoryTitle;
        public RecyclerView itemsRecycler;
        public Button       moreButton;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryTitle = itemView.findViewById(R.id.tv_name);
            moreButton = itemView.findViewById(R.id.btn_more);
            itemsRecycler = itemView.findViewById(R.id.recyclerView);
            // Hidden once at creation, and no bind code shows it again, so the button stays gone
            // for every category.
            moreButton.setVisibility(View.GONE);
        }
    }

}
