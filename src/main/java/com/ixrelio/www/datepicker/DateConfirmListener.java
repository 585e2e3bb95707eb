package com.ixrelio.www.datepicker;

import android.content.DialogInterface;

/**
 * The confirm button of a DatePickerDialog.
 */
class DateConfirmListener implements DialogInterface.OnClickListener {
    final DatePickerDialog owner;

    DateConfirmListener(DatePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.confirm();
    }
}
