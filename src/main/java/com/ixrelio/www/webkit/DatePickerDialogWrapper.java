/*
 * DatePickerDialog subclass created by ShowDatePickerTask; it records that task and gives the
 * dialog an empty stop step.
 */
package com.ixrelio.www.webkit;

import android.app.DatePickerDialog;
import android.content.Context;

final class DatePickerDialogWrapper extends DatePickerDialog {

    final ShowDatePickerTask owner;

    DatePickerDialogWrapper(ShowDatePickerTask owner, Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, as Calendar.MONTH is.
        super(context, callBack, year, monthOfYear, dayOfMonth);
        this.owner = owner;
    }

    @Override
    protected void onStop() {
        // skips the default onStop handling of DatePickerDialog
    }
}
