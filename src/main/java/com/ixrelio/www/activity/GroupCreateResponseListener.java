/*
 * Handles the server reply to creating a group. On success it parses the group, replaces any
 * stored header with the same group id, opens the group in ChatActivity and closes this screen;
 * otherwise it reports the server message.
 */
package com.ixrelio.www.activity;

import android.content.Intent;

import com.activeandroid.query.Delete;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.ixrelio.contentobj.HxGroupHeader;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class GroupCreateResponseListener implements ResponseListener {
	final ConversationDetailsActivity activity;
	GroupCreateResponseListener(ConversationDetailsActivity conversationdetailsactivity) {
		activity = conversationdetailsactivity;
	}

	@Override
	public void onResponse(ResponseData responsedata) {
		activity.dismissProgressView();
		if (responsedata.success) {
			try{
				JSONObject obj = new JSONObject(responsedata.content);
				HxGroupHeader header = new HxGroupHeader(obj);
				// Deleting rows with a matching groupId before the save keeps a single stored
				// header per group.
				new Delete().from(HxGroupHeader.class).where("groupId=?", header.getGroupId()).execute();
				header.save();
				activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("chatType",2).putExtra("groupId",header.getGroupId()));
				activity.finish();
				return;
			}catch(JSONException e){
				e.printStackTrace();
			}
			return;
		} else {
			activity.onErrorResult(responsedata.message);
			return;
		}
	}
}
