/*
 * Opens a tapped inquiry in CreateInquiryActivity, passing it as the INQURY_BEAN extra.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.www.model.InquryBean;

class InquireItemClickListener implements AdapterView.OnItemClickListener {
	final InquireActivity activity;
	private final int position;

	InquireItemClickListener(InquireActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int index, long id) {
		// The list index is shifted by the fixed offset given at construction; with offset 1,
		// tapping row 3 selects inquiry 2, and a negative result is ignored.
		activity.selectedPosition = index - this.position;
		if (activity.selectedPosition >= 0) {
			InquryBean inquiry = activity.inquiries.get(activity.selectedPosition);
			if (inquiry != null) {
				Intent intent = new Intent(activity, CreateInquiryActivity.class);
				intent = intent.putExtra("INQURY_BEAN", inquiry);
				// The result comes back to InquireActivity under request code 1.
				activity.startActivityForResult(intent, 1);
			}
		}
	}
}
