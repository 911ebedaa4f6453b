package com.google.ads.consent;

/**
 * Stand-in for the Google consent library (com.google.ads.consent.ConsentStatus, not served by
 * Maven Central).
 */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
