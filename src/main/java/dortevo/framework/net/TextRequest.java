package dortevo.framework.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A POST whose body is given ready-made (JSON text or an url-encoded form) and whose reply is read
 * as UTF-8 text. The URL passes through the host setting.
 */
public class TextRequest extends Request<String> {

    private final Response.Listener<String> listener;
    private final byte[] body;
    private final String contentType;
    private final Map<String, String> headers;

    public TextRequest(String url, byte[] body, String contentType, Map<String, String> headers,
                Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, HostSetting.rewrite(url), errorListener);
        this.listener = listener;
        this.body = body;
        this.contentType = contentType;
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers == null ? new HashMap<String, String>() : headers;
    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return body;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            text = new String(response.data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            text = new String(response.data);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
