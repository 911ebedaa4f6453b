/*
 * Shows one card per Section, each with a title, a "more" button and a horizontal row of the
 * section's items. The row is driven by a nested MovieAdapter, so taps on its movies go through
 * MovieClickListener, while the button gets a GenreMovieClickListener built with the whole
 * section. Each bind builds the nested adapter and layout manager from scratch. The outer cards
 * follow the same lastPosition and animate rule as the other adapters here.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvorix.ruserials.R;

import app.util.AdHelper;
import app.tvseries.model.Section;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public class GenreSectionAdapter extends RecyclerView.Adapter {
    /**
     * The empty list here is always replaced by the constructor's argument.
     */
    public List<Section> genres = new ArrayList<>();
    /**
     * Highest section position animated so far; -1 lets position 0 animate on its first bind.
     */
    public int lastPosition = -1;
    public boolean animate = true;
    public int animationType = 2;
    public Context context;

    public GenreSectionAdapter(Context context, List<Section> genres) {
        this.genres = genres;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only the outer list's scroll state turns this flag off; each nested row registers its
        // own listener through its MovieAdapter.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                animate = false;
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class GenreHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView moviesList;
        public Button moreButton;

        public GenreHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_name);
            moviesList = itemView.findViewById(R.id.recyclerView);
            moreButton = itemView.findViewById(R.id.btn_more);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenreHolder holderObject = (GenreHolder) holder;
        final Section genre = genres.get(position);
        holderObject.title.setText(genre.title);


        // Because a new MovieAdapter is made on every bind, its lastPosition restarts at -1 and
        // its animate at true each time a section row is bound again, so that row's cards animate
        // again.
        MovieAdapter adapter = new MovieAdapter(context, genre.items);
        // Horizontal and not reversed, so each section scrolls sideways inside the vertical outer
        // list.
        holderObject.moviesList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holderObject.moviesList.setAdapter(adapter);

        // The listener is given this adapter and the bound section.
        holderObject.moreButton.setOnClickListener(new GenreMovieClickListener(this, genre));

        // Animate each item the first time it appears; once the user scrolls, no stagger delay is used
        View itemView = holderObject.itemView;
        // For example, the first bind of position 0 with animate still true passes 0 as the index.
        // A row first reached after any scroll passes -1.
        if (position > lastPosition) {
            AdHelper.animateView(itemView, animate ? position : -1, animationType);
            lastPosition = position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_genre_home, parent, false);
        return new GenreHolder(itemView);
    }
}
