/*
 * Validates the nickname typed into the name dialog. If it passes, the name goes to the dialog's
 * listener and the dialog closes; otherwise a toast is shown and the dialog stays open.
 */
package com.ixrelio.www.sysmgr;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import dortevo.framework.util.ToastUtils;

class NameConfirmListener implements View.OnClickListener {

    final EditNameDialogFragment dialog;
    final EditText editText;

    NameConfirmListener(EditNameDialogFragment dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means input made only of spaces counts as empty.
        String name = editText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(dialog.getActivity(), "请输入昵称", 0);
        } else if (name.equals("null")) {
            ToastUtils.show(dialog.getActivity(), "昵称不能为null，请重新输入", 0);
        } else {
            // The listener is optional, and the dialog is dismissed whether or not one is set.
            if (dialog.listener != null) {
                dialog.listener.onClick(name);
            }
            dialog.dismiss();
        }
    }
}
