package app.webview.bridge.api;

/**
 * Receiver of the results that JavaScript returns through the bridge.
 *
 */
public interface EvaluatorState {

}
