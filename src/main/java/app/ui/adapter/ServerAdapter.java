/*
 * Lists the servers (MovieItem entries) for a title inside DetailsActivity and reports choices
 * through an optional ServerSelectListener. A layoutType of "tv" picks card_server and makes row 0
 * the default. Binding that row starts playback of its url unless it is already the selected link,
 * colors the row, stores its title as currentLabel and calls onServerSelected. Taps go through
 * ServerItemClickListener, which calls onServerClick and then onSelectionDone. With "tv", the
 * context must be a DetailsActivity.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.R;

import app.tvseries.model.MovieItem;

import java.util.ArrayList;
import java.util.List;

//адаптер серверов
public class ServerAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MovieItem> items = new ArrayList<>();
    public String layoutType;
    /**
     * Null until set from outside. While it is null, binds and taps report nothing.
     */
    public ServerSelectListener listener = null;

    public class ServerViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView; //строка с серверами
        public TextView title; //название сервера

        public ServerViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.name);
            this.cardView = view.findViewById(R.id.card_view_home);
        }
    }

    public interface ServerSelectListener {
        void onSelectionDone();

        void onServerClick(View view, MovieItem item, int position, ServerViewHolder holder);

        void onServerSelected(String url);
    }

    public ServerAdapter(Context context, List<MovieItem> items, String layoutType) {
        this.items = items;
        this.context = context;
        this.layoutType = layoutType;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerViewHolder serverViewHolder = (ServerViewHolder) holder;
        MovieItem item = this.items.get(position);
        serverViewHolder.title.setText(item.title);
        // This runs on every bind of row 0, but a rebind of the row already playing (a scroll or
        // a refresh) does not start it again.
        if (position == 0 && this.layoutType.equals("tv")) {
            // item.url must be non-null, since calling equals on null throws NullPointerException.
            if (!item.url.equals(((DetailsActivity) context).selectedLink)) ((DetailsActivity) context).playVideo(item.url, item.fileType, context);
            // Marks row 0 with colorPrimary as the current server.
            serverViewHolder.title.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            ((DetailsActivity) context).currentLabel = item.title;
            if (listener != null) {
                listener.onServerSelected(item.url);
            }
        }
        // The position is captured at bind time. The listener reads the item at that index when
        // tapped.
        serverViewHolder.cardView.setOnClickListener(new ServerItemClickListener(this, position, serverViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any layoutType other than "tv" uses card_server_two.
        if (this.layoutType.equals("tv")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_server, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_server_two, parent, false);
        }
        return new ServerViewHolder(view);
    }
}
