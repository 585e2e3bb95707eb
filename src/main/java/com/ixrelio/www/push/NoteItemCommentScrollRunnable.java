/*
 * Delayed scroll that brings a tapped comment row into view inside the activity's scroll view.
 */
package com.ixrelio.www.push;

import android.view.View;

class NoteItemCommentScrollRunnable implements Runnable {
	final NoteItemCommentReplyClickListener owner;
	final View anchor;

	NoteItemCommentScrollRunnable(NoteItemCommentReplyClickListener owner, View anchor) {
		this.owner = owner;
		this.anchor = anchor;
	}

	@Override
	public void run() {
		int top = owner.activity.commentList.getTop();
		int bottom = owner.activity.commentList.getBottom();
		int anchorBottom = anchor.getBottom();

		// Reduces to top + anchorBottom: a list top of 400 and a row bottom of 150 give 550.
		int anchor_top = bottom - (bottom - top - anchorBottom);
		// 如果anchor_top超出了可见高度，则滚动使其位于可见区域底部，否则滚动到顶部
		int scrollViewHeight = owner.activity.scrollView.getHeight();
		// With a 600-high scroll view, 550 fits and the view scrolls to 0. A value of 900 scrolls
		// to 900 - 600 = 300, which puts the row's bottom at the view's bottom edge.
		if (scrollViewHeight > anchor_top) {
			anchor_top = 0;
		} else {
			anchor_top = anchor_top - scrollViewHeight;
		}
		owner.activity.scrollView.smoothScrollTo(0, anchor_top);
	}
}
