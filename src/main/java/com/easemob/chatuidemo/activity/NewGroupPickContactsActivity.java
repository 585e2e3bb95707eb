/*
 * Picks contacts for a brand-new group chat, with the starting user passed in the intent as the
 * one pre-locked member. save() joins the picked usernames plus that user into a comma-separated
 * list and asks the server to create the group. On success it replaces any local record of that
 * group ID and opens the chat screen for it.
 */
package com.easemob.chatuidemo.activity;

import android.content.Intent;
import android.view.View;

import com.activeandroid.query.Delete;
import com.easemob.applib.controller.HXSDKHelper;
import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.api.ServerApi;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;
import dortevo.framework.util.AppLog;

public class NewGroupPickContactsActivity extends BasePickContactsActivity {
	private String username;

	@Override
	protected void getExitingMembers() {
		username = getIntent().getStringExtra("username");
        // A fresh list holding only the given username replaces whatever onCreate assigned
        // earlier.
        exitingMembers = new ArrayList<>();
		exitingMembers.add(username);
	}

    @Override
	public void save(View v) {
		// The pre-locked username is excluded here as an existing member, which is why it is
		// appended again below.
		List<String> toBeAddUsers = getToBeAddMembers();
		if(toBeAddUsers.size() == 0) {
			toast("请至少添加一人");
			return;
		}
		String owner = HXSDKHelper.getInstance().getHXId();
		toBeAddUsers.add(username);
		// Joins the list with commas and no trailing separator; for example, picks ["a","b"] plus
		// username "c" give "a,b,c".
		StringBuffer buffer = new StringBuffer();
		int size = toBeAddUsers.size();
		for (int i = 0; i < size; i++) {
			buffer.append(toBeAddUsers.get(i));
			if(i != size - 1)
				buffer.append(",");
		}
		showProgressView("创建群聊中");
		ServerApi.getInstance().createChatGroup(owner, buffer.toString(), new ResponseListener() {
			@Override
			public void onResponse(ResponseData response) {
				dismissProgressView();
				if (response.success) {
					try {
						JSONObject object = new JSONObject(response.data);
						HxGroupHeader group = new HxGroupHeader(object);
						// 先删除本地同ID的群记录，再保存新的
						new Delete()
								.from(HxGroupHeader.class)
								.where("groupId=?", group.getGroupId()).execute();
						group.save();

						// Opens ChatActivity for the new group with chatType 2, then closes the
						// picker.
						startActivity(new Intent(NewGroupPickContactsActivity.this, ChatActivity.class).putExtra("chatType", 2).putExtra("groupId", group.getGroupId()));
						finish();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					// On failure the error goes to onErrorResult and the picker stays open.
					onErrorResult(response.error);
				}
			}
		});
	}

    /**
     * A sync callback that logs the result and keeps a reference to the activity so it can post
     * work to the UI thread.
     */
    static class SyncListener implements HXSDKHelper.HXSyncListener {

		@Override
		public void onSyncSucess(final boolean success) {
			AppLog.log("", "onSyncGroupsFinish success:"
					+ success);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

				}
			});
		}
		final NewGroupPickContactsActivity activity;

		SyncListener(NewGroupPickContactsActivity newgrouppickcontactsactivity) {
			activity = newgrouppickcontactsactivity;
		}
	}

}
