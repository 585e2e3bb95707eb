package com.ixrelio.www.fragment;

import android.view.ViewTreeObserver;

/**
 * Name：LayoutSizeListener <br/>
 */
class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PersonalFragment fragment;
    boolean laidOut;

    LayoutSizeListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Callback method to be invoked when the global layout state or the visibility of views
     * within the view tree changes
     */
    @Override
    public void onGlobalLayout() {
        // Sizes are captured only once; later layout passes leave them alone.
        if (!laidOut) {
            // layout has happened, grab the view dimensions
            laidOut = true;
            // Width and height are stored for the sign slide offset of width minus height.
            fragment.pendingOffsetX = fragment.profileCard.getWidth();
            fragment.pendingOffsetY = fragment.profileCard.getHeight();
        }
    }
}
