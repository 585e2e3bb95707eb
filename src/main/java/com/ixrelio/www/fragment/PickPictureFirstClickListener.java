/*
 * On click, asks the host MapReaderActivity to request camera permission; the cast requires the
 * fragment to be attached to a MapReaderActivity, or the click throws ClassCastException.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.ixrelio.www.activity.MapReaderActivity;

/**
 * Name：PickPictureFirstClickListener <br/>
 */
class PickPictureFirstClickListener implements View.OnClickListener {

    final PickPictureFragment fragment;

    PickPictureFirstClickListener(PickPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MapReaderActivity) fragment.getActivity()).requestCameraPermission();
    }

}
