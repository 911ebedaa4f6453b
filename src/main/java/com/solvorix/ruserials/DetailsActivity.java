package com.solvorix.ruserials;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

import app.data.movie.VideoDetail;
import app.network.api.DetailsService;
import app.network.api.FavoriteService;
import app.network.api.ReplayService;
import app.tvseries.model.Comment;
import app.tvseries.model.Link;
import app.tvseries.model.MovieItem;
import app.tvseries.model.CastEntry;
import app.ui.ActionResultCallback;
import app.ui.DetailsCancelListener;
import app.ui.DetailsDismissListener;
import app.ui.DetailsLoadCallback;
import app.ui.DetailsRefreshCallback;
import app.ui.FavoriteResponseCallback;
import app.ui.FavoriteStatusCallback;
import app.ui.FavoriteToastCallback;
import app.ui.ServerDialogListener;
import app.ui.PlayerStateListener;
import app.ui.SeasonSelectedListener;
import app.ui.SubtitleClickListener;
import app.ui.adapter.CastCrewAdapter;
import app.ui.adapter.CommentAdapter;
import app.ui.adapter.ContentAdapter;
import app.ui.adapter.DownloadAdapter;
import app.ui.adapter.ServerAdapter;
import app.util.AdHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Details of a movie, a series or a TV channel (extras "vType" and "id"): header, servers and
 * player, subtitles, seasons and episodes, cast, related items, downloads, favourite and comments.
 */
public class DetailsActivity extends AppCompatActivity {

    public static final String SOURCE_TAG = "DetailsActivity";

    /* Player state shared with the player and subtitle listeners */
    public static boolean isPlaying = false;
    public static View bufferingView;
    public static View playerLayout;
    public static MediaSource currentSource;
    public static DetailsActivity playerHolder;

    public SimpleExoPlayer player;
    public PlayerView playerView;
    public boolean playerReady = false;
    public boolean castSession = false;
    public String currentType;
    public String currentLabel;
    public String selectedLink;

    public String type;
    public String id;
    public String isPaid;
    public boolean isFavorite = false;

    /* Filled by DetailsLoadCallback / DetailsRefreshCallback */
    public String videoTitle;
    public String thumbnailUrl;
    public String downloadEnabled;
    public String mp4Url;
    public String defaultLabel;
    public String directorNames = "";
    public String genreNames = "";

    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout loadingView;
    public TextView headerTitle, titleView, releaseView, descriptionView, directorsView, genreView, genreSummaryView;
    public ImageView backdropView, posterView;
    public View favoriteButton, contentLayout, posterLayout, playerContainer, relatedContainer, downloadSection, downloadLabel;
    public Spinner seasonSpinner;
    public RecyclerView episodesRecycler;
    public EditText commentInput;
    public ViewGroup container;

    public List<MovieItem> sectionItems = new ArrayList<>();
    public List<MovieItem> relatedItems = new ArrayList<>();
    public List<MovieItem> externalDownloads = new ArrayList<>();
    public List<MovieItem> inAppDownloads = new ArrayList<>();
    public List<CastEntry> castList = new ArrayList<>();
    public List<Link> linkList = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();

    public CastCrewAdapter castAdapter;
    public ContentAdapter relatedAdapter;
    public CommentAdapter commentAdapter;
    public ServerAdapter serverAdapter;
    public RecyclerView.Adapter videoAdapter;

