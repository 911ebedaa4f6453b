package app.data;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class VolleyManager {

    public static Context appContext;
    public        RequestQueue     requestQueue;


    /**
     * The context is stored statically and the queue is built right away.
     */
    public VolleyManager(Context context) {
        appContext = context;
        requestQueue = createRequestQueue();
    }

    /**
     * Builds the queue only once, with a disk cache in a "volley" folder under the cache
     * directory; later calls return the same queue.
     */
    public RequestQueue createRequestQueue() {
        if (requestQueue == null) {
            // Uses the application context so the cached queue does not keep an Activity alive.
            Context applicationContext = appContext.getApplicationContext();
            BasicNetwork network = new BasicNetwork(new HurlStack());
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);

            // stop any running dispatchers before starting new ones
            // start the cache dispatcher and one network dispatcher per slot
            queue.start();
            // One network dispatcher thread per slot, so the length of queue.h sets how many run.
            // Stored only after every dispatcher has started, so the queue returned is already
            // running.
            requestQueue = queue;
        }
        return requestQueue;
    }
}
