/*
 * On click, shows the progress view and asks the server to delete the current machining step,
 * identified by the option id, the process list id and the option's rec.
 */
package com.ixrelio.www.outstoremgr.block;

import android.view.View;

import com.ixrelio.www.api.ServerApi;

class SubmitClickListener implements View.OnClickListener {
	final AddProccessOptionActivity activity;

	SubmitClickListener(AddProccessOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showProgressView();
		// SubmitCallback hides the progress view again on both a response and an error.
		ServerApi.getInstance().deleteBlMachiningStep(activity.processOption.getOptionId(), activity.mainData.getProccessListId(),
				activity.processOption.getRec(), new SubmitCallback(this));
	}
}
