/*
 * Result callback for editing an inquiry. It hides the progress view first. On success with a
 * non-null bean it writes the quantity string from the form into the bean's number field, returns
 * the bean as result code 20 under INQURY_BEAN and closes the screen.
 */
package com.ixrelio.www.activity;

import android.content.Intent;

import com.ixrelio.www.model.InquryBean;
import com.ixrelio.www.utils.InquiryListener;

class EditInquiryCallback implements InquiryListener {

	final EditInquirySaveListener parent;
	final String number;
	EditInquiryCallback(EditInquirySaveListener editinquirysavelistener,
			String s) {
		parent = editinquirysavelistener;
		number = s;
	}

	@Override
	public void onSuccess(InquryBean inquiry) {
		parent.activity.dismissProgressView();
		if (inquiry != null) {
			inquiry.number = number;
			parent.activity.setResult(
					20,
					new Intent().putExtra("INQURY_BEAN", inquiry));
			parent.activity.finish();

		}
	}

	@Override
	public void onFailure(String msg) {
		parent.activity.dismissProgressView();
		parent.activity.toast(msg);
	}

}
