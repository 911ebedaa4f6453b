/*
 * Shows MovieItem entries as country cards, each with a title, a Picasso-loaded image and a
 * gradient background taken in turn from six drawables. A tap opens the item list through
 * CountryClickListener. layoutType picks one of two row layouts when a holder is created. The
 * scroll listener and the bind step share lastAnimatedPosition and animateOnScroll, so each
 * position past the last animated one is animated once.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.tvseries.model.MovieItem;
import com.solvorix.ruserials.R;
import app.util.AdHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter {

    public List<MovieItem> items;
    public Context context;
    /**
     * Compared case-insensitively with "home", and any other value selects layout_country_item_2.
     * A null value throws when the first holder is created.
     */
    public String layoutType;
    public int lastAnimatedPosition = -1;
    public boolean animateOnScroll = true;
    public int animationType = 2;
    /**
     * Starts at 0 and counts binds, not positions. It is wrapped before use, so it stays inside
     * the six-entry gradients array.
     */
    public int colorIndex;

    public CountryAdapter(Context context, List<MovieItem> items, String type){
        this.context = context;
        this.items = items;
        this.layoutType = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v;

        if(layoutType.equalsIgnoreCase("home")){
            v = LayoutInflater.from(context).inflate(R.layout.layout_country_item, parent, false);
        }
        else {
            v = LayoutInflater.from(context).inflate(R.layout.layout_country_item_2, parent, false);
        }

        CountryViewHolder cvh = new CountryViewHolder(v);
        return cvh;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rV, int newState) {

                // any scroll state change disables animations
                animateOnScroll = false;

            }
        });

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CountryViewHolder cvh = (CountryViewHolder) holder;

        MovieItem item = items.get(position);

        if(item != null){

            // Each bind asks for focus on this card, so the card bound most recently is the last
            // to request it.
            cvh.card.requestFocus();
            cvh.nameText.setText(item.title);

            RequestCreator request = Picasso.get().load(item.imageUrl);
            // centerCrop together with fit() scales the image to the ImageView's measured size and
            // crops around the centre. The logo placeholder shows until the load completes.
            request.centerCrop(Gravity.CENTER);
            request.fit();
            request.placeholder(R.drawable.logo);
            request.into(cvh.icon, null);

            FrameLayout view = cvh.card;

            int gradients[] = {R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3,R.drawable.gradient_4,R.drawable.gradient_5, R.drawable.gradient_6};

            int gradient;

            // Example: binds one to six use gradient_1 to gradient_6 and leave colorIndex at 6.
            // The seventh bind resets it to 0 and uses gradient_1 again. A row bound again after
            // recycling gets whichever gradient is next.
            if(colorIndex >= 6) { colorIndex = 0; }

            gradient = gradients[colorIndex];

            colorIndex++;

            view.setBackgroundResource(gradient);

            // A new listener is made on every bind so the tap carries the item this holder shows
            // now.
            cvh.itemLayout.setOnClickListener(new CountryClickListener(this, item));

        }

        View animationView = cvh.itemView;

        // animate
        if(position > lastAnimatedPosition){
            int index = animateOnScroll ? position : -1;
            AdHelper.animateView(animationView, index, animationType);
            lastAnimatedPosition = position;
        }

    }

    @Override
    public int getItemCount() {
        // Held by reference from the constructor, so changes to the caller's list show here once
        // the adapter is notified.
        return items.size();
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public CardView card;
        public ImageView icon;
        public RelativeLayout itemLayout;

        public CountryViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.genre_name_tv);
            icon = itemView.findViewById(R.id.icon);
            card = itemView.findViewById(R.id.card_view);
            itemLayout = itemView.findViewById(R.id.item_layout);

        }
    }
}
