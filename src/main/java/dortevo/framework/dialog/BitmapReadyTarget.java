package dortevo.framework.dialog;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Hands a loaded bitmap to an OnBitmapReadyListener.
 */
class BitmapReadyTarget extends SimpleTarget<Bitmap> {

    final OnBitmapReadyListener listener;

    BitmapReadyTarget(OnBitmapReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        listener.onBitmapReady(resource);
    }
}
