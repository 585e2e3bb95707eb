package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens an empty inquiry form; a created inquiry comes back with result 18.
 */
class InquireCreateClickListener implements View.OnClickListener {
	final InquireActivity activity;

	InquireCreateClickListener(InquireActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivityForResult(new Intent(activity, CreateInquiryActivity.class), 1);
	}
}
