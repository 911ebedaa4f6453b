/*
 * Runs profile editing and account deactivation against the stub backend, with the free account
 * logged in by setUp. One test checks the shown email, picks a gender from a list dialog and
 * supplies a photo through a content URI. It then saves and confirms the change by logging in
 * again and reading the returned profile. The others fill the deactivate dialog: a given reason
 * must clear the stored account, and an empty reason must be refused.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.logIn;
import static app.home.BrowseTestSupport.startServer;
import static com.solvorix.ruserials.AccountTestSupport.awaitStarted;
import static com.solvorix.ruserials.AccountTestSupport.awaitToast;
import static com.solvorix.ruserials.AccountTestSupport.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

import app.database.SessionManager;
import app.network.api.LoginService;
import app.network.model.AuthResponse;
import app.util.AdHelper;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private BackendServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = startServer();
        logIn("free@example.com", "secret2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheUserAndUpdatesGenderAndPhoto() throws Exception {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("free@example.com", activity.emailField.getText().toString());

        activity.genderField.performClick();
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 1 of the gender list dialog is expected to be "Female".
        shadowOf(genders.getListView()).performItemClick(1);
        assertEquals("Female", activity.genderField.getText().toString());

        Uri photo = Uri.parse("content://com.example.gallery/images/avatar.png");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // The content resolver is set to serve these bytes for the photo URI, so the activity can
        // read the chosen image.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png));
        activity.avatarImage.performClick();
        // The avatar tap starts an intent; that intent's result is returned as RESULT_OK with the
        // URI, as a picker would return it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));

        activity.signupButton.performClick();
        assertEquals("Profile updated successfully.", awaitToast());

        // A new login through the app's Retrofit client returns the profile as the server holds
        // it. The server, not the screen, is checked, and the photo must have turned into an
        // uploaded file path.
        AuthResponse stored = AdHelper.getRetrofit().create(LoginService.class).login("k", "free@example.com", "secret2").execute().body();
        assertEquals("Female", stored.gender);
        assertTrue(stored.photo, stored.photo.contains("/uploads/user-"));
    }

    /**
     * Opens a new profile screen, fills password and reason in the deactivate dialog and taps
     * ok_bt. It returns the dialog so callers can check whether it stayed open.
     */
    private Dialog deactivateDialog(String password, String reason) {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.deactivateButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pass_et)).setText(password);
        ((EditText) dialog.findViewById(R.id.reason_et)).setText(reason);
        dialog.findViewById(R.id.ok_bt).performClick();
        return dialog;
    }

    @Test
    public void deactivatesAndClearsTheStoredAccount() throws Exception {
        deactivateDialog("secret2", "Не смотрю");
        assertEquals(MainActivity.class.getName(), awaitStarted());
        SessionManager session = new SessionManager(app);
        assertNull(session.getUser());
        assertNull(session.getSubscription());
        // With a true default, this passes only if the flag was written as false.
        assertFalse(app.getSharedPreferences("login_status", Context.MODE_PRIVATE).getBoolean("login_status", true));
    }

    @Test
    public void emptyReasonIsRefusedOnTheDevice() {
        Dialog dialog = deactivateDialog("secret2", "");
        // Idling the main looper runs posted work, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter your reason", toastText());
        assertTrue(dialog.isShowing());
        assertTrue(new SessionManager(app).getUser() != null);
    }
}
