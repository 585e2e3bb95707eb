/*
 * Saves the bitmap when the save dialog's confirm button is pressed, then dismisses the dialog.
 * ImageSaver receives the picture adapter's context, reached through ImageSaveCallback and
 * PictureClickListener.
 */
package com.ixrelio.www.supply;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.ixrelio.www.utils.ImageSaver;

class SaveImageConfirmListener implements DialogInterface.OnClickListener {

    ImageSaveCallback owner;
    Bitmap bitmap;

    SaveImageConfirmListener(ImageSaveCallback c, Bitmap b) {
        owner = c;
        bitmap = b;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImageSaver.saveBitmap(owner.owner.adapter.context, bitmap);
        dialog.dismiss();
    }
}
