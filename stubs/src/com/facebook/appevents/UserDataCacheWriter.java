package com.facebook.appevents;

/**
 * Stand-in for the cache writer of facebook-core's UserDataStore (private there): stores one value
 * in the store's preferences.
 */
public final class UserDataCacheWriter implements Runnable {
    public final String key;
    public final String value;

    public UserDataCacheWriter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        if (!InternalUserDataStore.initialized.get()) {
            InternalUserDataStore.initAndWait();
        }
        InternalUserDataStore.sharedPreferences.edit().putString(key, value).apply();
    }
}
