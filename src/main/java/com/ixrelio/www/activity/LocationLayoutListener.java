/*
 * On a layout pass while isPanelShown is false, moves the panel down by its own height and
 * animates it back up with a short bounce. It then sets the flag, so later layouts leave the panel
 * alone.
 */
package com.ixrelio.www.activity;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;

class LocationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final ChooseLocationActivity activity;
	LocationLayoutListener(ChooseLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		if (!activity.isPanelShown) {
			// The panel's height is known only after layout, which is why this runs in a global
			// layout listener. The offset goes height → 0 → 30 → 0 → 20 → 0 → 10 → 0 over 150 ms.
			activity.panelView.setTranslationY(activity.panelView.getHeight());
			ObjectAnimator.ofFloat(activity.panelView, "translationY",
			    activity.panelView.getHeight(), 0, 30f, 0, 20f, 0, 10f, 0)
					.setDuration(150)
					.start();
			activity.isPanelShown = true;
		}
	}
}
