/*
 * Shows ShortVideo episodes as cards, each with a title and a thumbnail loaded by Picasso. Each
 * card's ripple layout is wired to an EpisodeClickListener that gets the adapter, the item, the
 * holder and the position. playingHolder is state shared with those listeners. It keeps the holder
 * last marked as playing, so the next tap can reset that row's look.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.solvorix.ruserials.R;

import app.tvseries.model.ShortVideo;

import java.util.ArrayList;
import java.util.List;

//список episods
public class EpisodeAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ShortVideo> items = new ArrayList<>();
    /**
     * The slot starts as null, so the first tap has no earlier row to reset. Listeners write the
     * newly playing holder into index 0.
     */
    public final EpisodeViewHolder[] playingHolder = new EpisodeViewHolder[]{null};  // This holds the reference to the ViewHolder of the currently playing item

    public EpisodeAdapter(Context context, List<ShortVideo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
        ShortVideo item = items.get(position);
        episodeViewHolder.nameText.setText(item.title);
        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(item.thumbnailUrl);
        // The placeholder stays until the thumbnail arrives. Passing null as the callback means no
        // success or error handling here.
        request.placeholder(R.drawable.poster_placeholder);
        request.into(episodeViewHolder.posterImage, null);
        // The holder and position are captured at bind time and stay fixed in the listener.
        episodeViewHolder.rippleLayout.setOnClickListener(new EpisodeClickListener(this, item, episodeViewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_episode_item, parent, false));
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView posterImage;
        public MaterialRippleLayout rippleLayout;
        public TextView statusText;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.name);
            this.statusText = itemView.findViewById(R.id.play_status_tv);
            this.rippleLayout = itemView.findViewById(R.id.lyt_parent);
            this.posterImage = itemView.findViewById(R.id.image);
        }
    }
}
