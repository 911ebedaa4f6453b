/*
 * Shows a grid of MovieItem cards, each with a title and a poster loaded by Picasso. A tap goes
 * through LiveTvClickListener, which calls back into the static openDetails to start
 * DetailsActivity. The constructor keeps the caller's list as it is, so the list's contents at
 * bind time decide what is shown. All binds share lastPosition, animate and animationType, which
 * decide whether AdHelper.animateView is called for a card and with which index.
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
import app.util.AdHelper;
import app.tvseries.model.MovieItem;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public class ChannelGridAdapter extends RecyclerView.Adapter {
    /**
     * The empty list here is always replaced by the constructor's argument.
     */
    public List<MovieItem> movies = new ArrayList<>();
    /**
     * Highest position animated so far; it starts at -1 so that position 0 counts as new on the
     * first bind.
     */
    public int lastPosition = -1;
    /**
     * Cleared by the scroll listener on the first scroll state change; nothing in this adapter
     * sets it back to true.
     */
    public boolean animate = true;
    public int animationType = 2;
    public Context context;

    public ChannelGridAdapter(Context context, List<MovieItem> movies) {
        this.movies = movies;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // A new listener is added on each attach; any change of scroll state, including the start
        // of a drag, turns off animate for every later bind.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                animate = false;
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class LiveTvHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView poster;
        public View parent;

        public LiveTvHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.name);
            parent = itemView.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveTvHolder holderObject = (LiveTvHolder) holder;
        final MovieItem movie = movies.get(position);

        holderObject.title.setText(movie.title);
        Picasso.get().load(movie.imageUrl).into(holderObject.poster, null);
        // A fresh listener is made on each bind and carries this bind's movie, so a recycled
        // holder opens the item it now shows.
        holderObject.parent.setOnClickListener(new LiveTvClickListener(this, movie));

        // Animate each item the first time it appears; once the user scrolls, no stagger delay is used
        View itemView = holderObject.itemView;
        // Only positions beyond the highest one seen are animated. After binding 0 to 7, scrolling
        // back to 4 gives 4 > 7 false, so that card shows without animation and lastPosition stays
        // 7.
        if (position > lastPosition) {
            AdHelper.animateView(itemView, animate ? position : -1, animationType);
            lastPosition = position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_live_tv, parent, false);
        return new LiveTvHolder(itemView);
    }

    /**
     * Static so LiveTvClickListener can reach it through the adapter. It starts DetailsActivity
     * from the adapter's context with the movie's type under "vType" and its id under "id", and
     * sets no intent flags.
     */
    public static void openDetails(ChannelGridAdapter adapter, MovieItem movie){
        Intent intent = new Intent(adapter.context, DetailsActivity.class);
        intent.putExtra("vType", movie.type);
        intent.putExtra("id", movie.id);
        adapter.context.startActivity(intent);
    }
}
