/*
 * Forwards a tap on a navigation card to the adapter's navListener. When a listener is set, it is
 * cast to MainActivity.NavItemClickHandler and given the view, the item at the stored position,
 * that position and the holder. With no listener the tap does nothing.
 */
package app.ui.adapter;

import android.view.View;

import com.solvorix.ruserials.MainActivity;

public class MainItemClickListener implements View.OnClickListener {

    public final NavCardAdapter               adapter;
    public final int                          position;
    public final NavCardAdapter.NavViewHolder holder;
    
    public MainItemClickListener(NavCardAdapter adapter, int position, NavCardAdapter.NavViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is built, so it must still index adapter.items
        // when the tap arrives.
        if (adapter.navListener != null) {
            ((MainActivity.NavItemClickHandler) adapter.navListener)
                    .onItemClick(v, adapter.items.get(position), position, holder);
        }
    }
}
