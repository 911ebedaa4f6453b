package app.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import i.b.c.j_2;
import i.b.c.p_2;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class VolleyManager {

    public static Context appContext;
    public        p_2     requestQueue;


    /**
     * The context is stored statically and the queue is built right away.
     */
    public VolleyManager(Context context) {
        appContext = context;
        requestQueue = createRequestQueue();
        new LinkedHashMap<>(0, 0.75F, true);
        new HashMap<>();
        new HashMap<>();
        new Handler(Looper.getMainLooper());
    }

    /**
     * Builds the queue only once, with a disk cache in a "volley" folder under the cache
     * directory; later calls return the same queue.
     */
    public p_2 createRequestQueue() {
        if (requestQueue == null) {
            // Uses the application context so the cached queue does not keep an Activity alive.
            Context applicationContext = appContext.getApplicationContext();
            i.b.c.w.b network = new i.b.c.w.b(new i.b.c.w.f_2());
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            p_2 queue = new p_2(new i.b.c.w.d(cacheDir), network);

            // stop any running dispatchers before starting new ones
            i.b.c.d cacheDispatcher = queue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.e = true;
                cacheDispatcher.interrupt();
            }
            for (j_2 dispatcher : queue.h) {
                if (dispatcher != null) {
                    dispatcher.e = true;
                    dispatcher.interrupt();
                }
            }

            // start the cache dispatcher and one network dispatcher per slot
            queue.i = new i.b.c.d(queue.c, queue.d, queue.e, queue.g);
            queue.i.start();
            // One network dispatcher thread per slot, so the length of queue.h sets how many run.
            for (int index = 0; index < queue.h.length; index++) {
                j_2 dispatcher = new j_2(queue.d, queue.f, queue.e, queue.g);
                queue.h[index] = dispatcher;
                dispatcher.start();
            }
            // Stored only after every dispatcher has started, so the queue returned is already
            // running.
            requestQueue = queue;
        }
        return requestQueue;
    }
}
