package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads / AdMob (com.google.android.gms.ads, play-services-ads, not served
 * by Maven Central): an interstitial that shows nothing.
 */
public final class InterstitialAd {

    public void show() {
    }
}
