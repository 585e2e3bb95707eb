/*
 * Result callback for deleting an inquiry. On success it returns the inquiry as result code 24
 * under INQURY_BEAN when one exists, finishes the screen and shows the message. On failure the
 * screen stays open and only the message is shown; both paths hide the progress view.
 */
package com.ixrelio.www.activity;

import android.content.Intent;

import com.ixrelio.www.utils.StatusCallback;

class DeleteInquiryCallback implements StatusCallback {
	final DeleteInquiryClickListener parent;
	DeleteInquiryCallback(DeleteInquiryClickListener deleteinquiryclicklistener) {
		parent = deleteinquiryclicklistener;
	}

	@Override
	public void onSuccess(String msg) {
		if (parent.activity.inquiry != null)
			parent.activity.setResult(
					24, new Intent()
							.putExtra("INQURY_BEAN",
									parent.activity.inquiry));
		parent.activity.finish();
		parent.activity.toast(msg);
		parent.activity.dismissProgressView();
	}

	@Override
	public void onFailure(String msg) {
		parent.activity.toast(msg);
		parent.activity.dismissProgressView();
	}

}
