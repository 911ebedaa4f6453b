package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2.util.Util): the user agent string.
 */
public final class Util {

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        // The library version is written out here, while ExoPlayer takes it from its library info.
        return applicationName + "/" + versionName + " (Linux;Android " + android.os.Build.VERSION.RELEASE
                + ") ExoPlayerLib/2.8.4";
    }
}
