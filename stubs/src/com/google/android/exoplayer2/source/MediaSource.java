package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.source.MediaSource): the media a
 * player is prepared with.
 */
public interface MediaSource {
}
