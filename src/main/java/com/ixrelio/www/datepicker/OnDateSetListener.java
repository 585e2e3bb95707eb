package com.ixrelio.www.datepicker;

/**
 * Receives the date picked in a DatePickerDialog; month is zero-based, as in Calendar.
 */
public interface OnDateSetListener {
    void onDateSet(DatePickerDialog dialog, int year, int month, int dayOfMonth);
}
