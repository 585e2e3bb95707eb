/*
 * Opens the chat screen with the viewed user, passing their chat-service id under the userId
 * extra.
 */
package com.ixrelio.www.supply;

import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.ChatActivity;

class StartChatListener implements View.OnClickListener {
    final PurchaseNotesActivity activity;

    StartChatListener(PurchaseNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("userId", activity.user.getEmUid()));
    }
}
