// Stand-in for the Android image cropper (com.theartofdev.edmodo.cropper.CropImageView): an
// ImageView that loads a picture from a Uri on a background thread, tells its listener, and cuts
// out its crop rectangle (the whole picture) as a Bitmap no larger than asked.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    private Bitmap bitmap;
    private final Rect cropRect = new Rect();
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    /** Loads the picture off the main thread; the listener hears the outcome on the main thread. */
    public void setImageUriAsync(Uri uri) {
        new ImageLoadThread(this, uri).start();
    }

    void onImageLoaded(Uri uri, Bitmap loaded, Exception error) {
        if (loaded != null) {
            bitmap = loaded;
            cropRect.set(0, 0, loaded.getWidth(), loaded.getHeight());
            setImageBitmap(loaded);
        }
        if (onSetImageUriCompleteListener != null) {
            onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, error);
        }
    }

    /** The crop rectangle's pixels, scaled down (keeping the shape) to fit reqWidth x reqHeight. */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        int width = cropped.getWidth();
        int height = cropped.getHeight();
        if (reqWidth > 0 && reqHeight > 0 && (width > reqWidth || height > reqHeight)) {
            float scale = Math.min(reqWidth / (float) width, reqHeight / (float) height);
            int scaledWidth = Math.max(1, Math.round(width * scale));
            int scaledHeight = Math.max(1, Math.round(height * scale));
            cropped = Bitmap.createScaledBitmap(cropped, scaledWidth, scaledHeight, true);
        }
        return cropped;
    }
}
