/*
 * Re-checks the whole form after an edit in any field it watches. Submit is enabled only when the
 * trimmed inputs fit: a six-character code, an eleven-character phone and a non-empty name.
 */
package com.ixrelio.www.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class WeiXinInfoCompleteTextWatcher implements TextWatcher {
    final WeiXinInfoCompleteFragment fragment;

    WeiXinInfoCompleteTextWatcher(WeiXinInfoCompleteFragment weiXinInfoCompleteFragment) {
        this.fragment = weiXinInfoCompleteFragment;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        String phone = this.fragment.phoneInput.getText().toString().trim();
        String code = this.fragment.codeInput.getText().toString().trim();
        String nameStr = this.fragment.nameInput.getText().toString().trim();
        // Only lengths are checked, not digits: a 10-character phone or a 5-character code keeps
        // the button disabled, and clearing the name disables it again.
        if (code.length() == 6 && phone.length() == 11 && nameStr.length() > 0) {
            this.fragment.submitButton.setEnabled(true);
        } else {
            this.fragment.submitButton.setEnabled(false);
        }
    }
}
