package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the StartApp SDK banner (com.startapp.sdk.ads.banner.Banner, not served by Maven
 * Central): a banner view that never fills and stays empty.
 */
public class Banner extends View {

    public Banner(Context context) {
        super(context);
    }
}
