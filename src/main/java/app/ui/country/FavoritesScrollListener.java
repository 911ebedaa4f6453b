/*
 * Drives a PagedListFragment's scrolling: reaching the bottom asks for the next favorites page,
 * and the scroll distance slides the search bar away or back through
 * PagedListFragment.animateSearchBar. It keeps no state of its own; page, loading, toolbarVisible
 * and scrolloffset live on the fragment, and FavoritesRefreshListener sets page back to 1.
 */
package app.ui.country;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FavoritesScrollListener extends RecyclerView.OnScrollListener {

    public final PagedListFragment fragment;

    public FavoritesScrollListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called on scroll-state changes, not on every pixel; canScrollVertically(1) is false at the
     * bottom and also when the list is too short to scroll.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        // Bottom of the list reached: request the next page
        if (!recyclerView.canScrollVertically(1)) {

            // loading stops repeat requests while one is pending. page is raised first, so
            // loadFavorites gets the next page, e.g. 1 becomes 2.
            if(fragment.loading == false) {
                fragment.page++;
                fragment.loading = true;
                fragment.progressBar.setVisibility(View.VISIBLE);
                fragment.loadFavorites(fragment.userId, fragment.page);
            }
        }
    }

    /**
     * Same 20-pixel rule as CountryFragment's listener: e.g. while hidden, dy of -15 then -10
     * brings the sum to -25, and the next callback shows the bar and resets the sum.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        if(fragment.scrolloffset > 20 && fragment.toolbarVisible){
            PagedListFragment.animateSearchBar(fragment,true);
            fragment.toolbarVisible = false;
            fragment.scrolloffset = 0;
        }else if(fragment.scrolloffset < -20 && !fragment.toolbarVisible){
            PagedListFragment.animateSearchBar(fragment,false);
            fragment.toolbarVisible = true;
            fragment.scrolloffset = 0;
        }

        if((fragment.toolbarVisible && dy > 0) || (!fragment.toolbarVisible && dy < 0)){
            fragment.scrolloffset = fragment.scrolloffset + dy;
        }

    }
}
