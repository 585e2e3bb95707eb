/*
 * Binds contact rows for a sectioned list. initView fills each row's avatar, name, section header
 * and unread badge. getFilter lazily creates a ContactNickFilter over datas. notifyDataSetChanged
 * refreshes the copyDatas snapshot unless the filter set notiyfyByFilter. Since an empty keyword
 * restores rows from copyDatas, the snapshot follows datas only through unfiltered notifications.
 */
package com.ixrelio.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.utils.UserUtils;
import com.ixrelio.www.R;

import java.util.List;

import com.ixrelio.www.utils.ViewFinder;

/**
 * Section-indexed contact list whose rows can be narrowed by ContactNickFilter and restored from
 * copyDatas when the keyword is cleared.
 */
public class ContactAdapter extends ContactSectionAdapter<User> {
	private static final String TAG = "ContactAdapter";
	private ContactNickFilter myFilter;
	/**
	 * Set by ContactNickFilter only around its own notifyDataSetChanged call, so filtered results are
	 * not copied into copyDatas.
	 */
	boolean notiyfyByFilter;

	/**
	 * Changes only the displayed list and does not notify; copyDatas keeps the user until the next
	 * unfiltered notifyDataSetChanged.
	 */
	public void remove(User user) {
		datas.remove(user);
	}

	public ContactAdapter(Context context, int textViewResourceId,
			List<User> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	protected void initView(View view, int position) {
		ImageView avatar = ViewFinder.findCachedView(view, R.id.avatar);
		TextView unreadMsgView = ViewFinder.findCachedView(view, R.id.unread_msg_number);
		TextView nameTextview = ViewFinder.findCachedView(view, R.id.name);
		TextView headerView = ViewFinder.findCachedView(view, R.id.header);
		User user = getItem(position);
		if (user == null) {
			Log.d("ContactAdapter", position + "");
		}
		String username = user.getUsername();
		String header = user.getHeader();
		// A header shows at position 0 or where the header differs from the previous row's, since
		// && binds tighter than ||. For headers A, A, B it is shown at rows 0 and 2 and hidden at
		// row 1.
		if (position == 0 || header != null
				&& !header.equals(getItem(position - 1).getHeader())) {
			if (TextUtils.isEmpty(header)) {
				headerView.setVisibility(View.GONE);
			} else {
				headerView.setVisibility(View.VISIBLE);
				headerView.setText(header);
			}
		} else {
			headerView.setVisibility(View.GONE);
		}

		String nick = user.getNick();
		// Reserved usernames mark built-in entry rows, which get their own icons instead of a
		// loaded user avatar.
		if (username.equals("item_new_friends")) {
			nameTextview.setText(nick);
			avatar.setImageResource(R.drawable.new_friends_icon);
			// INVISIBLE rather than GONE keeps the badge's space in the layout when there are no
			// unread messages.
			if (user.getUnreadMsgCount() > 0) {
				unreadMsgView.setVisibility(View.VISIBLE);
				unreadMsgView.setText(user.getUnreadMsgCount() + "");
			} else {
				unreadMsgView.setVisibility(View.INVISIBLE);
			}

		} else if (username.equals("item_groups")) {
			nameTextview.setText(nick);
			avatar.setImageResource(R.drawable.groups_icon);
		} else if (username.equals("item_chatroom")) {
			nameTextview.setText(nick);
			avatar.setImageResource(R.drawable.groups_icon);
		} else if (username.equals("item_workmate")) {
			nameTextview.setText(nick);
			avatar.setImageResource(R.drawable.list_group);
		} else if (username.equals("item_business_card")) {
			nameTextview.setText(nick);
			avatar.setImageResource(R.drawable.home_mine_card);
		} else if (username.equals(context.getResources().getString(
				R.string.stone_customer_account_id))) {
			nameTextview.setText("示例平台客服MM");
			avatar.setImageResource(R.drawable.logo);
		} else {
			nameTextview.setText(nick);
			UserUtils.setUserAvatar(context, username, avatar);
			if (unreadMsgView != null) {
				unreadMsgView.setVisibility(View.INVISIBLE);
			}
		}

	}

	@Override
	public Filter getFilter() {
		// Created once and bound to the datas list as it stands at first use.
		if (myFilter == null)
			myFilter = new ContactNickFilter(this, datas);
		return myFilter;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (!notiyfyByFilter) {
			copyDatas.clear();
			copyDatas.addAll(datas);
		}
	}
}
