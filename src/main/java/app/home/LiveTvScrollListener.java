package app.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * scrollDelta sums scroll distance in the current direction only. Past 20 px down,
 * animateSearchRoot(true) runs; below -20 px up, it runs with false; then scrollDelta resets to 0.
 * Example: dy 8, 8, 8 gives 24, and the next event triggers.
 */
public class LiveTvScrollListener extends RecyclerView.OnScrollListener {
    public final LiveTvFragment fragment;

    public LiveTvScrollListener(LiveTvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        if(this.fragment.scrollDelta > 20 && this.fragment.searchVisible) {
            LiveTvFragment.animateSearchRoot(this.fragment, true);
            this.fragment.searchVisible = false;
            this.fragment.scrollDelta = 0;
        } else if (this.fragment.scrollDelta < -20 && !this.fragment.searchVisible) {
            LiveTvFragment.animateSearchRoot(this.fragment, false);
            this.fragment.searchVisible = true;
            this.fragment.scrollDelta = 0;
        }

        if ((this.fragment.searchVisible && dy > 0) || (!this.fragment.searchVisible && dy < 0)) {
            this.fragment.scrollDelta = this.fragment.scrollDelta + dy;
        }

    }
}
