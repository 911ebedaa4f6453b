/*
 * Reacts to a tapped OneSignal push notification by opening MainActivity, whatever the
 * notification carried.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.solvorix.ruserials.MainActivity;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    public Context context;

    public NotificationOpenedHandler(final Context context) {
        this.context = context;
    }

    /** An opened notification brings the app to the front on its main screen. */
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is required when startActivity is called from a Context that is not an
        // Activity, as the held context may be.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
