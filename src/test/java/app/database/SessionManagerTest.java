/*
 * Tests SessionManager's stored login, subscription and download rows against a stub backend.
 * logIn repeats the steps a login stores, using synchronous Retrofit calls. The first test checks
 * that a second login replaces the first and that the logout steps empty everything. The second
 * test writes a download row directly with SQL, then reads and updates it through SessionManager.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.api.LoginService;
import app.network.api.SubscriptionService;
import app.network.model.AuthResponse;
import app.tvseries.data.model.DownloadEntry;
import app.util.AdHelper;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private BackendServer server;
    private SessionManager session;

    @Before
    public void setUp() {
        // Port 0 lets the server take any free port. The property points the API client at it
        // before the session or any request is built.
        server = BackendServer.start(0);
        System.setProperty("app.base.url", server.baseUrl());
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What LoginResponseCallback and LoginSuccessCallback store for a login. */
    private void logIn(String email, String password) throws Exception {
        AuthResponse user = AdHelper.getRetrofit().create(LoginService.class).login("k", email, password).execute().body();
        // The old user and subscription are cleared before the new ones are saved, so rows are
        // replaced rather than added. The subscription is then fetched for the user id that was
        // just stored.
        session.clearUser();
        session.saveUser(user);
        session.clearSubscription();
        session.saveSubscription(AdHelper.getRetrofit().create(SubscriptionService.class)
                .getSubscriptionStatus("k", session.getUser().userId).execute().body());
    }

    @Test
    public void aNewLoginReplacesTheStoredUserAndSubscriptionAndLogoutClearsThem() throws Exception {
        logIn("paid@example.com", "secret1");
        assertEquals("active", session.getSubscription().status);

        logIn("free@example.com", "secret2");
        assertEquals("free@example.com", session.getUser().email);
        // A count of one stored user after two logins shows that the second login replaced the
        // first.
        assertEquals(1, session.getCount());
        assertEquals("inactive", session.getSubscription().status);

        // LogoutResponseCallback after a successful deactivation
        session.clearUser();
        session.clearSubscription();
        session.clearDownloads();
        assertNull(session.getUser());
        assertNull(session.getSubscription());
        // With no stored user left, AdHelper.getUserId gives null.
        assertNull(AdHelper.getUserId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aDownloadRowInsertedAsDownloadRunnableDoesIsReadAndUpdated() {
        SQLiteDatabase db = session.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("work_id", "w1");
        cv.put("download_id", 42);
        // The two sizes and the status start as NULL and are filled only by the update below.
        cv.put("total_size", (String) null);
        cv.put("download_size", (String) null);
        cv.put("url", "http://host/a.mp4");
        cv.put("file_name", "a.mp4");
        cv.put("app_close_statuss", "false");
        cv.put("download_status", (String) null);
        db.insert("download_table", null, cv);
        // This handle is closed before SessionManager reads the row back through its own access.
        db.close();

        DownloadEntry entry = session.getDownload(42);
        entry.downloadedSize = "512";
        entry.totalSize = "1024";
        entry.status = "paused";
        session.updateDownload(entry);

        assertEquals(1, session.getAllDownloads().size());
        assertEquals(42, session.getAllDownloads().get(0).downloadId);
        assertEquals("paused", session.getAllDownloads().get(0).status);
        assertEquals("512", session.getAllDownloads().get(0).downloadedSize);
        // Id 7 has no row, yet getDownload still returns an object rather than null.
        assertNotNull(session.getDownload(7));
    }
}
