/*
 * Checks that MetadataViewObserver, given rules built by MetadataRule, hashes text typed into a
 * matching field. The hash must be stored through InternalUserDataStore both in memory and in the
 * default shared preferences. setUp lets only user-data writes run, initializes the SDK, resets
 * the store's static state and lays out two EditTexts. Each test then builds its rules, starts
 * tracking, types into the email field and moves focus to the other field before asserting.
 */
package com.facebook.appevents.b0;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.FacebookSdk;
import com.facebook.appevents.InternalUserDataStore;
import com.facebook.internal.Utility;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A library piece: it needs no part of the app, so the plain Application runs it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MetadataViewObserverTest {

    private Activity activity;
    private EditText email;
    private EditText other;

    @Before
    public void setUp() {
        // Only the user-data writes run; the SDK's own start-up tasks would go to the network.
        FacebookSdk.setExecutor(command -> {
            if (command instanceof com.facebook.appevents.UserDataCacheWriter) {
                command.run();
            }
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The application id is set before sdkInitialize is called.
        FacebookSdk.setApplicationId("1234567890");
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        // The store's state is static and outlives a single test, so it is reset here.
        InternalUserDataStore.initialized.set(false);
        InternalUserDataStore.internalHashedUserData.clear();
        LinearLayout layout = new LinearLayout(activity);
        email = new EditText(activity);
        // The hint contains "email", a keyword the tests' rules list.
        email.setHint("Your email");
        other = new EditText(activity);
        layout.addView(email);
        layout.addView(other);
        activity.setContentView(layout);
    }

    @Test
    public void emailTypedIntoFieldIsStoredHashed() throws Exception {
        MetadataRule.constructRules(new JSONObject("{\"em\":{\"k\":\"email,mail\",\"v\":\"^.+@.+\\\\..+$\"}}"));

        MetadataViewObserver.startTrackingActivity(activity);
        email.requestFocus();
        // Surrounding spaces and capitals: the expected hash below is of the trimmed, lower-case
        // address.
        email.setText(" Foo@Example.com ");
        // Focus moves to the other field after typing, and the assertions follow without any
        // looper step.
        other.requestFocus();

        String hashed = Utility.sha256hash("foo@example.com");
        assertEquals(hashed, InternalUserDataStore.internalHashedUserData.get("em"));
        // The store's JSON is read back from the default shared preferences under this key.
        String saved = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                .getString("com.facebook.appevents.UserDataStore.internalUserData", "");
        assertEquals(hashed, new JSONObject(saved).getString("em"));
    }

    @Test
    public void valueAlreadyStoredForOneKeyStillStoresTheOthers() throws Exception {
        // Two rules share the keyword "email"; zp's pattern accepts any non-empty value.
        MetadataRule.constructRules(new JSONObject("{\"em\":{\"k\":\"email\",\"v\":\"^.+@.+$\"},\"zp\":{\"k\":\"email\",\"v\":\"^.+$\"}}"));
        InternalUserDataStore.initAndWait();
        // em already holds the hash of the address typed below.
        InternalUserDataStore.internalHashedUserData.put("em", Utility.sha256hash("foo@example.com"));

        MetadataViewObserver.startTrackingActivity(activity);
        email.requestFocus();
        email.setText("foo@example.com");
        other.requestFocus();

        // zp is stored even though em already held that value.
        assertEquals(Utility.sha256hash("foo@example.com"), InternalUserDataStore.internalHashedUserData.get("zp"));
        String saved = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
                .getString("com.facebook.appevents.UserDataStore.internalUserData", "");
        assertEquals(Utility.sha256hash("foo@example.com"), new JSONObject(saved).getString("zp"));
    }
}
