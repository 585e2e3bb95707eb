/*
 * First step of a two-step date-and-time pick. Once a date is chosen, it opens a time picker on
 * the same fragment manager. It hands the year, month and day to a TimeSetListener, which writes
 * the combined text into this listener's TextView.
 */
package com.ixrelio.www.utils;

import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.ixrelio.www.datepicker.DatePickerDialog;
import com.ixrelio.www.datepicker.OnDateSetListener;
import com.ixrelio.www.datepicker.TimePickerDialog;

import java.util.Calendar;

class DateTimeStepListener implements OnDateSetListener {
    final DialogUtils dialogUtils;
    final Calendar now;
    final FragmentManager mFragmentManager;
    final TextView textView;

    DateTimeStepListener(DialogUtils dialogutils, TextView textview, Calendar calendar, FragmentManager fragmentmanager) {
        dialogUtils = dialogutils;
        textView = textview;
        now = calendar;
        mFragmentManager = fragmentmanager;
    }

    @Override
    public void onDateSet(DatePickerDialog datepickerdialog, final int year,
                          final int month, final int day) {
        // The initial time comes from two fields of the Calendar captured when the date picker was
        // opened, not from a fresh reading. The month stays zero-based here and is adjusted only
        // when the text is written.
        TimePickerDialog timepickerdialog = TimePickerDialog.newInstance(new TimeSetListener(this, year, month, day), now.get(11), now.get(12), true);
        timepickerdialog.show(mFragmentManager, "timepicker");
    }

}
