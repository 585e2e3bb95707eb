/*
 * Second step of the date-and-time pick: it holds the date chosen earlier. When a time is set, it
 * writes year-month-day hour:minute into the TextView of the DateTimeStepListener that created it.
 */
package com.ixrelio.www.utils;

import com.ixrelio.www.datepicker.OnTimeSetListener;
import com.ixrelio.www.datepicker.RadialPickerLayout;

class TimeSetListener implements OnTimeSetListener {
    final DateTimeStepListener dateTimeStepListener;
    final int month;
    final int day;

    final int year;

    TimeSetListener(DateTimeStepListener datetimesteplistener, int i, int j, int k) {
        this.dateTimeStepListener = datetimesteplistener;
        year = i;
        month = j;
        day = k;
    }

    @Override
    public void onTimeSet(RadialPickerLayout radialpickerlayout, int i, int j) {
        // The month is written plus one and no value is zero-padded, so month index 0 with hour 9
        // and minute 5 gives month 1 and "9:5".
        dateTimeStepListener.textView.setText((new StringBuilder()).append(year).append("-").append(month + 1).append("-").append(day).append(" ").append(i).append(":").append(j).toString());
    }
}
