/*
 * Fills a movie details screen from a Retrofit VideoDetail reply. On HTTP 200 it hides the
 * shimmer, stops the refresh spinner and copies text and images into the activity, then builds
 * playable video items with subtitle links, related movies and two download lists, all held on the
 * activity and shown through its adapters. The enableDownload flag decides whether the download
 * section is visible. A non-200 reply or a transport failure only stops the refresh spinner.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import app.data.movie.CastMember;
import app.data.movie.DirectorMember;
import app.data.movie.DownloadLink;
import app.data.movie.Genre;
import app.data.movie.MovieSummary;
import app.data.movie.Subtitle;
import app.data.movie.VideoDetail;
import app.data.movie.VideoFile;
import app.tvseries.model.Link;
import app.tvseries.model.MovieItem;
import app.tvseries.model.CastEntry;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsRefreshCallback implements Callback<VideoDetail> {

    public final DetailsActivity activity;

    public DetailsRefreshCallback(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoDetail> call, Response<VideoDetail> response) {
        if (response.code() == 200) {
            activity.loadingView.stopShimmer();
            activity.loadingView.setVisibility(View.GONE);
            activity.swipeRefresh.setRefreshing(false);
            VideoDetail detail = response.body();
            DetailsActivity.setPaidState(activity, detail.isPaid);

            Log.e("Download", "size: " + detail.downloadLinks.size());
            Log.e("Download", "size: " + detail.title);
            activity.downloadEnabled = detail.enableDownload;
            activity.thumbnailUrl = detail.thumbnailUrl;

            // Only the exact string "1" shows the download section and its label; any other value,
            // such as "0", hides both.
            if (activity.downloadEnabled.equals("1")) {
                activity.downloadSection.setVisibility(View.VISIBLE);
                activity.downloadLabel.setVisibility(View.VISIBLE);
            } else {
                activity.downloadSection.setVisibility(View.GONE);
                activity.downloadLabel.setVisibility(View.GONE);
            }

            VideoFile videoFile;
            activity.videoTitle = detail.title;
            activity.titleView.setText(activity.videoTitle);
            activity.releaseView.setText(detail.release);
            activity.descriptionView.setText(detail.description);
            RequestCreator request = Picasso.get().load(detail.posterUrl);
            request.placeholder(R.drawable.album_art_placeholder_large);
            request.into(activity.backdropView, null);
            request = Picasso.get().load(detail.thumbnailUrl);
            request.placeholder(R.drawable.poster_placeholder);
            request.into(activity.posterView, null);

            /* Directors */
            String title;
            // Directors and genres are appended to the activity's existing strings, joined with a
            // comma and space except after the last name, so genres X, Y, Z give "X, Y, Z" when
            // the string starts empty.
            for (int i = 0; i < response.body().directors.size(); i++) {
                DirectorMember director = response.body().directors.get(i);
                title = director.name;
                if (i == response.body().directors.size() - 1) {
                    activity.directorNames = activity.directorNames + title;
                } else {
                    activity.directorNames = activity.directorNames + title + ", ";
                }
            }
            activity.directorsView.setText(activity.directorNames);

            /* Cast */
            for (int i = 0; i < response.body().cast.size(); i++) {
                CastMember starMember = response.body().cast.get(i);
                CastEntry castEntry = new CastEntry();
                castEntry.name = starMember.name;
                castEntry.imageUrl = starMember.imageUrl;
                activity.castList.add(castEntry);
            }
            activity.castAdapter.notifyDataSetChanged();

            /* Genres */
            for (int i = 0; i < response.body().genres.size(); i++) {
                Genre genre = response.body().genres.get(i);
                title = genre.name;
                if (i == response.body().genres.size() - 1) {
                    activity.genreNames = activity.genreNames + title;
                } else {
                    activity.genreNames = activity.genreNames + title + ", ";
                }
            }
            activity.genreView.setText(activity.genreNames);
            activity.genreSummaryView.setText(activity.genreNames);

            /* Videos */
            ArrayList<VideoFile> videoFiles = new ArrayList<>();
            videoFiles.addAll(detail.videos);
            MovieItem item;
            for (int i = 0; i < videoFiles.size(); i++) {
                videoFile = videoFiles.get(i);
                item = new MovieItem();
                item.title = videoFile.label;
                item.url = videoFile.fileUrl;
                item.fileType = videoFile.fileType;
                // When several files are mp4, each overwrites mp4Url, so the last mp4 in the list
                // is the one kept.
                if (item.fileType.equals("mp4")) {
                    activity.mp4Url = videoFile.fileUrl;
                }
                ArrayList<Subtitle> subtitles = new ArrayList<>();
                Link link;
                // Subtitles are read through the same index i from detail.videos, which lines up
                // with videoFiles because that list was filled from it in the same order.
                subtitles.addAll(detail.videos.get(i).subtitles);
                if (subtitles.size() != 0) {
                    ArrayList<Link> links = new ArrayList<>();
                    for (int j = 0; j < subtitles.size(); j++) {
                        Subtitle subtitle = subtitles.get(j);
                        link = new Link();
                        link.label = subtitle.language;
                        link.url = subtitle.url;
                        links.add(link);
                    }
                    // Only the first video's subtitle links are also added to the activity's
                    // linkList; each video with subtitles keeps its own links on its item, and a
                    // video with none leaves item.links unset.
                    if (i == 0) {
                        activity.linkList.addAll(links);

                    }
                    item.links = links;
                }
                activity.sectionItems.add(item);
            }
            // The video adapter may not exist yet, so it is notified only when present.
            if (activity.videoAdapter != null) {
                activity.videoAdapter.notifyDataSetChanged();
            }

            /* Related Items */
            for (int i = 0; i < response.body().relatedMovies.size(); i++) {
                MovieSummary movieSummary = response.body().relatedMovies.get(i);
                item = new MovieItem();
                item.title = movieSummary.title;
                item.imageUrl = movieSummary.thumbnailUrl;
                item.id = movieSummary.videosId;
                item.type = "movie";
                item.isPaid = item.isPaid = movieSummary.isPaid;
                activity.relatedItems.add(item);
            }
            // Hiding depends on the total list size, including any related items added before this
            // reply.
            if (activity.relatedItems.size() == 0) {
                activity.relatedContainer.setVisibility(View.GONE);
            }
            activity.relatedAdapter.notifyDataSetChanged();

            /* Downloads */
            activity.externalDownloads.clear();
            activity.inAppDownloads.clear();
            for (int i = 0; i < response.body().downloadLinks.size(); i++) {
                DownloadLink downloadLink = response.body().downloadLinks.get(i);
                item = new MovieItem();
                item.title = downloadLink.label;
                item.url = downloadLink.downloadUrl;
                item.fileSize = downloadLink.fileSize;
                item.resolution = downloadLink.resolution;
                item.inAppDownload = downloadLink.inAppDownload;
                if (item.inAppDownload) {
                    activity.inAppDownloads.add(item);
                } else {
                    activity.externalDownloads.add(item);
                }
            }

        } else {
            // Non-200 replies skip all view updates and just end the pull-to-refresh spinner.
            activity.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onFailure(Call<VideoDetail> call, Throwable t) {
        // A transport failure likewise only stops the refresh spinner.
        activity.swipeRefresh.setRefreshing(false);
    }
}
