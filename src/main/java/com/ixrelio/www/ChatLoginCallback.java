/*
 * Handles the chat SDK's login result for one user. On success it loads local groups and
 * conversations, queues a data sync on the UI thread and then updates the chat nickname. If
 * loading throws, it queues a chat logout with a failure toast and returns before the nickname
 * update. On error it hides the progress view, shows a failure toast and logs the message.
 */
package com.ixrelio.www;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ixrelio.www.model.StoneUser;

class ChatLoginCallback implements EMCallBack {
    final BasicActivity activity;
    final StoneUser user;

    ChatLoginCallback(BasicActivity basicActivity, StoneUser user) {
        this.activity = basicActivity;
        this.user = user;
    }

    @Override
    public void onSuccess() {
        // ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
        try {
            EMClient.getInstance().groupManager().loadAllGroups();
            EMClient.getInstance().chatManager().loadAllConversations();
            activity.runOnUiThread(new SaveUserRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new LogoutToastRunnable(this));
            return;
        }
        // The nickname is StoneApplication.currentUserName trimmed; a failed update is only logged
        // and does not undo the login.
        boolean updatenick = EMClient.getInstance().updateCurrentUserNick(StoneApplication.currentUserName.trim());
        if (!updatenick) {
            Log.e("LoginActivity", "update current user nick fail");
        }
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onError(int code, String message) {
        activity.dismissProgressView();
        activity.toast("登录失败");
        Log.e("聊天登录失败", message);
    }
}
