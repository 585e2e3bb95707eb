/*
 * Opens a 24-hour time picker preset to the current hour and minute, unless the activity is
 * finishing. TimePickedListener passes the chosen time to the page under this object's
 * callbackName.
 */
package com.ixrelio.www.webkit;

import android.app.TimePickerDialog;

import java.util.Calendar;

class TimePickerRunnable implements Runnable {
			
	final JsInteration jsInteraction;
	final String callbackName;
	
	TimePickerRunnable(JsInteration jsInteraction, String callbackName) {
		this.jsInteraction = jsInteraction;
		this.callbackName = callbackName;
	}

	@Override
	public void run() {
		if (jsInteraction.activity.isFinishing()) {
			return;
		}
		Calendar c = Calendar.getInstance();
		TimePickerDialog dialog = new TimePickerDialogImpl(this, jsInteraction.activity, 
				new TimePickedListener(this), c.get(Calendar.HOUR_OF_DAY),
				c.get(Calendar.MINUTE), true);
		dialog.show();					
	}

}
