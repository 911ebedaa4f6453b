package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network (com.facebook.ads, not served by Maven Central): the SDK's start-up. There
 * is no separate ads process.
 */
public final class AudienceNetworkAds {

    private static boolean initialized;

    public static boolean isInAdsProcess(Context context) {
        return false;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
