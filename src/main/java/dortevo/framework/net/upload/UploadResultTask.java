package dortevo.framework.net.upload;

import com.android.volley.VolleyError;

import dortevo.framework.net.VolleyCallback;

/**
 * Hands the end of an upload to the progress listener and the callback, on the main thread.
 */
class UploadResultTask implements Runnable {

    final VolleyCallback callback;
    final UploadProgressListener listener;
    final String reply;
    final VolleyError error;
    final int status;
    final long total;
    final long written;

    UploadResultTask(VolleyCallback callback, UploadProgressListener listener, String reply,
                     VolleyError error, int status, long total, long written) {
        this.callback = callback;
        this.listener = listener;
        this.reply = reply;
        this.error = error;
        this.status = status;
        this.total = total;
        this.written = written;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onUploadResult(status, total, error == null ? 0 : total - written);
        }
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onResponse(reply);
        } else {
            callback.onErrorResponse(error);
        }
    }
}
