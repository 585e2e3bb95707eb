/*
 * On a failed send, hides the progress view of AddContactRunnable's activity and shows a failure
 * toast.
 */
package com.ixrelio.www.activity;

class SendFailedRunnable implements Runnable {
	private final AddContactRunnable holder;

	SendFailedRunnable(AddContactRunnable p0) {
		this.holder = p0;
	}

	@Override
	public void run() {
		this.holder.task.activity.dismissProgressView();
		this.holder.task.activity.toast("发送失败");
	}
}
