package consent.helper;

import android.app.Activity;

import com.google.ads.consent.ConsentInformation;

/**
 * The app's holder of the AdMob consent state: the activity it was made for, the consent
 * information of the device, the publisher ids and the privacy policy url the consent is asked
 * with.
 */
public class ConsentManager {

    public static ConsentManager instance;

    public Activity activity;
    public ConsentInformation consentInformation;
    public String privacyUrl;
    public String[] publisherIds;

    public ConsentManager() {
    }

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.consentInformation = ConsentInformation.getInstance(activity);
    }
}
