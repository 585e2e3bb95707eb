package com.ixrelio.www.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Receives the logo for a QR code: the loaded bitmap, or null when loading failed.
 */
class QrLogoTarget extends SimpleTarget<Bitmap> {
    final BitmapCallback callback;

    QrLogoTarget(BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        callback.onBitmapReady(resource);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        callback.onBitmapReady(null);
    }
}
