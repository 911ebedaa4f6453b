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
public final class a0 {
    public static final AtomicBoolean b = new AtomicBoolean(false);
    public static final Map<String, String> d = new ConcurrentHashMap<String, String>();
    public static SharedPreferences c;

    public static synchronized void a() {
        if (b.get()) {
            return;
        }
        c = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
        d.putAll(Utility.JsonStrToMap(c.getString("com.facebook.appevents.UserDataStore.internalUserData", "")));
        b.set(true);
    }
}
