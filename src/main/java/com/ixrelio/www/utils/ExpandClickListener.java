/*
 * Click listener that toggles the stored target's expansion on every click, whichever view was
 * clicked.
 */
package com.ixrelio.www.utils;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {
    final View target;

    ExpandClickListener(final View target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        ExpandAnimationUtil.toggleExpand(target);
    }

}
