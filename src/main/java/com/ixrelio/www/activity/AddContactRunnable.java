/*
 * Sends a contact request through the Hyphenate chat client from the task's user id to
 * contactName, then posts a success or failure runnable to the activity's UI thread, depending on
 * whether the call threw.
 */
package com.ixrelio.www.activity;

import com.hyphenate.chat.EMClient;

class AddContactRunnable implements Runnable {
	final AddContactRequestClickListener task;
	final String contactName;
	
	AddContactRunnable(AddContactRequestClickListener task, String contactName) {
		this.task = task;
		this.contactName = contactName;
	}

	@Override
	public void run() {
		try {
			EMClient.getInstance().contactManager().addContact(task.user.getEmUid(), contactName);
			task.activity.runOnUiThread(new ShowSendSuccessRunnable(this));
		} catch (final Exception e) {
			task.activity.runOnUiThread(new SendFailedRunnable(this));
		}
	}
}
