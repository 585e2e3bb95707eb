/*
 * Opens a chat screen with the activity's current user, passing that user's getEmUid value under
 * the "userId" extra. The user is read on each click.
 */
package com.ixrelio.www.supply;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.ChatActivity;

/**
 * 打开聊天界面
 *
 */
class ChatOpenListener implements View.OnClickListener {

    final SupplyNotesActivity activity;

    ChatOpenListener(SupplyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ChatActivity.class)
                .putExtra("userId", activity.user.getEmUid()));
    }

}
