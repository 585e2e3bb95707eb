/*
 * Saves the card view as an image. It enables the view's drawing cache, passes the cached bitmap
 * to ImageSaver.saveBitmap, turns caching off again and dismisses the dialog.
 */
package com.ixrelio.www.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.ixrelio.www.utils.ImageSaver;

class SaveCardClickListener implements View.OnClickListener{

    final BusinessCardDialog cardDialog;
    final Dialog dialog;

    SaveCardClickListener(BusinessCardDialog cardDialog, Dialog dialog) {
        this.cardDialog = cardDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //保存图片
        this.cardDialog.view.setDrawingCacheEnabled(true);
        Bitmap bmp = this.cardDialog.view.getDrawingCache();
        ImageSaver.saveBitmap(this.cardDialog.fragment.getActivity(), bmp);
        // The bitmap comes from the drawing cache, so it is saved before caching is turned off.
        this.cardDialog.view.setDrawingCacheEnabled(false);
        this.dialog.dismiss();
    }
}
