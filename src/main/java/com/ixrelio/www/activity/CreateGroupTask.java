/*
 * Creates a private group, where members may invite, with at most 2000 users, through the
 * Hyphenate group manager. The name is the trimmed search box text and the members come from the
 * intent's newmembers extra. The outcome is handed back as CreateGroupSuccessTask or
 * CreateGroupFailureTask.
 */
package com.ixrelio.www.activity;

import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;

class CreateGroupTask implements Runnable {
    final NewGroupActivity activity;
    final Intent intent;

    CreateGroupTask(NewGroupActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        final String groupName = activity.searchBox.getText().toString().trim();
        String[] members = this.intent.getStringArrayExtra("newmembers");
        try {
            EMGroupManager.EMGroupOptions groupOptions = new EMGroupManager.EMGroupOptions();
            groupOptions.maxUsers = 2000;
            groupOptions.style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
            EMClient.getInstance().groupManager().createGroup(groupName, "", members, "", groupOptions);
            // The dialog and activity are touched only on the main thread, so both outcomes go
            // through runOnUiThread.
            activity.runOnUiThread(new CreateGroupSuccessTask(this));
        } catch (HyphenateException e) {
            activity.runOnUiThread(new CreateGroupFailureTask(this, e));
        }
    }
}
