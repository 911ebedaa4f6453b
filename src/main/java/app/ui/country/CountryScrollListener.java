package app.ui.country;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages PagedListFragment at the list's bottom and hides or shows its toolbar, using the same 20px
 * logic as CountryFragment.
 */
public class CountryScrollListener extends RecyclerView.OnScrollListener {

    public final PagedListFragment fragment;

    public CountryScrollListener(PagedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        // Bottom of the list reached: request the next page
        if (!recyclerView.canScrollVertically(1)) {

            // isLoading stops repeat requests while one is pending. pageCount is raised first, so
            // loadData gets the next page, e.g. 1 becomes 2.
            if(fragment.isLoading == false) {
                fragment.pageCount++;
                fragment.isLoading = true;
                fragment.progressBar.setVisibility(View.VISIBLE);
                fragment.loadData(fragment.id, fragment.pageCount);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        if(fragment.scrollOffset > 20 && fragment.toolbarVisible){
            PagedListFragment.animateToolbar(fragment,true);
            fragment.toolbarVisible = false;
            fragment.scrollOffset = 0;
        }else if(fragment.scrollOffset < -20 && !fragment.toolbarVisible){
            PagedListFragment.animateToolbar(fragment,false);
            fragment.toolbarVisible = true;
            fragment.scrollOffset = 0;
        }

        // Only movement toward the opposite state adds to the offset, so a small reverse scroll
        // does not cancel it.
        if((fragment.toolbarVisible && dy > 0) || (!fragment.toolbarVisible && dy < 0)){
            fragment.scrollOffset = fragment.scrollOffset + dy;
        }

    }
}
