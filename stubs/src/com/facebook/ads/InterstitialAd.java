package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (com.facebook.ads, not served by Maven Central): an
 * interstitial that shows nothing.
 */
public class InterstitialAd implements Ad {

    public boolean show() {
        return false;
    }
}
