package app.webview.bridge.api;

/**
 * Holder of the WebView used as a bridge to the JavaScript engine.
 *
 */
public interface EvaluatorHost {

    /**
     * Loads a page that runs the given JavaScript.
     *
     * @param javascript Script to run
     */
    void loadJavaScript(String javascript);

}
