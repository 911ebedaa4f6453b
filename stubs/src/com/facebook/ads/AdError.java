package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (com.facebook.ads, not served by Maven Central): why an
 * ad did not load.
 */
public class AdError {
}
