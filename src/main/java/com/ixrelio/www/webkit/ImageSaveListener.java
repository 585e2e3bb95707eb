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
        new android.support.v7.app.t(task.jsInterationCompat.activity)
                .b("保存图片?")
                .a("确定", new ImageSaveConfirmListener(this, bitmap))
                .c();
    }
}
