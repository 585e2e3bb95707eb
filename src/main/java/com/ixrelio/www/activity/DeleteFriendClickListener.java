/*
 * Deletes a chat friend on click. It shows a progress dialog that outside touches can't cancel,
 * then removes the user on the Hyphenate server, in the local UserDao table and in the
 * application's in-memory contact list. Finally it hands the dialog to a runnable on the UI
 * thread.
 */
package com.ixrelio.www.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.ixrelio.www.StoneApplication;

class DeleteFriendClickListener implements View.OnClickListener {
	final ContactListFragment fragment;
	final User user;
	
	DeleteFriendClickListener(ContactListFragment fragment, User user) {
		this.fragment = fragment;
		this.user = user;
	}
	
	@Override
	public void onClick(View v) {
		final ProgressDialog pd = new ProgressDialog(fragment.getActivity());
		pd.setMessage("删除联系人中...");
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		// These calls run on the thread that delivered the click. Local data is removed only after
		// the server call returns without a HyphenateException.
		try {
			EMClient.getInstance().contactManager().deleteContact(user.getUsername());
			// 删除db和内存中此用户的数据
			UserDao dao = new UserDao(fragment.getActivity());
			dao.deleteContact(user.getUsername());
			StoneApplication.getInstance().getContactList().remove(user.getUsername());
			fragment.getActivity().runOnUiThread(new DismissRefreshRunnable(this, pd));
		} catch (HyphenateException e) {
			e.printStackTrace();
			// On failure the local copies stay as they were, and DeleteFailRunnable receives the
			// dialog to close.
			fragment.getActivity().runOnUiThread(new DeleteFailRunnable(this, pd));
		}
	}
}
