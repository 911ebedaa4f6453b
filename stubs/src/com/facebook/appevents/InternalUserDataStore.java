package com.facebook.appevents;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;
import com.facebook.internal.Utility;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the internal user-data part of facebook-core's UserDataStore, which keeps it
 * private: the hashed values of com.facebook.appevents.b0, loaded once from the preferences the
 * real store uses.
 */
public final class InternalUserDataStore {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final Map<String, String> internalHashedUserData = new ConcurrentHashMap<String, String>();
    public static SharedPreferences sharedPreferences;

    public static synchronized void initAndWait() {
        if (initialized.get()) {
            return;
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
        internalHashedUserData.putAll(Utility.JsonStrToMap(sharedPreferences.getString("com.facebook.appevents.UserDataStore.internalUserData", "")));
        initialized.set(true);
    }
}
