/*
 * Click handler that empties the text field it was built with and leaves the dialog open.
 */
package com.ixrelio.www.sysmgr;

import android.view.View;
import android.widget.EditText;

class ClearTextListener implements View.OnClickListener {
    final EditNameDialogFragment dialog;
    final EditText editText;

    ClearTextListener(EditNameDialogFragment dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("");
    }
}
