package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.ExoPlayerFactory).
 */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        // The context is ignored, while the library builds its renderers from it.
        return new SimpleExoPlayer();
    }
}
