package dortevo.framework.net.upload;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds a request that posts a form, or files with their form fields: {@code
 * RequestBuilder.create().post().params(map).file(path).url(url).build().execute(callback)}.
 * Without files the map goes {@code application/x-www-form-urlencoded}; with files (or
 * {@code multipart(true)}) as {@code multipart/form-data}, each file a part named {@code file}.
 */
public class RequestBuilder {

    private String url;
    private Map<String, ?> params;
    private final List<String> files = new ArrayList<String>();
    private boolean multipart;
    private UploadProgressListener progressListener;
    private int timeoutSeconds = UploadRequest.DEFAULT_TIMEOUT_SECONDS;
    private boolean async = true;

    private RequestBuilder() {
    }

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    /** Every request is a POST; kept for the chains that say so. */
    public RequestBuilder post() {
        return this;
    }

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder params(Map<String, ?> params) {
        this.params = params;
        return this;
    }

    /** Adds a file, by its path, to send as a part named {@code file}; null or empty adds none. */
    public RequestBuilder file(String path) {
        if (path != null && path.length() > 0) {
            files.add(path);
        }
        return this;
    }

    public RequestBuilder files(List<String> paths) {
        if (paths != null) {
            for (String path : paths) {
                file(path);
            }
        }
        return this;
    }

    /** Sends the fields as multipart/form-data even when there is no file. */
    public RequestBuilder multipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public RequestBuilder progressListener(UploadProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    /** Time allowed for the request, in seconds. */
    public RequestBuilder timeout(int seconds) {
        this.timeoutSeconds = seconds;
        return this;
    }

    /** false: execute() sends the request on the calling thread (which must not be the main one). */
    public RequestBuilder async(boolean async) {
        this.async = async;
        return this;
    }

    public UploadRequest build() {
        return new UploadRequest(url, params, files, multipart || !files.isEmpty(),
                progressListener, timeoutSeconds, async);
    }
}
