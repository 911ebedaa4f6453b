package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads / AdMob (com.google.android.gms.ads, play-services-ads, not served
 * by Maven Central): the SDK's start-up.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
