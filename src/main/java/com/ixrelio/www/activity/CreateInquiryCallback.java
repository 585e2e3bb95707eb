/*
 * Result callback for creating an inquiry. On success with a non-null bean it returns the bean as
 * result code 18 under INQURY_BEAN and closes the screen; both paths hide the progress view, and
 * failure also shows the message.
 */
package com.ixrelio.www.activity;

import android.content.Intent;

import com.ixrelio.www.model.InquryBean;
import com.ixrelio.www.utils.InquiryCallback;

class CreateInquiryCallback implements InquiryCallback {
	final SaveInquiryClickListener parent;

	CreateInquiryCallback(SaveInquiryClickListener saveinquiryclicklistener) {
		parent = saveinquiryclicklistener;
	}

	@Override
	public void onSuccess(InquryBean inquiry) {
		if (inquiry != null) {
			parent.activity.setResult(18,
					new Intent().putExtra("INQURY_BEAN", inquiry));
			parent.activity.finish();
		}
		parent.activity.dismissProgressView();
	}

	@Override
	public void onFailure(String msg) {
		parent.activity.dismissProgressView();
		parent.activity.toast(msg);
	}

}
