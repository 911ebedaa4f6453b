package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (com.facebook.ads, not served by Maven Central): banner sizes.
 */
public enum AdSize {
    BANNER_HEIGHT_50
}
