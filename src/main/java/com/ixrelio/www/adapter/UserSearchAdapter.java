/*
 * Renders user search results. getView reuses or inflates a row and binds an add button whose
 * label and enabled state come from the local contact map and the chat client's blacklist. It
 * loads a round 50 by 50 avatar and highlights the current keyword in name, office and, for
 * numeric keywords, phone. Add-button clicks go through AddFriendClickListener to the callback
 * given at construction.
 */
package com.ixrelio.www.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

import dortevo.framework.util.StringUtil;

public class UserSearchAdapter extends KeywordAdapter<StoneUser> {
	final AvatarClickCallback clickCallback;

	public UserSearchAdapter(Context context, List datas,
			AvatarClickCallback clickCallback) {
		super(context, datas);
		this.clickCallback = clickCallback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(
					R.layout.item_user_search_list, null);
		}
		StoneUser user = datas.get(position);
		ImageView avatar = ViewFinder.findCachedView(convertView, R.id.avatar);
		TextView nameTv = ViewFinder.findCachedView(convertView, R.id.name),
				officeTv = ViewFinder.findCachedView(convertView, R.id.office),
				phoneTv = ViewFinder.findCachedView(convertView, R.id.phone);
		TextView addTv = ViewFinder.findCachedView(convertView,
				R.id.add);
		// A new listener is attached on every bind so that a recycled row reports the user now at
		// this position.
		addTv.setOnClickListener(new AddFriendClickListener(this, avatar, user));
		// A user already in the contact map, looked up by getEmUid, gets a disabled button reading
		// blacklisted or added. The blacklist check uses getUserName instead. A disabled view
		// delivers no clicks.
		if (StoneApplication.getInstance().getContactList()
				.containsKey(user.getEmUid())) {
			if (EMClient
					.getInstance()
					.contactManager()
					.getBlackListUsernames()
					.contains(user.getUserName())) {
				addTv.setText("已拉黑");
			} else {
				addTv.setText("已添加");
			}
			addTv.setEnabled(false);
		} else {
			addTv.setText("添加");
			addTv.setEnabled(true);
		}
		String avatarUrl = user.getUserImageUrl();
		ImageLoader.with(context).setUrl(avatarUrl).size(50, 50)
				.circle(true).placeholder(R.drawable.default_user_icon).into(avatar);
		String name = user.getUserName();
		// Falls back to the user code when the name is null, empty or the literal text null.
		if (name != null && !name.equals("null") && !name.equals("")) {
			nameTv.setText(StringUtil.getInstance().highlight(name, keyword));
		} else {
			nameTv.setText(StringUtil.getInstance().highlight(user.getUserCode(),
					keyword));
		}

		String office = user.getUserOfficeName();
		officeTv.setText(StringUtil.getInstance()
				.highlight(office, keyword));
		String phone = user.getUserPhone();
		// Phone highlighting needs a numeric keyword of at least three characters: 138 highlights
		// matching digits, while 13 leaves the phone plain.
		if (StringUtil.getInstance().isNumeric(keyword) && keyword.length() >= 3) {
			phoneTv.setText(StringUtil.getInstance().highlight(phone,
					keyword));
		} else {
			phoneTv.setText(phone);
		}
		return convertView;
	}
}
