package dortevo.framework.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue. {@link #init(Context)} is called once, first, from the
 * application's start.
 */
public final class VolleyCompat {

    /** Time allowed for one request, in milliseconds; a POST is not retried. */
    static final int TIMEOUT_MS = 30000;

    private static RequestQueue requestQueue;

    private VolleyCompat() {
    }

    public static synchronized void init(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            throw new IllegalStateException("VolleyCompat.init(Context) has not been called");
        }
        return requestQueue;
    }

    /** Queues a request: never cached (every call is a POST), no retry. */
    static void add(Request<?> request) {
        add(request, TIMEOUT_MS);
    }

    /** Queues a request with its own time limit in milliseconds. */
    public static void add(Request<?> request, int timeoutMs) {
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1f));
        getRequestQueue().add(request);
    }
}
