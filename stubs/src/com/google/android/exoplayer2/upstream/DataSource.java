package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.upstream.DataSource): only its
 * factory type is used.
 */
public interface DataSource {

    interface Factory {
    }
}
