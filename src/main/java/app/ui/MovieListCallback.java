package app.ui;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import android.view.View;

import com.solvorix.ruserials.ItemMovieActivity;

import app.tvseries.model.MovieItem;
import app.tvseries.model.api.TvSeriesVideo;
import java.util.List;

/**
 * Handles one page of the movie list. Every outcome clears isLoading and all loading indicators,
 * so the next page can be requested.
 */
public class MovieListCallback implements Callback<List<TvSeriesVideo>> {
    public final ItemMovieActivity activity;

    public MovieListCallback(final ItemMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<List<TvSeriesVideo>> call, Response<List<TvSeriesVideo>> r) {
        if (r.code() == 200) {
            this.activity.isLoading = false;
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.loadingView.stopShimmer();
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.swipeRefresh.setRefreshing(false);
            // The empty view shows only when the first page comes back empty. An empty later page
            // hides it and leaves the earlier items visible.
            if (r.body().size() == 0 && this.activity.page == 1) this.activity.emptyView.setVisibility(View.VISIBLE);
            else this.activity.emptyView.setVisibility(View.GONE);
            // Items are appended to movieItems and never replace them, so earlier pages stay in
            // the list.
            for (int i = 0; i < r.body().size(); i++) {
                final TvSeriesVideo m = r.body().get(i);
                final MovieItem m3 = new MovieItem();
                m3.imageUrl = m.thumbnailUrl;
                m3.title = m.title;
                m3.quality = m.videoQuality;
                m3.releaseDate = m.release;
                // Only the exact string "1" marks a series; any other value becomes "movie".
                // isTvSeries must not be null here.
                if (m.isTvSeries.equals("1")) m3.type = "tvseries";
                else m3.type = "movie";
                m3.id = m.videosId;
                this.activity.movieItems.add(m3);
            }
            this.activity.adapter.notifyDataSetChanged();
        } else {
            this.activity.isLoading = false;
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.loadingView.stopShimmer();
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.swipeRefresh.setRefreshing(false);
            // A failed later page leaves the empty view as it was, keeping already loaded items on
            // screen.
            if (this.activity.page == 1) this.activity.emptyView.setVisibility(View.VISIBLE);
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
        if (this.activity.page == 1) this.activity.emptyView.setVisibility(View.VISIBLE);
        if (this.activity.page > 1) this.activity.page--;
    }
}
