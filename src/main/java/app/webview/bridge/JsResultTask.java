/*
 * Passes one script result to a callback as either a success value or an error message.
 */
package app.webview.bridge;

import app.webview.bridge.api.ResultCallback;

public class JsResultTask implements Runnable {
    public JsResultTask(JsEvaluator jsEvaluator, String result, ResultCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    public final String result;
    public final ResultCallback callback;


    @Override
    public void run() {
        // Results starting with the exception prefix carry an error message after it
        if (result != null && result.startsWith("exampleJsEvaluatorException")) {
            // The prefix is 27 characters, so "exampleJsEvaluatorExceptionReferenceError: x"
            // yields "ReferenceError: x".
            callback.onError(result.substring(27));
        } else {
            callback.onSuccess(result);
        }
    }
}
