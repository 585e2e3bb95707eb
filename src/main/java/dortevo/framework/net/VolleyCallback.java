package dortevo.framework.net;

import com.android.volley.Response;

/**
 * A Volley listener for both outcomes of a request: {@code onResponse(Object)} gets the reply
 * text (a String), {@code onErrorResponse(VolleyError)} a transport failure. Both run on the main
 * thread.
 */
public interface VolleyCallback extends Response.Listener<Object>, Response.ErrorListener {
}
