package app.webview.bridge;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

import app.webview.bridge.api.EvaluatorHost;
import app.webview.bridge.api.EvaluatorState;
import app.webview.bridge.api.ResultCallback;

/**
 * Only one callback can be pending at a time.
 */
public class JsEvaluator implements EvaluatorState {
    public AtomicReference<ResultCallback> pendingCallback = new AtomicReference<>(null);
    /**
     * It is created together with the evaluator, so results are posted to the Looper of the
     * constructing thread.
     */
    public HandlerHolder handlerHolder = new HandlerHolder();
    public EvaluatorHost host;
    public final Context context;

    public JsEvaluator(Context context) {
        this.context = context;
    }

    /**
     * Runs the script in the hidden WebView; its value, or the error it throws, comes back to the
     * callback through JsBridge on the thread that created this evaluator.
     */
    public void evaluate(String script, ResultCallback callback) {
        pendingCallback.set(callback);
        if (host == null) {
            host = new WebViewHost(context, this);
        }
        host.loadJavaScript("try { exampleJsEvaluator.returnResultToJava(String(eval(" + JSONObject.quote(script)
                + "))); } catch (e) { exampleJsEvaluator.returnResultToJava('exampleJsEvaluatorException' + e); }");
    }


}
