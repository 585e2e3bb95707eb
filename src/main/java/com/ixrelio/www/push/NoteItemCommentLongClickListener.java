/*
 * Long-press handler on the comment list. It records the pressed position for a logged-in user and
 * decides whether the press is consumed.
 */
package com.ixrelio.www.push;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.ixrelio.contentobj.StoneCommentInfo;
import com.ixrelio.www.model.StoneUser;

class NoteItemCommentLongClickListener implements OnItemLongClickListener {
	final SupplyAndDemmandNoteItemActivity activity;

	NoteItemCommentLongClickListener(SupplyAndDemmandNoteItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// 必须要求用户已登录
		if (!activity.isUserLogin()) {
			return false;
		}
		// 保存当前的选择项目
		activity.selectedPosition = position;
		StoneCommentInfo comment = activity.comments.get(position);
		// 必须要求消息为用户自己创建
		StoneUser user = activity.getCurrentLoginUser();
		// Returning false lets the list go on to its context menu, so only the user's own comments
		// (codes compared ignoring case) reach the delete entry. Other comments are consumed by
		// returning true.
		return !comment.getCreateUser().equalsIgnoreCase(user.getUserCode());
	}
}
