/*
 * Copies each time the picker reports into the activity's hour and minute fields, so the activity
 * can read the latest pick from them.
 */
package com.ixrelio.www.settings;

import android.widget.TimePicker;

class DailyReportTimeListener implements TimePicker.OnTimeChangedListener{
	final DailyReportActivity activity;
	
	DailyReportTimeListener(DailyReportActivity activity){
		this.activity = activity;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		activity.hour = hourOfDay;
		activity.minute = minute;
		
	}
	
}
