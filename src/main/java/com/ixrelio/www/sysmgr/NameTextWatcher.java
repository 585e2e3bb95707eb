package com.ixrelio.www.sysmgr;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.ixrelio.www.R;
import com.ixrelio.www.adapter.SimpleTextWatcher;

/**
 * Shows the dialog's clear button only while the name field holds text.
 */
class NameTextWatcher extends SimpleTextWatcher {
    final EditNameDialogFragment dialog;
    final EditText editText;
    final View dialogView;

    NameTextWatcher(EditNameDialogFragment dialog, EditText editText, View dialogView) {
        this.dialog = dialog;
        this.editText = editText;
        this.dialogView = dialogView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialogView.findViewById(R.id.clear_img).setVisibility(editText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
