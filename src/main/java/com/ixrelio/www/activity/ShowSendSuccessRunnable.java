/*
 * Task that hides the progress view and shows a toast on the activity reached through task.task.
 */
package com.ixrelio.www.activity;

class ShowSendSuccessRunnable implements Runnable {
final AddContactRunnable task;
	ShowSendSuccessRunnable(AddContactRunnable addcontactrunnable) {
		task = addcontactrunnable;
	}

	@Override
	public void run() {
		task.task.activity.dismissProgressView();
		task.task.activity.toast("发送成功");
	}

}
