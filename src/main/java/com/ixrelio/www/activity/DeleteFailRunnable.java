/*
 * UI-thread task for a failed friend deletion: it shows a failure toast through the fragment, then
 * dismisses the progress dialog it was given.
 */
package com.ixrelio.www.activity;

import android.app.ProgressDialog;

class DeleteFailRunnable implements Runnable {
	final DeleteFriendClickListener deleteFriendClickListener;
	final ProgressDialog progressDialog;

	DeleteFailRunnable(DeleteFriendClickListener deleteFriendClickListener,
			ProgressDialog progressdialog) {
		this.deleteFriendClickListener = deleteFriendClickListener;
		progressDialog = progressdialog;
	}

	@Override
	public void run() {
		deleteFriendClickListener.fragment.showToast("删除失败");
		progressDialog.dismiss();
	}

}
