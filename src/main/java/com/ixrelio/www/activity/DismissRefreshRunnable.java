/*
 * UI-thread task that runs after a friend is deleted. It dismisses the progress dialog, removes
 * the deleted user from the fragment's contact adapter and then calls notifyDataSetChanged, so the
 * redrawn list no longer shows that user.
 */
package com.ixrelio.www.activity;

import android.app.ProgressDialog;

class DismissRefreshRunnable implements Runnable {
	final DeleteFriendClickListener deleteFriendClickListener;
	final ProgressDialog progressDialog;

	DismissRefreshRunnable(DeleteFriendClickListener deleteFriendClickListener, ProgressDialog progressdialog)
	{
		this.deleteFriendClickListener = deleteFriendClickListener;
		progressDialog = progressdialog;
	}

	@Override
	public void run() {
		progressDialog.dismiss();
		deleteFriendClickListener.fragment.contactAdapter.remove(deleteFriendClickListener.user);
		deleteFriendClickListener.fragment.contactAdapter.notifyDataSetChanged();
	}

}
