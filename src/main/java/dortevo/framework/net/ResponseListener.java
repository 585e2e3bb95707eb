package dortevo.framework.net;

import com.android.volley.VolleyError;

/**
 * Receives the outcome of a request as ResponseData, on the main thread. It is also a
 * VolleyCallback: a reply text is read into ResponseData, a transport failure becomes a
 * ResponseData with success false and the failure's message.
 */
public interface ResponseListener extends VolleyCallback {

    void onResponse(ResponseData result);

    @Override
    default void onResponse(Object response) {
        onResponse(ResponseData.parse(String.valueOf(response)));
    }

    @Override
    default void onErrorResponse(VolleyError error) {
        onResponse(ResponseData.failure(ErrorHelper.getMessage(error)));
    }
}
