package dortevo.framework.net;

import java.nio.charset.Charset;
import java.util.Map;

import dortevo.framework.http.HttpHeaderProvider;

/**
 * Sends ApiRequests: an HTTP POST to the request's URL (host setting applied) with the JSON text
 * of its parameters as the body ({@code application/json; charset=utf-8}; empty when there are
 * none) and the headers of the HttpHeaderProvider. The reply reaches the ResponseListener as
 * ResponseData on the main thread.
 */
public class HttpManager {

    static final String JSON_TYPE = "application/json; charset=utf-8";

    private static final HttpManager instance = new HttpManager();

    private volatile HttpHeaderProvider headerProvider;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        return instance;
    }

    public void setHeaderProvider(HttpHeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }

    Map<String, String> headers() {
        HttpHeaderProvider provider = headerProvider;
        return provider == null ? null : provider.getHeaders();
    }

    public void send(ApiRequest request, ResponseListener listener) {
        String params = request.getParams();
        byte[] body = params == null ? new byte[0] : params.getBytes(Charset.forName("UTF-8"));
        VolleyCompat.add(new TextRequest(request.getUrl(), body, JSON_TYPE, headers(),
                new CallbackListener(listener), new CallbackErrorListener(listener)));
    }
}
