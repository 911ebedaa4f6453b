/*
 * Handles pull-to-refresh on the movies grid: it empties the grid and reloads from page 1 with the
 * fragment's own loadMovies. It changes the fragment's public fields directly, so the views must
 * already be found in onViewCreated.
 */
package app.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvorix.ruserials.R;

public class MoviesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MoviesFragment moviesFragment;

    public MoviesRefreshListener(MoviesFragment moviesFragment) {
        this.moviesFragment = moviesFragment;
    }

    @Override
    public void onRefresh() {
        moviesFragment.noItemLayout.setVisibility(View.GONE);
        // page must be 1 before loadMovies runs, because the callbacks treat page 1 specially: an
        // empty or failed reply shows the empty view instead of stepping page back.
        moviesFragment.page = 1;
        moviesFragment.movies.clear();
        moviesFragment.recyclerView.removeAllViews();
        moviesFragment.adapter.notifyDataSetChanged();

        final boolean[] isNetAvail = {false};
        // A null active network and a network that is not connected both count as offline.
        ConnectivityManager connMgr = (ConnectivityManager) moviesFragment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            isNetAvail[0] = true;
        }
        if (isNetAvail[0]) {
            moviesFragment.loadMovies(moviesFragment.page);
        } else {
            // Offline, no request runs, so this branch must stop the shimmer and the refresh
            // spinner itself, or they keep running.
            moviesFragment.noItemText.setText(moviesFragment.getResources().getString(R.string.no_internet));
            moviesFragment.shimmerView.stopShimmer();
            moviesFragment.shimmerView.setVisibility(View.GONE);
            moviesFragment.swipeRefresh.setRefreshing(false);
            moviesFragment.noItemLayout.setVisibility(View.VISIBLE);
        }
    }
}
