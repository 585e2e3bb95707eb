/*
 * Provides a contact picker screen shared by group-related activities, with members already in the
 * group shown checked and locked. onCreate loads existing members, either from the local group
 * record or through the subclass hook, then filters and sorts the contact list and binds it to
 * PickContactAdapter. The adapter keeps one checked flag per row, and save() reads those flags to
 * return the newly picked usernames and nicknames as parallel arrays. Subclasses supply
 * getExitingMembers and may override save.
 */
package com.easemob.chatuidemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.easemob.chatuidemo.domain.User;
import com.preference.stoneview.Sidebar;
import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public abstract class BasePickContactsActivity extends BasicActivity {
	protected PickContactAdapter contactAdapter;
	/**
	 * Usernames already in the group; these rows are forced checked and are left out of the save()
	 * result.
	 */
	protected List<String> exitingMembers = new ArrayList<String>();
	private ListView listView;
	protected boolean isCreatingNewGroup;
	/**
	 * When true, checking one row clears the flags of all the others.
	 */
	boolean isSignleChecked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968684);
		// A missing "groupId" extra means a new group is being created; otherwise the member list
		// comes from the locally stored group.
		String groupId = getIntent().getStringExtra("groupId");
		if (groupId == null)
			// 创建群聊
			isCreatingNewGroup = true;
		else
			exitingMembers = HxGroupHeader.getGroup(groupId).getMemBerList();
		// The hook runs after the groupId branch, so a subclass can replace or extend the list
		// loaded there.
		getExitingMembers();
		List<User> contacts = new ArrayList<User>();
		Map<String, User> users = StoneApplication.getInstance().getContactList();

		// 过滤掉列表中的功能入口项
		for (User user : users.values()) {
				// The non-short-circuit & evaluates every comparison. A contact is kept only if
				// its username matches none of the six list-entry items.
				if (!user.getUsername().equals("item_new_friends")
						& !user.getUsername().equals("item_groups")
						& !user.getUsername().equals("item_chatroom")
						& !user.getUsername().equals("item_workmate")
						& !user.getUsername().equals("item_business_card")
						& !user.getUsername().equals("item_robots")) {
					contacts.add(user);
				}
		}
		// 排序
		Collections.sort(contacts, new Comparator<User>() {

			@Override
			public int compare(User lhs, User rhs) {

			// Contacts are sorted by their header string, so adapter positions follow that order.
			return lhs.getHeader().compareTo(rhs.getHeader());

			}

		});
		listView = (ListView) findViewById(2131624614);
		// The adapter's check array is sized from this sorted list, so flag index i corresponds to
		// getItem(i).
		contactAdapter = new PickContactAdapter(this, this, 2130969045, contacts);
		listView.setAdapter(contactAdapter);
		((Sidebar) findViewById(2131624848)).setListView(listView);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping anywhere on a row toggles its checkbox, which fires the row's listener
				// and updates isCheckedArray.
				CheckBox checkBox = (CheckBox) view.findViewById(2131624533);
				checkBox.toggle();
			}
		});
	}

	/**
	 * 获取初始群成员，由子类实现
	 */
	protected abstract void getExitingMembers();

	/**
	 * Returns usernames and nicknames as two arrays of equal length, aligned index by index.
	 */
	public void save(View v) {
		setResult(
				RESULT_OK,
				new Intent()
						.putExtra("newmembers",
								getToBeAddMembers().toArray(new String[0]))
						.putExtra("newmemberNicks",
                                getToBeAddMemberNicks().toArray(new String[0])));
		finish();
	}

	/**
	 * Walks every flag in adapter order and collects the usernames that are checked and not
	 * already members. The list is empty if nothing new is picked.
	 */
	protected List<String> getToBeAddMembers() {
		List<String> members = new ArrayList<String>();
		int length = contactAdapter.isCheckedArray.length;

		for (int i = 0; i < length; i++) {
			String username = contactAdapter.getItem(i).getUsername();
			if (contactAdapter.isCheckedArray[i]
					&& !exitingMembers.contains(username)) {
				members.add(username);
			}
		}

		return members;
	}
    /**
     * Applies the same filter as getToBeAddMembers, keyed on username, so the nicknames line up
     * with the usernames.
     */
    protected List<String> getToBeAddMemberNicks() {
        List<String> members = new ArrayList<String>();
        int length = contactAdapter.isCheckedArray.length;

        for (int i = 0; i < length; i++) {
            String nickname = contactAdapter.getItem(i).getNick();
            String username = contactAdapter.getItem(i).getUsername();
            if (contactAdapter.isCheckedArray[i]
                    && !exitingMembers.contains(username)) {
                members.add(nickname);
            }
        }

        return members;
    }

	@Override
	public void back(View view) {
		finish();
	}

	/**
	 * 
	 * adapter
	 * 
	 */
	public static class PickContactAdapter extends ContactAdapter {

		/**
		 * One flag per contact, indexed by adapter position and kept outside the views because row
		 * views are recycled.
		 */
		public boolean[] isCheckedArray;
		final BasePickContactsActivity activity;

		public PickContactAdapter(BasePickContactsActivity activity, Context context, int resource, List<User> objects) {
			super(context, resource, objects);
			this.activity = activity;
			isCheckedArray = new boolean[objects.size()];
		}

		@Override
		public View getView(final int position, View convertView,
                            ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			// 选择框checkbox
			final CheckBox checkBox = (CheckBox) view
					.findViewById(2131624533);
			final String username = getItem(position).getUsername();

			// 群聊不能删除已有成员
			if (activity.exitingMembers != null
					&& activity.exitingMembers.contains(username)) {
				checkBox.setButtonDrawable(2130837806);
			} else {
				checkBox.setButtonDrawable(2130837807);
			}

			if (checkBox != null) {

				// 群聊不能删除已有成员
				checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Existing members cannot be unchecked; the box is re-checked and the flag
						// stored as true.
						if (activity.exitingMembers.contains(username)) {
							checkBox.setChecked(true);
							isChecked = true;
						}

						isCheckedArray[position] = isChecked;
						// 单选时取消其他项的选中状态

						if (activity.isSignleChecked && isChecked) {

							for (int i = 0; i < isCheckedArray.length; i++) {
								if (i != position) {
									isCheckedArray[i] = false;
								}
							}
							// Refreshes every row so the cleared flags show up in the visible
							// checkboxes.
							activity.contactAdapter.notifyDataSetChanged();

						}

					}
				});

				// 群聊不能删除已有成员
				if (activity.exitingMembers.contains(username)) {
					checkBox.setChecked(true);
					isCheckedArray[position] = true;
				} else
					checkBox.setChecked(isCheckedArray[position]);
			}

			return view;
		}
	}

}
