package app.data;

import android.util.Log;

import com.solvorix.ruserials.utils.MyAppClass;

import i.y.a.t;
import i.y.a.w;

public class LogRequestInterceptor implements t.f_2 {

    public LogRequestInterceptor(MyAppClass myAppClass) {}

    /**
     * Logs the request under the "image request" tag and passes it on unchanged.
     */
    @Override
    public w a(w newRequest) {
        Log.d("image request", newRequest.toString());
        return newRequest;
    }
}
