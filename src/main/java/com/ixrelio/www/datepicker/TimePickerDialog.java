package com.ixrelio.www.datepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A time picking dialog fragment around Android's TimePicker (in a RadialPickerLayout): opens at
 * the given time and, on confirm, hands the picked hour and minute to the listener. Shown with
 * show(FragmentManager, tag).
 */
public class TimePickerDialog extends DialogFragment {
    OnTimeSetListener listener;
    int hourOfDay;
    int minute;
    boolean is24HourMode;
    RadialPickerLayout pickerLayout;

    public TimePickerDialog() {
    }

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute,
                                               boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        pickerLayout = new RadialPickerLayout(getActivity());
        pickerLayout.initialize(hourOfDay, minute, is24HourMode);
        return new AlertDialog.Builder(getActivity())
                .setView(pickerLayout)
                .setPositiveButton("确定", new TimeConfirmListener(this))
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * Takes the picker's time and tells the listener.
     */
    void confirm() {
        hourOfDay = pickerLayout.getHours();
        minute = pickerLayout.getMinutes();
        if (listener != null) {
            listener.onTimeSet(pickerLayout, hourOfDay, minute);
        }
    }
}
