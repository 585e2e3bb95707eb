package com.ixrelio.www.datepicker;

/**
 * Receives the time picked in a TimePickerDialog.
 */
public interface OnTimeSetListener {
    void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
}
