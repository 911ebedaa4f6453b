/*
 * Opens the details screen for a live TV channel. On click it starts DetailsActivity with vType
 * fixed to "tv" and id set to the channel's id. Unlike ContentAdapter.openDetails, it sets no
 * intent flags and passes no cast session.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solvorix.ruserials.DetailsActivity;

import app.network.model.FeaturedChannel;

public class TvItemClickListener implements View.OnClickListener {

    public final ChannelCardAdapter  adapter;
    public final FeaturedChannel item;
    
    public TvItemClickListener(ChannelCardAdapter adapter, FeaturedChannel item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent =
                new Intent(adapter.context, DetailsActivity.class);
        intent.putExtra("vType", "tv");
        intent.putExtra("id", item.id);
        adapter.context.startActivity(intent);
    }
}
