/*
 * Shows a Facebook ads interstitial as soon as it finishes loading. The listener keeps the ad it
 * was built for and calls show on it from onAdLoaded; the click, display, dismissal and impression
 * callbacks do nothing.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAdLoadListener implements InterstitialAdListener{

    public final InterstitialAd interstitialAd;

    public InterstitialAdLoadListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    /**
     * A load error leaves the ad unshown, with no retry and no logging.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
