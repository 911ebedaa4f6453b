/*
 * Swipe-refresh handler for LiveTvFragment. It empties the fragment's channel list and recycler,
 * then calls loadChannels when a connected network exists. Otherwise it shows the no-internet
 * message, stops the shimmer and ends the spinner itself, because no load will run to do so.
 */
package app.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvorix.ruserials.R;

public class LiveTvRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveTvFragment fragment;

    public LiveTvRefreshListener(LiveTvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        // The adapter is notified right after clearing, so the recycler shows an empty list while
        // the reload runs rather than stale rows.
        this.fragment.noItemLayout.setVisibility(View.GONE);
        this.fragment.channels.clear();
        this.fragment.recyclerView.removeAllViews();
        this.fragment.adapter.notifyDataSetChanged();

        ConnectivityManager cm = (ConnectivityManager) this.fragment.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {
            this.fragment.loadChannels();
        } else {
            this.fragment.noItemText.setText(this.fragment.getString(R.string.no_internet));
            this.fragment.shimmerView.stopShimmer();
            this.fragment.shimmerView.setVisibility(View.GONE);
            this.fragment.swipeRefresh.setRefreshing(false);
            this.fragment.noItemLayout.setVisibility(View.VISIBLE);
        }

    }
}