    public Dialog dialog;
    public Dialog subtitleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false) ? R.style.AppThemeDark : R.style.AppThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        playerHolder = this;
        type = getIntent().getStringExtra("vType");
        id = getIntent().getStringExtra("id");
        castSession = getIntent().getBooleanExtra("castSession", false);

        swipeRefresh = findViewById(R.id.details_swipe_refresh);
        loadingView = findViewById(R.id.details_shimmer);
        headerTitle = findViewById(R.id.details_header_title_tv);
        titleView = findViewById(R.id.details_title_tv);
        releaseView = findViewById(R.id.details_release_tv);
        descriptionView = findViewById(R.id.details_description_tv);
        directorsView = findViewById(R.id.details_directors_tv);
        genreView = findViewById(R.id.details_genre_tv);
        genreSummaryView = findViewById(R.id.details_genre_summary_tv);
        backdropView = findViewById(R.id.details_backdrop_iv);
        posterView = findViewById(R.id.details_poster_iv);
        favoriteButton = findViewById(R.id.details_favorite_iv);
        posterLayout = findViewById(R.id.details_poster_layout);
        contentLayout = posterLayout;
        playerLayout = findViewById(R.id.details_player_layout);
        playerView = findViewById(R.id.details_player_view);
        bufferingView = findViewById(R.id.details_buffering_pb);
        playerContainer = findViewById(R.id.details_player_controls);
        relatedContainer = findViewById(R.id.details_related_layout);
        downloadSection = findViewById(R.id.details_download_btn);
        downloadLabel = findViewById(R.id.details_download_label_tv);
        seasonSpinner = findViewById(R.id.details_season_spinner);
        episodesRecycler = findViewById(R.id.details_episodes_rv);
        commentInput = findViewById(R.id.details_comment_et);
        container = findViewById(R.id.details_comments_rv);

        castAdapter = new CastCrewAdapter(this, castList);
        setList(findViewById(R.id.details_cast_rv), castAdapter, true);
        relatedAdapter = new ContentAdapter(this, relatedItems, SOURCE_TAG);
        setList(findViewById(R.id.details_related_rv), relatedAdapter, true);
        commentAdapter = new CommentAdapter(this, comments);
        setList((RecyclerView) container, commentAdapter, false);

        if (type.equals("tv")) {
            // A channel plays its first stream at once; ServerAdapter's "tv" rows start it.
            videoAdapter = new ServerAdapter(this, sectionItems, "tv");
            RecyclerView serverRecycler = findViewById(R.id.details_tv_server_rv);
            serverRecycler.setVisibility(View.VISIBLE);
            setList(serverRecycler, videoAdapter, true);
            // Comments and favourites belong to videos: a channel neither shows nor sends them.
            findViewById(R.id.details_comments_layout).setVisibility(View.GONE);
        } else if (type.equals("tvseries")) {
            findViewById(R.id.details_season_layout).setVisibility(View.VISIBLE);
        } else {
            View watchButton = findViewById(R.id.details_watch_btn);
            watchButton.setVisibility(View.VISIBLE);
            watchButton.setOnClickListener(v -> showServerDialog());
        }

        findViewById(R.id.details_subtitle_btn).setOnClickListener(v -> showSubtitleDialog());
        downloadSection.setOnClickListener(v -> showDownloadDialog());
        favoriteButton.setOnClickListener(v -> toggleFavorite());
        findViewById(R.id.details_comment_send_btn).setOnClickListener(v -> postComment());
        swipeRefresh.setOnRefreshListener(this::loadDetails);

        loadingView.startShimmer();
        loadDetails();
        if (type.equals("tv")) {
            return; // no comments or favourite to load
        }
        loadComments();
        if (AdHelper.isLoggedIn(this)) {
            AdHelper.getRetrofit().create(FavoriteService.class)
                    .verifyFavorite("YOUR_API_KEY", AdHelper.getUserId(this), id)
                    .enqueue(new FavoriteStatusCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        if (playerHolder == this) {
            playerHolder = null;
        }
        super.onDestroy();
    }

    public void setList(RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean horizontal) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /** Loads single_details; the callbacks append, so the lists are emptied first (pull to refresh). */
    public void loadDetails() {
        sectionItems.clear();
        relatedItems.clear();
        castList.clear();
        linkList.clear();
        directorNames = "";
        genreNames = "";
        castAdapter.notifyDataSetChanged();
        relatedAdapter.notifyDataSetChanged();
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        Call<VideoDetail> call = AdHelper.getRetrofit().create(DetailsService.class)
                .getSingleDetails("YOUR_API_KEY", type, id);
        if (type.equals("tvseries")) {
            call.enqueue(new DetailsLoadCallback(this, new ArrayList()));
        } else {
            call.enqueue(new DetailsRefreshCallback(this));
        }
    }

    /** Reloads the comments of this video into comments. */
    public void loadComments() {
        AdHelper.getRetrofit().create(ReplayService.class).getAllComments("YOUR_API_KEY", id)
                .enqueue(new Callback<List<Comment>>() {
                    @Override
                    public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
                        if (response.code() == 200 && response.body() != null) {
                            comments.clear();
                            comments.addAll(response.body());
                            commentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Comment>> call, Throwable t) {
                    }
                });
    }

    public void postComment() {
        if (!AdHelper.isLoggedIn(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        AdHelper.getRetrofit().create(ReplayService.class)
                .postComment("YOUR_API_KEY", id, AdHelper.getUserId(this), commentInput.getText().toString())
                .enqueue(new ActionResultCallback(this));
    }

    public void toggleFavorite() {
        FavoriteService service = AdHelper.getRetrofit().create(FavoriteService.class);
        if (isFavorite) {
            service.removeFavorite("YOUR_API_KEY", AdHelper.getUserId(this), id).enqueue(new FavoriteToastCallback(this));
        } else {
            service.addFavorite("YOUR_API_KEY", AdHelper.getUserId(this), id).enqueue(new FavoriteResponseCallback(this));
        }
    }

    /** Fills the season spinner; choosing a season shows its episodes. */
    public void setSeasonNumber(List titles) {
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, titles);
        seasonSpinner.setAdapter(adapter);
        seasonSpinner.setOnItemSelectedListener(new SeasonSelectedListener(this));
    }

    /**
     * A paid item is shown only to a user whose subscription holds: others go to the subscription
     * screen, and an expired one is asked of the server again, as ContentAccessClickListener does.
     */
    public static void setPaidState(DetailsActivity activity, String isPaid) {
        activity.isPaid = isPaid;
        if ("1".equals(isPaid) && !AdHelper.isSubscribed(activity)) {
            activity.startActivity(new Intent(activity, SubscriptionActivity.class));
            activity.finish();
        } else if ("1".equals(isPaid) && !AdHelper.isSubscriptionValid(activity)) {
            AdHelper.handleInvalidSubscription(activity);
            activity.finish();
        }
    }

    /** Plays the chosen server; its subtitles become the ones offered. */
    public static void selectServer(DetailsActivity activity, MovieItem item) {
        activity.linkList.clear();
        if (item.links != null) {
            activity.linkList.addAll(item.links);
        }
        activity.playVideo(item.url, item.fileType, activity);
    }

    /** Shows the player and plays url; type "hls" is a stream, anything else a file. */
    public void playVideo(String url, String type, Context context) {
        if (isFinishing()) {
            // setPaidState closed a paid item: it reaches no player.
            return;
        }
        selectedLink = url;
        currentType = type;
        posterLayout.setVisibility(View.GONE);
        playerLayout.setVisibility(View.VISIBLE);
        playerContainer.setVisibility(View.VISIBLE);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, getString(R.string.app_name)));
        if ("hls".equalsIgnoreCase(type)) {
            currentSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        } else {
            currentSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
        }
        preparePlayer(this, getCurrentSource());
    }

    public MediaSource getCurrentSource() {
        return currentSource;
    }

    public static void preparePlayer(DetailsActivity activity, MediaSource source) {
        if (activity.player == null) {
            activity.player = ExoPlayerFactory.newSimpleInstance(activity);
            activity.player.addListener(new PlayerStateListener(activity));
            activity.playerView.setPlayer(activity.player);
        }
        activity.player.setPlayWhenReady(true);
        activity.player.prepare(source);
    }

    public void showServerDialog() {
        RecyclerView recyclerView = new RecyclerView(this);
        AlertDialog serverDialog = new AlertDialog.Builder(this).create();
        serverDialog.setView(dialogView(new DetailsDismissListener(this, serverDialog), recyclerView));
        serverAdapter = new ServerAdapter(this, sectionItems, "movie");
        serverAdapter.listener = new ServerDialogListener(this, new ServerAdapter.ServerViewHolder[]{null}, serverDialog);
        setList(recyclerView, serverAdapter, false);
        serverDialog.show();
    }

    public void showSubtitleDialog() {
        RecyclerView recyclerView = new RecyclerView(this);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(dialogView(new DetailsDismissListener(this, alertDialog), recyclerView));
        subtitleDialog = alertDialog;
        setList(recyclerView, new SubtitleAdapter(this, linkList), false);
        subtitleDialog.show();
    }

    /** In-app downloads above, external links below. */
    public void showDownloadDialog() {
        RecyclerView inAppRecycler = new RecyclerView(this);
        RecyclerView externalRecycler = new RecyclerView(this);
        dialog = new AlertDialog.Builder(this)
                .setView(dialogView(new DetailsCancelListener(this), inAppRecycler, externalRecycler)).create();
        setList(inAppRecycler, new DownloadAdapter(this, inAppDownloads, true), false);
        setList(externalRecycler, new DownloadAdapter(this, externalDownloads, true), false);
        dialog.show();
    }

    /** A dialog body: the lists, then a close button. */
    public View dialogView(View.OnClickListener closeListener, RecyclerView... lists) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (RecyclerView list : lists) {
            layout.addView(list);
        }
        Button close = new Button(this);
        close.setText(R.string.details_close);
        close.setOnClickListener(closeListener);
        layout.addView(close);
        return layout;
    }

    /** Subtitle rows of the subtitle dialog: the language; a tap adds that subtitle to the player. */
    public static class SubtitleAdapter extends RecyclerView.Adapter {
        public Context context;
        public DetailsActivity activity;
        public List<Link> links;

        public SubtitleAdapter(DetailsActivity activity, List<Link> links) {
            this.activity = activity;
            this.context = activity;
            this.links = links;
        }

        @Override
        public int getItemCount() {
            return links.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(context);
            view.setPadding(30, 30, 30, 30);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Link link = links.get(position);
            ((TextView) holder.itemView).setText(link.label);
            holder.itemView.setOnClickListener(new SubtitleClickListener(this, link));
        }
    }
}
