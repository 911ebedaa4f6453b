package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network (com.facebook.ads, not served by Maven Central): an ad.
 */
public interface Ad {
}
