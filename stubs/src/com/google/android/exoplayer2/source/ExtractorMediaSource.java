package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.source.ExtractorMediaSource): the
 * media at a uri, read through a data source factory.
 */
public final class ExtractorMediaSource implements MediaSource {

    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            // Nothing is read or parsed here, while the library's source loads the media when a
            // player prepares it.
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }
}
