/*
 * Receives a bitmap from the image browser and asks the user whether to save it; only a positive
 * button is set, so closing the prompt any other way saves nothing.
 */
package com.ixrelio.www.webkit;

import android.graphics.Bitmap;

import dortevo.framework.dialog.OnBitmapReadyListener;

final class ImageSaveListener implements OnBitmapReadyListener {

    final ShowImageBrowserTask task;

    ImageSaveListener(ShowImageBrowserTask task) {
        this.task = task;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        new android.support.v7.app.AlertDialog.Builder(task.jsInterationCompat.activity)
                .setMessage("保存图片?")
                .setPositiveButton("确定", new ImageSaveConfirmListener(this, bitmap))
                .show();
    }
}
