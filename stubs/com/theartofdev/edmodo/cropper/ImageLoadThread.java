// Stand-in for the Android image cropper: reads and decodes the picture of a Uri off the main
// thread, at most 2048 pixels a side, then hands it to the view on the main thread.
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

class ImageLoadThread extends Thread {
    private static final int MAX_SIDE = 2048;

    final CropImageView view;
    final Uri uri;

    ImageLoadThread(CropImageView view, Uri uri) {
        this.view = view;
        this.uri = uri;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        Exception error = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decode(bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (bounds.outWidth / options.inSampleSize > MAX_SIDE || bounds.outHeight / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            bitmap = decode(options);
            if (bitmap == null) {
                error = new IOException("Cannot decode the picture of " + uri);
            }
        } catch (Exception e) {
            error = e;
        }
        new Handler(Looper.getMainLooper()).post(new ImageLoadedRunnable(view, uri, bitmap, error));
    }

    private Bitmap decode(BitmapFactory.Options options) throws IOException {
        InputStream in = view.getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
