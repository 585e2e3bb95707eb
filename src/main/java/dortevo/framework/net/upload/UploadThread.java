package dortevo.framework.net.upload;

import dortevo.framework.net.VolleyCallback;

/**
 * Runs one multipart upload off the main thread.
 */
class UploadThread extends Thread {

    final UploadRequest request;
    final VolleyCallback callback;

    UploadThread(UploadRequest request, VolleyCallback callback) {
        super("upload");
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        request.upload(callback);
    }
}
