/*
 * Toggles a contact's selection when its row is tapped, clearing the search box first. An already
 * selected contact is removed. Otherwise addSelectedUser receives the avatar drawable currently
 * shown in the tapped row, together with the user and the row position.
 */
package com.ixrelio.www.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.easemob.chatuidemo.domain.User;
import com.ixrelio.www.R;

class NewGroupItemClickListener implements AdapterView.OnItemClickListener {
	final NewGroupActivity activity;

	NewGroupItemClickListener(NewGroupActivity activity) {
		this.activity = activity;
	}

	/**
	 * on select from list
	 */
	@Override public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		this.activity.searchBox.setText("");
		User user = this.activity.contactAdapter.getUser(pos);
		boolean isSelected = this.activity.contactAdapter.isSelected(pos);
		if (isSelected) {
			this.activity.removeSelectedUser(user);
		} else {
			ImageView imageView = (ImageView) view.findViewById(R.id.avatar);
			Drawable drawable = imageView.getDrawable();
			this.activity.addSelectedUser(drawable, user, pos);
		}
	}
}
