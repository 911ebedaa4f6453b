/*
 * Shows MovieItem entries as grid tiles with title, quality, release date and a Picasso-loaded
 * poster. Each tap is routed through GridItemClickListener, which may end in openDetails. The
 * scroll listener added on attach and each bind share lastAnimatedPosition and animateOnScroll, so
 * a tile is animated only when its position is past every position animated before.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.tvseries.model.MovieItem;
import com.balysv.materialripple.MaterialRippleLayout;
import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.R;
import app.util.AdHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter {

    /**
     * The initial empty list is replaced by the constructor's argument, so passing null there
     * makes getItemCount throw.
     */
    public List<MovieItem> items = new ArrayList<>();
    public Context context;
    public int lastAnimatedPosition = -1;
    /**
     * Goes false on the first scroll state change and is never set back. From then on
     * AdHelper.animateView receives -1 instead of the position.
     */
    public boolean animateOnScroll = true;
    public int animationType = 2;

    public class GridViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView image;
        public MaterialRippleLayout rippleLayout;
        public TextView qualityText;
        public TextView releaseDateText;

        public GridViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            name = v.findViewById(R.id.name);
            rippleLayout = v.findViewById(R.id.lyt_parent);
            qualityText = v.findViewById(R.id.quality_tv);
            releaseDateText = v.findViewById(R.id.release_date_tv);
            CardView topLayout = v.findViewById(R.id.top_layout);

        }
    }

    public GridAdapter(Context context, List<MovieItem> items) {
        this.items = items;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, while openDetails and the click listener use the
        // context field given at construction.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image_albums, parent, false);
        GridViewHolder holder = new GridViewHolder(view);
        return holder;

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rV, int newState) {

                // any scroll state change disables animations
                animateOnScroll = false;

            }
        });

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GridViewHolder gridViewHolder = (GridViewHolder) holder;

        // Unlike CardAdapter and CountryAdapter, this has no null check, so a null entry throws
        // when its fields are read below.
        final MovieItem item = items.get(position);

        gridViewHolder.qualityText.setText(item.quality);
        gridViewHolder.releaseDateText.setText(item.releaseDate);

        gridViewHolder.name.setText(item.title);
        RequestCreator request = Picasso.get().load(item.imageUrl);
        // The placeholder covers a recycled tile's old poster while the new one loads.
        request.placeholder(R.drawable.poster_placeholder);
        request.into(gridViewHolder.image, null);

        // A new listener on every bind keeps the tap tied to the item this tile shows now.
        gridViewHolder.rippleLayout.setOnClickListener(new GridItemClickListener(this, item));

        View animationView = gridViewHolder.itemView;

        // animate
        if (position > lastAnimatedPosition) {
            // Example: before any scroll, positions 0 to 5 pass their own positions. After a
            // scroll, a first bind of position 12 passes -1, and returning to position 3 animates
            // nothing.
            int index = animateOnScroll ? position : -1;
            AdHelper.animateView(animationView, index, animationType);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shared by GridItemClickListener. Sends the item's type as "vType" and its id as "id" to
     * DetailsActivity, started from the adapter's stored context.
     */
    public static void openDetails(GridAdapter gridAdapter, MovieItem movieItem) {
        Intent intent = new Intent(gridAdapter.context, DetailsActivity.class);
        intent.putExtra("vType", movieItem.type);
        intent.putExtra("id", movieItem.id);
        gridAdapter.context.startActivity(intent);
    }
}
