/*
 * Binds Program entries to rows and animates each newly reached position once through
 * AdHelper.animateView. The scroll listener added on attach and each bind share
 * lastAnimatedPosition and animateOnScroll. Every bind attaches a fresh ProgramClickListener
 * holding the adapter and that row's item. clickListener is read only at tap time, so it can be
 * set or replaced after rows are bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.tvseries.model.Program;
import com.solvorix.ruserials.R;
import app.util.AdHelper;

import java.util.List;

/**
 * Program rows showing title and time. Clicks go through ProgramClickListener to clickListener.
 */
public class ProgramAdapter extends RecyclerView.Adapter {

    public List<Program> items;
    public Context context;
    public ProgramItemListener clickListener;
    /**
     * Starts at -1 so position 0 animates on its first bind. Positions at or below the highest
     * animated one are skipped.
     */
    public int lastAnimatedPosition = -1;
    public boolean animateOnScroll = true;
    public int animationType = 2;

    public ProgramAdapter(List<Program> items, Context context){
       this.items = items;
       this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.layout_program_item, parent, false);
        ProgramViewHolder pvh = new ProgramViewHolder(v);

        return pvh;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        // Any scroll state change turns on-scroll animation off for good. Later binds pass -1 to
        // AdHelper.animateView.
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
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        ProgramViewHolder pvh = (ProgramViewHolder) holder;

        final Program item = items.get(position);

        if(item != null){
            // The title goes into typeText and the time into timeText.
            pvh.typeText.setText(item.title);
            pvh.timeText.setText(item.time);
        }

        // Attached even for a null entry, in which case a tap passes null to onProgramClick.
        pvh.itemLayout.setOnClickListener(new ProgramClickListener(this, item));

        View animationView = pvh.itemView;

        // animate
        if(position > lastAnimatedPosition){
            // Example: before any scroll, position 4 passes 4. After a scroll, a first bind of
            // position 9 passes -1.
            int index = animateOnScroll ? position : -1;
            AdHelper.animateView(animationView, index, animationType);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ProgramViewHolder extends RecyclerView.ViewHolder {

        public TextView typeText;
        public LinearLayout itemLayout;
        public TextView timeText;

        public ProgramViewHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.program_time_tv);
            typeText = itemView.findViewById(R.id.program_type_tv);
            itemLayout = itemView.findViewById(R.id.item_layout);

        }
    }

    public interface ProgramItemListener {
        public void onProgramClick(Program program);
    }

}
