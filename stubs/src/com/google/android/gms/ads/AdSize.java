package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads / AdMob (com.google.android.gms.ads, play-services-ads, not served
 * by Maven Central): banner sizes.
 */
public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
