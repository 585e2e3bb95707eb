/*
 * A time picker dialog whose onStop is overridden with an empty body, so the base dialog's stop
 * handling never runs; the parent runnable is kept in a field.
 */
package com.ixrelio.www.webkit;

import android.app.TimePickerDialog;
import android.content.Context;

class TimePickerDialogImpl extends TimePickerDialog {
		
	final TimePickerRunnable parent;
	
	TimePickerDialogImpl(TimePickerRunnable parent, Context context, 
			OnTimeSetListener listener, int hourOfDay,
			int minute, boolean is24HourView) {
		super(context, listener, hourOfDay, minute, is24HourView);
		this.parent = parent;
	}
	
	@Override
	protected void onStop(){
	}
}
