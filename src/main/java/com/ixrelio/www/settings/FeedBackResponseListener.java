/*
 * Handles the feedback submit reply by hiding the progress view. On success it empties the
 * feedback box and thanks the user; otherwise it passes the error to the activity's error handler.
 */
package com.ixrelio.www.settings;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;

class FeedBackResponseListener implements ResponseListener{

	final FeedBackActivity activity;
	
	FeedBackResponseListener(FeedBackActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ResponseData responseData) {
		activity.dismissProgressView();
		if (responseData.success) {
			activity.feedbackEdit.setText("");
			activity.toast("提交成功，感谢您的反馈!");
		} else {
			activity.onErrorResult(responseData.error);
		}
	}

}
