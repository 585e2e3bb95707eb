package com.ixrelio.www.datepicker;

import android.content.DialogInterface;

/**
 * The confirm button of a TimePickerDialog.
 */
class TimeConfirmListener implements DialogInterface.OnClickListener {
    final TimePickerDialog owner;

    TimeConfirmListener(TimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.confirm();
    }
}
