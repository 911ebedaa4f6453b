/*
 * Binds a list of VideoItem entries to card rows that show the title, the quality, the release
 * text and a Picasso-loaded thumbnail, and passes the tapped card's item to an optional
 * CardItemListener. The scroll listener added on attach and each bind share lastAnimatedPosition
 * and animateOnScroll. A row is animated only the first time a position beyond every earlier
 * animated one is bound. clickListener is a public field set after construction, and taps do
 * nothing until it is set.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.model.VideoItem;
import com.balysv.materialripple.MaterialRippleLayout;
import com.solvorix.ruserials.R;
import app.util.AdHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/*
Card Home Adapter
 */
public class CardAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from the constructor, not copied, so getItemCount and every bind read the
     * caller's list directly.
     */
    public List<VideoItem> items;
    public Context context;
    public CardItemListener clickListener;
    /**
     * Highest position animated so far. Starting at -1 lets position 0 qualify on its first bind.
     * Scrolling back to lower positions never animates them again.
     */
    public int lastAnimatedPosition = -1;
    public boolean animateOnScroll = true;
    /**
     * Passed unchanged to AdHelper.animateView as its third argument on each animated bind.
     */
    public int animationType = 2;

    public CardAdapter(List<VideoItem> items, Context context){
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.card_home_view, parent, false);

        CardViewHolder pvh = new CardViewHolder(v);

        return pvh;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        // Any scroll state change turns on-scroll animation off for good. Later binds pass -1 to
        // AdHelper.animateView.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rV, int newState) {
                animateOnScroll = false;
            }
        });

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        CardViewHolder pvh = (CardViewHolder) holder;

        // No bounds check is needed because RecyclerView only binds positions below getItemCount,
        // which is items.size().
        VideoItem video = items.get(position);

        // A null entry leaves the recycled holder's earlier text and image in place but still goes
        // through the animation step below.
        if(video != null){
            
            pvh.title.setText(video.title);
            pvh.qualityText.setText(video.videoQuality);
            pvh.releaseDateText.setText(video.release);

            RequestCreator request = Picasso.get().load(video.thumbnailUrl);

            // With a null callback, success or failure of the image load is not reported.
            request.into(pvh.image, null);
        }

        View animationView = pvh.itemView;

        // animate
        if(position > lastAnimatedPosition){
            // Example: before any scroll, first binds of positions 0, 1 and 2 pass 0, 1 and 2.
            // After a scroll, a first bind of position 7 passes -1.
            int index = animateOnScroll ? position : -1;
            AdHelper.animateView(animationView, index, animationType);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView qualityText;
        public ImageView image;
        public MaterialRippleLayout rippleLayout;
        public TextView releaseDateText;

        public CardViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.name);
            rippleLayout = itemView.findViewById(R.id.lyt_parent);
            qualityText = itemView.findViewById(R.id.quality_tv);
            releaseDateText = itemView.findViewById(R.id.release_date_tv);

            // Attached once per holder. The position is read at click time so the listener follows
            // the row the holder shows now; a tap while a layout is pending (no position) is ignored.
            rippleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        VideoItem video = items.get(getAdapterPosition());
                        clickListener.onCardClick(video);
                    }
                }
            });

        }
    }

    public interface CardItemListener {
        public void onCardClick(VideoItem video);
    }
}
