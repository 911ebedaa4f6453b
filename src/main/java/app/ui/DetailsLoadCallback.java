/*
 * Fills a series details screen from a Retrofit VideoDetail reply. On HTTP 200 it stops the
 * loading shimmer and refresh spinner, copies title, release, description and images into the
 * activity's views, then appends directors, cast, genres, related series and seasons to strings
 * and lists the activity holds, notifying its adapters. The caller's titles list receives season
 * names in the same order as the season items added to activity.sectionItems, and the season
 * picker indexes sectionItems by that order. Other status codes and transport failures change
 * nothing here.
 */
package app.ui;

import android.view.View;

import app.data.movie.CastMember;
import app.data.movie.DirectorMember;
import app.data.movie.Episode;
import app.data.movie.Genre;
import app.data.movie.MovieSummary;
import app.data.movie.Season;
import app.data.movie.VideoDetail;
import app.tvseries.model.MovieItem;
import app.tvseries.model.CastEntry;
import app.tvseries.model.ShortVideo;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsLoadCallback implements Callback<VideoDetail> {

    public final DetailsActivity activity;
    public final List titles;

    public DetailsLoadCallback(DetailsActivity activity, List titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public void onResponse(Call<VideoDetail> call, Response<VideoDetail> response) {
        if (response.code() == 200) {
            activity.swipeRefresh.setRefreshing(false);
            activity.loadingView.stopShimmer();
            activity.loadingView.setVisibility(View.GONE);
            VideoDetail detail = response.body();
            DetailsActivity.setPaidState(activity, detail.isPaid);
            activity.videoTitle = detail.title;
            activity.headerTitle.setText(activity.videoTitle);
            activity.thumbnailUrl = detail.thumbnailUrl;
            activity.titleView.setText(activity.videoTitle);
            activity.releaseView.setText(detail.release);
            activity.descriptionView.setText(detail.description);
            // Two Picasso loads: the poster URL goes to the backdrop view and the thumbnail URL to
            // the poster view, each with its own placeholder shown until the image arrives.
            RequestCreator request = Picasso.get().load(detail.posterUrl);
            request.placeholder(R.drawable.album_art_placeholder_large);
            request.into(activity.backdropView, null);
            request = Picasso.get().load(detail.thumbnailUrl);
            request.placeholder(R.drawable.poster_placeholder);
            request.into(activity.posterView, null);
            activity.downloadEnabled = detail.enableDownload;

            /* Directors */
            String title;
            // Names are appended to the activity's current directorNames, with a comma and space
            // after every name but the last; directors A and B on an empty start give "A, B".
            for (int i = 0; i < detail.directors.size(); i++) {
                DirectorMember director = detail.directors.get(i);
                title = director.name;
                if (i == detail.directors.size() - 1) {
                    activity.directorNames = activity.directorNames + title;
                } else {
                    activity.directorNames = activity.directorNames + title + ", ";
                }
            }
            activity.directorsView.setText(activity.directorNames);

            /* Cast */
            for (int i = 0; i < detail.cast.size(); i++) {
                CastMember starMember = detail.cast.get(i);
                CastEntry castEntry = new CastEntry();
                castEntry.name = starMember.name;
                castEntry.imageUrl = starMember.imageUrl;
                activity.castList.add(castEntry);
            }
            activity.castAdapter.notifyDataSetChanged();

            /* Genres */
            for (int i = 0; i < detail.genres.size(); i++) {
                Genre genre = detail.genres.get(i);
                title = genre.name;
                if (i == detail.genres.size() - 1) {
                    activity.genreNames = activity.genreNames + title;
                } else {
                    activity.genreNames = activity.genreNames + title + ", ";
                }
            }
            activity.genreView.setText(activity.genreNames);
            activity.genreSummaryView.setText(activity.genreNames);

            /* Related Items */
            MovieItem item;
            for (int i = 0; i < detail.relatedTvSeries.size(); i++) {
                MovieSummary movieSummary = detail.relatedTvSeries.get(i);
                item = new MovieItem();
                item.title = movieSummary.title;
                item.imageUrl = movieSummary.thumbnailUrl;
                item.id = movieSummary.videosId;
                item.type = "tvseries";
                item.isPaid = movieSummary.isPaid;
                activity.relatedItems.add(item);
            }
            // The check uses the size of the whole relatedItems list, so items already present
            // before this reply keep the container visible.
            if (activity.relatedItems.size() == 0) {
                activity.relatedContainer.setVisibility(View.GONE);
            }
            activity.relatedAdapter.notifyDataSetChanged();

            /* Seasons and Episodes */
            for (int i = 0; i < detail.seasons.size(); i++) {
                Season season = detail.seasons.get(i);
                title = season.seasonsName;
                item = new MovieItem();
                item.title = title;
                titles.add(title);
                ArrayList<ShortVideo> videos = new ArrayList<>();
                ShortVideo video;
                videos.clear();
                for (int j = 0; j < detail.seasons.get(i).episodes.size(); j++) {
                    Episode episode = detail.seasons.get(i).episodes.get(j);
                    video = new ShortVideo();
                    video.seasonName = title;
                    video.title = episode.episodesName;
                    video.type = episode.fileType;
                    video.url = episode.fileUrl;
                    video.thumbnailUrl = episode.imageUrl;
                    videos.add(video);
                }
                item.shortVideos = videos;
                activity.sectionItems.add(item);
                // setSeasonNumber receives the growing titles list after every season, so with two
                // seasons it is called twice, the last time with both names.
                activity.setSeasonNumber(titles);
            }
        }
    }

    @Override
    public void onFailure(Call<VideoDetail> call, Throwable t) {

    }
}
