package com.ixrelio.www.activity;

import android.animation.Animator;

/**
 * Closes the location screen once the panel has slid out, with no exit animation.
 */
class LocationPanelAnimListener implements Animator.AnimatorListener {
	final ChooseLocationActivity activity;

	LocationPanelAnimListener(ChooseLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.finish();
		activity.overridePendingTransition(0, 0);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
