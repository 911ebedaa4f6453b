package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public final class AdmobInterstitialLoadListener extends AdListener {

    public final InterstitialAd interstitialAd;

    public AdmobInterstitialLoadListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    /**
     * Shows the interstitial once it has loaded; errors passed to onAdFailedToLoad are ignored.
     */
    @Override
    public void onAdLoaded() {
        this.interstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
