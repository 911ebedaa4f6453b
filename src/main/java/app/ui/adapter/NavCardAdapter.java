/*
 * Lists KeyValue pairs as navigation entries, using each key as a drawable resource name for the
 * icon and each value as the label. layoutType decides, both at holder creation and on every bind,
 * whether rows are cards ("grid") or plain layouts with a selection background, and which click
 * listener class is attached. Position 0 is drawn highlighted and remembered in selectedHolder.
 * applySelection repaints a given holder, and for non-zero positions also the remembered holder,
 * in the unselected look.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.tvseries.model.KeyValue;
import com.solvorix.ruserials.R;

import java.util.ArrayList;
import java.util.List;

public class NavCardAdapter extends RecyclerView.Adapter {

    public NavListener navListener;
    public List<KeyValue> items = new ArrayList<>();
    public Context context;
    public String layoutType;
    /**
     * Set on each bind of position 0, so after recycling it refers to whichever holder last showed
     * the first entry. It stays null until that first bind.
     */
    public NavViewHolder selectedHolder;

    public NavCardAdapter(Context context, List<KeyValue> items, String layoutType) {
        this.items = items;
        this.context = context;
        this.layoutType = layoutType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // An exact, case-sensitive match, so any other value, including "Grid", selects
        // card_nav_view_2. The holder constructor makes the same test, and the two must agree for
        // the right views to be found.
        if(layoutType.equals("grid")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_nav_view, parent, false);
        }
        else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_nav_view_2, parent, false);
        }

        NavViewHolder holder = new NavViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final NavViewHolder nvh = (NavViewHolder) holder;

        final KeyValue item = items.get(position);

        // Only position 0 gets the selected colours here. Binds of other positions change no
        // colours.
        if(position == 0){
            selectedHolder = nvh;
            // highlight the first item as active

            if(layoutType.equals("grid")){
                nvh.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                nvh.title.setTextColor(context.getResources().getColor(R.color.white));
            }
            else {
                nvh.selectedLayout.setBackground(context.getResources().getDrawable(R.drawable.round_grey_transparent));
                nvh.title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }

        // Resolves "drawable/" plus the key within this app's package. getIdentifier returns 0
        // when no drawable of that name exists.
        int drawableResourceId = context.getResources().getIdentifier("drawable/" + item.key, null, context.getPackageName());

        nvh.title.setText(item.value);
        nvh.icon.setImageResource(drawableResourceId);

        if(layoutType.equals("grid")){
            // Grid rows take the click on the card and list rows on itemLayout, each being the
            // only one of the two that the holder looked up for its layout type.
            nvh.card.setOnClickListener(new MainItemClickListener(this, position, nvh));
        }
        else {
            nvh.itemLayout.setOnClickListener(new MainTabClickListener(this, position, nvh));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Grid cards are painted with the given colour resource and grey_60 text. List rows get
     * default_text and a transparent background. color must be a colour resource id because it is
     * passed to getColor. Example: for position 0 only selectedView is repainted, while for
     * position 3 both selectedView and selectedHolder are.
     */
    public void applySelection(NavViewHolder selectedView, int position, int color){

       if(selectedView != null) {
           // change the selected color
           if(layoutType.equals("grid")){
               selectedView.card.setCardBackgroundColor(context.getResources().getColor(color));
               selectedView.title.setTextColor(context.getResources().getColor(R.color.grey_60));
           }
           else
           {
               selectedView.title.setTextColor(context.getResources().getColor(R.color.default_text));
               selectedView.selectedLayout.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
           }
       }

        if(position != 0){
            if(layoutType.equals("grid")){
                selectedHolder.card.setCardBackgroundColor(context.getResources().getColor(color));
                selectedHolder.title.setTextColor(context.getResources().getColor(R.color.grey_60));
            }
            else {
                selectedHolder.title.setTextColor(context.getResources().getColor(R.color.default_text));
                selectedHolder.selectedLayout.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }
        }
    }

    public class NavViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public CardView card;
        public LinearLayout itemLayout;
        public LinearLayout selectedLayout;


        public NavViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.image);
            title = v.findViewById(R.id.name);


            // Only card, or only the itemLayout and selectedLayout pair, is looked up, and the
            // other stays null. Every later use must branch on layoutType the same way.
            if (layoutType.equals("grid")) {
                card = v.findViewById(R.id.card_view_home);
            } else {
                itemLayout = v.findViewById(R.id.item_layout);
                selectedLayout = v.findViewById(R.id.selected_layout);
            }
        }
    }


    public interface NavListener {

    }
}
