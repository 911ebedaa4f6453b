package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.source.SingleSampleMediaSource): one
 * sample, such as a subtitle file, of a given format.
 */
public final class SingleSampleMediaSource implements MediaSource {

    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final Format format;
    public final long durationUs;

    public SingleSampleMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Format format, long durationUs) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.format = format;
        this.durationUs = durationUs;
    }
}
