// Stand-in for the Android image cropper: gives a loaded picture (or the failure) to the view.
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.net.Uri;

class ImageLoadedRunnable implements Runnable {
    final CropImageView view;
    final Uri uri;
    final Bitmap bitmap;
    final Exception error;

    ImageLoadedRunnable(CropImageView view, Uri uri, Bitmap bitmap, Exception error) {
        this.view = view;
        this.uri = uri;
        this.bitmap = bitmap;
        this.error = error;
    }

    @Override
    public void run() {
        view.onImageLoaded(uri, bitmap, error);
    }
}
