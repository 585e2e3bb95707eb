package dortevo.framework.dialog;

import android.graphics.Bitmap;

/**
 * Gets the picture an ImageBrowser shows, when the user long-presses it (to save it, for example).
 */
public interface OnBitmapReadyListener {

    void onBitmapReady(Bitmap bitmap);
}
