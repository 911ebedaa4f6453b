package com.onesignal;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for OneSignal 3.x before 3.11 (com.onesignal.OneSignal, not served by Maven Central),
 * with the members MyAppClass uses: startInit and its builder, the init builder, the
 * privacy-consent flag, Log, init and setSubscription. There is no push service behind it: init
 * keeps what it is given and no notification ever arrives.
 */
public class OneSignal {

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** The init settings. */
    public static class Builder {
        public Context mContext;
        public NotificationOpenedHandler mNotificationOpenedHandler;
        public Object mNotificationReceivedHandler;
        public boolean mUnsubscribeWhenNotificationsAreDisabled;
        public boolean mDisplayOptionCarryOver;
        public int mDisplayOption;
    }

    public static Builder mInitBuilder;
    public static boolean mRequiresUserPrivacyConsent;

    public static Context appContext;
    public static String appId;
    public static String googleProjectNumber;
    public static NotificationOpenedHandler notificationOpenedHandler;
    public static boolean subscription;

    public static Builder startInit(Context context) {
        Builder builder = new Builder();
        builder.mContext = context;
        return builder;
    }

    public static Builder getCurrentOrNewInitBuilder() {
        if (mInitBuilder == null) {
            mInitBuilder = new Builder();
        }
        return mInitBuilder;
    }

    public static void Log(LOG_LEVEL level, String message, Throwable throwable) {
        Log.println(level == LOG_LEVEL.ERROR || level == LOG_LEVEL.FATAL ? Log.ERROR : Log.INFO, "OneSignal", message);
    }

    public static void init(Context context, String googleProjectNumber, String appId, NotificationOpenedHandler openedHandler, Object receivedHandler) {
        appContext = context;
        OneSignal.googleProjectNumber = googleProjectNumber;
        OneSignal.appId = appId;
        notificationOpenedHandler = openedHandler;
    }

    public static void setSubscription(boolean enable) {
        subscription = enable;
    }
}
