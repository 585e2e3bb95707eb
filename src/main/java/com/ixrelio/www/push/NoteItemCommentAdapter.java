/*
 * Renders activity.comments as list rows and reads the list on every call, so counts and rows
 * follow the activity's current comments. Each row shows a reply-style name line built by
 * buildReplyText, the avatar loaded at 42x42 with a default placeholder, the comment as spannable
 * text for emoji display, and the formatted creation time.
 */
package com.ixrelio.www.push;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.byl.testemoji.emoji.EmojiTextView;
import com.ixrelio.contentobj.StoneCommentInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

class NoteItemCommentAdapter extends BaseAdapter {
	final SupplyAndDemmandNoteItemActivity activity;

	NoteItemCommentAdapter(SupplyAndDemmandNoteItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.comments.size();
	}

	@Override
	public Object getItem(int arg0) {
		// getItem returns null and getItemId returns 0, so callers take row data from
		// activity.comments by position, as the click listeners do.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when no recycled view is offered. The background is set at that
		// point and is kept on reuse.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.supply_comment_item, null);
			convertView.setBackgroundResource(R.drawable.bg_1_bottom);
		}
		StoneCommentInfo comment = activity.comments.get(position);
		TextView userName = (TextView) ViewFinder.findCachedView(convertView,
				R.id.spinner_item_name);
		TextView date = (TextView) ViewFinder.findCachedView(convertView,
				R.id.spinner_item_date);
		EmojiTextView commentText = (EmojiTextView) ViewFinder
				.findCachedView(convertView, R.id.spinner_item_text);
		ImageView avatar = (ImageView) ViewFinder.findCachedView(convertView,
				R.id.spinner_item_img);
		// 获取评论性息中创建用户名，如果是回复别人，这是回复的用户名，否则为自己
		String parentUserName = comment.getParentUserName();
		String parentUserCode = comment.getParentUserCode();
		// The literal string "null" marks a missing user name, and the create user code is shown
		// in its place.
		String currentUserName = comment.getUserName().equals("null") ? comment
				.getCreateUser() : comment.getUserName();
		// An empty or "null" parent code marks a top-level comment, so no reply target is passed.
		// Otherwise a "null" parent name falls back to the code: code u1 with name "null" shows u1
		// as the target.
		if (parentUserCode.equals("") || parentUserCode.equals("null")) {
			parentUserName = null;
		} else {
			if (parentUserName.equals("null")) {
				parentUserName = parentUserCode;
			}
		}
		userName.setText(activity.buildReplyText(currentUserName,
				parentUserName));
		ImageLoader.with(activity).setUrl(comment.getUserHead())
				.size(42, 42).placeholder(R.drawable.default_avatar).into(avatar);
		commentText.setText(comment.getComment(), TextView.BufferType.SPANNABLE);
		date.setText(comment.getCreateFormateTime());
		return convertView;
	}
}
