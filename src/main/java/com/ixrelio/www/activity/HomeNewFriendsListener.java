package com.ixrelio.www.activity;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.chat.EMMessage;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.utils.ResultCallback;

import java.util.Map;

/**
 * Called when the new-friends check completes; it updates the unread marker, plays an alert and
 * refreshes the contact views.
 */
class HomeNewFriendsListener implements ResultCallback {
	final HomeActivity activity;

	HomeNewFriendsListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean hasNew) {
		Map<String, User> userMap = StoneApplication.getInstance().getContactList();
		// Assumes the contact map always holds the "item_new_friends" entry; if it is missing, the
		// next line throws.
		User newFriendsUser = (User) userMap.get("item_new_friends");
		// The count only goes from 0 to 1, so repeated notices show a single unread mark rather
		// than a growing count.
		if (newFriendsUser.getUnreadMsgCount() == 0 && hasNew)
			newFriendsUser.setUnreadMsgCount(newFriendsUser.getUnreadMsgCount() + 1);

		// The alert plays whatever the value of hasNew is.
		HXSDKHelper.getInstance().getNotifier().viberateAndPlayTone((EMMessage) null);
		activity.updateBadge();

		if (ContactListFragment.instance != null) {
			ContactListFragment.instance.refresh("HomeActivity");
		}
	}
}
