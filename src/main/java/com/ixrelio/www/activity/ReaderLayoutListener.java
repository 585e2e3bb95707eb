/*
 * Slides MapReaderActivity's bottom panel up into view once, on the first layout pass.
 */
package com.ixrelio.www.activity;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;

class ReaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MapReaderActivity activity;
	boolean laidOut;

	ReaderLayoutListener(MapReaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// The listener stays registered, so laidOut limits the animation to one run.
		if (!this.laidOut) {
			this.laidOut = true;
			// The panel starts offset by its own measured height, known only after layout, and
			// moves to 0 over 200 ms.
			ObjectAnimator animator = ObjectAnimator.ofFloat(activity.bottomPanel, "translationY",
					new float[] { activity.bottomPanel.getHeight(), 0.0F });
			animator.setDuration(200L).start();
		}
	}
}
