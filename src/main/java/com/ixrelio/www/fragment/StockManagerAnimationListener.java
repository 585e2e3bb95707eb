/*
 * Opens the material search screen when an animation ends; the start, repeat and cancel callbacks
 * do nothing.
 */
package com.ixrelio.www.fragment;

import android.animation.Animator;
import android.content.Intent;

import com.ixrelio.www.activity.SearchMaterialActivity;

class StockManagerAnimationListener implements Animator.AnimatorListener {
    final StockManagerFragment fragment;

    StockManagerAnimationListener(StockManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Marked before the activity starts so the fragment slides its title bar back on return
        // from the search screen.
        fragment.translateOnResume = true;
        Intent intent = new Intent(fragment.getActivity(), SearchMaterialActivity.class);
        fragment.startActivity(intent);
        // Passing 0 for both animations suppresses the usual activity transition, so only the
        // fragment's own animation is seen.
        fragment.getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
