/*
 * Receives the bitmap the image browser hands back and asks whether to save it, using a dialog
 * built on the picture adapter's context. The dialog has only a confirm button, and that button
 * passes the bitmap to SaveImageConfirmListener.
 */
package com.ixrelio.www.supply;

import android.graphics.Bitmap;

import dortevo.framework.dialog.OnBitmapReadyListener;

class ImageSaveCallback implements OnBitmapReadyListener {

    PictureClickListener owner;

    ImageSaveCallback(PictureClickListener l) {
        owner = l;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(owner.adapter.context);
        builder.setMessage("保存图片?").setPositiveButton("确定", new SaveImageConfirmListener(this, bitmap)).show();
    }
}
