/*
 * Handles a tap on one subtitle entry in DetailsActivity's subtitle list. With a URL, it merges
 * that file as a WebVTT text track into the static currentSource and re-prepares the static
 * player. Without a URL, it shows a short toast. Either way the activity's subtitleDialog is
 * cancelled afterwards.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.solvorix.ruserials.DetailsActivity;

import app.tvseries.model.Link;

public class SubtitleClickListener implements View.OnClickListener
{
    /**
     * Adapter that created this listener; it supplies the context and the activity whose dialog is
     * closed.
     */
    public final DetailsActivity.SubtitleAdapter owner;

    /**
     * Entry whose url is loaded; a null url leads to the toast instead.
     */
    public final Link subtitle;

    public SubtitleClickListener(DetailsActivity.SubtitleAdapter subtitleAdapter, Link link) {

        owner = subtitleAdapter;
        subtitle = link;
    }

    @Override
    public void onClick(View view) {

        // currentSource and playerHolder are static on DetailsActivity, so the click acts on
        // whichever player the activity holds at that moment.
        com.google.android.exoplayer2.source.MediaSource mediaFactory = DetailsActivity.currentSource; String url = subtitle.url; Context context = owner.context;

        if (url != null)
        {
            // Merge the current video source with a WebVTT subtitle track and restart playback
            Uri uri = Uri.parse(url);
            // Each track is declared as text/vtt with language en, whatever the entry actually
            // holds.
            com.google.android.exoplayer2.Format format = com.google.android.exoplayer2.Format.createTextSampleFormat(null, "text/vtt", -1, "en", null);
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context,
                    com.google.android.exoplayer2.util.Util.getUserAgent(context, "com.google.android.gms.ads.AdActivity"), new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter());
            // The whole file is loaded as a single sample, the format above describing it.
            com.google.android.exoplayer2.source.SingleSampleMediaSource subtitleSource = new com.google.android.exoplayer2.source.SingleSampleMediaSource(uri, dataSourceFactory, format,
                    -9223372036854775807L);
            // The merged source plays video and subtitles side by side, so the player's text
            // renderer can select the new track.
            com.google.android.exoplayer2.source.MergingMediaSource mediaSource = new com.google.android.exoplayer2.source.MergingMediaSource(mediaFactory, subtitleSource);
            // Passing false for both resetPosition and resetState keeps the current position and
            // player state, so playback continues where it was with the track added.
            DetailsActivity.playerHolder.player
                    .prepare(mediaSource, false, false);
        }
        else
            Toast.makeText(context, "there is no subtitle", Toast.LENGTH_SHORT).show();

        // The dialog closes on both paths; on the no-URL path this happens right after the toast.
        owner.activity.subtitleDialog.cancel();
    }
}
