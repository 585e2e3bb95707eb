/*
 * Closes SemacodeActivity on click with no enter animation and pop_exit as the exit animation,
 * which is set right after finish() so it applies to this close.
 */
package com.ixrelio.www.settings;

import android.view.View;

import com.ixrelio.www.R;

class SemacodeCloseListener implements View.OnClickListener{
	final SemacodeActivity activity;
	
	SemacodeCloseListener(SemacodeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(0, R.anim.pop_exit);
	}

}
