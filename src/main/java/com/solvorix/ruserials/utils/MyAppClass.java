/*
 * Sets up the application when the process starts. It returns at once in the ad network's own
 * process. Otherwise it installs a Picasso singleton whose memory cache is sized from available
 * memory, and creates the download notification channel on Android O and later. It then configures
 * and initializes OneSignal from manifest metadata, applies the stored push choice and seeds
 * first-run preferences. When an ad id exists it asks the subscription service for the user's
 * status, and it initializes Audience Network last. appContext keeps this Application in a static
 * field for other code.
 */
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

import app.util.AdHelper;

import app.ui.NotificationOpenedHandler;
import app.network.api.SubscriptionService;
import app.data.LogRequestInterceptor;
import app.data.ImageLoadListener;
import app.data.MyAppSaveCallback;
import com.onesignal.OneSignal;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

public class MyAppClass extends Application {
    public static Context appContext;
    @Override
    public void onCreate() {
        super.onCreate();
        // The rest of the setup is kept out of the ad network's separate process.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }
        Context applicationContext = getApplicationContext();
        ActivityManager am = (ActivityManager) getSystemService(this.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // the image memory cache takes 12% of the available memory
        byte percent = 12;
        // Example: 1,000,000,000 bytes available gives 120,000,000. Narrowing a double to int
        // clamps at Integer.MAX_VALUE instead of wrapping.
        int cacheSize = (int) ((double) percent * (double) mi.availMem / 100);
        LruCache memoryCache = new LruCache(cacheSize);
        LogRequestInterceptor requestLogger = new LogRequestInterceptor(this);
        ImageLoadListener failureListener = new ImageLoadListener(this);
        Picasso.setSingletonInstance(new Picasso.Builder(applicationContext).memoryCache(memoryCache).listener(failureListener).requestTransformer(requestLogger).build());
        appContext = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "NotificationName";
            // Notification channels exist only from Android O (API 26), which is why the version
            // check is needed.
            NotificationChannel mChannel = new NotificationChannel("download_channel_id", name, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.mNotificationOpenedHandler = new NotificationOpenedHandler(appContext);
        builder.mUnsubscribeWhenNotificationsAreDisabled = true;
        // A display option from the current or new init builder is carried over only when that
        // builder flags it.
        if (OneSignal.getCurrentOrNewInitBuilder().mDisplayOptionCarryOver) {
            builder.mDisplayOption = OneSignal.getCurrentOrNewInitBuilder().mDisplayOption;
        }
        OneSignal.mInitBuilder = builder;
        // The builder's context goes into a local that hides the static field, and is then cleared
        // on the builder. The metadata lookup and init below use this local.
        Context appContext = builder.mContext;
        builder.mContext = null;

        try {
            ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            String googleProjectNumber = info.metaData.getString("onesignal_google_project_number");
            // The first four characters are removed only when the value is longer than four.
            if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                googleProjectNumber = googleProjectNumber.substring(4);

            String userPrivacyConsentDelayStr = info.metaData.getString("com.onesignal.PrivacyConsent");
            // Only "ENABLE", in any letter case, turns consent on. A missing value gives false.
            boolean userPrivacyConsent = "ENABLE".equalsIgnoreCase(userPrivacyConsentDelayStr);

            // Once OneSignal.mRequiresUserPrivacyConsent is true it is never set back to false here; an
            // error is logged instead.
            if (OneSignal.mRequiresUserPrivacyConsent && !userPrivacyConsent)
                OneSignal.Log(OneSignal.LOG_LEVEL.ERROR, "Cannot change requiresUserPrivacyConsent() from TRUE to FALSE", null);
            else
                OneSignal.mRequiresUserPrivacyConsent = userPrivacyConsent;

            String appId = info.metaData.getString("onesignal_app_id");

            OneSignal.init(appContext, googleProjectNumber, appId, OneSignal.mInitBuilder.mNotificationOpenedHandler, OneSignal.mInitBuilder.mNotificationReceivedHandler);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Defaults to true, so push subscription stays on until the "status" preference is stored
        // as false.
        Boolean status = getSharedPreferences("push", MODE_PRIVATE)
                .getBoolean("status", true);
        if (status){
            OneSignal.setSubscription(true);
        }else {
            OneSignal.setSubscription(false);
        }
        Boolean firstTimeOpen = getSharedPreferences("push", MODE_PRIVATE)
                .getBoolean("firstTimeOpen", false);
        // Only on the first run, "dark" is set true and then "firstTimeOpen" is set true, each
        // through its own asynchronous apply. Later runs skip both.
        if (!firstTimeOpen){

            SharedPreferences.Editor editor = getSharedPreferences("push", MODE_PRIVATE).edit();
            editor.putBoolean("dark", true);
            editor.apply();

            SharedPreferences.Editor editor1= getSharedPreferences("push", MODE_PRIVATE).edit();
            editor1.putBoolean("firstTimeOpen", true);
            editor1.apply();
        }

            String adId  = AdHelper.getUserId(this);
            // Only a non-empty ad id starts the status request, and MyAppSaveCallback handles the
            // reply asynchronously.
            if (adId!=null&&!adId.equals("")) {
                AdHelper.getRetrofit().create(SubscriptionService.class)
                        .getSubscriptionStatus("YOUR_API_KEY",adId)
                        .enqueue(new MyAppSaveCallback(this));
            }

        AudienceNetworkAds.initialize(this);
    }
}
