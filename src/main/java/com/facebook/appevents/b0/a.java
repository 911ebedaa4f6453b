package com.facebook.appevents.b0;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a {
    /**
     * Stays false until the background task below sets it. Until then a(Activity) does nothing.
     */
    public static final AtomicBoolean a_4 = new AtomicBoolean(false);

    public static void a() {
        try {
            FacebookSdk.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    com.facebook.internal.AttributionIdentifiers app = com.facebook.internal.AttributionIdentifiers.getAttributionIdentifiers(FacebookSdk.getApplicationContext());
                    // The flag is set and rules loaded only when app is null or app.d is false.
                    boolean enabled = app != null && app.isTrackingLimited();
                    if (!enabled) {
                        a_4.set(true);
                        FetchedAppSettings appSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
                        if (appSettings != null) {
                            String rules = appSettings.getRawAamRules();
                            if (rules != null) {
                                // Parsing replaces the rule list in c.d, which a(Activity) checks
                                // next.
                                c.a(rules);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Utility.logd("com.facebook.appevents.b0.a", e);
        }
    }

    /**
     * Attaches the focus watcher only after setup has run and at least one rule exists. Every
     * exception is swallowed so the caller is not disturbed.
     */
    public static void a(Activity activity) {
        try {
            if (!a_4.get()) {
                return;
            }
            List<c> rules = c.a();
            if (rules.isEmpty()) {
                return;
            }
            d.a(activity);
        } catch (Exception e) {
        }
    }
}
