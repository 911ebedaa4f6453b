/*
 * RecyclerView adapter for a horizontal row of live TV channel cards; LiveTvAdapter creates one
 * for each category. Each bind sets the card's title and Picasso image from the FeaturedChannel at
 * that position and attaches a TvItemClickListener that opens that channel's details. The row is
 * animated through AdHelper the first time its position is reached. As in the other card adapters,
 * a scroll state change turns off animateItems, after which animateView receives -1 instead of the
 * position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvorix.ruserials.R;

import app.network.model.FeaturedChannel;
import app.util.AdHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ChannelCardAdapter
        extends RecyclerView.Adapter {

    public Context               context;
    public List<FeaturedChannel> liveTvList;
    /**
     * Highest position animated so far, so only forward, first-time binds animate. Starting at -1
     * lets position 0 qualify.
     */
    public int          lastAnimatedPosition = -1;
    public boolean      animateItems         = true;
    public int          animationType        = 2;

    public ChannelCardAdapter(Context context, List<FeaturedChannel> featuredChannels) {
        this.context = context;
        liveTvList = featuredChannels;
    }

    @Override
    public int getItemCount() {
        return liveTvList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                animateItems = false;
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveTvViewHolder viewHolder = (LiveTvViewHolder) holder;

        FeaturedChannel featuredChannel = liveTvList.get(position);

        // A null channel skips the text and image, so the recycled card keeps what it showed
        // before.
        if (featuredChannel != null) {
        
            viewHolder.nameView.setText(featuredChannel.title);
            RequestCreator request = Picasso.get().load(featuredChannel.imageUrl);
            request.into(viewHolder.imageView, null);
        }
        
        // A new listener is made on every bind, so the card opens the channel now bound to it and
        // not one from an earlier use of the recycled view.
        viewHolder.cardView.setOnClickListener(new TvItemClickListener(this, featuredChannel));
        
        View itemView = holder.itemView;
        // For example, binding 0 through 3 animates each row and leaves lastAnimatedPosition at 3;
        // scrolling back to 2 then skips the animation.
        if (position > lastAnimatedPosition) {
            AdHelper.animateView(itemView,
                    animateItems ? position : -1, animationType);
            lastAnimatedPosition = position;
        }

    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater
                        .from(context)
                        .inflate(R.layout.card_live_tv_home, parent, false);
        return new LiveTvViewHolder(view);
    }
    
    public class LiveTvViewHolder extends RecyclerView.ViewHolder {

        public TextView  nameView;
        public ImageView imageView;
        public CardView  cardView;

        public LiveTvViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            imageView = itemView.findViewById(R.id.image);
            // lyt_parent is the click target set in onBindViewHolder, so card_live_tv_home must
            // supply it as a CardView.
            cardView = itemView.findViewById(R.id.lyt_parent);
        }
    }
    
}
