/*
 * Submits the contact selection. With none it toasts a prompt. With one it opens a direct
 * ChatActivity for that user and finishes. With two or more it shows progress and asks ServerApi
 * to create a group named with HXSDKHelper's getHXId value, and NewGroupChatResponseListener
 * handles the reply.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.domain.User;
import com.ixrelio.www.api.ServerApi;

import java.util.Locale;

class NewGroupSubmitListener implements View.OnClickListener {
	final NewGroupActivity activity;

	NewGroupSubmitListener(NewGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int memberCount = this.activity.selectedUsers.size();
		if (memberCount == 0) {
			this.activity.toast("请选择群聊人员");
			return;
		}
		if (memberCount == 1) {
			User user = (User) this.activity.selectedUsers.get(0);
			this.activity.startActivity(new Intent(this.activity, ChatActivity.class).putExtra("userId",
					user.getUsername().toLowerCase(Locale.getDefault())));
			this.activity.finish();
		} else {
			this.activity.showProgressView("创建群中...");
			final String groupName = HXSDKHelper.getInstance().getHXId();
			ServerApi.getInstance().createChatGroupWithUsers(groupName, this.activity.selectedUsers, new NewGroupChatResponseListener(this));
		}
	}
}
