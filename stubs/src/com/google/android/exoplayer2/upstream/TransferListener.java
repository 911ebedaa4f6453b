package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.upstream.TransferListener).
 */
public interface TransferListener {
}
