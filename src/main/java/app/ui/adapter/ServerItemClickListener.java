/*
 * Forwards a tap on a server card to the adapter's listener, then calls onSelectionDone. It passes
 * the view, the item at the position captured at bind, that position and the holder. With no
 * listener the tap does nothing.
 */
package app.ui.adapter;

import android.view.View;

public class ServerItemClickListener implements View.OnClickListener {
    public final ServerAdapter adapter;
    public final ServerAdapter.ServerViewHolder holder;
    public final int position;

    public ServerItemClickListener(ServerAdapter serverAdapter, int position, ServerAdapter.ServerViewHolder holder) {
        this.adapter = serverAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onServerClick(view, this.adapter.items.get(this.position), this.position, this.holder);
            this.adapter.listener.onSelectionDone();
        }
    }
}
