/*
 * Turns byte counts from the upload library into a percentage for the notification, using the
 * service's current type and id on every tick; the final result callback is left empty.
 */
package com.ixrelio.www.service;

import dortevo.framework.net.upload.UploadProgressListener;

class UploadProgressHandler implements UploadProgressListener {

    final ImageUploadService service;

    UploadProgressHandler(ImageUploadService service) {
        this.service = service;
    }

    @Override
    public void onUploadResult(int statusCode, long totalSize, long errorSize) {
    }

    @Override
    public void onProgress(long uploadedSize, long totalSize) {
        // Example: 512 of 2048 bytes gives 25. A totalSize of 0 makes the float division NaN or
        // infinite, which the int cast turns into 0 or Integer.MAX_VALUE.
        int percent = (int)(uploadedSize / (float)totalSize * 100);
        service.updateProgress( percent, service.uploadType, service.notifyId);
    }
}
