package dortevo.framework.net.upload;

/**
 * Follows a multipart upload; both calls run on the main thread.
 */
public interface UploadProgressListener {

    /** Bytes of the request body written so far, of totalSize. */
    void onProgress(long uploadedSize, long totalSize);

    /** The upload ended: the HTTP status (0 when no reply came) and the bytes left unsent. */
    void onUploadResult(int statusCode, long totalSize, long errorSize);
}
