package dortevo.framework.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hands a transport failure of a TextRequest to a VolleyCallback.
 */
public class CallbackErrorListener implements Response.ErrorListener {

    private final VolleyCallback callback;

    public CallbackErrorListener(VolleyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback != null) {
            callback.onErrorResponse(error);
        }
    }
}
