package dortevo.framework.net.upload;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import dortevo.framework.net.CallbackErrorListener;
import dortevo.framework.net.CallbackListener;
import dortevo.framework.net.FormEncoder;
import dortevo.framework.net.HostSetting;
import dortevo.framework.net.TextRequest;
import dortevo.framework.net.VolleyCallback;
import dortevo.framework.net.VolleyCompat;

/**
 * A request made by RequestBuilder. A form goes through the Volley queue; a multipart request is
 * streamed over HttpURLConnection so that the progress listener sees the bytes as they are
 * written. The reply text (or the failure as a VolleyError) reaches the VolleyCallback on the
 * main thread.
 */
public class UploadRequest {

    static final int DEFAULT_TIMEOUT_SECONDS = 30;
    private static final int CHUNK = 8192;

    final String url;
    final Map<String, ?> params;
    final List<String> files;
    final boolean multipart;
    final UploadProgressListener progressListener;
    final int timeoutSeconds;
    final boolean async;
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String resolvedUrl;
    private String boundary;
    private List<byte[]> partHeads;
    private byte[] tail;
    private long totalSize;

    UploadRequest(String url, Map<String, ?> params, List<String> files, boolean multipart,
                  UploadProgressListener progressListener, int timeoutSeconds,
                  boolean async) {
        this.url = url;
        this.params = params;
        this.files = new ArrayList<String>(files);
        this.multipart = multipart;
        this.progressListener = progressListener;
        this.timeoutSeconds = timeoutSeconds;
        this.async = async;
    }

    /** Works out the address (host setting applied) and, for multipart, the parts and the size. */
    public UploadRequest prepare() {
        if (resolvedUrl != null) {
            return this;
        }
        resolvedUrl = HostSetting.rewrite(url);
        if (multipart) {
            boundary = "----StoneBoundary" + UUID.randomUUID().toString().replace("-", "");
            partHeads = new ArrayList<byte[]>();
            long size = 0;
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    Object value = entry.getValue();
                    byte[] part = utf8("--" + boundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n"
                            + "Content-Type: text/plain; charset=UTF-8\r\n\r\n"
                            + (value == null ? "" : String.valueOf(value)) + "\r\n");
                    partHeads.add(part);
                    size += part.length;
                }
            }
            for (String path : files) {
                File file = new File(path);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                byte[] head = utf8("--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"file\"; filename=\""
                        + file.getName() + "\"\r\n"
                        + "Content-Type: " + (type == null ? "application/octet-stream" : type)
                        + "\r\n\r\n");
                partHeads.add(head);
                size += head.length + file.length() + 2;
            }
            tail = utf8("--" + boundary + "--\r\n");
            totalSize = size + tail.length;
        }
        return this;
    }

    public void execute(VolleyCallback callback) {
        prepare();
        if (!multipart) {
            TextRequest request = new TextRequest(resolvedUrl, FormEncoder.encode(params),
                    FormEncoder.FORM_TYPE, null, new CallbackListener(callback),
                    new CallbackErrorListener(callback));
            VolleyCompat.add(request, timeoutSeconds * 1000);
        } else if (async) {
            new UploadThread(this, callback).start();
        } else {
            upload(callback);
        }
    }

    /** Streams the multipart body and hands the outcome to the main thread. */
    void upload(VolleyCallback callback) {
        long written = 0;
        int status = 0;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(resolvedUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(timeoutSeconds * 1000);
            connection.setReadTimeout(timeoutSeconds * 1000);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setFixedLengthStreamingMode((int) totalSize);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = connection.getOutputStream();
            int paramCount = partHeads.size() - files.size();
            for (int i = 0; i < partHeads.size(); i++) {
                byte[] head = partHeads.get(i);
                out.write(head);
                written += head.length;
                if (i >= paramCount) {
                    written = writeFile(out, files.get(i - paramCount), written);
                    out.write(CRLF);
                    written += CRLF.length;
                }
                postProgress(written);
            }
            out.write(tail);
            written += tail.length;
            out.close();
            postProgress(written);
            status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] reply = readAll(in);
            if (status >= 200 && status < 300) {
                deliver(callback, new String(reply, "UTF-8"), null, status, written);
            } else {
                deliver(callback, null, new ServerError(new NetworkResponse(status, reply,
                        headersOf(connection), false)), status, written);
            }
        } catch (SocketTimeoutException e) {
            deliver(callback, null, new TimeoutError(), status, written);
        } catch (IOException e) {
            deliver(callback, null, new NoConnectionError(e), status, written);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static final byte[] CRLF = {'\r', '\n'};

    private long writeFile(OutputStream out, String path, long written) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            byte[] buffer = new byte[CHUNK];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                written += n;
                postProgress(written);
            }
        } finally {
            in.close();
        }
        return written;
    }

    private void postProgress(long written) {
        if (progressListener != null) {
            mainHandler.post(new ProgressTask(progressListener, written, totalSize));
        }
    }

    private void deliver(VolleyCallback callback, String reply, VolleyError error, int status,
                         long written) {
        mainHandler.post(new UploadResultTask(callback, progressListener, reply, error, status,
                totalSize, written));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in == null) {
            return bytes.toByteArray();
        }
        try {
            byte[] buffer = new byte[CHUNK];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> headersOf(HttpURLConnection connection) {
        Map<String, String> headers = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            if (entry.getKey() != null && !entry.getValue().isEmpty()) {
                headers.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        return Collections.unmodifiableMap(headers);
    }

    private static byte[] utf8(String text) {
        try {
            return text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
