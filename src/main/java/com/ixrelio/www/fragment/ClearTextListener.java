/*
 * Click handler that empties the EditText it was built with by setting its text to an empty
 * string.
 */
package com.ixrelio.www.fragment;

import android.view.View;
import android.widget.EditText;

class ClearTextListener implements View.OnClickListener {
    ClearTextListener(AddAccountFragment f, EditText b) {
        fragment = f;
        editText = b;
    }

    public void onClick(View v) {
        editText.setText("");
    }

    final EditText editText;
    final AddAccountFragment fragment;
}
