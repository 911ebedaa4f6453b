package com.google.ads.consent;

/**
 * Stand-in for the Google consent library (com.google.ads.consent.ConsentInfoUpdateListener, not
 * served by Maven Central).
 */
public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
