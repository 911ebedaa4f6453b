package com.solvorix.ruserials.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * Robolectric starts this in place of MyAppClass (its "Test" + name rule), once for each test in
 * one JVM. Before MyAppClass.onCreate runs it gives the device 1,000,000,000 bytes of available
 * memory (the shadow reports none, and Picasso's cache needs a size) and clears the Picasso
 * singleton that the previous test's application installed, which a real process never has.
 */
public class TestMyAppClass extends MyAppClass {

    public static final long AVAILABLE_MEMORY = 1_000_000_000L;

    @Override
    public void onCreate() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.availMem = AVAILABLE_MEMORY;
        shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        setInstalledPicasso(null);
        super.onCreate();
    }

    static Picasso installedPicasso() {
        try {
            return (Picasso) singletonField().get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setInstalledPicasso(Picasso picasso) {
        try {
            singletonField().set(null, picasso);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field singletonField() throws NoSuchFieldException {
        Field field = Picasso.class.getDeclaredField("singleton");
        field.setAccessible(true);
        return field;
    }
}
