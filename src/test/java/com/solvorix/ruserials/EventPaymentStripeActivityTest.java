/*
 * Opens the event payment screen with a LiveEvent extra and checks its title, the expiry field
 * filled from a date picker, and that submitting starts nothing. The config is written while the
 * stub backend runs, and the backend is stopped before the activity is built, so the screen gets
 * no network answers.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.tvseries.model.LiveEvent;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EventPaymentStripeActivityTest {

    @Test
    public void showsTheFormForTheEventAndTheExpiryComesFromThePicker() throws Exception {
        BackendServer server = startServer();
        storeConfig();
        server.stop();
        LiveEvent event = new LiveEvent();
        event.eventName = "Final Match";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventPaymentStripeActivity.class)
                .putExtra("event", event);
        EventPaymentStripeActivity activity = Robolectric.buildActivity(EventPaymentStripeActivity.class, intent)
                .setup().get();

        assertEquals("Payment For \"Final Match\"", activity.getSupportActionBar().getTitle().toString());
        long time = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at point (5, 5) on the expiry field is enough to open the date
        // picker, which is then read back as the latest dialog.
        activity.expiryDateInput.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 5, 0));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.getDatePicker();
        // DatePicker months count from zero, so month 2 is March; with year 2029 the field is
        // expected to show month and two-digit year, "03/29".
        picker.updateDate(2029, 2, 1);
        dialog.onClick(dialog, DatePickerDialog.BUTTON_POSITIVE);
        assertEquals("03/29", activity.expiryDateInput.getText().toString());

        // The first commit's submit does nothing: no payment is sent and no screen opens.
        activity.submitButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
