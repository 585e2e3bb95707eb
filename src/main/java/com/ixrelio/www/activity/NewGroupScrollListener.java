/*
 * Styles an overlay and a hint view as the contact list scrolls. When the first visible child's
 * top is exactly 0, the overlay is fully opaque and the hint is invisible. Otherwise the overlay
 * drops to 0.95 alpha and the hint shows.
 */
package com.ixrelio.www.activity;

import android.view.View;
import android.widget.AbsListView;

class NewGroupScrollListener implements AbsListView.OnScrollListener {
	final NewGroupActivity activity;
	final View overlay;
	final View hintView;

	NewGroupScrollListener(NewGroupActivity activity, View overlay, View hintView) {
		this.activity = activity;
		this.overlay = overlay;
		this.hintView = hintView;
	}

	@Override public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// An empty list has no child to measure, so both views keep their current state.
		if (this.activity.contactList.getChildCount() == 0) {
			return;
		}
		boolean isScrolledToTop;
		if (this.activity.contactList.getChildAt(0).getTop() != 0) {
			isScrolledToTop = false;
		} else {
			isScrolledToTop = true;
		}
		this.overlay.setAlpha(isScrolledToTop ? 1.0f : 0.95f);
		if (isScrolledToTop) {
			this.hintView.setVisibility(View.INVISIBLE);
		} else {
			this.hintView.setVisibility(View.VISIBLE);
		}
	}
}
