/*
 * Turns one page of video results into list rows for ItemMovieActivity. It shares paging state
 * with the activity: isLoading is cleared on every outcome, and when a page fails the activity's
 * page counter is stepped back so the same page is requested again. On success the rows are
 * appended to movieItems and the adapter is told to redraw.
 */
package app.ui;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import android.view.View;

import com.solvorix.ruserials.ItemMovieActivity;

import app.tvseries.model.MovieItem;
import app.tvseries.model.api.TvSeriesVideo;
import java.util.List;

public class MovieListCallback implements Callback<List<TvSeriesVideo>> {
    public final ItemMovieActivity activity;

    public MovieListCallback(final ItemMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<List<TvSeriesVideo>> call, Response<List<TvSeriesVideo>> response) {
        if (response.code() == 200) {
            this.activity.isLoading = false;
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.loadingView.stopShimmer();
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.swipeRefresh.setRefreshing(false);
            // The empty view shows only for an empty first page. An empty later page keeps the
            // existing rows visible.
            if (response.body().size() == 0 && this.activity.page == 1) this.activity.emptyView.setVisibility(View.VISIBLE);
            else this.activity.emptyView.setVisibility(View.GONE);
            for (int i = 0; i < response.body().size(); i++) {
                final TvSeriesVideo video = response.body().get(i);
                final MovieItem item = new MovieItem();
                item.imageUrl = video.thumbnailUrl;
                item.title = video.title;
                item.quality = video.videoQuality;
                item.releaseDate = video.release;
                // Only the exact string "1" marks a series. Any other value, "0" included, yields
                // "movie".
                if (video.isTvSeries.equals("1")) item.type = "tvseries";
                else item.type = "movie";
                item.id = video.videosId;
                this.activity.movieItems.add(item);
            }
            this.activity.adapter.notifyDataSetChanged();
        } else {
            this.activity.isLoading = false;
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.loadingView.stopShimmer();
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.swipeRefresh.setRefreshing(false);
            if (this.activity.page == 1) this.activity.emptyView.setVisibility(View.VISIBLE);
            // Example: if page 3 fails, page goes back to 2, so the next load asks for page 3
            // again. Page 1 is never lowered.
            if (this.activity.page > 1) this.activity.page--;
        }
    }

    @Override
    public void onFailure(final Call<List<TvSeriesVideo>> call, final Throwable t) {
        this.activity.isLoading = false;
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.loadingView.stopShimmer();
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.swipeRefresh.setRefreshing(false);
        // Thrown errors get the same reset and page rollback as non-200 replies.
        if (this.activity.page == 1) this.activity.emptyView.setVisibility(View.VISIBLE);
        if (this.activity.page > 1) this.activity.page--;
    }
}
