package com.ixrelio.www.datepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.HapticFeedbackConstants;
import android.widget.Button;
import android.widget.DatePicker;

/**
 * A date picking dialog fragment around Android's DatePicker: opens at the given date and, on
 * confirm, hands the picked date to the listener (month zero-based). Shown with
 * show(FragmentManager, tag).
 */
public class DatePickerDialog extends DialogFragment {
    OnDateSetListener listener;
    int year;
    int month;
    int dayOfMonth;
    boolean vibrate;
    int accentColor;
    boolean accentColorSet;
    DatePicker datePicker;

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month,
                                               int dayOfMonth, boolean vibrate) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.dayOfMonth = dayOfMonth;
        dialog.vibrate = vibrate;
        return dialog;
    }

    /**
     * Whether confirming gives haptic feedback.
     */
    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /**
     * Colour of the dialog's buttons.
     */
    public void setAccentColor(int color) {
        this.accentColor = color;
        this.accentColorSet = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        datePicker = new DatePicker(getActivity());
        datePicker.init(year, month, dayOfMonth, null);
        return new AlertDialog.Builder(getActivity())
                .setView(datePicker)
                .setPositiveButton("确定", new DateConfirmListener(this))
                .setNegativeButton("取消", null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (accentColorSet && getDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) getDialog();
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (positive != null) {
                positive.setTextColor(accentColor);
            }
            if (negative != null) {
                negative.setTextColor(accentColor);
            }
        }
    }

    /**
     * Takes the picker's date and tells the listener.
     */
    void confirm() {
        datePicker.clearFocus();
        year = datePicker.getYear();
        month = datePicker.getMonth();
        dayOfMonth = datePicker.getDayOfMonth();
        if (vibrate) {
            datePicker.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (listener != null) {
            listener.onDateSet(this, year, month, dayOfMonth);
        }
    }
}
