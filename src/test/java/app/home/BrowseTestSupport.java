package app.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import app.database.SessionManager;
import app.ui.country.MainHomeFragment;
import app.network.api.ConfigService;
import app.network.api.LoginService;
import app.network.model.AuthResponse;
import app.network.model.ConfigResponse;
import app.util.AdHelper;
import stub.server.BackendServer;

/**
 * Shared by the browsing tests: the stub backend, the stored config and login, and the waits for
 * Retrofit replies (they arrive on the main looper).
 */
public final class BrowseTestSupport {

    private BrowseTestSupport() {
    }

    /** Starts a fresh stub backend and points the app's API client at it. */
    public static BackendServer startServer() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("app.base.url", server.baseUrl());
        return server;
    }

    /** Points the app's API client at a path of the stub backend where every request gets a 404. */
    public static void answerNotFound(BackendServer server) {
        System.setProperty("app.base.url", server.baseUrl() + "missing/");
    }

    /**
     * Opens the drawer item with this key while every request waits, leaves it for the movies
     * tab, then lets the requests fail (HTTP 500) and waits until the left fragment's loading
     * view is gone. The error handling thus runs on a detached fragment.
     */
    public static <T extends Fragment> T leftBeforeAFailure(String key, Class<T> type, Function<T, View> loadingView)
            throws Exception {
        CountDownLatch gate = new CountDownLatch(1);
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty("app.base.url", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        try {
            MainActivity activity = drawerItem(key);
            T left = shown(activity, type);
            activity.openItem("ic_movie");
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(left.isAdded());
            gate.countDown();
            waitUntil(() -> loadingView.apply(left).getVisibility() == View.GONE);
            return left;
        } finally {
            gate.countDown();
            failing.stop(0);
        }
    }

    /** Stores the server's config reply, as the splash screen does. */
    public static ConfigResponse storeConfig() throws Exception {
        ConfigResponse config = AdHelper.getRetrofit().create(ConfigService.class).getConfig("k").execute().body();
        new SessionManager(RuntimeEnvironment.getApplication()).saveConfiguration(config);
        return config;
    }

    /** Logs a seeded user in, as LoginActivity does. */
    public static void logIn(String email, String password) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AuthResponse user = AdHelper.getRetrofit().create(LoginService.class).login("k", email, password).execute().body();
        new SessionManager(app).saveUser(user);
        app.getSharedPreferences("login_status", Context.MODE_PRIVATE).edit().putBoolean("login_status", true).apply();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Starts MainActivity, as the launcher does after the splash screen. */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    /** Starts MainActivity and taps this tab of its bottom bar (0 home, 1 movies, 2 live TV, 3 series, 4 favourites). */
    public static MainActivity tab(int index) {
        MainActivity activity = start();
        MainHomeFragment home = activity.mainHomeFragment;
        (home.navigationView.getVisibility() == View.VISIBLE ? home.navigationView : home.lightNavigationView)
                .getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    /** Starts MainActivity and picks the drawer item with this key. */
    public static MainActivity drawerItem(String key) {
        MainActivity activity = start();
        activity.openItem(key);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    /** The fragment MainActivity's tab area shows. */
    public static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        return type.cast(activity.mainHomeFragment.getChildFragmentManager().findFragmentById(R.id.fragment_container));
    }

    /** Lays the list out so its rows are bound, and returns the row at this position. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Scrolls to the last row and ends a drag there, as a user reaching the bottom does. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        ReflectionHelpers.callInstanceMethod(list, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
    }

    /** Taps the view; a MaterialRippleLayout hands its click listener to its child, so the child is tapped. */
    public static void click(View view) {
        if (view instanceof MaterialRippleLayout) {
            ((MaterialRippleLayout) view).getChildAt(0).performClick();
        } else {
            view.performClick();
        }
    }

    /** The next activity the host started, or fails. */
    public static Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return intent;
    }
}
