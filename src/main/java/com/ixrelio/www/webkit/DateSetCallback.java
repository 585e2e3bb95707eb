/*
 * Turns the picked date into a call of the page function named callbackName, with a single quoted
 * string argument.
 */
package com.ixrelio.www.webkit;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetCallback implements DatePickerDialog.OnDateSetListener {

    final ShowDatePickerTask owner;

    DateSetCallback(ShowDatePickerTask owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        final StringBuilder buffer = new StringBuilder();
        buffer.append("javascript:").append(owner.callbackName).append("('");
        // DatePicker months start at 0, hence the +1; there is no zero padding, so month index 0
        // and day 5 give year.1.5.
        buffer.append(year).append(".").append(month + 1).append(".").append(dayOfMonth);
        buffer.append("')");
        owner.jsInteration.provider.runJavascript(buffer.toString());
    }
}
