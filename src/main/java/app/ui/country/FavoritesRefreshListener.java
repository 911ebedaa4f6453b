/*
 * Handles pull-to-refresh for a PagedListFragment's favorites list: it empties the list, rewinds
 * paging to the first page and, when a network is active, asks the fragment to load that page
 * again for its userId. Offline, it shows the no-internet text and ends the placeholder and the
 * spinner instead, leaving the list empty.
 */
package app.ui.country;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvorix.ruserials.R;

public class FavoritesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PagedListFragment fragment;

    public FavoritesRefreshListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.recyclerView.removeAllViews();
        // page must be 1 before loadFavorites so that the first page is fetched again; the scroll
        // listener counts up from here.
        fragment.page = 1;
        // Items are cleared and the adapter notified before the request, so old entries never mix
        // with the reloaded first page.
        fragment.items.clear();
        fragment.adapter.notifyDataSetChanged();

        ConnectivityManager cm =

                (ConnectivityManager) fragment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        boolean isConnected = activeNetwork != null &&

                activeNetwork.isConnected();
        if (isConnected) {
            fragment.loadFavorites(fragment.userId, fragment.page);
        }else{
            fragment.emptyText.setText(fragment.getString(R.string.no_internet));
            fragment.shimmerView.stopShimmer();
            fragment.shimmerView.setVisibility(View.GONE);
            fragment.swipeRefresh.setRefreshing(false);
            fragment.coordinatorLayout.setVisibility(View.VISIBLE);
        }
    }
}
