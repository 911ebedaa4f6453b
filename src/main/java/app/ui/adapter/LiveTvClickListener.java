/*
 * Decides what a tap on a channel card opens. When AdHelper.isLoginRequired returns true, details
 * open only if isLoggedIn also returns true, and otherwise LoginActivity starts from the adapter's
 * context.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solvorix.ruserials.LoginActivity;

import app.util.AdHelper;
import app.tvseries.model.MovieItem;

/**
 * Same premium gate as MovieClickListener. Signed-in or non-premium users reach details through
 * ChannelGridAdapter.openDetails.
 */
public class LiveTvClickListener implements View.OnClickListener {
    /**
     * Captured at bind time, so the tap opens the item the card held when it was bound.
     */
    public final MovieItem movie;
    public final ChannelGridAdapter adapter;

    public LiveTvClickListener(ChannelGridAdapter adapter, MovieItem movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {

        if(AdHelper.isLoginRequired(adapter.context)) {
            if(AdHelper.isLoggedIn(adapter.context)) {
                ChannelGridAdapter.openDetails(adapter, movie);
            }else{
                // The login intent carries no extras, so the tapped item is not passed on.
                adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            }
        }else{
            ChannelGridAdapter.openDetails(adapter, movie);
        }
    }
}
