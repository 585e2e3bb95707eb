/*
 * Handles the confirm action of a text-input dialog for one dictionary value. It either toggles
 * the selected value as the stored default for its type, or passes the edited text to the activity
 * for an update. Defaults live in the "StoneDataDictionaryValue" shared preferences, keyed by the
 * selected value's type code with its code value as data, and the string "null" means no default.
 * The path taken depends on defaultMarker, on whether the text already exists under the selected
 * tape's code, and on checkIfDefault. Every non-blank path closes the dialog.
 */
package com.ixrelio.www.basicdata.dictionary;

import android.content.SharedPreferences;
import android.view.View;

import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.TextInputClickListener;

import com.ixrelio.www.api.AppSettings;

class ValueClickListener extends TextInputClickListener {
    final DataDictionaryActivity activity;
    /**
     * Compared with the stored default when the box is unchecked; the stored default is cleared
     * only if it matches this code.
     */
    final String code;
    /**
     * When this is the literal string "null", every non-blank input takes the default-toggle path,
     * whatever the existence check returned.
     */
    final String defaultMarker;

    ValueClickListener(DataDictionaryActivity activity, String defaultMarker, String code) {
        this.activity = activity;
        this.defaultMarker = defaultMarker;
        this.code = code;
    }

    @Override
    public void onClick(View view, String text, boolean checkIfDefault) {
        // Blank or whitespace-only input shows a toast and keeps the dialog open so the user can
        // retype.
        if (text.trim().equals("")) {
            activity.toast("输入内容不可为空");
            AppSettings.getInstance().keepDialogOpen(getDialog());
        } else {
            // True when a value with this text is already stored under the code of the currently
            // selected tape.
            boolean isExists = ActiveRecordHelper.getInstance().existsByTwoFields(StoneDataDictionaryValue.class, "codeValue", "basCodeTypeCode", new String[]{text, activity.tapes.get(activity.selectedTapeIndex).getcodeTape()});
            if (this.defaultMarker.equals("null")) {
                // Checked: store the selected value's code value as its type's default, commit
                // synchronously, then redraw so the list shows the new default mark.
                if (checkIfDefault) {
                    SharedPreferences.Editor editor = activity.getSharedPreferences("StoneDataDictionaryValue", 0).edit();
                    editor.putString(activity.values.get(activity.selectedValuePosition).getbasCodeTypeCode(), activity.values.get(activity.selectedValuePosition).getCodeValue());
                    editor.commit();
                    activity.toast("已设置为默认");
                    activity.valueAdapter.notifyDataSetChanged();
                    AppSettings.getInstance().closeDialog(getDialog());
                    return;
                }
                SharedPreferences shared = activity.getSharedPreferences("StoneDataDictionaryValue", 0);
                String s = shared.getString(activity.values.get(activity.selectedValuePosition).getbasCodeTypeCode(), "null");
                SharedPreferences.Editor editor2 = shared.edit();
                // Unchecked: the default is reset to "null" only when it equals this listener's
                // code; for example, stored "A" with code "B" leaves "A" in place.
                if (s.equals(this.code)) {
                    editor2.putString(activity.values.get(activity.selectedValuePosition).getbasCodeTypeCode(), "null");
                    editor2.commit();
                    activity.toast("已取消默认");
                }
                activity.valueAdapter.notifyDataSetChanged();
                AppSettings.getInstance().closeDialog(getDialog());
            } else if (isExists) {
                if (checkIfDefault) {
                    SharedPreferences.Editor editor3 = activity.getSharedPreferences("StoneDataDictionaryValue", 0).edit();
                    editor3.putString(activity.values.get(activity.selectedValuePosition).getbasCodeTypeCode(), activity.values.get(activity.selectedValuePosition).getCodeValue());
                    editor3.commit();
                    activity.toast("已设置为默认！");
                    activity.valueAdapter.notifyDataSetChanged();
                    AppSettings.getInstance().closeDialog(getDialog());
                    return;
                }
                SharedPreferences shared2 = activity.getSharedPreferences("StoneDataDictionaryValue", 0);
                String s2 = shared2.getString(activity.values.get(activity.selectedValuePosition).getbasCodeTypeCode(), "null");
                SharedPreferences.Editor editor4 = shared2.edit();
                if (s2.equals(this.code)) {
                    editor4.putString(activity.values.get(activity.selectedValuePosition).getbasCodeTypeCode(), "null");
                    editor4.commit();
                    activity.toast("已取消默认！");
                }
                AppSettings.getInstance().closeDialog(getDialog());
                activity.valueAdapter.notifyDataSetChanged();
            } else {
                // The text is new for this tape, so the activity performs the update; the progress
                // view is shown after that call, and the dialog closes at once.
                activity.updateValue(text, checkIfDefault);
                activity.showProgressView("正在请求,请稍等..");
                AppSettings.getInstance().closeDialog(getDialog());
            }
        }
    }

    @Override
    public void onClick(View view, String text) {
    }
}
