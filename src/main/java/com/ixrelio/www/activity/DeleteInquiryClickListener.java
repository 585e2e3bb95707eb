/*
 * Starts deleting the screen's current inquiry. It shows a progress view, then passes the inquiry
 * to InquiryHelper along with a DeleteInquiryCallback, which hides that view and reports the
 * outcome.
 */
package com.ixrelio.www.activity;

import android.view.View;

import com.ixrelio.www.utils.InquiryHelper;
import com.ixrelio.www.utils.StatusCallback;

class DeleteInquiryClickListener implements View.OnClickListener {
	final CreateInquiryActivity activity;
	DeleteInquiryClickListener(CreateInquiryActivity createinquiryactivity) {
		activity = createinquiryactivity;
	}

	@Override
	public void onClick(View view) {
		activity.showProgressView("正在删除询价单");
		StatusCallback statuscallback = new DeleteInquiryCallback(this);
		InquiryHelper.deleteInquiry(activity.inquiry, statuscallback);
	}

}
