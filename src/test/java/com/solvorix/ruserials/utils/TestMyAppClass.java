package com.solvorix.ruserials.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.squareup.picasso.Picasso;

import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Robolectric starts this in place of MyAppClass (its "Test" + name rule), once for each test in
 * one JVM. Before MyAppClass.onCreate runs it gives the device 1,000,000,000 bytes of available
 * memory (the shadow reports none, and Picasso's cache needs a size) and clears the Picasso
 * singleton that the previous test's application installed, which a real process never has; so too
 * WorkManager's and androidx.startup's instances and FileProvider's cached roots. Then, as a device's
 * process start does, it names the process after the package and installs the manifest's content
 * providers, whose androidx.startup provider starts WorkManager.
 */
public class TestMyAppClass extends MyAppClass {

    public static final long AVAILABLE_MEMORY = 1_000_000_000L;

    @Override
    public void onCreate() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.availMem = AVAILABLE_MEMORY;
        shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        getApplicationInfo().processName = getPackageName();
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
