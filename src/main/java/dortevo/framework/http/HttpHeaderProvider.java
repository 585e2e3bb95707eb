package dortevo.framework.http;

import java.util.Map;

/**
 * Gives the headers that HttpManager adds to every request it sends; asked once per request.
 */
public interface HttpHeaderProvider {

    Map<String, String> getHeaders();
}
