/*
 * Handles the server reply to a group creation started by NewGroupSubmitListener. The progress
 * view is hidden first in every case. On success the JSON data becomes an HxGroupHeader, which is
 * saved, and a group ChatActivity (chatType 2) opens for its group id before the creating screen
 * finishes. On failure the error goes to the activity's onErrorResult.
 */
package com.ixrelio.www.activity;

import android.content.Intent;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.ixrelio.contentobj.HxGroupHeader;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class NewGroupChatResponseListener implements ResponseListener {
    final NewGroupSubmitListener listener;

    NewGroupChatResponseListener(NewGroupSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ResponseData response) {
        listener.activity.dismissProgressView();
        if (response.success) {
            JSONObject data = null;
            try {
                data = new JSONObject(response.data);
                HxGroupHeader header = new HxGroupHeader(data);
                header.save();
                listener.activity.startActivity(new Intent(listener.activity, ChatActivity.class).putExtra("chatType", 2).putExtra("groupId", header.getGroupId
                        ()));

                listener.activity.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            listener.activity.onErrorResult(response.error);
        }
    }
}
