/*
 * Handles a tap on the locate label by showing "正在定位..." (locating) and, 2500 ms later, the
 * failure text set by LocateFailureRunnable.
 */
package com.ixrelio.www.company;

import android.view.View;
import android.widget.TextView;

final class LocateClickListener implements View.OnClickListener {
	final CityLocationAdapter adapter;
	final TextView textView;


	LocateClickListener(CityLocationAdapter cityLocationAdapter, TextView locationTextView) {
		this.adapter = cityLocationAdapter;
		this.textView = locationTextView;
		
	}

	@Override
	public void onClick(View v) {
		textView.setText("正在定位...");
		// The runnable goes through the label's message queue onto the UI thread, and each tap
		// queues one more.
		textView.postDelayed(new LocateFailureRunnable(this), 2500);
	}
}
