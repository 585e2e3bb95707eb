package dortevo.framework.net;

import com.android.volley.Response;

/**
 * Hands the reply text of a TextRequest to a VolleyCallback.
 */
public class CallbackListener implements Response.Listener<String> {

    private final VolleyCallback callback;

    public CallbackListener(VolleyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
