/*
 * Wraps a Handler bound to the Looper of the constructing thread.
 */
package app.webview.bridge;

import android.os.Handler;

public class HandlerHolder {
    public final Handler handler = new Handler();
}
