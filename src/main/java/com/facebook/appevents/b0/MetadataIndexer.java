/*
 * Decides whether text-field tagging starts for a resumed activity. enable() runs on the SDK
 * executor, reads the device's attribution identifiers and, unless tracking is limited, raises the
 * shared flag and loads the raw rule string from the fetched app settings into MetadataRule.
 * onActivityResumed hands the activity to MetadataViewObserver once the flag is up and
 * MetadataRule holds at least one rule, so resumes before the background task finishes are
 * skipped.
 */
package com.facebook.appevents.b0;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MetadataIndexer {
    /**
     * Stays false until the background task below sets it. Until then onActivityResumed does
     * nothing.
     */
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    public static void enable() {
        try {
            FacebookSdk.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    com.facebook.internal.AttributionIdentifiers identifiers = com.facebook.internal.AttributionIdentifiers.getAttributionIdentifiers(FacebookSdk.getApplicationContext());
                    // The flag is set and rules loaded only when identifiers is null or tracking is not
                    // limited.
                    boolean trackingLimited = identifiers != null && identifiers.isTrackingLimited();
                    if (!trackingLimited) {
                        enabled.set(true);
                        // This runs after the flag is raised, so a resume in the gap between the
                        // two still sees an empty rule list and returns.
                        FetchedAppSettings appSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
                        if (appSettings != null) {
                            String rules = appSettings.getRawAamRules();
                            if (rules != null) {
                                // Parsing replaces the rule list in MetadataRule.rules, which
                                // onActivityResumed checks next.
                                MetadataRule.updateRules(rules);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // A failure to submit the task is logged and swallowed, and the flag stays false.
            Utility.logd("com.facebook.appevents.b0.MetadataIndexer", e);
        }
    }

    /**
     * Called on each resume. Both guards return early, and any exception is swallowed so the
     * caller never sees a failure.
     */
    public static void onActivityResumed(Activity activity) {
        try {
            if (!enabled.get()) {
                return;
            }
            List<MetadataRule> rules = MetadataRule.getRules();
            if (rules.isEmpty()) {
                return;
            }
            MetadataViewObserver.startTrackingActivity(activity);
        } catch (Exception e) {
        }
    }
}
