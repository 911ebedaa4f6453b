/*
 * Checks AdHelper's static checks against data that SessionManager stores, and the Retrofit client
 * that AdHelper builds. The stub backend's base URL is passed through the "app.base.url" system
 * property. Login and config calls run synchronously on the test thread. The subscription refresh
 * replies on the main looper, so refreshSubscription clears the stored status and steps the looper
 * until a new one is saved.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Base64;

import app.database.SessionManager;
import app.network.api.ConfigService;
import app.network.api.LoginService;
import app.network.model.AuthResponse;
import app.network.model.ConfigResponse;
import app.network.model.SubscriptionStatus;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    private BackendServer server;
    private Context context;
    private SessionManager session;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        // Set in setUp, before any test calls AdHelper.getRetrofit.
        System.setProperty("app.base.url", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        session = new SessionManager(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void logIn(String email, String password) throws Exception {
        // "k" is the API key; execute() blocks until the reply, and its body is the logged-in
        // user.
        AuthResponse user = AdHelper.getRetrofit().create(LoginService.class).login("k", email, password).execute().body();
        // The stored user is cleared before the new one is saved, so the second login in a test
        // replaces the first.
        session.clearUser();
        session.saveUser(user);
    }

    /** handleInvalidSubscription's reply arrives on the main looper and is stored by ContextSaveCallback. */
    private SubscriptionStatus refreshSubscription() throws Exception {
        // Clearing first makes the null check below a sign that the new reply has been stored.
        session.clearSubscription();
        AdHelper.handleInvalidSubscription(context);
        // A 10 s deadline; the loop fails with "timed out" once it is passed.
        long end = System.currentTimeMillis() + 10000;
        while (session.getSubscription() == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor runs the main-looper tasks due within 20 ms, which delivers the reply; the
            // sleep gives the network thread time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return session.getSubscription();
    }

    @Test
    public void loginIsRequiredOnlyWhenTheStoredConfigSaysMandatoryLogin() throws Exception {
        ConfigResponse config = AdHelper.getRetrofit().create(ConfigService.class).getConfig("k").execute().body();
        session.saveConfiguration(config);
        // The stub's config has mandatoryLogin off.
        assertFalse(AdHelper.isLoginRequired(context));

        config.appConfig.mandatoryLogin = true;
        session.saveConfiguration(config);
        assertTrue(AdHelper.isLoginRequired(context));
    }

    @Test
    public void premiumAccessFollowsTheStoredSubscription() throws Exception {
        logIn("paid@example.com", "secret1");
        refreshSubscription();
        assertTrue(AdHelper.isSubscribed(context));
        assertTrue(AdHelper.isSubscriptionValid(context));

        SubscriptionStatus expired = session.getSubscription();
        // LocalDate.toString gives ISO yyyy-MM-dd, here yesterday's date.
        expired.expireDate = LocalDate.now().minusDays(1).toString();
        session.saveSubscription(expired);
        // An expired date leaves isSubscribed true; only isSubscriptionValid turns false.
        assertTrue(AdHelper.isSubscribed(context));
        assertFalse(AdHelper.isSubscriptionValid(context));

        logIn("free@example.com", "secret2");
        refreshSubscription();
        assertFalse(AdHelper.isSubscribed(context));
    }

    @Test
    public void apiRequestsCarryBasicCredentialsOfUserColonPassword() throws Exception {
        String[] sent = new String[1];
        // The interceptor is appended to a copy of AdHelper's client, after that client's own
        // interceptors, so it sees the Authorization header they add.
        OkHttpClient client = ((OkHttpClient) AdHelper.getRetrofit().callFactory()).newBuilder()
                .addNetworkInterceptor(chain -> {
                    sent[0] = chain.request().header("Authorization");
                    return chain.proceed(chain.request());
                }).build();
        // The response is closed at once; only the request header matters.
        client.newCall(new Request.Builder().url(server.baseUrl() + "config").header("API-KEY", "k").build()).execute().close();
        // The expected value is "Basic " followed by the Base64 of user:password in ISO-8859-1.
        String expected = "Basic " + Base64.getEncoder().encodeToString("admin:YOUR_API_PASSWORD".getBytes(StandardCharsets.ISO_8859_1));
        assertEquals(expected, sent[0]);
    }
}
