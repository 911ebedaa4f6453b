/*
 * Drives the endless paging and the auto-hiding search header of MoviesFragment by changing its
 * public fields.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MoviesScrollListener extends RecyclerView.OnScrollListener{
    public final MoviesFragment moviesFragment;
    public MoviesScrollListener(MoviesFragment moviesFragment) {
        this.moviesFragment=moviesFragment;
    }
    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {

        // canScrollVertically(1) is false at the bottom of the grid, and also when the items do
        // not fill the grid. The loading check blocks a second request while one is pending, for
        // example when both dragging and settling report the bottom.
        if (!rv.canScrollVertically(1) && !moviesFragment.loading) {
                moviesFragment.noItemLayout.setVisibility(View.GONE);
                moviesFragment.page++;
                moviesFragment.loading = true;
                moviesFragment.progressBar.setVisibility(View.VISIBLE);
                moviesFragment.loadMovies(moviesFragment.page);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The check runs before this call's dy is added. With dy of 8 per call, the total reaches
        // 24 on the third call and the header hides on the fourth.
        if (moviesFragment.scrollDelta > 20 && moviesFragment.searchVisible) { // Threshold for scrolling
            MoviesFragment.animateSearchRoot(moviesFragment, true); // Hide search
            moviesFragment.searchVisible = false;
            moviesFragment.scrollDelta = 0; // Reset scroll delta
        } else if (moviesFragment.scrollDelta < -20 && !moviesFragment.searchVisible) {
            MoviesFragment.animateSearchRoot(moviesFragment, false); // Show search
            moviesFragment.searchVisible = true;
            moviesFragment.scrollDelta = 0;
        }

        // Track scroll direction (negative for scrolling up, positive for scrolling down)
        if ((moviesFragment.searchVisible && dy > 0) || (!moviesFragment.searchVisible && dy < 0)) {
            // Only movement toward the next toggle is added, so scrolling back briefly does not
            // reduce the total.
            moviesFragment.scrollDelta += dy;
        }
    }
}
