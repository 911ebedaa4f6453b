/*
 * Logs the outcome of a consent information update under the ConsentInformation tag: the returned
 * status at info level, or the failure reason at error level. It keeps the ConsentManager it was
 * built for.
 */
package consent.helper;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

/**
 * Receives the result of a ConsentManager's consent update and logs it.
 */
public class ConsentUpdateListener implements ConsentInfoUpdateListener {

    public final ConsentManager consentManager;

    public ConsentUpdateListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.i("ConsentInformation", "Consent status: " + consentStatus);
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        Log.e("ConsentInformation", "Consent update failed: " + reason);
    }
}
