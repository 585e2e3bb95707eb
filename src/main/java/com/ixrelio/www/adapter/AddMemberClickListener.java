/*
 * Opens the contact picker for the adapter's group when the add tile is tapped, after logging the
 * given hint. The group id goes along as an extra, and the result comes back with request code 0.
 */
package com.ixrelio.www.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.GroupPickContactsActivity;
import dortevo.framework.util.AppLog;

class AddMemberClickListener implements View.OnClickListener {
    final GroupMembersAdapter adapter;
    final String logMessage;

    AddMemberClickListener(final GroupMembersAdapter adapter, final String logMessage) {
        this.adapter = adapter;
        this.logMessage = logMessage;
    }

    public void onClick(View v) {
        AppLog.log("GridAdapter", logMessage);
        // The adapter's context must be an Activity, because startActivityForResult is called on
        // it; any other context makes this cast throw.
        Activity activity = (Activity) this.adapter.getContext();
        activity.startActivityForResult((new Intent(this.adapter.getContext(), GroupPickContactsActivity.class)).putExtra("groupId", this.adapter.group.getGroupId()), 0);
    }
}
