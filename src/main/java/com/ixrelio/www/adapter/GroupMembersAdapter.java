/*
 * Shows a group's members in a grid followed by two action tiles: an add tile at count-2 and a
 * delete tile at count-1, which getCount adds only when there is at least one member. Each cell
 * gets a click listener that calls back into this adapter. The delete tile turns on editMode and
 * the add tile opens the contact picker. A member tap either opens a chat or, in edit mode, calls
 * deleteMember. deleteMember shows a progress dialog until DeleteMembersCallback reports to the
 * supplied callback.
 */
package com.ixrelio.www.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.activity.GroupDetailsActivity.Callback;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.chat.EMClient;
import com.ixrelio.contentobj.HxGroupHeader;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;
import dortevo.framework.util.ToastUtils;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

/**
 * 群组成员GridView展示
 * 
 *  
 */
public class GroupMembersAdapter extends ArrayAdapter<User> {
	/**
	 * Set by EditModeClickListener and read by MemberClickListener; when true, members show a
	 * delete mark and both action tiles are hidden.
	 */
	public boolean editMode;
	HxGroupHeader group;

	private int layoutResId;
	final Callback callback;

	public GroupMembersAdapter(final Context context, int layoutResId, final List<User> members,
			final HxGroupHeader group,final Callback callback) {
		super(context, layoutResId, members);
		this.group = group;
		this.callback = callback;
		this.layoutResId = layoutResId;
		this.editMode = false;
	}

	@Override
	public View getView(int position, View fragment, ViewGroup viewGroup) {
		// Views are recycled across members and both tiles, so each branch sets the visibility it
		// needs instead of trusting the recycled view.
		if (fragment == null) {
			fragment = LayoutInflater.from(this.getContext()).inflate(this.layoutResId, null);
		}
		final ImageView avatarView = (ImageView) ViewFinder.findCachedView(fragment, R.id.iv_avatar);
		final TextView nameView = (TextView) ViewFinder.findCachedView(fragment, R.id.tv_name);
		final LinearLayout layout = (LinearLayout) ViewFinder.findCachedView(fragment, R.id.ll_item);
		// With three members getCount is 5: positions 0 to 2 are members, 3 is the add tile and 4
		// is the delete tile.
		if (position == this.getCount() - 1) {//删除
			nameView.setText("");
			avatarView.setImageResource(R.drawable.icon_group_member_delete);

			// Only the group owner sees the delete tile; for anyone else it keeps its grid slot
			// but stays invisible.
			if (!this.group.getOwner().equals(EMClient.getInstance().getCurrentUser())) {
				fragment.setVisibility(View.INVISIBLE);
			} else {
				if (this.editMode) {
					fragment.setVisibility(View.INVISIBLE);
				} else {
					fragment.setVisibility(View.VISIBLE);
					fragment.findViewById(R.id.tv_delete).setVisibility(View.INVISIBLE);
				}

				String hint = this.getContext().getResources().getString(R.string.hint_delte_member);
				layout.setOnClickListener(new EditModeClickListener(this,hint));
			}
		} else if (position == this.getCount() - 2) {//添加
			fragment.setVisibility(View.VISIBLE);
			nameView.setText("");
			avatarView.setImageResource(R.drawable.icon_group_member_add);
			// The add tile is shown to every member, but hidden in edit mode like the delete tile.
			if (this.editMode) {
				fragment.setVisibility(View.INVISIBLE);
			} else {
				fragment.setVisibility(View.VISIBLE);
				fragment.findViewById(R.id.tv_delete).setVisibility(View.INVISIBLE);
			}



			String hint = this.getContext().getResources().getString(R.string.hint_add_new_group);
			layout.setOnClickListener(new AddMemberClickListener(this,hint));
		} else {
			User member = this.getItem(position);
			fragment.setVisibility(View.VISIBLE);
			layout.setVisibility(View.VISIBLE);

			nameView.setText(member.getNick());
			String avatar = member.getAvatar();
			// An empty or literal "null" avatar falls back to the placeholder with no image load.
			if (avatar != null&&!avatar.equals("")&&!avatar.equals("null")) {
				ImageLoader.with(getContext()).placeholder(R.drawable.chat_repictur).size(56, 56).circle(true).setUrl(avatar)
                                        .into(avatarView);
			} else {
				avatarView.setImageResource(R.drawable.chat_repictur);
			}

			if (this.editMode) {
				fragment.findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
			} else {
				fragment.findViewById(R.id.tv_delete).setVisibility(View.INVISIBLE);
			}

			layout.setOnClickListener(new MemberClickListener(this,member));
		}
		return fragment;
	}

	/**
	 * The dialog cannot be closed by tapping outside; it stays up until the group's deleteMembers
	 * reports through DeleteMembersCallback, which dismisses it.
	 */
	final void deleteMember(final String memberUsername, final String nick) {
		String connectingHint = this.getContext().getResources().getString(R.string.connect_chatserver);
		ProgressDialog progressDialog = new ProgressDialog(this.getContext());
		progressDialog.setMessage(connectingHint);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		this.group.deleteMembers(memberUsername, new DeleteMembersCallback(this,progressDialog,nick));
	}

	final void showToast(final String string) {
		ToastUtils.show(this.getContext(), string, Toast.LENGTH_SHORT);
	}

	public int getCount() {
		// Adds the two action tiles only when there is at least one member, so an empty group
		// shows no cells at all.
		return super.getCount() > 0 ? super.getCount() + 2 : super.getCount();
	}
}
