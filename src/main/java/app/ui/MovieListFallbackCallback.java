/*
 * Same handling as MovieListCallback, line for line. Each page of results is mapped to MovieItem
 * rows and appended to ItemMovieActivity's list, and the loading indicators are hidden on every
 * outcome. A failed or non-200 page lowers the activity's page counter by one unless it is already
 * 1, and shows the empty view when it is the first page.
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

public class MovieListFallbackCallback implements Callback<List<TvSeriesVideo>> {
    public final ItemMovieActivity activity;

    public MovieListFallbackCallback(final ItemMovieActivity activity) {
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
            // An empty reply hides the empty view on any page after the first, so the earlier rows
            // stay in view.
            if (response.body().size() == 0 && this.activity.page == 1) this.activity.emptyView.setVisibility(View.VISIBLE);
            else this.activity.emptyView.setVisibility(View.GONE);
            for (int i = 0; i < response.body().size(); i++) {
                final TvSeriesVideo video = response.body().get(i);
                final MovieItem item = new MovieItem();
                item.imageUrl = video.thumbnailUrl;
                item.title = video.title;
                item.quality = video.videoQuality;
                item.releaseDate = video.release;
                // Type is "tvseries" only when isTvSeries is exactly "1"; every other value
                // becomes "movie".
                if (video.isTvSeries.equals("1")) item.type = "tvseries";
                else item.type = "movie";
                item.id = video.videosId;
                this.activity.movieItems.add(item);
            }
            // The adapter is told once after the loop, not once for each appended row.
            this.activity.adapter.notifyDataSetChanged();
        } else {
            this.activity.isLoading = false;
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.loadingView.stopShimmer();
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.swipeRefresh.setRefreshing(false);
            if (this.activity.page == 1) this.activity.emptyView.setVisibility(View.VISIBLE);
            // Example: if page 1 fails, page stays at 1 and the empty view shows; if page 4 fails,
            // page is set to 3.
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
