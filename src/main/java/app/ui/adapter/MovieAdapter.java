/*
 * Shows MovieItem cards with a title, a poster, a quality label and a release date.
 * GenreSectionAdapter creates one of these for each section row. Each bind puts a
 * MovieClickListener on the card's ripple layout, and that listener starts DetailsActivity or
 * LoginActivity. The animation state belongs to each adapter instance, so every nested row keeps
 * its own lastPosition and animate.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.solvorix.ruserials.R;

import com.squareup.picasso.Picasso;
import app.util.AdHelper;
import app.tvseries.model.MovieItem;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter {
    /**
     * The empty list here is always replaced by the constructor's argument.
     */
    public List<MovieItem> movies = new ArrayList<>();
    /**
     * Highest position animated so far in this row; -1 lets position 0 animate on its first bind.
     */
    public int lastPosition = -1;
    /**
     * Turned off by this list's scroll listener; nothing in this adapter sets it back to true.
     */
    public boolean animate = true;
    public int animationType = 2;
    public Context context;

    public MovieAdapter(Context context, List<MovieItem> movies) {
        this.movies = movies;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // A new listener is added on each attach; any scroll state change of this row stops the
        // index from being passed.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                animate = false;
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class MovieHolder extends RecyclerView.ViewHolder {
        public TextView title, quality, releaseDate;
        public ImageView poster;
        public MaterialRippleLayout ripple;

        public MovieHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.name);
            // The view with id lyt_parent is read as a MaterialRippleLayout, so in the card layout
            // it must be one, or this assignment fails with a cast error.
            ripple = itemView.findViewById(R.id.lyt_parent);
            quality = itemView.findViewById(R.id.quality_tv);
            releaseDate = itemView.findViewById(R.id.release_date_tv);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieHolder holderObject = (MovieHolder) holder;
        final MovieItem movie = movies.get(position);
        holderObject.title.setText(movie.title);
        // The poster_placeholder drawable shows until the image loads; ChannelGridAdapter sets no
        // placeholder.
        Picasso.get().load(movie.imageUrl).placeholder(R.drawable.poster_placeholder).into(holderObject.poster, null);
        holderObject.quality.setText(movie.quality);
        holderObject.releaseDate.setText(movie.releaseDate);

        // A fresh listener is made on each bind and carries this bind's movie, so recycled holders
        // open the item they now show.
        holderObject.ripple.setOnClickListener(new MovieClickListener(this, movie));

        // Animate each item the first time it appears; once the user scrolls, no stagger delay is used
        View itemView = holderObject.itemView;
        // After binding 0 to 5 and scrolling back to 2, 2 > 5 is false, so that card shows without
        // animation and lastPosition stays 5.
        if (position > lastPosition) {
            AdHelper.animateView(itemView, animate ? position : -1, animationType);
            lastPosition = position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_home_view, parent, false);
        return new MovieHolder(itemView);
    }
}
