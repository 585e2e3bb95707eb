package com.ixrelio.www.supply;

import android.graphics.Bitmap;

import dortevo.framework.dialog.OnBitmapReadyListener;

/**
 * Asks the user whether to save the image once the browser has its bitmap.
 */
class ImageSaveCallback implements OnBitmapReadyListener {

    PictureClickListener owner;

    ImageSaveCallback(PictureClickListener l) {
        owner = l;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // Builds a dialog with the adapter's context, so it belongs to the same activity.
        android.support.v7.app.t builder = new android.support.v7.app.t(owner.adapter.context);
        builder.b("保存图片?").a("确定", new SaveImageConfirmListener(this, bitmap)).c();
    }
}
