/*
 * Receives the raw detail response and posts a CheckListDetailRefreshTask holding it on the
 * progress wheel, to run 800 ms later. On an error it only dismisses the progress view.
 */
package com.ixrelio.www.checkstore;

import android.content.Context;

import com.ixrelio.net.ErrorResult;
import com.ixrelio.net.VolleyResponseHandler;

class CheckListDetailCallback extends VolleyResponseHandler {
	final PlateCheckListDetailActivity activity;

	CheckListDetailCallback(PlateCheckListDetailActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		this.activity.progressWheel.postDelayed(new CheckListDetailRefreshTask(
				this, response), 800L);
	}

	@Override
	public void errorMessage(ErrorResult paramErrorResult) {
		this.activity.dismissProgressView();
	}
}
