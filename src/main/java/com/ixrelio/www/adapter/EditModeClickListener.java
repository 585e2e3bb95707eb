/*
 * Switches GroupMembersAdapter into edit mode when the delete tile is tapped, after logging the
 * hint; the refresh redraws members with delete marks and hides both action tiles.
 */
package com.ixrelio.www.adapter;

import android.view.View;

import dortevo.framework.util.AppLog;

class EditModeClickListener implements View.OnClickListener {
    final GroupMembersAdapter adapter;
    final String logMessage;

    EditModeClickListener(GroupMembersAdapter adapter, String logMessage) {
        this.adapter = adapter;
        this.logMessage = logMessage;
    }

    public void onClick(View v) {
        AppLog.log("GridAdapter", logMessage);
        adapter.editMode = true;
        adapter.notifyDataSetChanged();
    }
}
