/*
 * Date-picker callback that writes the chosen date into a TextView as year-month-day with hyphens
 * and no zero padding.
 */
package com.ixrelio.www.utils;

import android.widget.TextView;

import com.ixrelio.www.datepicker.DatePickerDialog;
import com.ixrelio.www.datepicker.OnDateSetListener;

class DateSetListenerImpl implements OnDateSetListener {
    final DialogUtils dialogUtils;
    final TextView textView;

    DateSetListenerImpl(DialogUtils dialogutils, TextView textview) {
        dialogUtils = dialogutils;
        textView = textview;
    }

    @Override
    public void onDateSet(DatePickerDialog datepickerdialog, int i, int j, int k) {
        // DialogUtils seeds the picker from the zero-based Calendar.MONTH, so j + 1 is written:
        // month index 0 shows as 1.
        textView.setText((new StringBuilder()).append(i).append("-").append(j + 1).append("-").append(k).toString());
    }
}
