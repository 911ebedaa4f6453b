/*
 * Picasso request transformer that logs every request it receives at debug level under the tag
 * "image request" and returns it unchanged. The constructor argument is not used.
 */
package app.data;

import android.util.Log;

import com.solvorix.ruserials.utils.MyAppClass;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

public class LogRequestInterceptor implements Picasso.RequestTransformer {

    public LogRequestInterceptor(MyAppClass myAppClass) {}

    @Override
    public Request transformRequest(Request newRequest) {
        Log.d("image request", newRequest.toString());
        return newRequest;
    }
}
