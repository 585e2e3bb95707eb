/*
 * Shows a date picker set to the current date and reports the choice to the page through the
 * function named callbackName.
 */
package com.ixrelio.www.webkit;

import android.app.DatePickerDialog;

import java.util.Calendar;

final class ShowDatePickerTask implements Runnable {

    final String callbackName;
    final JsInteration jsInteration;

    ShowDatePickerTask(JsInteration jsInteration, String callbackName) {
        this.jsInteration = jsInteration;
        this.callbackName = callbackName;
    }

    @Override
    public void run() {

        // No dialog is shown for an activity that is finishing, because its window is going away.
        if (jsInteration.activity.isFinishing()) {
            return;
        }

        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog datePickerDialog = new DatePickerDialogWrapper(this, jsInteration.activity, new DateSetCallback(this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
