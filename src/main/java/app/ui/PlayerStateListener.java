/*
 * Translates ExoPlayer state changes into the static isPlaying flag and buffering view on
 * DetailsActivity.
 */
package app.ui;

import android.view.View;

import com.google.android.exoplayer2.Player;

import com.solvorix.ruserials.DetailsActivity;

public class PlayerStateListener extends com.google.android.exoplayer2.Player.DefaultEventListener {

    public PlayerStateListener(DetailsActivity activity) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // isPlaying is true only when the player is ready and set to play.
        if (playWhenReady && playbackState == Player.STATE_READY) {
            DetailsActivity.isPlaying = true;
            DetailsActivity.bufferingView.setVisibility(View.GONE);
        } else if (playbackState == Player.STATE_READY) {
            DetailsActivity.bufferingView.setVisibility(View.GONE);
            DetailsActivity.isPlaying = false;
        } else if (playbackState == Player.STATE_BUFFERING) {
            DetailsActivity.isPlaying = false;
            DetailsActivity.bufferingView.setVisibility(View.VISIBLE);
        } else {
            DetailsActivity.isPlaying = false;
        }
    }

}
