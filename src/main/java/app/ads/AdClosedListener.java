package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public final class AdClosedListener extends AdListener {

    public final InterstitialAd callback;

    public AdClosedListener(InterstitialAd callback) {
        this.callback = callback;
    }

    /**
     * Shows the interstitial once it has loaded; errors passed to onAdFailedToLoad are ignored.
     */
    @Override
    public void onAdLoaded() {
        this.callback.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
