package dortevo.framework.net.upload;

/**
 * Tells the progress listener, on the main thread, how much of the body is written.
 */
class ProgressTask implements Runnable {

    final UploadProgressListener listener;
    final long uploaded;
    final long total;

    ProgressTask(UploadProgressListener listener, long uploaded, long total) {
        this.listener = listener;
        this.uploaded = uploaded;
        this.total = total;
    }

    @Override
    public void run() {
        listener.onProgress(uploaded, total);
    }
}
