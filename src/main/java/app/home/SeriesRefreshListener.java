/*
 * Handles pull-to-refresh for TvSeriesFragment. It resets page to 1, hides the empty view, clears
 * items and redraws, then calls loadTvSeries when a network is connected. Offline, it stops the
 * shimmer and the spinner itself and shows the no-internet text.
 */
package app.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvorix.ruserials.R;

public class SeriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TvSeriesFragment seriesFragment;

    public SeriesRefreshListener(TvSeriesFragment seriesFragment) {
        this.seriesFragment = seriesFragment;
    }

    @Override
    public void onRefresh() {
        // page is reset before anything else so that loadTvSeries is asked for the first page.
        seriesFragment.page = 1;
        seriesFragment.coordinatorLayout.setVisibility(View.GONE);
        seriesFragment.items.clear();
        seriesFragment.recyclerView.removeAllViews();
        seriesFragment.adapter.notifyDataSetChanged();
        final boolean[] isNetAvail = {false};
        // A null active network and a network that is not connected both take the offline branch.
        ConnectivityManager connMgr = (ConnectivityManager) seriesFragment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            isNetAvail[0] = true;
        }
        if (isNetAvail[0]) {
            seriesFragment.loadTvSeries(seriesFragment.page);
        } else {
            seriesFragment.noItemText.setText(seriesFragment.getResources().getString(R.string.no_internet));
            seriesFragment.shimmerView.stopShimmer();
            seriesFragment.shimmerView.setVisibility(View.GONE);
            seriesFragment.swipeRefresh.setRefreshing(false);
            seriesFragment.coordinatorLayout.setVisibility(View.VISIBLE);
        }
    }
}
