/*
 * Drives the views while the search panel collapses. Overlay and main view stay visible during the
 * animation. At its end the main view is hidden, the input is emptied, fragment index 1 is shown
 * and the search results are reset.
 */
package com.ixrelio.www.supply.location;

import android.animation.Animator;
import android.view.View;

class SearchCollapseAnimListener implements Animator.AnimatorListener {
	final DianPingLocatActivity activity;

	SearchCollapseAnimListener(DianPingLocatActivity activity) {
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
		activity.overlayView.setVisibility(View.VISIBLE);
		activity.mainView.setVisibility(View.GONE);
		activity.searchInput.setText("");
		activity.switchFragment(1);
		// resetSearch checks its adapter and list for null, so it works even if the search
		// fragment's view was never built.
		activity.searchFragment.resetSearch();
	}

	@Override
	public void onAnimationCancel(Animator arg0) {

	}

}
