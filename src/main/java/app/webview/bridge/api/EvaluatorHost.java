package app.webview.bridge.api;

/**
 * Holder of the WebView used as a bridge to the JavaScript engine.
 *
 */
public interface EvaluatorHost {


}
