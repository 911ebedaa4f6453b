/*
 * Shows genre cards (MovieItem) with a name, a Picasso-loaded image and a background gradient that
 * cycles through six drawables. Tapping a card opens ItemMovieActivity through
 * GenreCardClickListener. A layoutType of "home" picks layout_genre_item, and any other value
 * picks layout_genre_item_2. A row is animated by AdHelper.animateView the first time a position
 * beyond lastAnimatedPosition is bound. Once the list changes scroll state, shouldAnimate turns
 * off and later rows pass -1 instead of their position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvorix.ruserials.R;

import app.util.AdHelper;
import app.tvseries.model.MovieItem;

import java.util.List;

public class GenreAdapter extends RecyclerView.Adapter {
    /**
     * Passed unchanged to AdHelper.animateView as its style argument.
     */
    public int animationStyle = 2;
    public Context context;
    /**
     * Advances by one on each bind of a non-null item. A card's gradient therefore follows bind
     * order, not position, so a rebound row can get a different gradient.
     */
    public int colorIndex;
    public List<MovieItem> items;
    /**
     * Starts at -1 so that position 0 counts as not yet animated.
     */
    public int lastAnimatedPosition = -1;
    public boolean shouldAnimate = true;
    public String type;
    public String layoutType;

    public GenreAdapter(Context context, List<MovieItem> items, String type, String layoutType) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.layoutType = layoutType;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Any scroll state change, including the start of a drag, clears the flag. Nothing
                // in this class sets it back to true.
                GenreAdapter.this.shouldAnimate = false;
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenreViewHolder genreViewHolder = (GenreViewHolder) holder;
        MovieItem item = this.items.get(position);
        if (item != null) {
            genreViewHolder.cardView.requestFocus();
            genreViewHolder.genreNameText.setText(item.title);
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(item.imageUrl);
            request.centerCrop(Gravity.CENTER);
            request.fit();
            request.placeholder(R.drawable.poster_placeholder);
            request.into(genreViewHolder.icon, null);
            CardView cardView = genreViewHolder.cardView;
            int[] colorArray = new int[]{R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4, R.drawable.gradient_5, R.drawable.gradient_6};
            // Wraps the index before reading it, so after gradient_6 (index 5) the next card gets
            // gradient_1. Binds one to seven use indexes 0, 1, 2, 3, 4, 5 and then 0.
            if (this.colorIndex >= 6) {
                this.colorIndex = 0;
            }
            int index = this.colorIndex;
            int color = colorArray[index];
            this.colorIndex = index + 1;
            cardView.setBackgroundResource(color);
            genreViewHolder.itemLayout.setOnClickListener(new GenreCardClickListener(this, item));
        }
        // This runs for null items too. Only a position greater than every position bound so far
        // animates, so scrolling back up shows no animation.
        View itemView = genreViewHolder.itemView;
        if (position > this.lastAnimatedPosition) {
            // When shouldAnimate is false, -1 is passed in place of the position.
            AdHelper.animateView(itemView, this.shouldAnimate ? position : -1, this.animationStyle);
            this.lastAnimatedPosition = position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // layoutType must be non-null, since calling equals on null throws NullPointerException.
        if (this.layoutType.equals("home")) {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_genre_item, parent, false);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_genre_item_2, parent, false);
        }
        return new GenreViewHolder(view);
    }

    public class GenreViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView genreNameText;
        public ImageView icon;
        public LinearLayout itemLayout;

        public GenreViewHolder(View itemView) {
            super(itemView);
            this.genreNameText = itemView.findViewById(R.id.genre_name_tv);
            this.icon = itemView.findViewById(R.id.icon);
            this.cardView = itemView.findViewById(R.id.card_view);
            this.itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }
}
