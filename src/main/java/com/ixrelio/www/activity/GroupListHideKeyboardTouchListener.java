/*
 * Touch handler that hides the soft keyboard while a view has focus, unless the window is already
 * set to keep the keyboard hidden.
 */
package com.ixrelio.www.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class GroupListHideKeyboardTouchListener implements View.OnTouchListener {
	final GroupsActivity activity;
	GroupListHideKeyboardTouchListener(GroupsActivity groupsactivity) {
		activity = groupsactivity;
	}

	@Override
	@SuppressLint({ "ClickableViewAccessibility" })
	public boolean onTouch(View view, MotionEvent motionevent) {
		// 2 is SOFT_INPUT_STATE_HIDDEN for the mode and HIDE_NOT_ALWAYS for the hide flag;
		// returning false lets the list still handle the touch.
		if (activity.getWindow().getAttributes().softInputMode != 2
				&& activity.getCurrentFocus() != null)
			activity.inputMethodManager.hideSoftInputFromWindow(activity
					.getCurrentFocus().getWindowToken(), 2);
		return false;
	}
}
