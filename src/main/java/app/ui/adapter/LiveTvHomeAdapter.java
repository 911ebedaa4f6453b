/*
 * Shows TvChannel cards with a name and a Picasso poster. A tap starts DetailsActivity with
 * "vType" fixed to "tv" and the channel's id. Unlike the MovieItem adapters, the click handler is
 * attached once per holder in its constructor, and it reads the channel from items at click time.
 * Null entries are checked for both when binding and when tapping. Animation follows the same
 * lastPosition and animate rule as the other adapters in this package.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.R;

import com.squareup.picasso.Picasso;
import app.network.model.TvChannel;
import app.util.AdHelper;
import android.view.LayoutInflater;

import java.util.List;

public class LiveTvHomeAdapter extends RecyclerView.Adapter {
    /**
     * Kept as the caller passed it and may hold null entries, which the bind and click code both
     * test for.
     */
    public List<TvChannel> items;
    /**
     * Highest position animated so far; -1 lets position 0 animate on its first bind.
     */
    public int lastPosition = -1;
    /**
     * Turned off by the scroll listener on the first scroll state change and not turned back on
     * here.
     */
    public boolean animate = true;
    public int animationType = 2;
    public Context context;

    public LiveTvHomeAdapter(Context context, List<TvChannel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // A new listener is added on each attach.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                animate = false;
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class LiveTvHomeHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView poster;
        public View parent;

        public LiveTvHomeHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.name);
            parent = itemView.findViewById(R.id.lyt_parent);

            // Set once per holder rather than on each bind. The channel is looked up by
            // getAdapterPosition at click time, so a recycled holder opens the channel it
            // currently shows. A tap while a layout is pending (no position) or on an empty
            // card is ignored.
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION is tested first because items.get with -1 would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION || items.get(getAdapterPosition()) == null) return;

                    Intent intent = new Intent(context, DetailsActivity.class);
                    // The type is always "tv" here, whatever the channel object holds.
                    intent.putExtra("vType", "tv");
                    intent.putExtra("id", items.get(getAdapterPosition()).id);
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveTvHomeHolder holderObject = (LiveTvHomeHolder) holder;

        final TvChannel item = items.get(position);
        // A null entry skips the text and the image, so a recycled holder keeps what it showed for
        // its earlier channel. The card still takes part in the animation below.
        if (item != null) {
            holderObject.title.setText(item.name);
            Picasso.get().load(item.posterUrl).into(holderObject.poster, null);
        }

        // Animate each item the first time it appears; once the user scrolls, no stagger delay is used
        View itemView = holderObject.itemView;
        // After binding 0 to 3, a bind of 2 is skipped because 2 > 3 is false, while a first bind
        // of 4 animates and sets lastPosition to 4.
        if (position > lastPosition) {
            AdHelper.animateView(itemView, animate ? position : -1, animationType);
            lastPosition = position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_live_tv_home, parent, false);
        return new LiveTvHomeHolder(itemView);
    }
}
