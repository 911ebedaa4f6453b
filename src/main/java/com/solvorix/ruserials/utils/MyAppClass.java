package com.solvorix.ruserials.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import com.facebook.ads.AudienceNetworkAds;

import g.remote.api.AdHelper;

import app.ui.ContextHolder;
import app.network.api.SubscriptionService;
import i.app.core.utils.DiskCache;
import i.app.core.utils.HttpFetcher;
import i.app.core.utils.SubscriptionCallback;
import i.v.l0;
import i.y.a.a0;
import i.y.a.i_2;
import i.y.a.m_2;
import i.y.a.s_2;
import i.y.a.t;
import i.y.a.v;

public class MyAppClass extends Application {
    public static Context appContext;
    @Override
    public void onCreate() {
        super.onCreate();
        // The Audience Network ads process also runs onCreate. It skips all app setup there and
        // initialises nothing.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }
        Context applicationContext = getApplicationContext();
        ActivityManager am = (ActivityManager) getSystemService(this.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // the image memory cache takes 12% of the available memory
        byte percent = 12;
        // availMem is a long in bytes, so 1,000,000,000 available gives 120,000,000. The
        // double-to-int cast saturates at Integer.MAX_VALUE rather than wrapping.
        int cacheSize = (int) ((double) percent * (double) mi.availMem / 100);
        m_2 memoryCache = new m_2(cacheSize);
        DiskCache diskCache = new DiskCache(this);
        HttpFetcher fetcher = new HttpFetcher(this);
        s_2 downloader = new s_2(applicationContext);
        v executor = new v();
        a0 wrapper = new a0(memoryCache);
        Handler mainHandler = t.p;
        i_2 dispatcher = new i_2(applicationContext, executor, mainHandler, downloader, memoryCache, wrapper);
        t.a(new t(applicationContext, dispatcher, memoryCache, fetcher, diskCache, null, wrapper, null, false, false));
        // The static context is set only after the image singleton is installed, so earlier steps
        // must not read it.
        appContext = this;

        // Notification channels exist only from API 26. Creating the same fixed id again on each
        // start does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "NotificationName";
            NotificationChannel mChannel = new NotificationChannel("download_channel_id", name, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }
        l0.f_2 builder = l0.d(this);
        builder.b = new ContextHolder(appContext);
        builder.f = true;
        if (l0.e().h) {
            builder.i_3 = l0.e().i_3;
        }
        l0.H = builder;
        // The local shadows the static field. The builder's own reference is cleared once it has
        // been taken.
        Context appContext = builder.a;
        builder.a = null;

        // Any failure here, including absent meta-data, is printed and startup continues without
        // this setup.
        try {
            ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            String googleProjectNumber = info.metaData.getString("onesignal_google_project_number");
            // Values longer than four characters lose their first four. A 10-character value keeps
            // its last 6; shorter values pass unchanged.
            if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                googleProjectNumber = googleProjectNumber.substring(4);

            String userPrivacyConsentDelayStr = info.metaData.getString("com.onesignal.PrivacyConsent");
            // Only "ENABLE", in any case, turns consent on. A missing or other value means false.
            boolean userPrivacyConsent = "ENABLE".equalsIgnoreCase(userPrivacyConsentDelayStr);

            // Once l0.O is true it is never set back to false here; an error is logged instead.
            if (l0.O && !userPrivacyConsent)
                l0.a(l0.m_2.ERROR, "Cannot change requiresUserPrivacyConsent() from TRUE to FALSE", null);
            else
                l0.O = userPrivacyConsent;

            String appId = info.metaData.getString("onesignal_app_id");

            l0.a(appContext, googleProjectNumber, appId, l0.H.b, l0.H.c);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Push status defaults to true when the preference has never been written.
        Boolean status = getSharedPreferences("push", MODE_PRIVATE)
                .getBoolean("status", true);
        if (status){
            l0.a(true);
        }else {
            l0.a(false);
        }
        Boolean firstTimeOpen = getSharedPreferences("push", MODE_PRIVATE)
                .getBoolean("firstTimeOpen", false);
        // On the first start only, "dark" is set to true and the first-open marker is written, so
        // later starts leave "dark" alone.
        if (!firstTimeOpen){

            SharedPreferences.Editor editor = getSharedPreferences("push", MODE_PRIVATE).edit();
            editor.putBoolean("dark", true);
            editor.apply();

            SharedPreferences.Editor editor1= getSharedPreferences("push", MODE_PRIVATE).edit();
            editor1.putBoolean("firstTimeOpen", true);
            editor1.apply();
        }

            String adId  = AdHelper.getAdId(this);
            // Subscription is attempted only with a non-null, non-empty ad id.
            if (adId!=null&&!adId.equals("")) {
                AdHelper.getClient().create(SubscriptionService.class)
                        .subscribe("YOUR_API_KEY",adId)
                        .enqueue(new SubscriptionCallback(this));
            }

        // Audience Network is initialised last, after the early return for its own process.
        AudienceNetworkAds.initialize(this);
    }
}
