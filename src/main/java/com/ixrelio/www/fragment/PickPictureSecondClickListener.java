/*
 * On click, asks the host MapReaderActivity to run requestPickPermission; the cast requires the
 * fragment to be attached to a MapReaderActivity, or the click throws ClassCastException.
 */
package com.ixrelio.www.fragment;

import android.view.View;

import com.ixrelio.www.activity.MapReaderActivity;

/**
 * Name：PickPictureSecondClickListener <br/>
 */
class PickPictureSecondClickListener implements View.OnClickListener {

    final PickPictureFragment fragment;

    PickPictureSecondClickListener(PickPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MapReaderActivity) fragment.getActivity()).requestPickPermission();
    }

}
