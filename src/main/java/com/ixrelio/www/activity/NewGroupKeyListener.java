/*
 * Watches keys in the new group screen and runs a two-press delete of the last selected contact.
 * It tracks progress with the activity's inSelectMode flag and the last child of
 * selectedContainer.
 */
package com.ixrelio.www.activity;

import android.view.KeyEvent;
import android.view.View;

import com.easemob.chatuidemo.domain.User;

class NewGroupKeyListener implements View.OnKeyListener {
	final NewGroupActivity activity;

	NewGroupKeyListener(NewGroupActivity activity) {
		this.activity = activity;
	}

	@Override public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (this.activity.searchBox.length() == 0) {
					// With no selection nothing happens. Only ACTION_DOWN counts, so each press is
					// handled once and not again on key up.
					if (this.activity.selectedUsers.size() > 0) {
						// first delete on an empty search box highlights the last selected user, the second removes it
						if (this.activity.inSelectMode) {
							this.activity.removeSelectedUser((User) this.activity.selectedUsers.get(this.activity.selectedUsers.size() - 1));
							this.activity.inSelectMode = false;
						} else {
							this.activity.inSelectMode = true;
							this.activity.selectedContainer.getChildAt(this.activity.selectedContainer.getChildCount() - 1).setAlpha(0.5f);
						}
					}
				}
			}
		} else {
			// Any non-delete key restores full opacity on the last child and leaves select mode;
			// selectedContainer must hold at least one child here.
			this.activity.selectedContainer.getChildAt(this.activity.selectedContainer.getChildCount() - 1).setAlpha(1F);
			this.activity.inSelectMode = false;
		}
		return false;
	}
}
