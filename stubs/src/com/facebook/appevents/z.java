package com.facebook.appevents;

/**
 * Stand-in for the cache writer of facebook-core's UserDataStore (private there): stores one value
 * in the store's preferences.
 */
public final class z implements Runnable {
    public final String a;
    public final String b;

    public z(String key, String value) {
        this.a = key;
        this.b = value;
    }

    @Override
    public void run() {
        if (!a0.b.get()) {
            a0.a();
        }
        a0.c.edit().putString(a, b).apply();
    }
}
