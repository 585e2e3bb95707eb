/*
 * Drives the views while the search panel expands. Overlay and main view stay visible during the
 * animation. At its end the overlay is hidden and fragment index 0 is shown, where the collapse
 * listener shows index 1.
 */
package com.ixrelio.www.supply.location;

import android.animation.Animator;
import android.view.View;

class SearchExpandAnimListener implements Animator.AnimatorListener {
	final DianPingLocatActivity activity;

	SearchExpandAnimListener(DianPingLocatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator arg0) {
		activity.overlayView.setVisibility(View.VISIBLE);
		activity.mainView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {

	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		activity.overlayView.setVisibility(View.GONE);
		activity.mainView.setVisibility(View.VISIBLE);
		activity.switchFragment(0);
	}

	@Override
	public void onAnimationCancel(Animator arg0) {

	}

}
