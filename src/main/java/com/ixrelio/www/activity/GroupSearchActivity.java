/*
 * Group search screen built on BaseSearchActivity. Each page request asks the server for chat
 * groups matching the current keyword, and the results are shown through a GroupHeaderAdapter.
 * This activity serves as the adapter's GroupActionListener: it answers whether a group is already
 * joined from the local group table. When a join is requested, it refuses full groups and
 * otherwise opens an apply dialog.
 */
package com.ixrelio.www.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.adapter.GroupActionListener;
import com.ixrelio.www.adapter.GroupHeaderAdapter;
import com.ixrelio.www.adapter.KeywordAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;

import java.util.ArrayList;

public class GroupSearchActivity extends BaseSearchActivity<HxGroupHeader> implements GroupActionListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleAndHint("查找群", "群名称/群ID");
	}
	
	@Override
	protected void setHintResources(int pageNo, int pageSize) {
		// keyword comes from the base class. Server results arrive in GroupSearchResponseHandler,
		// which receives this activity twice: as context and as the other argument.
		ServerApi.getInstance().findChatGroups(keyword, pageNo,pageSize,new GroupSearchResponseHandler(this, this));
	}

	@Override
	protected String getEmptyKeywordTip() {
		return "请输入搜索群名称或群ID";
	}

	@Override
	protected KeywordAdapter createAdapter() {
		return new GroupHeaderAdapter(this, items,this);
	}

	@Override
	public boolean isJoined(String uheadmemberID) {
		ArrayList<HxGroupHeader> typelist = (ArrayList<HxGroupHeader>) ActiveRecordHelper
				.getInstance().queryList(HxGroupHeader.class,
						"containMe=? and groupId=?", "true", uheadmemberID);	
			return typelist == null ? false : true;
	}

	@Override
	public void onShareClicked(Drawable drawable, HxGroupHeader groupHeader) {
		// A group counts as full only when the current member count exactly equals the maximum.
		if (groupHeader.getCurrentMenber() == groupHeader
				.getMaxMenber()) {
			toast("该群人已满");
			return;
		}
		StoneUser currentLoginUser = getCurrentLoginUser();
		String userName=currentLoginUser.getUserName();
		// The applicant's display name falls back to the user code when the user name is null,
		// empty or the literal text "null".
		if(userName==null||userName.equals("")||userName.equals("null")){
			userName=currentLoginUser.getUserCode();
		}
		
		String groupName=groupHeader.getDefaultGroupName();
		// The dialog shows the group's avatar and name. Sending the application is left to
		// SendApplyClickListener, bound to this group.
		DialogUtils.getInstance().showApplyWithDrawable(this, drawable, groupName, userName, new SendApplyClickListener(this,groupHeader), true);
	}

}
