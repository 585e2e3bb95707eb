/*
 * Click handler that closes the menu edit screen at once, with no enter animation and
 * push_bottom_out as the exit animation.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.www.R;

class MenuEditCloseListener implements View.OnClickListener {
	final MenuEditActivity activity;

	MenuEditCloseListener(MenuEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(0, R.anim.push_bottom_out);
	}
}
