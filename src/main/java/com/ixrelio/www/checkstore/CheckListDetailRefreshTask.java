/*
 * Runs after the delayed post from CheckListDetailCallback. It hides the progress view and the
 * wheel, then has the activity parse the stored response body into check items.
 */
package com.ixrelio.www.checkstore;

import android.view.View;

class CheckListDetailRefreshTask implements Runnable {
	final String responseBody;
	final CheckListDetailCallback owner;

	CheckListDetailRefreshTask(CheckListDetailCallback owner, String response) {
		this.owner = owner;
		this.responseBody = response;
	}

	@Override
	public void run() {
		this.owner.activity.dismissProgressView();
		this.owner.activity.progressWheel.setVisibility(View.GONE);
		this.owner.activity.parseCheckItems(this.responseBody);
	}
}
