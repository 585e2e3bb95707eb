/*
 * Routes taps on the groups list by position. Rows 0 and 1 do nothing, row 2 opens
 * NewGroupActivity, row 3 opens GroupSearchActivity, and every later row opens ChatActivity for a
 * group.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.ixrelio.contentobj.HxGroupHeader;

class GroupsItemClickListener implements AdapterView.OnItemClickListener {
	final  GroupsActivity activity;
	GroupsItemClickListener(GroupsActivity groupsactivity) {
		activity = groupsactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// the first two rows are headers and open nothing
		 if (i == 1 || i == 0) {
		 return;
		 }
		 if (i == 2) {
		 activity.startActivityForResult(new Intent(activity, NewGroupActivity.class), 0);
		 }
		 else if (i == 3) {
		 activity.startActivityForResult(new Intent(activity,
		 GroupSearchActivity.class), 0);
		 } else {
		 Intent intent = new Intent(activity, ChatActivity.class);
		 intent.putExtra("chatType", 2);
		 // Four fixed rows sit above the groups, so position i maps to adapter item i - 4;
		 // position 4 is the first group.
		 intent.putExtra("groupId",
		 ((HxGroupHeader)activity.groupAdapter.getItem(i - 4)).getGroupId());
		 activity.startActivityForResult(intent, 0);
		 }
	}
}
