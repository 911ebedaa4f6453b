/*
 * RecyclerView adapter that shows cast and crew as round photos with names. Binding fills each row
 * from the CastEntry at that position and loads its image with Picasso. It then runs an entrance
 * animation through AdHelper, but only the first time a position is reached while moving forward.
 * The animateItems flag decides whether animateView receives the position or -1, and the first
 * scroll state change switches that flag off.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvorix.ruserials.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.AdHelper;
import app.tvseries.model.CastEntry;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class CastCrewAdapter
        extends RecyclerView.Adapter {

    public Context      context;
    public List<CastEntry> castList;
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind,
     * and rows scrolled back into view are not animated again.
     */
    public int          lastAnimatedPosition = -1;
    public boolean      animateItems         = true;
    public int          animationType        = 2;

    public CastCrewAdapter(Context context, List<CastEntry> castList) {
        this.context = context;
        this.castList = castList;
    }

    @Override
    public int getItemCount() {
        return castList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change, including the start of the first drag, turns the flag
                // off. Nothing here ever sets it back to true.
                animateItems = false;
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CastViewHolder viewHolder = (CastViewHolder) holder;

        CastEntry castEntry = castList.get(position);

        // A null entry leaves the recycled row's old name and image in place, but that row still
        // goes through the animation step below.
        if (castEntry != null) {
            // castEntry.name is shown as the name, and castEntry.imageUrl is loaded as the image address.
            viewHolder.castName.setText(castEntry.name);
            RequestCreator request =
                    Picasso.get().load(
                            castEntry.imageUrl);
            request.into(viewHolder.castImage, null);
        }

        View itemView = holder.itemView;
        if (position > lastAnimatedPosition) {
            // For example, binding positions 0, 1 and 2 before any scroll passes 0, 1 and 2. After
            // a scroll, a new position 5 passes -1, and rebinding 3 after 5 has been reached does
            // nothing.
            AdHelper.animateView(itemView,
                    animateItems ? position : -1, animationType);
            lastAnimatedPosition = position;
        }

    }

    /**
     * Inflates each row from the adapter's stored context. CastViewHolder expects cast_iv and
     * crew_name_tv in that layout.
     */
    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater
                        .from(context)
                        .inflate(R.layout.layout_cast_crew_item, parent, false);
        return new CastViewHolder(view);
    }

    public class CastViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView castImage;
        public TextView        castName;


        public CastViewHolder(View itemView) {
            super(itemView);
            castImage = itemView.findViewById(R.id.cast_iv);
            castName = itemView.findViewById(R.id.crew_name_tv);
        }
    }

}
