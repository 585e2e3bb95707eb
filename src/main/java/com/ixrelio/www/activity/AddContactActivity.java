/*
 * Searches for users to befriend: each search clears cached user rows other than the signed-in
 * user's, then pages results from the server into the shared items list shown by a user search
 * adapter. Tapping a row opens that user's profile, while tapping an avatar either reports an
 * already accepted request or opens an apply dialog that names both users.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.applib.controller.HXSDKHelper;
import com.ixrelio.contentobj.InviteMessage;
import com.ixrelio.www.adapter.AvatarClickCallback;
import com.ixrelio.www.adapter.KeywordAdapter;
import com.ixrelio.www.adapter.UserSearchAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.sysmgr.UserInfoActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.PreferencesHelper;

public class AddContactActivity extends
		BaseSearchActivity<StoneUser> implements AvatarClickCallback {
	private String currentUserCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleAndHint("添加好友", "公司名/昵称/手机号");
		// Read once here; doSearch relies on it to keep the signed-in user's own cached row.
		currentUserCode = PreferencesHelper.getInstance().getUserCode(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position is one ahead of the list index: row 1 maps to items[0].
		StoneUser user = items.get(position - 1);
		Intent intent = new Intent(AddContactActivity.this,
				UserInfoActivity.class);
		intent.putExtra(UserInfoActivity.userExtraKey, user);
		startActivity(intent);
	}

	@Override
	public void doSearch() {
		// Deletes every cached user row except the signed-in user's, and does so before the base
		// search runs.
		new com.activeandroid.query.Delete().from(StoneUser.class).where("userCode!=?",
				currentUserCode).execute();
		super.doSearch();
	}

	@Override
	protected void setHintResources(int startIndex, int count) {
		// Called by the base class with the page to load; keyword is the current search text, and
		// results arrive through AddContactSearchListener.
		ServerApi.getInstance().findUser(keyword, startIndex, count,
				new AddContactSearchListener(this, this));
	}

	@Override
	protected String getEmptyKeywordTip() {
		return "请输入搜索用户";
	}

	@Override
	protected KeywordAdapter createAdapter() {
		return new UserSearchAdapter(this, items, this);
	}

	@Override
	public void onAvatarClick(Drawable avatar, final StoneUser user) {
		// A stored invite of type 1 and status 2 from this user to the current chat account means
		// the apply dialog is skipped.
		InviteMessage inviteMessage = (InviteMessage) ActiveRecordHelper.getInstance()
				.queryFirst(InviteMessage.class,
						"type=? and fromUserCode=? and belongUser=? and status=?",
						1, user.getEmUid(), HXSDKHelper.getInstance().getHXId(),
						2);
		if (inviteMessage != null) {
			toast("对方已经同意你的好友请求！");
		} else {
			final StoneUser loginUser = getCurrentLoginUser();
			String myUserName = loginUser.getUserName();
			// A name that is null, empty or the literal text "null" falls back to the user code,
			// for both sides.
			if (myUserName == null || myUserName.equals("")
					|| myUserName.equals("null")) {
				myUserName = loginUser.getUserCode();
			}
			String otherUserName = user.getUserName();
			if (otherUserName == null || otherUserName.equals("")
					|| otherUserName.equals("null")) {
				otherUserName = user.getUserCode();
			}
			DialogUtils.getInstance().showApplyWithDrawable(
					this,
					avatar,
					otherUserName,
					myUserName,
					new AddContactRequestClickListener(AddContactActivity.this,
							user), true);
		}
	}
}
