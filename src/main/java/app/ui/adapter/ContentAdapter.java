/*
 * RecyclerView adapter for movie and series cards, reusing the live TV card layout. Binding sets
 * the title and image from the MovieItem at that position and attaches a
 * ContentAccessClickListener, which applies the login and subscription checks. First-time forward
 * binds are animated through AdHelper until a scroll turns animateItems off. The listener calls
 * openDetails, which starts DetailsActivity with the item's type and id and adds the current cast
 * session when sourceType equals DetailsActivity.SOURCE_TAG.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.R;

import app.util.AdHelper;
import app.tvseries.model.MovieItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ContentAdapter
        extends RecyclerView.Adapter {

    public  Context   context;
    /**
     * Tag of the screen that built the adapter. openDetails calls equals on it, so it must be
     * non-null, and when it matches SOURCE_TAG the context must be a DetailsActivity.
     */
    public  String    sourceType;
    public  List<MovieItem>            contentList = new ArrayList<>();

    public int lastAnimatedPosition = -1;
    public boolean animateItems = true;
    public int animationType = 2;

    public ContentAdapter(Context context, List<MovieItem> contentList, String sourceType) {
        this.contentList = contentList;
        this.context = context;
        this.sourceType = sourceType;
    }

    @Override
    public int getItemCount() {

        return contentList.size();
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
        ContentViewHolder viewHolder = (ContentViewHolder) holder;

        MovieItem content = contentList.get(position);

        viewHolder.titleView.setText(content.title);
        RequestCreator request =
                Picasso.get().load(content.imageUrl);
        request.into(viewHolder.imageView, null);

        viewHolder.cardView.setOnClickListener(
                new ContentAccessClickListener(this, content));

        View itemView = holder.itemView;
        // Same forward-only rule as the other card adapters: with lastAnimatedPosition at 4,
        // binding 5 animates and stores 5, while rebinding 3 does nothing.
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
                        .from(parent.getContext())
                        .inflate(R.layout.card_live_tv_home, parent, false);
        return new ContentViewHolder(view);
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        public ImageView    imageView;
        public TextView     titleView;
        public View         cardView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.name);
            // Held as a plain View, so any view with id lyt_parent can serve as the click target.
            cardView = itemView.findViewById(R.id.lyt_parent);
        }

    }

    public static void openDetails(ContentAdapter adapter, MovieItem content) {

        Intent intent = new Intent(adapter.context, DetailsActivity.class);
        intent.putExtra("vType", content.type);
        intent.putExtra("id", content.id);
        // adapter.context is cast to DetailsActivity to read castSession, which is only valid when
        // this branch is taken from inside that activity.
        if (adapter.sourceType.equals(DetailsActivity.SOURCE_TAG)) {
            intent.putExtra("castSession", ((DetailsActivity) adapter.context).castSession);
        }
        // NEW_TASK lets startActivity run from a non-activity context. CLEAR_TOP closes activities
        // above an existing DetailsActivity in the task instead of stacking another one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapter.context.startActivity(intent);

    }
}
