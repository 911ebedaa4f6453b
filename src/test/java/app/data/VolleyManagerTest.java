/*
 * Sends one plain Volley StringRequest through VolleyManager's queue to the stub backend's config
 * path, and checks that the reply body carries the app_config key.
 */
package app.data;

import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import com.android.volley.toolbox.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VolleyManagerTest {

    @Test
    public void aRequestOnTheQueueGetsTheServersAnswer() throws Exception {
        BackendServer server = startServer();
        try {
            AtomicReference<String> answer = new AtomicReference<>();
            // The success and error listeners both fill the same reference. The wait therefore
            // ends either way, and a failed request shows up as the assertion message.
            new VolleyManager(RuntimeEnvironment.getApplication()).requestQueue.add(new StringRequest(
                    server.baseUrl() + "config", answer::set, error -> answer.set(error.toString())) {
                @Override
                public Map<String, String> getHeaders() {
                    return Map.of("API-KEY", "k");
                }
            });
            waitUntil(() -> answer.get() != null);
            assertTrue(answer.get(), answer.get().contains("\"app_config\""));
        } finally {
            // The server is stopped even when the wait times out or the assertion fails.
            server.stop();
        }
    }
}
