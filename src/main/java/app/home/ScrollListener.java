package app.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * page sums scroll distance in the current direction only. Past 20 px down,
 * animateSearchRoot(true) runs; below -20 px up, it runs with false; then page resets to 0.
 * Example: dy 8, 8, 8 gives 24, and the next event triggers.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
    public final LiveTvFragment fragment;

    public ScrollListener(LiveTvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        if(this.fragment.page > 20 && this.fragment.initial) {
            LiveTvFragment.animateSearchRoot(this.fragment, true);
            this.fragment.initial = false;
            this.fragment.page = 0;
        } else if (this.fragment.page < -20 && !this.fragment.initial) {
            LiveTvFragment.animateSearchRoot(this.fragment, false);
            this.fragment.initial = true;
            this.fragment.page = 0;
        }

        if ((this.fragment.initial && dy > 0) || (!this.fragment.initial && dy < 0)) {
            this.fragment.page = this.fragment.page + dy;
        }

    }
}
