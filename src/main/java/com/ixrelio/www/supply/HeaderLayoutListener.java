/*
 * On the first layout pass, records the avatar's top and height in PurchaseNotesActivity and
 * switches header scaling on.
 */
package com.ixrelio.www.supply;

import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PurchaseNotesActivity activity;

    HeaderLayoutListener(PurchaseNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // scaleEnabled makes later layout passes keep the first measurement.
        if (!activity.scaleEnabled) {
            activity.scaleEnabled = true;
            activity.scaleStart = activity.avatarView.getTop();
            activity.scaleRange = activity.avatarView.getHeight();
        }
    }
}
