package com.google.android.exoplayer2;

import com.google.android.exoplayer2.drm.DrmInitData;

/**
 * Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.Format): the format of a text track.
 */
public final class Format {

    public final String id;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final String language;

    private Format(String id, String sampleMimeType, int selectionFlags, String language) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.selectionFlags = selectionFlags;
        this.language = language;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, int selectionFlags, String language,
                                                DrmInitData drmInitData) {
        // The drmInitData is dropped here, while the library's Format keeps it in a field.
        return new Format(id, sampleMimeType, selectionFlags, language);
    }
}
