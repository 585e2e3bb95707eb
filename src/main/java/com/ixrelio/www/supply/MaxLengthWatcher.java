/*
 * Caps the name field at 20 characters, showing a toast and removing the excess after each edit.
 */
package com.ixrelio.www.supply;

import android.text.Editable;

import com.ixrelio.www.adapter.SimpleTextWatcher;

/**
 * 字数监听
 *
 */
class MaxLengthWatcher extends SimpleTextWatcher {

    final AddSupplyOrPurchaseActivity activity;

    MaxLengthWatcher(AddSupplyOrPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int editStart = activity.nameEdit.getSelectionStart();
        int editEnd = activity.nameEdit.getSelectionEnd();
        int MAX_LENGTH = 20;
        if (s.length() > MAX_LENGTH) {
            activity.toast("只能输入20个字符");
            // With the cursor at 21 after typing a 21st character, delete(20, 21) removes that
            // character. setText then runs this watcher again, which stops because the length is
            // now 20.
            s.delete(editStart - 1, editEnd);
            activity.nameEdit.setText(s);
            activity.nameEdit.setSelection(s.length());
        }
    }

}
