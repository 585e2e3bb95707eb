/*
 * On the first global layout, captures the avatar view's top and height for the header and sets
 * headerScaleEnabled so later passes skip.
 */
package com.ixrelio.www.supply;

import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SupplyNotesActivity activity;

    LayoutReadyListener(SupplyNotesActivity activity) {
        this.activity = activity;
    }

    public void onGlobalLayout() {
        // Measurements are taken here, after layout, because getTop and getHeight read 0 before
        // the view has been laid out.
        if (!this.activity.headerScaleEnabled) {
            this.activity.headerScaleEnabled = true;
            this.activity.headerTop = this.activity.avatarView.getTop();
            this.activity.headerHeight = this.activity.avatarView.getHeight();
        }
    }
}
