package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.upstream.DefaultDataSourceFactory):
 * keeps the user agent its sources would send.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
        this(context, userAgent);
    }
}
