package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads / AdMob (com.google.android.gms.ads, play-services-ads, not served
 * by Maven Central): ad events.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
