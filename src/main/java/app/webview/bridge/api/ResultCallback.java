package app.webview.bridge.api;

/**
 * Interface providing callback functions for receiving results from the JS-engine.
 * Implement in the class from which the asynchronous call to a JavaScript expression is made.
 *
 */
public interface ResultCallback {

    /**
     * Called if the execution result does not begin with the exception prefix
     *
     * @param value Execution result
     */
    void onSuccess(String value);

    /**
     * Called if the execution result begins with the exception prefix
     *
     * @param errorString Error message following the prefix
     */
    void onError(String errorString);

}
