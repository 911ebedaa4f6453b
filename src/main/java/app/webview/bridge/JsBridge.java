/*
 * Takes results from the WebView's JavaScript and posts each to the pending callback on the
 * evaluator's handler thread.
 */
package app.webview.bridge;

import android.webkit.JavascriptInterface;

import app.webview.bridge.api.EvaluatorState;
import app.webview.bridge.api.ResultCallback;

/**
 * Class for integration with WebView
 *
 */
public class JsBridge {
    public final EvaluatorState evaluator;

    public JsBridge(EvaluatorState evaluator) {
        this.evaluator = evaluator;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void returnResultToJava(String result) {
        JsEvaluator jsEvaluator = (JsEvaluator) this.evaluator;
        // getAndSet(null) claims the callback at most once, so a later result with no new evaluate
        // call is dropped.
        ResultCallback callback = jsEvaluator.pendingCallback.getAndSet(null);
        if (callback != null) {
            jsEvaluator.handlerHolder.handler.post(new JsResultTask(jsEvaluator, result, callback));
        }
    }

}
