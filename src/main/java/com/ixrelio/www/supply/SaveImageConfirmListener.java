package com.ixrelio.www.supply;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import dortevo.framework.util.ImageUtils;

/**
 * Saves the bitmap when the user confirms the dialog, then closes it.
 */
class SaveImageConfirmListener implements DialogInterface.OnClickListener {

    ImageSaveCallback owner;
    Bitmap bitmap;

    SaveImageConfirmListener(ImageSaveCallback c, Bitmap b) {
        owner = c;
        bitmap = b;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Saving happens on the click thread before the dialog is dismissed.
        ImageUtils.saveBitmap(bitmap, owner.owner.adapter.context);
        dialog.dismiss();
    }
}
