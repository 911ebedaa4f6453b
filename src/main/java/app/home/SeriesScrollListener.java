/*
 * Drives paging and the auto-hiding search header of TvSeriesFragment through its public fields,
 * using the same thresholds as the movies listener.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SeriesScrollListener extends RecyclerView.OnScrollListener{
    public final TvSeriesFragment seriesFragment;

    public SeriesScrollListener(TvSeriesFragment seriesFragment) {
        this.seriesFragment = seriesFragment;
    }
    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {

        // At the bottom, with no request pending, the next page number is claimed and loading is
        // set before loadTvSeries runs. Later scroll events skip this branch until loading is
        // false again.
        if (!rv.canScrollVertically(1) && !seriesFragment.loading) {
                seriesFragment.coordinatorLayout.setVisibility(View.GONE);
                seriesFragment.page++;
                seriesFragment.loading = true;
                seriesFragment.progressBar.setVisibility(View.VISIBLE);
                seriesFragment.loadTvSeries(seriesFragment.page);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // offset is compared before this call's dy is added. With dy of 10 per call, it reaches 30
        // after the third call and the header toggles on the fourth, then counting restarts from
        // 0.
        if (seriesFragment.offset > 20 && seriesFragment.showSearch) { // Threshold for scrolling
            TvSeriesFragment.animateSearchBar(this.seriesFragment, true); // Hide search
            seriesFragment.showSearch = false;
            seriesFragment.offset = 0; // Reset scroll delta
        } else if (seriesFragment.offset < -20 && !seriesFragment.showSearch) {
            TvSeriesFragment.animateSearchBar(this.seriesFragment, false); // Show search
            seriesFragment.showSearch = true;
            seriesFragment.offset = 0;
        }

        // Track scroll direction (negative for scrolling up, positive for scrolling down)
        if ((seriesFragment.showSearch && dy > 0) || (!seriesFragment.showSearch && dy < 0)) {
            // Movement against the next toggle is ignored, so a brief reversal leaves the total as
            // it was.
            seriesFragment.offset += dy;
        }
    }
}
