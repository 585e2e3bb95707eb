/*
 * Posts a ScreenshotRunnable to the fragment's root view, so the QR capture runs on the UI thread
 * after the current message; getView() must be non-null at click time.
 */
package com.ixrelio.www.fragment;

import android.view.View;

/**
 * Name：ShareClickListener <br/>
 */
class ShareClickListener implements View.OnClickListener {

    final PersonalFragment fragment;

    ShareClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getView().post(new ScreenshotRunnable(this));
    }
}
