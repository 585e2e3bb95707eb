package dortevo.framework.net;

/**
 * A request for HttpManager: the URL and, when there are parameters, their JSON text, which is
 * sent as the body (an empty body when there is none).
 */
public class ApiRequest {

    private final String url;
    private final String params;

    public ApiRequest(String url) {
        this(url, null);
    }

    public ApiRequest(String url, String params) {
        this.url = url;
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public String getParams() {
        return params;
    }
}
