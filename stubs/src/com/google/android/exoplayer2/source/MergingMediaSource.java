package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.source.MergingMediaSource): several
 * sources played together, such as a video and its subtitles.
 */
public final class MergingMediaSource implements MediaSource {

    public final MediaSource[] mediaSources;

    public MergingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
    }
}
