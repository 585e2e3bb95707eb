package com.ixrelio.www.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixrelio.www.utils.ImageSaver;

/**
 * Confirms saving the QR business card: the picture shown in the QR popup goes to the gallery.
 */
class QrCardSaveListener implements View.OnClickListener {
    final PersonalFragment fragment;

    QrCardSaveListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Drawable drawable = fragment.qrImage.getDrawable();
        // Nothing is saved while the QR picture has not been drawn yet.
        if (drawable instanceof BitmapDrawable) {
            ImageSaver.saveBitmap(fragment.getActivity(), ((BitmapDrawable) drawable).getBitmap());
        }
    }
}
