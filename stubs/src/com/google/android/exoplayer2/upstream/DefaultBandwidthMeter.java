package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.upstream.DefaultBandwidthMeter).
 */
public final class DefaultBandwidthMeter implements TransferListener {
}
