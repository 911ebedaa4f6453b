/*
 * Checks that JsEvaluator wraps a script in a page that passes its result to a Java bridge, and
 * that the bridge hands the result to the callback on the main thread. The test reads the loaded
 * page back from Robolectric's shadow WebView, then plays the page's part by calling the
 * registered bridge from another thread.
 */
package app.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.webview.bridge.api.ResultCallback;

// A library piece: it needs no part of the app, so the plain Application runs it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsEvaluatorTest {

    @Test
    public void scriptResultReachesCallback() throws Exception {
        // Successes and errors ("error " plus the message) go into one list, so a single assertion
        // rules out both a wrong value and an error.
        List<String> results = new ArrayList<>();
        JsEvaluator evaluator = new JsEvaluator(RuntimeEnvironment.getApplication());

        evaluator.evaluate("1 + 1", new ResultCallback() {
            @Override
            public void onSuccess(String value) {
                results.add(value);
            }

            @Override
            public void onError(String errorString) {
                results.add("error " + errorString);
            }
        });

        ShadowWebView webView = shadowOf(((WebViewHost) evaluator.host).webView);
        // The page was loaded as Base64 data; it is decoded as UTF-8 to search its text.
        String page = new String(Base64.decode(webView.getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        // The page itself is the failure message, so a mismatch shows what was loaded.
        assertTrue(page, page.contains("exampleJsEvaluator.returnResultToJava(String(eval(\"1 + 1\")))"));
        // Robolectric's WebView runs no JavaScript: the page's call to the bridge is made here, on
        // another thread as the WebView would.
        JsBridge bridge = (JsBridge) webView.getJavascriptInterface("exampleJsEvaluator");
        Thread javaScriptThread = new Thread(() -> bridge.returnResultToJava("2"));
        javaScriptThread.start();
        // Joining makes sure the bridge call has returned before the main looper is idled.
        javaScriptThread.join();
        // Idling runs the task that delivers the result to the callback on the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one success, "2", and no error.
        assertEquals(List.of("2"), results);
    }
}
