// Stand-in for ExoPlayer 2.x com.google.android.exoplayer2.drm.DrmInitData (not served by Maven Central).
package com.google.android.exoplayer2.drm;

public final class DrmInitData {
}
