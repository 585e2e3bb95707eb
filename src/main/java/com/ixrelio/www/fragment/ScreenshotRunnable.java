/*
 * Saves the QR image through ImageSaver. It turns on the view's drawing cache, takes the cached
 * bitmap and saves it, then recycles that bitmap and turns the cache off again.
 */
package com.ixrelio.www.fragment;

import android.graphics.Bitmap;

import com.ixrelio.www.utils.ImageSaver;

/**
 * Name：ScreenshotRunnable <br/>
 */
class ScreenshotRunnable implements Runnable {
    final ShareClickListener owner;

    ScreenshotRunnable(ShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.qrImage.setDrawingCacheEnabled(true);
        Bitmap qrBmp = owner.fragment.qrImage.getDrawingCache();
        ImageSaver.saveBitmap(owner.fragment.getActivity(), qrBmp);
        qrBmp.recycle();
        owner.fragment.qrImage.setDrawingCacheEnabled(false);
    }

}
