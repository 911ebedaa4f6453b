/*
 * Runs SplashScreenActivity against the BackendServer and checks where it goes next from the
 * config it fetches. It goes to the main screen, to login when login is mandatory, or to an update
 * dialog when the server offers a newer version. Tests change the server's config before starting
 * the splash.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.database.SessionManager;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The live config the stub server answers with (its seed's "config"). */
    private JsonObject serverConfig(String section) {
        // store() is package-private in BackendServer and this test sits in another package, so it
        // and the config field are reached by reflection.
        Object store = ReflectionHelpers.callInstanceMethod(server, "store");
        JsonObject config = ReflectionHelpers.getField(store, "config");
        return config.getAsJsonObject(section);
    }

    private Intent startSplash() throws Exception {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // peekNextStartedActivity leaves the intent in place, so the wait ends on either outcome.
        // getNextStartedActivity then returns the intent, or null when only a dialog appeared.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void storesTheConfigAndOpensMain() throws Exception {
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The fetched config is persisted: a SessionManager built afresh reads back its apk
        // version info.
        assertNotNull(new SessionManager(app).getConfiguration().apkVersionInfo);
    }

    @Test
    public void opensLoginWhenLoginIsMandatory() throws Exception {
        serverConfig("app_config").addProperty("mandatory_login", true);
        Intent next = startSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offersTheUpdateWhenTheServerVersionIsNewer() throws Exception {
        serverConfig("apk_version_info").addProperty("version_code", "2");
        // A newer version_code makes the splash show a dialog instead of moving on, so startSplash
        // returns null.
        assertNull(startSplash());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The version is skippable: skipping goes on to the main screen.
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs whatever the click queued before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
