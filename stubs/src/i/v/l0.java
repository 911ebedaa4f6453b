package i.v;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for OneSignal 3.x before 3.11 (com.onesignal.OneSignal, not served by Maven Central),
 * under the short name the app calls it by, with the members MyAppClass uses: startInit and its
 * builder, the init builder, the privacy-consent flag, Log, init and setSubscription. There is no
 * push service behind it: init keeps what it is given and no notification ever arrives.
 */
public class l0 {

    /** OneSignal.LOG_LEVEL. */
    public enum m_2 {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    /** OneSignal.NotificationOpenedHandler. */
    public interface n_2 {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** OSNotificationOpenResult: the notification that was opened. */
    public static class OSNotificationOpenResult {
    }

    /** OneSignal.Builder: the init settings. */
    public static class f_2 {
        /** mContext */
        public Context a;
        /** mNotificationOpenedHandler */
        public n_2 b;
        /** mNotificationReceivedHandler */
        public Object c;
        /** mUnsubscribeWhenNotificationsAreDisabled */
        public boolean f;
        /** mDisplayOptionCarryOver */
        public boolean h;
        /** mDisplayOption */
        public int i_3;
    }

    /** mInitBuilder */
    public static f_2 H;
    /** mRequiresUserPrivacyConsent */
    public static boolean O;

    public static Context appContext;
    public static String appId;
    public static String googleProjectNumber;
    public static n_2 notificationOpenedHandler;
    public static boolean subscription;

    /** startInit */
    public static f_2 d(Context context) {
        f_2 builder = new f_2();
        builder.a = context;
        return builder;
    }

    /** getCurrentOrNewInitBuilder */
    public static f_2 e() {
        if (H == null) {
            H = new f_2();
        }
        return H;
    }

    /** Log */
    public static void a(m_2 level, String message, Throwable throwable) {
        Log.println(level == m_2.ERROR || level == m_2.FATAL ? Log.ERROR : Log.INFO, "OneSignal", message);
    }

    /** init */
    public static void a(Context context, String googleProjectNumber, String appId, n_2 openedHandler, Object receivedHandler) {
        appContext = context;
        l0.googleProjectNumber = googleProjectNumber;
        l0.appId = appId;
        notificationOpenedHandler = openedHandler;
    }

    /** setSubscription */
    public static void a(boolean enable) {
        subscription = enable;
    }
}
