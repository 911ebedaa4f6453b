package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared by the account tests: the toast's text and the screen a reply opened. */
final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** The text of the latest icon toast (layout toast_icon_text), or null when none was shown. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    /** Waits for the next toast and returns its text. */
    static String awaitToast() throws InterruptedException {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        return toastText();
    }

    /** Waits until an activity is started and returns its class name. */
    static String awaitStarted() throws InterruptedException {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }
}
