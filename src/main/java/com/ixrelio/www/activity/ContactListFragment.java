/*
 * Shows the chat contact list. loadContacts rebuilds contactList from the application's contact
 * map: it drops the fixed entries and blacklisted ids, sorts the rest, then puts the fixed entries
 * and a count row at the top. A tap opens a chat or a fixed page chosen by username, and a long
 * press offers deletion only for real contacts. Contact and blacklist sync listeners are
 * registered with HXSDKHelper in onCreate and removed in onDestroy. refresh reloads the list on
 * the UI thread, and the static instance lets other code reach the live fragment.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.chat.EMClient;
import com.ixrelio.contentobj.InviteMessage;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.adapter.ContactAdapter;
import com.ixrelio.www.adapter.ContactSectionAdapter;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 联系人列表页
 */
public class ContactListFragment extends BaseContactListFragment<User> {
	/**
	 * Read from memory in onCreate, before super.onCreate runs; loadContacts filters on it.
	 */
	List<String> blackList;
	// 联系人变化listener
	private HXSDKHelper.HXSyncListener contactSyncListener = null;
	// 黑名单变化listener
	private ContactSyncListener blackListListener = null;
	/**
	 * Set in onCreate and cleared in onDestroy, so it is null whenever no fragment is alive.
	 */
	public static ContactListFragment instance = null;

	@Override
	public void onCreate(Bundle arg0) {
		// 从内存中获取，黑名单，仅保存了环信的id
		blackList = EMClient.getInstance().contactManager().getBlackListUsernames();

		super.onCreate(arg0);
		instance = this;
		// 注册一个联系人变化的liseter
		contactSyncListener = new ContactListSyncListener(this);
		HXSDKHelper.getInstance().addSyncContactListener(contactSyncListener);
		// 注册一个黑名单监听
		blackListListener = new ContactSyncListener(this);
		HXSDKHelper.getInstance().addSyncBlackListListener(blackListListener);
	}


	@Override
	public void onDestroy() {
		instance = null;
		HXSDKHelper.getInstance().removeSyncContactListener(contactSyncListener);
		HXSDKHelper.getInstance().removeSyncBlackListListener(blackListListener);
		super.onDestroy();
	}

	@Override
	protected boolean isSidebarEnabled() {
		// The sidebar is enabled only while the contacts are not yet synced with the server.
		return !HXSDKHelper.getInstance().isContactsSyncedWithServer();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The count row is not clickable.
		if (getResources().getString(R.string.count_of_contacts).equals(contactAdapter.getItem(position).getUsername())) {
			return;
		}
		// The username is lowercased with the default locale before it is matched in openItem.
		openItem(contactAdapter.getItem(position).getUsername().toLowerCase(Locale.getDefault()));
	}

	@Override
	protected ContactSectionAdapter<User> createAdapter() {
		return new ContactAdapter(getActivity(), R.layout.row_contact, contactList);
	}

	protected void showDeleteDialog(User user) {
		DialogUtils.getInstance().showActionSheet(getActivity(), new DeleteFriendClickListener(this, user));
	}

	/**
	 * 刷新页面
	 */
	public void refresh(String call) {
		Log.e("ContactListFragment", "refresh by" + call);
		try {
			// getActivity() is null once the fragment is detached; the resulting exception is
			// caught and printed, so the reload is simply skipped.
			getActivity().runOnUiThread(new ReloadContactsRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ArrayList<InviteMessage> loadInvites() {
		return ActiveRecordHelper.getInstance().queryList(InviteMessage.class, "readStatus=?", 0);
	}

	private void openItem(String username) {
		// 进入申请与通知页面
		if ("item_new_friends".equals(username)) {
			// Opening the new-friends entry marks every unread invite (readStatus 0) as read and
			// resets that entry's unread count before the page opens.
			ArrayList<InviteMessage> invites = loadInvites();
			for (InviteMessage message : invites) {
				message.setRead();
			}
			User user = StoneApplication.getInstance().getContactList().get("item_new_friends");
			// 设置未读消息为0
			user.setUnreadMsgCount(0);
			contactAdapter.notifyDataSetChanged();

			// 进入申请与通知页面
			startActivity(new Intent(getActivity(), NewFriendsMsgActivity.class));
		} else if ("item_groups".equals(username)) {
			// 进入群聊列表页面
			startActivity(new Intent(getActivity(), GroupsActivity.class));
		} else if ("item_workmate".equals(username)) {
			// 进入同事列表页面
			startActivity(new Intent(getActivity(), WorkmateListActivity.class));
		} else if ("item_business_card".equals(username)) {
			// 进入名片列表页面
			startActivity(new Intent(getActivity(), BusinessCardListActivity.class));
		} else if (!"item_chatroom".equals(username)) {
			// 进入聊天页面
			startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", username));
		}
	}

	@Override
	protected void loadContacts() {
		contactList.clear();
		Map<String, User> users = StoneApplication.getInstance().getContactList();

		// 过滤掉固定条目和黑名单中的用户
		for (Map.Entry<String, User> entry : users.entrySet()) {
			if (!entry.getKey().equals("item_new_friends")
					&& !entry.getKey().equals("item_groups")
					&& !entry.getKey().equals("item_chatroom")
					&& !entry.getKey().equals("item_business_card")
					&& !entry.getKey().equals("item_workmate")
					&& !blackList.contains(entry.getKey())){
				contactList.add(entry.getValue());	
			}
		}
		// After sorting, each insert goes to index 0, so the final order is new friends, groups,
		// workmate, business card, count row, then the sorted contacts; the chatroom entry is
		// never added back.
		Collections.sort(contactList, new ContactHeaderComparator(this));
		User footerUser = new User(getResources().getString(R.string.count_of_contacts));
		footerUser.setHeader("");
		contactList.add(0, footerUser);

		if (users.get("item_business_card") != null) {
			contactList.add(0, users.get("item_business_card"));
		}
		if (users.get("item_workmate") != null) {
			contactList.add(0, users.get("item_workmate"));
		}
		if (users.get("item_groups") != null) {
			contactList.add(0, users.get("item_groups"));
		}
		if (users.get("item_new_friends") != null) {
			contactList.add(0, users.get("item_new_friends"));
		}
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		User item = (User) contactAdapter.getItem(position);
		if ("item_new_friends".equals(item.getUsername())
				|| "item_groups".equals(item.getUsername())
				|| "item_workmate".equals(item.getUsername())
				|| "item_business_card".equals(item.getUsername())
				|| "item_chatroom".equals(item.getUsername())
				|| getResources().getString(R.string.count_of_contacts).equals(item.getUsername())){
			// Fixed entries and the count row return false, so the long press is not consumed and
			// no delete dialog appears.
			return false;
		}
		showDeleteDialog(item);
		return true;
	}
	

}
