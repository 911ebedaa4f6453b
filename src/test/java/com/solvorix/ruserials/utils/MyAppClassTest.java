/*
 * Checks what the application's onCreate sets up: images, a notification channel, push,
 * preferences, ads and appContext as Robolectric's startup left them. A second onCreate then
 * fetches the stored user's subscription from a BackendServer. The application here is
 * TestMyAppClass, a MyAppClass subclass, so the casts hold.
 */
package com.solvorix.ruserials.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import app.database.SessionManager;
import app.network.model.AuthResponse;
import app.network.model.SubscriptionStatus;
import app.ui.NotificationOpenedHandler;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyAppClassTest {

    @Test
    public void onCreateSetsUpImagesNotificationsPushPreferencesAndAds() throws Exception {
        MyAppClass app = (MyAppClass) RuntimeEnvironment.getApplication();

        // Picasso singleton with a memory cache of 12% of the available memory
        Picasso picasso = ReflectionHelpers.getStaticField(Picasso.class, "singleton");
        assertNotNull(picasso);
        Field cacheField = Picasso.class.getDeclaredField("cache");
        cacheField.setAccessible(true);
        // The cache size follows TestMyAppClass.AVAILABLE_MEMORY: 12% of 1,000,000,000 bytes is
        // 120,000,000. The private cache field is read by reflection.
        assertEquals(120_000_000, ((Cache) cacheField.get(picasso)).maxSize());

        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        assertNotNull(notificationManager.getNotificationChannel("download_channel_id"));

        // push: opened notifications go to NotificationOpenedHandler; init got the manifest's ids; subscribed by default
        assertTrue(OneSignal.mInitBuilder.mNotificationOpenedHandler instanceof NotificationOpenedHandler);
        assertEquals("REMOTE", OneSignal.googleProjectNumber);
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
        assertTrue(OneSignal.subscription);

        SharedPreferences push = app.getSharedPreferences("push", 0);
        // getBoolean defaults to false here, so true proves onCreate wrote both flags.
        assertTrue(push.getBoolean("dark", false));
        assertTrue(push.getBoolean("firstTimeOpen", false));

        assertTrue(AudienceNetworkAds.isInitialized(app));
        // onCreate keeps the application in the static appContext.
        assertEquals(app, MyAppClass.appContext);
    }

    @Test
    public void onCreateRefreshesTheLoggedInUsersSubscription() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            // The base URL property is set before onCreate runs again, so its subscription request
            // goes to this test's server on its free port.
            System.setProperty("app.base.url", server.baseUrl());
            MyAppClass app = (MyAppClass) RuntimeEnvironment.getApplication();
            SessionManager session = new SessionManager(app);
            AuthResponse user = new AuthResponse();
            user.userId = "1";
            session.saveUser(user);
            // The stored user has only an id and no subscription yet, so a non-null result later
            // comes from this onCreate.
            assertNull(session.getSubscription());

            // a start with a stored user asks the server for that user's subscription and keeps it
            app.onCreate();
            SubscriptionStatus status = null;
            // The request completes off the test thread. Up to 100 rounds of idling the main
            // looper and sleeping 50 ms give it about five seconds.
            for (int i = 0; i < 100 && status == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                status = session.getSubscription();
                if (status == null) {
                    Thread.sleep(50);
                }
            }
            assertNotNull(status);
            assertEquals("active", status.status);
        } finally {
            // Clearing the property and stopping the server keeps this test's address out of later
            // tests.
            System.clearProperty("app.base.url");
            server.stop();
        }
    }
}
