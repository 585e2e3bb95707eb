/*
 * Passes the picked time to the page callback as one hour:minute string without zero padding, so 9
 * and 5 become callback('9:5').
 */
package com.ixrelio.www.webkit;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
		
	final TimePickerRunnable parent;
	
	TimePickedListener(TimePickerRunnable parent) {
		this.parent = parent;
	}
		
	@Override
	public void onTimeSet(TimePicker view,
			int hourOfDay, int minute) {
		parent.jsInteraction.provider.runJavascript("javascript:" + parent.callbackName 
				+ "('" +  hourOfDay + ":" + minute+ "')");
	}
}
