package app.webview.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.webview.bridge.api.EvaluatorHost;
import app.webview.bridge.api.EvaluatorState;

import java.nio.charset.StandardCharsets;

/**
 * Holds a non-drawing WebView with JavaScript enabled that reports results through {@link JsBridge}.
 *
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewHost implements EvaluatorHost {

    public WebView webView;

    /**
     * Constructor, providing a link to the Context of the current application
     *
     * @param context Instance of {@link Context}
     * @param evaluator Receiver of the results returned from JavaScript
     */
    public WebViewHost(Context context, EvaluatorState evaluator) {
        webView = new WebView(context);
        // The view is never shown; it exists only to run JavaScript.
        webView.setWillNotDraw(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        JsBridge javascriptInterface = new JsBridge(evaluator);
        // Page scripts see the bridge as the global object exampleJsEvaluator. A page sees it only
        // after its next load, so it is registered here, before anything is loaded.
        webView.addJavascriptInterface(javascriptInterface, "exampleJsEvaluator");
    }

    @Override
    public void loadJavaScript(String javascript) {
        String html = "<script>" + javascript + "</script>";
        webView.loadData(Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=utf-8", "base64");
    }

}
