/*
 * Positive button handler of the save-image prompt; it writes the bitmap through ImageSaver using
 * the browser task's activity, then closes the prompt.
 */
package com.ixrelio.www.webkit;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.ixrelio.www.utils.ImageSaver;

final class ImageSaveConfirmListener implements DialogInterface.OnClickListener {

    final Bitmap bitmap;
    final ImageSaveListener listener;

    ImageSaveConfirmListener(ImageSaveListener listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImageSaver.saveBitmap(listener.task.jsInterationCompat.activity, bitmap);
        // The prompt is closed only after saveBitmap returns.
        dialog.dismiss();
    }
}
