/*
 * Tap handler on a comment row that starts a reply. Once verification passes and the comment is
 * not the user's own, it focuses the input, schedules a scroll to the tapped row, toggles the
 * keyboard, clears the text and sets a hint naming the reply target. It leaves selectedPosition
 * and isReplying set for the activity to read.
 */
package com.ixrelio.www.push;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixrelio.contentobj.StoneCommentInfo;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.VerifyUtils;

class NoteItemCommentReplyClickListener implements OnItemClickListener {
	final SupplyAndDemmandNoteItemActivity activity;

	NoteItemCommentReplyClickListener(SupplyAndDemmandNoteItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			final int position, long id) {

		if (!VerifyUtils.checkVerifyList(VerifyUtils.getAllVerifyList(), activity)) {
			return;
		}
		StoneCommentInfo comment = activity.comments.get(position);
		StoneUser user = activity.getCurrentLoginUser();

		// 不能回复自己
		if (comment.getCreateUser().equalsIgnoreCase(user.getUserCode())) {
			// Tapping one's own comment does nothing, and the earlier reply state stays as it was.
			return;
		}
		// 激活输入文字调用输入法，
		// 1. 当评论列表中一个项目被选中后，文字编辑框获得焦点，请求弹出键盘；
		activity.commentInput.requestFocus();
		// 2. 获取当前选中项目的位置大小，让编辑框自动滚动到文字编辑框顶部
		activity.scrollView.postDelayed(
				new NoteItemCommentScrollRunnable(this, view), 300l);
		// 3. 切换键盘显示
		InputMethodManager imm2 = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		activity.commentInput.setText("");
		// Uses the same "null" fallback as the comment adapter, so the hint names the create user
		// code when the comment has no user name.
		String replyName = comment.getUserName().equals("null") ? comment
				.getCreateUser() : comment.getUserName();
		activity.commentInput.setHint("回复" + replyName + ":");
		activity.selectedPosition = position;
		// Marks the next input as a reply. ReplyBoxOpenClickListener clears this flag again.
		activity.isReplying = true;

	}
}
