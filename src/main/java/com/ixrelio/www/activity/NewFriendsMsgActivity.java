/*
 * Lists the friend invitations stored for the logged-in chat account, oldest first. The rows are
 * loaded once in onCreate and wrapped in a ContactListAdapter. Then an InviteMessageReadEvent is
 * posted on the default EventBus to announce that the invitations were viewed. Long clicks go to a
 * listener that holds the same adapter, so it can change the displayed rows.
 */
package com.ixrelio.www.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.easemob.applib.controller.HXSDKHelper;
import com.ixrelio.contentobj.InviteMessage;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.ContactListAdapter;
import com.ixrelio.www.event.InviteMessageReadEvent;
import com.ixrelio.www.utils.ActiveRecordHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

public class NewFriendsMsgActivity extends BasicActivity {

	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_friends_msg);
		listView = (ListView) findViewById(R.id.listview);
		// Sorted newest first by createTime and then reversed below, so the list ends up oldest
		// first; stored times 3, 2, 1 display as 1, 2, 3.
		ArrayList<InviteMessage> msgs = ActiveRecordHelper.getInstance().queryOrdered(
				InviteMessage.class, "belongUser=?", "createTime desc",
				HXSDKHelper.getInstance().getHXId());
		Collections.reverse(msgs);
		ContactListAdapter adapter = new ContactListAdapter(this, msgs);
		listView.setAdapter(adapter);
		findViewById(R.id.back_button).setOnClickListener(
				new NewFriendsCloseListener(this));
		// Posted on every open of the screen, even when no invitations were loaded.
		EventBus.getDefault().post(new InviteMessageReadEvent());
		listView.setOnItemLongClickListener(new NewFriendsLongClickListener(this, adapter));
	}
}
